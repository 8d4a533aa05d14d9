/*
 * Gates a Task by target id with a one-second window kept in static fields, so every caller in the
 * process shares the same last id and time.
 */
package com.mb.lib.nav.lib.common.util.click;

public class ActionThrottle {

    private static int lastId;
    private static long lastTime;

    public static void throttle(int targetId, Task task) {
        if (lastId == targetId && !isTooSoon()) {
            task.restoreShowMode();
            return;
        }
        if (!isTooSoon()) {
            lastId = targetId;
            task.restoreShowMode();
        }
    }

    /**
     * Every call resets lastTime to now, so each check also restarts the window measured by the
     * next check.
     */
    private static boolean isTooSoon() {
        long now = System.currentTimeMillis();
        boolean result = (System.currentTimeMillis() - lastTime) < 1000;
        lastTime = now;
        return result;
    }

    public interface Task {
        void restoreShowMode();
    }
}
