/*
 * Tracks and logs each routed URI. Before the chain call, it resolves a source, stores it on
 * NavRouter, emits an external-route event for non-inner jumps and writes a debug log. After the
 * chain returns, it sends a router_cost__ event through the TrackOnce created at entry.
 */
package com.solnorix.phantom.plugin.amap.router.filter

import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.nav.lib.base.track.TrackOnce
import com.mb.lib.nav.lib.common.router.NavRouter
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.log.statistics.Ymmlog
import com.lorvonix.lib.xavier.Filter
import com.lorvonix.lib.xavier.FilterChain
import com.lorvonix.lib.xavier.RouterRequest
import com.lorvonix.lib.xavier.RouterResponse

/**
 * @desc:路由过滤器
 */
class RouterLogFilter : Filter {
    override fun doFilter(request: RouterRequest, response: RouterResponse, chain: FilterChain) {
        AppMethodBeat.i(518351)
        val trackOnce = TrackOnce()
        val uri = request.uri

        var source = uri.getQueryParameter("source")
        if (source.isNullOrEmpty()) {
            source = uri.getQueryParameter("_source_")
        }
        // The source comes from source, then _source_, then the literal "unknow", so NavRouter and
        // the trackers never receive null or empty.
        if (source.isNullOrEmpty()) source = "unknow"

        val path = (uri.path?.replaceFirst("/", "") ?: "")
        // Only requests not marked navInnerJump=1 count as external; for example, path
        // "/start_nav" yields the event "router_external__start_nav".
        if (uri.getQueryParameter("navInnerJump") != "1") {
            NavTracker.trackEvent(
                "router_external__$path",
                source,
                0.0, mapOf("uri" to uri.toString())
            )
        }

        NavRouter.setSource(source)

        // 日志内容带上线程名与标签
        val path1 = uri.toString()
        val logTag = "RTR.LogFt"
        val logText = if (logTag.isEmpty()) {
            "[${Thread.currentThread().name}]: $path1"
        } else {
            "[${Thread.currentThread().name} - $logTag]: $path1"
        }
        Ymmlog.d("mb_nav", logText)

        chain.doFilter(request, response)

        trackOnce.send(
            "router_cost__$path",
            source, mapOf("uri" to uri.toString())
        )
        AppMethodBeat.o(518351)
    }
}
