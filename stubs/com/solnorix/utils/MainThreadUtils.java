/* Stand-in for the host's main-thread helper: see the class comment. */
package com.solnorix.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the host's main-thread helper (MainThreadUtils, ThreadUtil): runs work on the main
 * looper through a Handler.
 */
public final class MainThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
