/*
 * Builds map marker options for a height or width limit point whose data is a
 * LimitInfoModel.LimitItem, choosing one of four bitmaps by the item's type and whether it is
 * selected. The bitmaps are decoded once in the companion object and shared by every instance.
 * Anchor and z-index also change with selection, so a selected limit icon stands above the point
 * and above other markers.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.BitmapFactory
import android.graphics.PointF
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

/**
 * Marker for a height ("1") or width ("2") limit point.
 */
class LimitMarker(
    latLng: MBLatLng,
    select: Boolean,
    data: BaseMarkerBean,
    zoomLv: List<Int>?
) : MarkerItem(latLng, select, data, 1f, zoomLv, "type_limit_width_height") {

    /**
     * A selected marker is anchored at its bottom centre and gets z-index 1000 so it draws over
     * the rest. An unselected one is anchored 60% of the way down the icon and keeps the z-index
     * held by the base item.
     */
    override fun createMarkerOptions(): MBMarkerOptions {
        val item = data
        val options = MBMarkerOptions.build()
            .apply {
                mbLatLng = this@LimitMarker.latLng
                if (isSelected) {
                    anchor(PointF(0.5f, 1.0f))
                    zIndex = 1000f
                } else {
                    anchor(PointF(0.5f, 0.6f))
                    zIndex = this@LimitMarker.zIndex
                }
                // Data of another type, a null type, or a type other than "1" or "2" leaves the
                // options with position, anchor and z-index but no bitmap.
                if (item is LimitInfoModel.LimitItem) {
                    item.type?.run {
                        when (this) {
                            "1" -> {
                                bitMap(if (isSelected) limitHeightLarger else limitHeightInner)
                            }
                            "2" -> {
                                bitMap(if (isSelected) limitWidthLarger else limitWidthInner)
                            }
                            else -> {
                                //ignore
                            }
                        }
                    }
                }
            }
        return options
    }

    /**
     * The decoding reads from AppContextHolder.appContext, so that context must be set before
     * these values are first initialized.
     */
    companion object {

        private val limitHeightLarger = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_map_limit_height_inner_larger
            )
        }

        private val limitWidthLarger = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_map_limit_width_inner_larger
            )
        }

        private val limitHeightInner = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_map_limit_height_inner
            )
        }

        private val limitWidthInner = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_map_limit_width_inner
            )
        }
    }
}
