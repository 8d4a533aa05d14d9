/** Stand-in for the host's URI factory: the routable URI of a web page. */
package com.lorvonix.biz.scheme;

import android.net.Uri;

/**
 * {@link #web} gives the URI that opens a web page through the router. The stand-in host has no
 * web container of its own: the page URL itself is routed, and resolves to a VIEW Intent (the
 * viewer shows the page's own title, so {@code title} is not carried).
 */
public final class UriFactory {
    private UriFactory() {
    }

    public static Uri web(String url, String title) {
        return Uri.parse(url == null ? "" : url);
    }
}
