/*
 * Reports a single event valued at the nanoseconds since construction, so sending 2 ms after
 * creation reports 2000000.0, and repeat sends are ignored.
 */
package com.mb.lib.nav.lib.base.track

class TrackOnce {
    private var sent = false
    private val startTime = System.nanoTime()

    fun send(eventType: String, content: String, extra: Map<String, String?>?) {
        if (sent) {
            return
        }
        sent = true

        NavTracker.trackEvent(
            eventType = eventType, content = content,
            value = (System.nanoTime() - startTime).toDouble(),
            extra = extra
        )
    }
}
