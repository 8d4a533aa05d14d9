/*
 * Sends tracking events through the "nav" module's tracker; each event is built from a page, an
 * element and optional parameters, then tracked.
 */
package com.solnorix.phantom.plugin.amap.base.track

import com.mb.framework.MBModule

/**
 * The plug-in's user events, sent through the nav module's tracker: clicks, exposures of what is
 * shown, and other events of a page (as taps on the event's name).
 */
object EventTracker {

    /**
     * JvmOverloads gives Java callers an overload without params, and that overload passes null to
     * param().
     */
    @JvmStatic
    @JvmOverloads
    fun trackClick(page: String, element: String, params: Map<String, Any?>? = null) {
        MBModule.of("nav").tracker().tap(page, element).param(params).track()
    }

    @JvmStatic
    @JvmOverloads
    fun trackExposure(page: String, element: String, params: Map<String, Any?>? = null) {
        // Same chain as trackClick, but built with exposure, so it records a view rather than a
        // tap.
        MBModule.of("nav").tracker().exposure(page, element).param(params).track()
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(page: String, event: String, params: Map<String, Any?>? = null) {
        MBModule.of("nav").tracker().tap(page, event).param(params).track()
    }
}
