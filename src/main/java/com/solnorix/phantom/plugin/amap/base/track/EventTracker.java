package com.solnorix.phantom.plugin.amap.base.track;

import com.mb.framework.MBModule;

import java.util.Map;

/**
 * The map pages' user-action events, tracked through the "nav" module's tracker.
 */
public class EventTracker {

    /** A tap event of an element (elementId) on a page (pageName). */
    public static void trackEvent(String pageName, String elementId) {
        MBModule.of("nav").tracker().tap(pageName, elementId).track();
    }

    /** A tap event with its parameters. */
    public static void trackEvent(String pageName, String elementId, Map<String, ?> params) {
        MBModule.of("nav").tracker().tap(pageName, elementId).param(params).track();
    }

    /** An element (elementId) shown on a page (pageName). */
    public static void trackExposure(String pageName, String elementId) {
        MBModule.of("nav").tracker().exposure(pageName, elementId).track();
    }

    public static void trackExposure(String pageName, String elementId, Map<String, ?> params) {
        MBModule.of("nav").tracker().exposure(pageName, elementId).param(params).track();
    }
}
