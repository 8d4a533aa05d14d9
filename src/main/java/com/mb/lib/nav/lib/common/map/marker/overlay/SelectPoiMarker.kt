/*
 * Builds marker options for the selected POI. It is always constructed as selected and drawn with
 * one fixed bitmap, anchored at its bottom centre with z-index 1000 so it stays on top.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.BitmapFactory
import android.graphics.PointF
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

/**
 * Marker for the currently selected POI, always drawn on top.
 */
class SelectPoiMarker(
    latLng: MBLatLng,
    data: BaseMarkerBean
) : MarkerItem(latLng, true, data, -1f, type = "type_select_poi"){
    override fun createMarkerOptions(): MBMarkerOptions {
        val options = MBMarkerOptions.build()
            .apply {
                mbLatLng(this@SelectPoiMarker.latLng)
                anchor(PointF(0.5f,1.0f))
                 // The bitmap is decoded from resources again on every call to
                 // createMarkerOptions, rather than held in a companion object like the bitmaps of
                 // the other overlay markers.
                 bitMap(
                     BitmapFactory.decodeResource(
                         AppContextHolder.appContext.resources,
                         R.drawable.nav_comm_icon_map_or_marker_select
                     )
                 )
                zIndex(1000f)
            }
        return options
    }
}
