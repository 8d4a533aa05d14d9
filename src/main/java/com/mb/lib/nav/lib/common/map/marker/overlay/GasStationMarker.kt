/*
 * Builds the marker options for a gas station. It picks between a custom view and a plain bitmap,
 * and then between a large and a small form depending on whether the marker is selected. A custom
 * view is used only for partner stations that have a discount price to show. Selected markers get
 * z-index 1000 and unselected ones get 0. The zoom level list is only passed on to MarkerItem.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.text.TextUtils
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.mb.lib.nav.lib.common.widget.marker.GasStationLargeMarker
import com.mb.lib.nav.lib.common.widget.marker.GasStationSmallMarker
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

class GasStationMarker(latLng: MBLatLng, isSelect: Boolean, data: BaseMarkerBean, zoomLv: MutableList<Int>?) :
        MarkerItem(latLng, isSelect, data, 0.0f, zoomLv, "type_gas_station") {
    override fun createMarkerOptions(): MBMarkerOptions {
        val markerOptions = MBMarkerOptions.build()
        markerOptions.apply {
            this.mbLatLng = this@GasStationMarker.latLng
            val bean = data
            // The custom view is used only when the bean is a GasInfoBean, partnerFlag is true and
            // discountPrice is non-empty. A partner with a null or empty price falls back to the
            // bitmap branch.
            if (bean is GasInfoBean && bean.partnerFlag && !TextUtils.isEmpty(bean.discountPrice)) {
                if (isSelected) {
                    zIndex = 1000F
                    // The anchor's y of 1 puts the bottom edge on the coordinate, and its x is the
                    // fraction of the view's width at which that point lies (0.233 here, 0.17 for
                    // the small view).
                    anchor(PointF(0.233f, 1f))
                    view(GasStationLargeMarker(MapContextUtil.getContext(), bean))
                } else {
                    zIndex = 0F
                    anchor(PointF(0.17f, 1f))
                    view(GasStationSmallMarker(MapContextUtil.getContext(), bean))
                }
            } else {
                // This branch sets no anchor, and its bitmap is decoded from resources again on
                // every call.
                if (isSelected) {
                    zIndex = 1000F
                    bitmap = BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.nav_comm_gas_station_larger)
                } else {
                    zIndex = 0F
                    bitmap = BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.nav_comm_gas_station_small)
                }
            }
        }
        return markerOptions
    }

}
