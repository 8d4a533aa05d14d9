/*
 * Public entry point that delegates to the internal RouteResponseBuilder and returns null for a
 * null group.
 */
package com.mb.lib.shortdistance.nav.bridge.route

import com.mb.lib.shortdistance.nav.bridge.bean.nav.rsp.BridgeRspNavIndependent
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup

object RouteResponseMapper {
    fun toResponse(group: MBAMapNaviPathGroup?): BridgeRspNavIndependent? {
        return RouteResponseBuilder.build(group)
    }
}
