/* Stand-in for the host's logger: see the class comment. */
package com.solnorix.utils;

import android.util.Log;

/**
 * Stand-in for the host's logger (com.solnorix.utils.LogUtil and the other logger names pointed
 * here): writes through android.util.Log. Debug-level lines (log, d, debug, logWithTag, logMessage)
 * go out only while debug output is on, which is the case until init is given a Builder with
 * setDebug(false); info and error lines always go out. Calls without a tag use "LogUtil". The
 * Builder's log path is kept but no file is written: lines go only to android.util.Log.
 */
public final class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";

    private static volatile boolean debug = true;

    private LogUtil() {
    }

    /** Settings handed to init. */
    public static final class Builder {
        private String logPath;
        private boolean debug = true;

        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }

    public static void init(Builder builder) {
        if (builder == null) {
            return;
        }
        debug = builder.debug;
    }

    // debug level

    public static void log(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logMessage(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    // info level

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    // error level

    public static void error(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
