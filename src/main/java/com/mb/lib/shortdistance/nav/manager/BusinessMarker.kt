/*
 * Map marker for business points, drawn with the supplied BusinessMarkerView at a fixed z-index of
 * 100 under the type tag type_business.
 */
package com.mb.lib.shortdistance.nav.manager

import android.content.Context
import android.graphics.PointF
import com.mb.lib.shortdistance.nav.bean.BaseMarkerBean
import com.mb.lib.shortdistance.nav.view.BusinessMarkerView
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

//type为type_business的marker，以BusinessMarkerView展示
class BusinessMarker(
    private val context: Context,
    mbLatLng: MBLatLng,
    isSelected: Boolean,
    bizData: BaseMarkerBean,
    zoomLevels: List<Int>?,
    private val markerView: BusinessMarkerView
) : MarkerItem(mbLatLng, isSelected, bizData, 100f, zoomLevels, "type_business") {

    override fun createMarkerOptions(): MBMarkerOptions {
        val options = MBMarkerOptions.build()
        options.mbLatLng = latLng
        options.zIndex = zIndex

        // Anchors at horizontal center and 80% of the view's height, so the map point sits near
        // the view's bottom rather than its middle.
        options.anchor(PointF(0.5f, 0.8f))
        options.view(markerView)

        return options
    }
}
