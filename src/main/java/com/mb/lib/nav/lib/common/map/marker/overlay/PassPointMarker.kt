/*
 * Builds marker options for a route pass-way point, drawing either a stock numbered bitmap or a
 * custom view with a text label. Without a marker name, the item's id picks one of four bitmap
 * pairs. With a name, isLoadCargo picks a start-point or end-point background for the label.
 * Selection switches between larger and normal variants and raises the z-index from 1 to 1000. The
 * eight bitmaps are decoded once in the companion object and shared by all instances.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.BitmapFactory
import android.graphics.PointF
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.mb.lib.nav.lib.common.widget.marker.SpecialLargerMarker
import com.mb.lib.nav.lib.common.widget.marker.SpecialMarker
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

/**
 * Marker for a pass-way point: a numbered icon when it has no name,
 * otherwise a labelled view for a loading or unloading point.
 */
class PassPointMarker(
    latLng: MBLatLng,
    select: Boolean,
    data: BaseMarkerBean
) : MarkerItem(
    latLng,
    select,
    data,
    1f,
    type = "type_pass_point"
) {
    /**
     * Only PassWayPoint data gets an icon and a z-index. For any other data the options carry just
     * the position and the bottom-centre anchor set at the end.
     */
    override fun createMarkerOptions(): MBMarkerOptions {
        val options = MBMarkerOptions.build()
            .apply {
                mbLatLng(this@PassPointMarker.latLng)
                val item = data
                if (item is PassWayPoint) {
                    if (isSelected) {
                        item.apply {
                            // A null or empty name means the icon is chosen by id alone. For
                            // example, id "passpoint1" when selected gives passTwoLarger. An id
                            // outside the four listed values sets no icon at all.
                            if (markerName.isNullOrEmpty()) {
                                when (id) {
                                    "passpoint" -> {
                                        bitMap(passLarger)
                                    }
                                    "passpoint0" -> {
                                        bitMap(passOneLarger)
                                    }
                                    "passpoint1" -> {
                                        bitMap(passTwoLarger)
                                    }
                                    "passpoint2" -> {
                                        bitMap(passThreeLarger)
                                    }
                                }
                            } else {
                                // A named point becomes a SpecialLargerMarker view showing
                                // markerName. Its background is the start-point one for load cargo
                                // and the end-point one otherwise.
                                if (isLoadCargo) {
                                    view(
                                        SpecialLargerMarker(
                                            AppContextHolder.appContext,
                                            markerName,
                                            R.drawable.bg_start_point_larger
                                        )
                                    )
                                } else {
                                    view(
                                        SpecialLargerMarker(
                                            AppContextHolder.appContext,
                                            markerName,
                                            R.drawable.bg_end_point_larger
                                        )
                                    )
                                }
                            }
                        }
                        // Selected pass points are raised so they draw above unselected markers,
                        // which get 1.
                        zIndex = 1000f
                    } else {
                        // The unselected branch mirrors the selected one, using normal-size
                        // bitmaps and SpecialMarker views in place of the larger variants.
                        item.apply {
                            if (markerName.isNullOrEmpty()) {
                                when (id) {
                                    "passpoint" -> {
                                        bitMap(passNormal)
                                    }
                                    "passpoint0" -> {
                                        bitMap(passOneNormal)
                                    }
                                    "passpoint1" -> {
                                        bitMap(passTwoNormal)
                                    }
                                    "passpoint2" -> {
                                        bitMap(passThreeNormal)
                                    }
                                }
                            } else {
                                // The same rule applies as in the selected branch: load cargo gets
                                // the start-point background and anything else gets the end-point
                                // background.
                                if (isLoadCargo) {
                                    view(
                                        SpecialMarker(
                                            AppContextHolder.appContext,
                                            markerName,
                                            R.drawable.bg_start_point_normal
                                        )
                                    )
                                } else {
                                    view(
                                        SpecialMarker(
                                            AppContextHolder.appContext,
                                            markerName,
                                            R.drawable.bg_end_point_normal
                                        )
                                    )
                                }
                            }
                        }
                        zIndex = 1f
                    }
                }
                // This runs after every branch, so each pass-point marker, named or not, places
                // its bottom centre on the coordinate.
                anchor(PointF(0.5f, 1.0f))
            }
        return options
    }

    /**
     * These are decoded from app resources when the companion is initialized, so
     * AppContextHolder.appContext must already be set. The One, Two and Three variants correspond
     * to ids passpoint0, passpoint1 and passpoint2, and the plain variants correspond to id
     * passpoint.
     */
    companion object {

        private val passNormal = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_normal
            )
        }

        private val passLarger = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_larger
            )
        }

        private val passOneNormal = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_one_normal
            )
        }
        private val passOneLarger = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_one_larger
            )
        }
        private val passTwoNormal = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_two_normal
            )
        }

        private val passTwoLarger = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_two_larger
            )
        }

        private val passThreeNormal = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_three_normal
            )
        }

        private val passThreeLarger = run {
            BitmapFactory.decodeResource(
                AppContextHolder.appContext.resources,
                R.drawable.nav_comm_icon_route_pass_three_larger
            )
        }
    }

}
