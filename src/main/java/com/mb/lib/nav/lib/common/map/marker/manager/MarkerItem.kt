/*
 * Describes one map marker: its position, selection flag, payload, stacking order, visible zoom
 * levels and type. Each subclass turns these values into marker options through
 * createMarkerOptions.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

abstract class MarkerItem(
    val latLng: MBLatLng,
    var isSelected: Boolean,
    val data: BaseMarkerBean,
    val zIndex: Float,
    val zoomLevels: List<Int>? = ZoomLevelDefaults.defaultZoomLevels(),
    val type: String = ""
) {
    abstract fun createMarkerOptions(): MBMarkerOptions
}
