/*
 * An item for a marker at one position, drawn with a fixed selection icon, where each instance
 * counts as a separate marker.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import android.graphics.BitmapFactory
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

class LatLngMarkerItem(
    latLng: MBLatLng
) : MarkerItem(latLng, false, BaseMarkerBean(), 0.0f) {

    /**
     * Each call decodes the drawable again into a new bitmap, using the app-wide context's
     * resources.
     */
    override fun createMarkerOptions() = MBMarkerOptions.build().apply {
        this.mbLatLng = latLng
        this.bitmap =
            BitmapFactory.decodeResource(
                MapContextUtil.getContext().resources,
                R.drawable.nav_comm_icon_map_or_marker_select
            )
    }

    // Identity-based equality: every instance is a distinct marker
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * Matches the identity-based equals, so hash-based collections keep every instance apart.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }
}
