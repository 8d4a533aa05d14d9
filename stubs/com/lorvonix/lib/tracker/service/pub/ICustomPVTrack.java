/** Stand-in for the host tracker's custom page-view interface (ICustomPVTrack): a tracked page that adds its own values and metric tags. */
package com.lorvonix.lib.tracker.service.pub;

import java.util.Map;

/** A tracked page that gives the values to send with its page view and the tags of its metrics (either may be null). */
public interface ICustomPVTrack extends IPVTrack {

    Map<String, ?> getMetricTags();

    Map<String, ?> getTrackValues();
}
