/* Stand-in for the host's device info helper: see the class comment. */
package com.lorvonix.lib.util;

import android.os.Build;

/** Stand-in for the host's app/device info helper: getSDKVersion is the running Android API level. */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
