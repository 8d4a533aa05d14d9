/*
 * Rewrites the legacy nav route truck_map_search to a dynamic page route and passes every other
 * request through unchanged. On a match it first reports an error event naming the old route. It
 * then sets a redirect instead of continuing the chain, so later filters do not see the original
 * request.
 */
package com.solnorix.phantom.plugin.amap.router.filter

import android.net.Uri
import com.mb.lib.nav.lib.base.track.NavTracker
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.xavier.Filter
import com.lorvonix.lib.xavier.FilterChain
import com.lorvonix.lib.xavier.RouterRequest
import com.lorvonix.lib.xavier.RouterResponse

/**
 * @desc:同时兼容历史路由与新路由。如果是历史路由，添加动态化Scheme。否则直接透传
 *
 */
class SearchPageRedirectFilter : Filter {
    override fun doFilter(request: RouterRequest, response: RouterResponse, chain: FilterChain) {
        AppMethodBeat.i(519177)
        if (request.host != "nav") {
            chain.doFilter(request, response)
            AppMethodBeat.o(519177)
            return
        }

        val path = request.uri?.path ?: ""
        // 注意：replaceFirst只替换第一个。replace会全量替换。
        val newPath = if (path.startsWith("/")) path.replaceFirst("/", "") else path
        when (newPath) {
            "truck_map_search" -> {
                NavTracker.trackError(
                    "未知路由报警", "router name = $newPath",
                    mapOf("request uri" to request.uri.toString())
                )
                //重定向
                val newUri = buildSearchPageUri(request, "SearchPOIPage")
                response.setRedirect(newUri)
            }

            else -> chain.doFilter(request, response)
        }
        AppMethodBeat.o(519177)
    }

    /**
     * 构建搜索页新路由
     */
    private fun buildSearchPageUri(request: RouterRequest, pageName: String): Uri {
        AppMethodBeat.i(519178)
        // The scheme and existing query are kept. The authority becomes flutter.dynamic, the path
        // becomes dynamic-page, and biz=nav and page=SearchPOIPage are appended. For example,
        // …://nav/truck_map_search?x=1 becomes
        // …://flutter.dynamic/dynamic-page?x=1&biz=nav&page=SearchPOIPage.
        val uri = request.uri.buildUpon()
            .authority("flutter.dynamic")
            .path("dynamic-page")
            .appendQueryParameter("biz", "nav")
            .appendQueryParameter("page", pageName)
            .build()
        AppMethodBeat.o(519178)
        return uri
    }
}
