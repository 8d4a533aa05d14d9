/*
 * Pairs a route's point sequence with its waypoints, and either one may be null.
 */
package com.mb.lib.nav.lib.common.bean

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

data class RoutePathLine @JvmOverloads constructor(
    var pathLine: List<MBNaviLatLng>? = null,
    var waysPoint: List<MBNaviLatLng>? = null
)
