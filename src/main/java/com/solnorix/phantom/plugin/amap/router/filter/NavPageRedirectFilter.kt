/*
 * Redirects routes on the "nav" host between the navigation page and the truck map home, depending
 * on whether navigation is active; any other host or path passes through unchanged. A start_nav
 * request from source "appsy" while not navigating goes to truck_map_main. A truck_map_main or
 * truck_navigation_amap request whose source matches the current page names while navigating
 * resumes start_nav. Setting a redirect replaces the chain call, so later filters do not see the
 * original request.
 */
package com.solnorix.phantom.plugin.amap.router.filter

import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager as MBMapNavStateHelper
import com.mb.lib.nav.lib.common.refactor.NaviPageState as PluginStateManager
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.xavier.Filter
import com.lorvonix.lib.xavier.FilterChain
import com.lorvonix.lib.xavier.RouterRequest
import com.lorvonix.lib.xavier.RouterResponse

/**
 * 导航路由的页面重定向。
 */
class NavPageRedirectFilter : Filter {
    override fun doFilter(request: RouterRequest, response: RouterResponse, chain: FilterChain) {
        AppMethodBeat.i(518504)
        if (request.host != "nav") {
            chain.doFilter(request, response)
            AppMethodBeat.o(518504)
            return
        }
        val path = request.uri?.path ?: ""
        // 注意：replaceFirst只替换第一个。replace会全量替换。
        val newPath = if (path.startsWith("/")) path.replaceFirst("/", "") else path
        when (newPath) {
            "start_nav" -> {
                val source = request.uri.getQueryParameter("source")
                val innerJump = request.uri.getQueryParameter("navInnerJump")
                // For example, start_nav?source=appsy with no navInnerJump and no active
                // navigation becomes truck_map_main; buildUpon().path replaces only the path, so
                // the original query is kept.
                if ("appsy" == source && innerJump != "1" && !MBMapNavStateHelper.isNavigating()) {
                    //重定向地图首页
                    response.setRedirect(request.uri.buildUpon().path("truck_map_main").build())
                } else {
                    chain.doFilter(request, response)
                }
            }

            "truck_map_main", "truck_navigation_amap" -> {
                val pageName = PluginStateManager.getInstance().pageNames
                // If source is absent or empty, the value falls back to _source_.
                var source = request.uri.getQueryParameter("source")
                if (source.isNullOrEmpty()) {
                    source = request.uri.getQueryParameter("_source_")
                }
                //重定向到start_nav
                if (MBMapNavStateHelper.isNavigating() && pageName != null && pageName.contains(source)) {
                    // The existing query is kept, and is_resume=1 is appended to it.
                    response.setRedirect(
                        request.uri.buildUpon().path("start_nav")
                            .appendQueryParameter("is_resume", "1").build()
                    )
                } else {
                    chain.doFilter(request, response)
                }
            }

            else -> chain.doFilter(request, response)
        }
        AppMethodBeat.o(518504)
    }
}
