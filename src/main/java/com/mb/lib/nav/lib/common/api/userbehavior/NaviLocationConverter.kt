/*
 * Turns a navigation fix into a ReqLocation with bearing and speed, stamped with the device's
 * current time rather than a time from the fix.
 */
@file:JvmName("NaviLocationConverter")

package com.mb.lib.nav.lib.common.api.userbehavior

import com.mb.lib.nav.lib.base.util.ext.roundTo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation

fun MBAMapNaviLocation.toReqLocation(): ReqLocation {
    // If coord is null, the template still produces text, namely "null,null".
    return ReqLocation(point = "${coord?.latitude?.roundTo(9)},${coord?.longitude?.roundTo(9)}",
        direction = this.bearing,
        speed = this.speed,
        positionTime = System.currentTimeMillis())
}
