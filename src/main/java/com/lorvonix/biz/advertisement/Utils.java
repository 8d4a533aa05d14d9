/*
 * Static helpers only; the private constructor blocks instances.
 */
package com.lorvonix.biz.advertisement;

import com.lorvonix.lib.util.client.AppClientUtil;
import com.solnorix.utils.AppContext;

/**
 * Host checks of the advertisement module.
 */
public final class Utils {

    private Utils() {
    }

    /** Whether the host is one of the fentadex apps, client types 1 and 2 (27 and 28 are the solnorix ones). */
    public static boolean isYMMApp() {
        // The client type is read through the app-wide context, so callers pass no context.
        int type = AppClientUtil.getCurrentAppClientType(AppContext.getContext());
        return type == 1 || type == 2;
    }
}
