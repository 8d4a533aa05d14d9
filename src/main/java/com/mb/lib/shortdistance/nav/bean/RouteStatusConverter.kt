/*
 * Maps each traffic status of a drawn path to a RouteStatus with a string type and the same index;
 * a null status list yields an empty list.
 */
package com.mb.lib.shortdistance.nav.bean

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBDrawNaviPath

/**
 * 将MBNaviPath转为NavRouteStatus
 */
fun MBDrawNaviPath.buildNavRouteStatus(): List<RouteStatus> {
    val statusList = mutableListOf<RouteStatus>()
    this.mbTrafficStatuses?.forEach { status ->
        statusList.add(RouteStatus(type = status.status.toString(), index = status.index))
    }
    return statusList
}
