/*
 * Builds a navigation POI from a PoiModel, copying its name and combining its lat and lon into one
 * coordinate.
 */
package com.mb.lib.shortdistance.nav.bean

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi

/**
 * PoiModel转MBNaviPoi
 */
fun PoiModel.toMBNaviPoi(): MBNaviPoi {
    val naviPoi = MBNaviPoi()
    naviPoi.name = this.name
    naviPoi.coordinate = MBLatLng(this.lat, this.lon)
    return naviPoi
}
