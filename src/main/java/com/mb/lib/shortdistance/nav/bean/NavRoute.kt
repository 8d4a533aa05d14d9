/*
 * One navigation route: state codes, coordinates and labels as lists, plus id, toll cost, time and
 * length, each defaulting to empty or zero.
 */
package com.mb.lib.shortdistance.nav.bean

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

data class NavRoute(
    var routeStates: List<Int> = ArrayList(),
    var routeCoordinates: List<MBLatLng> = ArrayList(),
    var routeLabels: List<RouteLabel> = ArrayList(),
    var routeUID: Long = 0L,
    var routeTollCost: Int = 0,
    //红绿灯个数
    var routeTrafficLightCount: Int = 0,
    var routeTime: Int = 0,
    var routeLength: Int = 0,
)
