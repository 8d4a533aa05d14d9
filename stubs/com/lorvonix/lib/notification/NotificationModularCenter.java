/** Stand-in for the host's per-module notification center: holds the module's pause condition. */
package com.lorvonix.lib.notification;

/**
 * The notification center of one module ({@code MBModule.of(name).getCoreBiz(NotificationModularCenter.class)}).
 * Notifications of the module are held back while its pause condition holds.
 */
public class NotificationModularCenter {

    /** Tells whether the module's notifications are to be held back now. */
    public interface PauseCondition {
        boolean shouldPause();
    }

    private final String moduleName;
    private volatile PauseCondition pauseCondition;

    public NotificationModularCenter(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    /** Replaces the condition; null means never paused. */
    public void setPauseCondition(PauseCondition condition) {
        this.pauseCondition = condition;
    }

    /** Whether the module's notifications are held back now. */
    public boolean isPaused() {
        PauseCondition condition = pauseCondition;
        return condition != null && condition.shouldPause();
    }
}
