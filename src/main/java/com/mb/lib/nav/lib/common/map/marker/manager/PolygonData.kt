/*
 * Holds a polygon's points, stroke width, stroke and fill colours, z order and visibility, and
 * builds map polygon options on request.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import android.graphics.Color
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions

data class PolygonData(
    var points: List<MBLatLng>? = null,
    var lineWidth: Float = 1f,
    var strokeColor: Int = Color.BLACK,
    var solidColor: Int = Color.BLACK,
    var z: Int = 0,
    var isVisible: Boolean = true
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var selected: Boolean = false

    /**
     * Each read builds a new MBPolygonOptions, bracketed by Matrix method-trace markers.
     */
    val polygonOptions: MBPolygonOptions
        get() {
            AppMethodBeat.i(515288)
            val options = MBPolygonOptions.build()
            AppMethodBeat.o(515288)
            return options
        }
}
