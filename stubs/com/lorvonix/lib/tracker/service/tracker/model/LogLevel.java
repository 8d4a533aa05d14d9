/** Stand-in for the host tracker's log levels (LogLevel) of log events. */
package com.lorvonix.lib.tracker.service.tracker.model;

import android.util.Log;

/** Level of a tracked log event, with the android.util.Log priority it is logged at. */
public enum LogLevel {
    WARNING(Log.WARN),
    ERROR(Log.ERROR);

    private final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    /** The android.util.Log priority of this level. */
    public int getPriority() {
        return priority;
    }
}
