/*
 * Builds the route-calculation report from the NaviRouteManager singleton's current state. It
 * turns each path into simple info and each Point into a way point. The string helpers share one
 * rule: missing input gives "", and present input gives "lat,lng" rounded by roundTo(9).
 */
@file:JvmName("RouteRequestBuilder")

package com.mb.lib.nav.lib.common.api.userbehavior

import com.mb.lib.nav.lib.base.util.ext.roundTo
import com.mb.lib.nav.lib.common.bean.Point
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBDrawNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

/**
 * 构建导航状态列表
 */
internal fun MBDrawNaviPath.buildNavRouteStatus(): List<NavRouteStatus> {
    // Null traffic statuses give an empty list; otherwise each status becomes its code as text
    // plus its index, in source order.
    val temp = mutableListOf<NavRouteStatus>()
    mbTrafficStatuses?.forEach {
        temp.add(NavRouteStatus(
            type = "${it.status}",
            index = it.index
        ))
    }
    return temp
}

internal fun naviLatLngToString(locationLatLng: MBNaviLatLng?): String {
    return if (locationLatLng == null) {
        ""
    } else {
        "${locationLatLng.latitude.roundTo(9)},${locationLatLng.longitude.roundTo(9)}"
    }
}

internal fun latLngToString(locationLatLng: MBLatLng?): String {
    return if (locationLatLng == null) {
        ""
    } else {
        "${locationLatLng.latitude.roundTo(9)},${locationLatLng.longitude.roundTo(9)}"
    }
}

internal fun pointToString(locationLatLng: Point?): String {
    // Both the Point and its latlng must be present, or the result is "".
    return if (locationLatLng?.latlng == null) {
        ""
    } else {
        "${locationLatLng.latlng.latitude.roundTo(9)},${locationLatLng.latlng.longitude.roundTo(9)}"
    }
}

/**
 * 构建计算路线结果请求
 */
fun buildCalculateRouteRequest(
    data: NavUserBehaviorData?
): ReqAddCalculateRouteResultV2 {
    // Every value is read from the singleton at call time; a null key or name falls back to "".
    val paths = NaviRouteManager.getInstance().paths
    val pathType = NaviRouteManager.getInstance().pathType
    val timestamp = NaviRouteManager.getInstance().timestamp
    val routeKey = NaviRouteManager.getInstance().routeKey ?: ""
    val startName = NaviRouteManager.getInstance().startName ?: ""
    val endName = NaviRouteManager.getInstance().endName ?: ""
    val selectPathID = NaviRouteManager.getInstance().selectedPath
    val startPointList = NaviRouteManager.getInstance().pointList
    // A start named with this literal is sent with an empty address instead of the name.
    val start = if(startName == "我的位置") "" else startName

    // Null paths give null route info, and null entries are dropped; each way point falls back to
    // "" for a null name.
    return ReqAddCalculateRouteResultV2.createResult(data = data,
            calculateTime = timestamp.toString(),
            calculateType = "",
            amapCalculateType = "",
            amapDeviceId = MapFacade.getDeviceId2(),
            amapStrategy = pathType.toString(),
            strategyText = routeKey,
            startAddress = start,
            endAddress = endName,
            allRoutesSimpleInfo = paths?.filterNotNull()?.map { it.toNavRoutesSimpleInfo() },
            selectRoute = selectPathID,
            wayPoints = startPointList.map { WayPointV2(it.name ?: "", pointToString(it)) }
    )
}
