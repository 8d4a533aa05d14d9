/** Stand-in for the host router (xavier): resolves {@code scheme://module/page?query} URLs through the module's router. */
package com.lorvonix.lib.xavier;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.mb.framework.MBModule;

/**
 * Resolves a URL: the host names the module, whose router ({@code MBModule.of(host).router()})
 * runs its filters and then the page's target. A redirect set by a filter is resolved again from
 * its own module (at most {@value #MAX_REDIRECTS} times). Web URLs (http, https) resolve to a
 * VIEW Intent. The result is started with {@link RouterResponse#start} or
 * {@link RouterResponse#startForResult}.
 */
public final class XRouter {
    private static final String TAG = "XRouter";
    private static final int MAX_REDIRECTS = 8;

    private XRouter() {
    }

    public static RouterResponse resolve(Context context, String url) {
        return resolve(context, TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    public static RouterResponse resolve(Context context, Uri uri) {
        RouterResponse response = new RouterResponse(uri);
        for (int hop = 0; uri != null && hop <= MAX_REDIRECTS; hop++) {
            response.prepare(uri);
            routeOnce(context, uri, response);
            Uri redirect = response.getRedirect();
            if (redirect == null) {
                return response;
            }
            Log.d(TAG, "redirect " + uri + " -> " + redirect);
            uri = redirect;
        }
        if (uri != null) {
            Log.w(TAG, "too many redirects, last " + uri);
            response.prepare(uri);
        }
        return response;
    }

    private static void routeOnce(Context context, Uri uri, RouterResponse response) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            response.setIntent(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        String module = uri.getHost();
        if (TextUtils.isEmpty(module)) {
            return;
        }
        ModuleRouter router = MBModule.of(module).router();
        if (router != null) {
            router.route(new RouterRequest(context, uri), response);
        }
    }
}
