/*
 * Reports nav-module metrics and errors through a tracker that is created lazily. Page views and
 * costs both pass through trackEvent, which turns the event type and content into tags on a Gauge
 * metric in category "navi.bussiness". Errors bypass the metric path and go through the tracker's
 * error channel.
 */
package com.mb.lib.nav.lib.base.track

import com.mb.framework.MBModule
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.util.json.toJson
import com.lorvonix.lib.tracker.service.MBTracker
import com.lorvonix.lib.tracker.service.tracker.model.Metric

/**
 * Nav lib 模块的埋点工具类，通过 MBTracker 上报
 */
object NavTracker {
    /**
     * Created on the first report, so the module lookup waits until something is actually tracked.
     */
    private val trackerLazy: Lazy<MBTracker> = lazy {
        MBModule.of("nav").tracker()
    }

    private var debugEnabled = false

    private fun trackMetric(
        tags: Map<String, String>,
        value: Double,
        params: Map<String, Any?>? = null,
        category: String,
        type: String
    ) {
        val metric = Metric.create(category, type, value).apply {
            // Each map entry becomes one tag on the metric before params are attached and it is
            // sent.
            tags.entries.forEach { (k, v) ->
                appendTag(k, v)
            }
        }
        getTracker().monitor(metric).param(params).track()
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventType: String,
        content: String,
        value: Double = 1.0,
        extra: Map<String, String?>? = null
    ) {
        val tags = mapOf(
            "eventType" to eventType,
            "content" to content,
            "androidModuleVersion" to "Android"
        )
        // 使用 Gauge 类型的 Metric 上报
        trackMetric(tags, value, extra, "navi.bussiness", "Gauge")
        if (debugEnabled) {
            NavLog.logVerbose("eventType = $eventType, content = $content，value = ${value.toLong()}, extra = ${extra?.toJson() ?: "null"}", "nav上报")
        }
    }

    @JvmStatic
    fun trackCost(content: String, value: Double) {
        // value carries the duration in whatever unit the caller passes; TrackOnce and
        // TrackerAspect both pass nanoseconds.
        trackEvent("cost_nav_common", content, value, null)
    }

    @JvmStatic
    @JvmOverloads
    fun trackPageView(content: String, extra: Map<String, String?>? = null) {
        // Value stays at the default 1.0, so each page view counts as one.
        trackEvent("pv_nav_common", content, extra = extra)
    }

    @JvmStatic
    @JvmOverloads
    fun trackError(
        errorFeature: String,
        errorDetail: String,
        extra: Map<String, String?>? = null,
        errorTag: String = "nav_error_tag"
    ) {
        getTracker().error(errorTag, errorFeature, errorDetail).param(extra).track()
    }

    private fun getTracker(): MBTracker {
        return trackerLazy.value
    }
}
