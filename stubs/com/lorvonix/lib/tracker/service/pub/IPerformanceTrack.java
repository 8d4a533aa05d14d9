/** Stand-in for the host tracker's performance interface (IPerformanceTrack): a page whose performance metrics carry its tags. */
package com.lorvonix.lib.tracker.service.pub;

import java.util.Map;

/** A page whose performance metrics are tagged with these tags (null: none). */
public interface IPerformanceTrack {

    Map<String, ?> getMetricTags();
}
