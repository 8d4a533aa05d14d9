/** Stand-in for the host's statistics logger (Ymmlog): logs through android.util.Log. */
package com.lorvonix.lib.log.statistics;

import android.util.Log;

/** Tagged log lines; a null message is logged as "null". */
public final class Ymmlog {

    private Ymmlog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
