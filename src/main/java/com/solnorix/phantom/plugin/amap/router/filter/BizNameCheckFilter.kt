/*
 * Stores the request's bizName on NavRouter and, for external routes, reports a tracking error
 * when that bizName is not accepted by BizNameWhitelist. The check only monitors and never blocks
 * or redirects: the request always continues down the chain.
 */
package com.solnorix.phantom.plugin.amap.router.filter

import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.router.NavRouter
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.xavier.Filter
import com.lorvonix.lib.xavier.FilterChain
import com.lorvonix.lib.xavier.RouterRequest
import com.lorvonix.lib.xavier.RouterResponse

class BizNameCheckFilter : Filter {
    override fun doFilter(request: RouterRequest, response: RouterResponse, chain: FilterChain) {
        AppMethodBeat.i(517962)
        val uri = request.uri
        // Removes only the first slash, so "/start_nav" becomes "start_nav" in the error message.
        val path = uri.path?.replaceFirst("/", "") ?: ""
        val fromInside = uri.getQueryParameter("navInnerJump")
        val bizName = uri.getQueryParameter("bizName")
        NavRouter.setBizName(bizName ?: "")
        // The check is skipped for inner jumps (navInnerJump=1) or when the config switch turns it
        // off; a missing bizName is checked as "".
        if (fromInside != "1" && !NavConfig.Switches.isBizNameCheckDisabled() && !BizNameWhitelist.isWhitelisted(
                bizName ?: ""
            )
        ) {
            //非白名单报错，埋点监控
            NavTracker.trackError(
                "[地图导航-监控Error点] :  路由 bizName - $bizName 不在白名单内 : $path",
                "" + uri.toString(),
                null,
                "nav_router_check_bizName_tag"
            )
        }

        chain.doFilter(request, response)
        AppMethodBeat.o(517962)
    }
}
