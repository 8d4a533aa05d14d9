/* Stand-in for the host's app-client type lookup: see the class comment. */
package com.lorvonix.lib.util.client;

import android.content.Context;

/**
 * Stand-in for the host's app-client lookup: the type of the host app the plug-in runs in (the
 * callers tell 1, 2, 27 and 28 apart). The host is not here, so the type is the value the host
 * stand-in or a test sets with setCurrentAppClientType; it is 0 (no known client) until then.
 */
public final class AppClientUtil {
    private static volatile int currentAppClientType;

    private AppClientUtil() {
    }

    public static int getCurrentAppClientType(Context context) {
        return currentAppClientType;
    }

    /** Whether the host is one of the solnorix apps, client types 27 and 28 (MainTabHelper gives 27 the solnorix tab provider). */
    public static boolean isHCBApp() {
        return currentAppClientType == 27 || currentAppClientType == 28;
    }

    /** Set by the host stand-in or a test. */
    public static void setCurrentAppClientType(int type) {
        currentAppClientType = type;
    }
}
