/** Stand-in for the host's scheme router: turns a URL into the Intent the module routers resolve it to. */
package com.lorvonix.lib.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvonix.lib.xavier.XRouter;

/** {@link #route} resolves like {@code XRouter.resolve} and gives the Intent without starting it. */
public final class Router {
    private Router() {
    }

    /** The Intent for {@code uri}, or null when nothing resolves it. */
    public static Intent route(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        return XRouter.resolve(context, uri).getIntent();
    }
}
