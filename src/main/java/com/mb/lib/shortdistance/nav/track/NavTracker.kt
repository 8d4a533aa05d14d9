/*
 * Reports business metrics for the short-distance module through a lazily created tracker.
 * trackEvent builds a fixed set of tags and passes them to reportMetric, which creates a Metric,
 * appends each tag, attaches the optional params and tracks it.
 */
package com.mb.lib.shortdistance.nav.track

import com.mb.framework.MBModule
import com.lorvonix.lib.tracker.service.MBTracker
import com.lorvonix.lib.tracker.service.tracker.model.Metric

/**
 * The module tracker is looked up on the first report, not when this file loads.
 */
private val trackerLazy = lazy { MBModule.of("shortdistance").tracker() }

private val tracker: MBTracker
    get() = trackerLazy.value

/**
 * 上报
 *
 */
private fun reportMetric(
    tags: Map<String, String>,
    value: Double = 1.0,
    params: Map<String, Any>? = null,
    metricPrefix: String = "shortdistance.bussiness",
    metricName: String = "Gauge"
) {
    val metric = Metric.create(metricPrefix, metricName, value)
    for ((key, value1) in tags) {
        metric.appendTag(key, value1)
    }
    tracker.monitor(metric).param(params).track()
}

/**
 * 上报
 *
 * @param eventType  事件类型
 */
fun trackEvent(eventType: String, content: String, value: Double = 1.0, params: Map<String, String>? = null) {
    val tags: Map<String, String> =
        mapOf(
            "eventType" to eventType,
            "content" to content,
            "androidModuleVersion" to "Android",
        )
    reportMetric(tags, value, params)
}
