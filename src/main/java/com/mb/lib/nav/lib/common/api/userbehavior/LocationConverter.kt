/*
 * Turns a map location or a navigation point into a ReqLocation whose point is
 * "latitude,longitude", with each value rounded by roundTo(9).
 */
@file:JvmName("LocationConverter")

package com.mb.lib.nav.lib.common.api.userbehavior

import com.mb.lib.nav.lib.base.util.ext.roundTo
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

fun MBMapLocation.toReqLocation(): ReqLocation {
    return ReqLocation(point ="${latitude.roundTo(9)},${longitude.roundTo(9)}")
}

fun MBNaviLatLng.toReqLocation(): ReqLocation {
    return ReqLocation(point ="${latitude.roundTo(9)},${longitude.roundTo(9)}")
}
