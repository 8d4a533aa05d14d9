/*
 * One static gate shared by all callers. It is synchronized so concurrent checks share one
 * last-click time.
 */
package com.lorvonix.lib.commonbusiness.merge.utils;

import android.os.SystemClock;

/**
 * Drops a click that comes less than MIN_INTERVAL after the last accepted one.
 */
public final class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starts one interval in the past, so the first click is always accepted.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    private FastClickUtil() {
    }

    public static synchronized boolean isCanClick() {
        long now = SystemClock.elapsedRealtime();
        // After a click accepted at 1000, a click at 1300 is dropped and does not move the time,
        // so one at 1500 is accepted.
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
