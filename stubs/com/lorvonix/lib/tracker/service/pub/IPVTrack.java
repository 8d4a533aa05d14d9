/** Stand-in for the host tracker's page-view interface (IPVTrack): a page tracked by its alias under a module. */
package com.lorvonix.lib.tracker.service.pub;

import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

/** A page whose views are tracked: its alias (null: not tracked) and the module it belongs to. */
public interface IPVTrack {

    String getPageAlias();

    TrackerModuleInfo getModuleInfo();
}
