/*
 * Base for map markers that holds the position, business data, z-index and type tag, and leaves
 * building the map options to each subclass.
 */
package com.mb.lib.shortdistance.nav.manager

import com.mb.lib.shortdistance.nav.bean.BaseMarkerBean
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

abstract class MarkerItem(
    val latLng: MBLatLng,
    private val selected: Boolean,
    val bizData: BaseMarkerBean,
    val zIndex: Float,
    private val zoomLevels: List<Int>?,
    val type: String
) {
    abstract fun createMarkerOptions(): MBMarkerOptions
}
