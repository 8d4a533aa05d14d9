package com.solnorix.phantom.plugin.amap.base.track;

import com.mb.framework.MBModule;

/**
 * The map pages' user-action events, tracked through the "nav" module's tracker.
 */
public class EventTracker {

    /** A tap event of an element (elementId) on a page (pageName). */
    public static void trackEvent(String pageName, String elementId) {
        MBModule.of("nav").tracker().tap(pageName, elementId).track();
    }
}
