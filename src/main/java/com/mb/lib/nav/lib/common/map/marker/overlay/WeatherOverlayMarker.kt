/*
 * Builds the marker options for a weather point along the route. When the data is a
 * WeatherAlongTheWayBean, isSelected picks between a text marker and a plain marker, and
 * isPassWayPoint picks between the V2 and the original view of each kind. Each of the four views
 * gets its own anchor before the chosen view is attached. For any other bean, only the position is
 * set.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.PointF
import android.view.View
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.mb.lib.nav.lib.common.widget.marker.weather.WeatherMarker
import com.mb.lib.nav.lib.common.widget.marker.weather.WeatherMarkerV2
import com.mb.lib.nav.lib.common.widget.marker.weather.WeatherTextMarker
import com.mb.lib.nav.lib.common.widget.marker.weather.WeatherTextMarkerV2
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

class WeatherOverlayMarker : MarkerItem {
    constructor(latLng: MBLatLng, select: Boolean, data: BaseMarkerBean) : super(
        latLng, select, data, 1f, type = "type_weather"
    )

    override fun createMarkerOptions(): MBMarkerOptions {
        val bean = data
        val options = MBMarkerOptions.build()
        options.mbLatLng = latLng
        if (bean is WeatherAlongTheWayBean) {
            val view: View
            // Pass-way points use anchor y 0.5, so the view is vertically centred on the
            // coordinate; the others use y 1, so the view sits above it. Anchor x 0, or 0.1 for
            // the plain marker, makes the view start at the point and extend to the right.
            if (isSelected) {
                if (bean.isPassWayPoint) {
                    view = WeatherTextMarkerV2(
                        MapContextUtil.getContext(),
                        bean
                    )
                    options.anchor(PointF(0f, 0.5f))
                } else {
                    view = WeatherTextMarker(
                        MapContextUtil.getContext(),
                        bean
                    )
                    options.anchor(PointF(0f, 1f))
                }
            } else {
                if (bean.isPassWayPoint) {
                    view = WeatherMarkerV2(
                        MapContextUtil.getContext(),
                        bean
                    )
                    options.anchor(PointF(0f, 0.5f))
                } else {
                    view = WeatherMarker(
                        MapContextUtil.getContext(),
                        bean
                    )
                    options.anchor(PointF(0.1f, 1f))
                }
            }
            options.view(view)
        }
        return options
    }

}
