/*
 * Builds the map marker options for a route's start or end point. Position and a bottom-centre
 * anchor are always set; when the data bean is a PassWayPoint, its selection state, name, tips
 * flag, load-cargo flag and end flag pick either a decoded drawable bitmap or a
 * SpecialLargerMarker, SpecialLoadCargoMarker or SpecialMarker view. The constructor passes weight
 * 1f and a fixed type string to MarkerItem. createMarkerOptions reads isSelected and data from
 * MarkerItem and may write a default name back into the bean, so later calls see that name.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.BitmapFactory
import android.graphics.PointF
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.mb.lib.nav.lib.common.widget.marker.SpecialLargerMarker
import com.mb.lib.nav.lib.common.widget.marker.SpecialLoadCargoMarker
import com.mb.lib.nav.lib.common.widget.marker.SpecialMarker
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

class StartEndMarker(latLng: MBLatLng, select: Boolean, data: BaseMarkerBean) :
    MarkerItem(latLng, select, data, 1f, type = "type_start_and_end") {

    /**
     * Builds new options on each call, choosing the look in this order: isSelected, then whether
     * markerName is empty, then showTips, then isLoadCargo and isEnd.
     */
    override fun createMarkerOptions(): MBMarkerOptions {
        val options = MBMarkerOptions.build()
        options.mbLatLng(latLng)
        // Anchor (0.5, 1) puts the bottom centre of the image on latLng, so a pin-shaped icon
        // points at the spot.
        options.anchor(PointF(0.5f, 1f))
        val item = data
        // Any other bean type leaves the options with only position and anchor, and no bitmap or
        // view.
        if (item is PassWayPoint) {
            // The label 终 is written into the shared bean, not a local copy, so it stays after
            // this call. For example, an unselected end point with an empty name and showTips
            // false becomes a SpecialMarker labelled 终 on the end background.
            if (item.markerName.isNullOrEmpty() && item.isEnd) {
                item.markerName = "终"
            }
            if (isSelected) {
                // Selected markers use zIndex 1000 and unselected ones use 2, so the chosen point
                // draws above its neighbours.
                options.zIndex = 1000f
                if (item.markerName.isNullOrEmpty()) {
                    if (item.isEnd) {
                        options.bitMap(
                            BitmapFactory.decodeResource(
                                MapContextUtil.getContext().resources,
                                R.drawable.nav_comm_icon_end_large
                            )
                        )
                    } else {
                        options.bitMap(
                            BitmapFactory.decodeResource(
                                MapContextUtil.getContext().resources,
                                R.drawable.nav_comm_icon_route_start
                            )
                        )
                    }
                } else {
                    // A named selected point gets the larger view. Only a load-cargo point that is
                    // not the end gets the start background; every other case gets the end
                    // background.
                    options.view(
                        if (item.isLoadCargo && !item.isEnd) {
                            SpecialLargerMarker(
                                MapContextUtil.getContext(),
                                item.markerName,
                                R.drawable.bg_start_point_larger
                            )
                        } else {
                            SpecialLargerMarker(
                                MapContextUtil.getContext(),
                                item.markerName,
                                R.drawable.bg_end_point_larger
                            )
                        }
                    )
                }
            } else {
                options.zIndex = 2f
                if (item.markerName.isNullOrEmpty()) {
                    // With tips on and no name, the label is 起 or 终 depending on isEnd, and
                    // tipsName is passed as the extra text.
                    if (item.showTips) {
                        options.view(if (item.isEnd) {
                            SpecialLoadCargoMarker(
                                MapContextUtil.getContext(),
                                item.tipsName,
                                "终",
                                R.drawable.bg_end_point_normal
                            )
                        } else {
                            SpecialLoadCargoMarker(
                                MapContextUtil.getContext(),
                                item.tipsName,
                                "起",
                                R.drawable.bg_start_point_normal
                            )
                        })
                    } else {
                        // With no name and no tips, the plain route start or end drawable is
                        // decoded from resources on every call.
                        if (item.isEnd) {
                            options.bitMap(
                                BitmapFactory.decodeResource(
                                    MapContextUtil.getContext().resources,
                                    R.drawable.nav_comm_icon_route_end
                                )
                            )
                        } else {
                            options.bitMap(
                                BitmapFactory.decodeResource(
                                    MapContextUtil.getContext().resources,
                                    R.drawable.nav_comm_icon_route_start
                                )
                            )
                        }
                    }
                } else {
                    // Here the background depends on isLoadCargo alone, so a load-cargo end point
                    // gets the start background. The other named branches also check isEnd.
                    if (item.showTips) {
                        options.view(
                            if (item.isLoadCargo) {
                                SpecialLoadCargoMarker(
                                    MapContextUtil.getContext(),
                                    item.tipsName,
                                    item.markerName,
                                    R.drawable.bg_start_point_normal
                                )
                            } else {
                                SpecialLoadCargoMarker(
                                    MapContextUtil.getContext(),
                                    item.tipsName,
                                    item.markerName,
                                    R.drawable.bg_end_point_normal
                                )
                            }
                        )
                    } else {
                        // A named, unselected point without tips gets the small SpecialMarker,
                        // with the same background rule as the selected larger view.
                        options.view(
                            if (item.isLoadCargo && !item.isEnd) {
                                SpecialMarker(
                                    MapContextUtil.getContext(),
                                    item.markerName,
                                    R.drawable.bg_start_point_normal
                                )
                            } else {
                                SpecialMarker(
                                    MapContextUtil.getContext(),
                                    item.markerName,
                                    R.drawable.bg_end_point_normal
                                )
                            }
                        )
                    }
                }
            }
        }
        return options
    }

}
