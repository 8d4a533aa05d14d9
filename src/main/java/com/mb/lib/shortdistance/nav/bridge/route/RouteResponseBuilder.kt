/*
 * Turns a path group into a bridge response that holds every non-null path as a route, the main
 * path's id (or 0) and the current time in milliseconds. A null group gives null, and a null path
 * list gives no routes.
 */
package com.mb.lib.shortdistance.nav.bridge.route

import com.mb.lib.shortdistance.nav.bean.toNavRoute
import com.mb.lib.shortdistance.nav.bridge.bean.nav.rsp.BridgeRspNavIndependent
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup

internal object RouteResponseBuilder {
    fun build(group: MBAMapNaviPathGroup?): BridgeRspNavIndependent? {
        return group?.let {
            val to = System.currentTimeMillis()
            val uuid = it.mainPath?.pathId ?: 0L
            BridgeRspNavIndependent(
                it.getNaviPaths()?.filterNotNull()?.map { path -> path.toNavRoute() }?.toMutableList()
                    ?: ArrayList(), uuid, to
            )
        }
    }
}
