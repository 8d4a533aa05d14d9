/** Stand-in for the host tracker's module descriptor (TrackerModuleInfo): names the module that events are tracked under. */
package com.lorvonix.lib.tracker.service.tracker.model;

/** The module an event belongs to, by name; {@link #APP_MODULE} is the host app's own. */
public class TrackerModuleInfo {

    public static final TrackerModuleInfo APP_MODULE = new TrackerModuleInfo("app");

    private final String moduleName;

    public TrackerModuleInfo(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackerModuleInfo)) {
            return false;
        }
        String other = ((TrackerModuleInfo) o).moduleName;
        return moduleName == null ? other == null : moduleName.equals(other);
    }

    @Override
    public int hashCode() {
        return moduleName == null ? 0 : moduleName.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(moduleName);
    }
}
