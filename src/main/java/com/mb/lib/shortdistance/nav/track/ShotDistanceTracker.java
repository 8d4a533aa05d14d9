/*
 * Sends a tap event through the "shortdistance" module's tracker, with the page and event IDs,
 * parameters and region given.
 */
package com.mb.lib.shortdistance.nav.track;

import com.mb.framework.MBModule;

import java.util.Map;

public class ShotDistanceTracker {
    public static void trackTap(String pageId, String eventId, Map<String, ?> params, String region) {
        MBModule.of("shortdistance").tracker().tap(pageId, eventId)
                .param(params).region(region).track();
    }
}
