/*
 * Sends tracking events whose name is "service__" followed by the subclass's event type.
 */
package com.mb.lib.nav.lib.common.frame.base

import com.mb.lib.nav.lib.base.track.NavTracker

abstract class BaseTracker {

    protected abstract val trackerEventType: String?

    protected fun tracker(content: String) {
        NavTracker.trackEvent("service__" + trackerEventType, content)
    }


}
