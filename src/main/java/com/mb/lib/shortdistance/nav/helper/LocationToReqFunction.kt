/*
 * Converts a map location into the request location used by the navigation API. When the incoming
 * latitude is exactly 0.0, it sends the controller's last known coordinate instead, with each part
 * rounded to 9 places.
 */
package com.mb.lib.shortdistance.nav.helper

import com.mb.lib.shortdistance.nav.api.req.ReqLocation
import com.mb.lib.shortdistance.nav.api.req.toReqLocation
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.util.ext.NumberUtils
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import io.reactivex.functions.Function

internal object LocationToReqFunction : Function<MBMapLocation, ReqLocation> {
    override fun apply(t: MBMapLocation): ReqLocation {
        val reqLocation = if (t.latitude == 0.0) {
            val lat = NavController.instance.lastCoord?.let { NumberUtils.round(it.latitude, 9) }
            val lng = NavController.instance.lastCoord?.let { NumberUtils.round(it.longitude, 9) }
            // If there is no last coordinate, both parts become empty, so the location string is
            // just ",".
            ReqLocation("${lat ?: ""},${lng ?: ""}")
        } else {
            t.toReqLocation()
        }
        return reqLocation
    }
}
