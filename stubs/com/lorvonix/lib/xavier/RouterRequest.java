/** Stand-in for the host router's (xavier) request: the URL being resolved and the context it is resolved for. */
package com.lorvonix.lib.xavier;

import android.content.Context;
import android.net.Uri;

/** One route request: {@code scheme://module/page?query}. The host part names the module. */
public class RouterRequest {
    private final Context context;
    private final Uri uri;

    public RouterRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    /** The module name, i.e. the host of the URL ("nav" for {@code wlqq://nav/start_nav}). */
    public String getHost() {
        return uri == null ? null : uri.getHost();
    }
}
