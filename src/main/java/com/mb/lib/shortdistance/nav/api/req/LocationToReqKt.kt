/*
 * Turns map location callbacks into ReqLocation request objects, joining latitude and longitude,
 * each rounded to nine decimals by NumberUtils.round, into one "lat,lng" string. The navi variant
 * also carries bearing, speed, a timestamp and the location type. Each conversion is wrapped in
 * AppMethodBeat.i/o calls with a matching id.
 */
package com.mb.lib.shortdistance.nav.api.req

import com.tencent.matrix.trace.core.AppMethodBeat
import com.mb.lib.shortdistance.nav.util.ext.NumberUtils
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation

/**
 * 地图回调的定位对象转 发送服务器的定位对象
 */
fun MBMapLocation.toReqLocation(): ReqLocation {
    AppMethodBeat.i(503338)
    val locationToReqLocation = ReqLocation(NumberUtils.round(latitude, 9).toString() + "," +
            NumberUtils.round(longitude, 9).toString())
    AppMethodBeat.o(503338)
    return locationToReqLocation
}

fun MBAMapNaviLocation.toReqLocation(): ReqLocation {
    AppMethodBeat.i(503339)
    // A null coord gives "null,null" here, because Kotlin's toString on a null value yields
    // "null"; NavLatLngFormat returns an empty string instead.
    val locationToReqLocation = ReqLocation(
            coord?.latitude?.let { NumberUtils.round(it, 9) }.toString() +
                    ',' +
                    coord?.longitude?.let { NumberUtils.round(it, 9) }.toString(),
            bearing,
            speed,
            System.currentTimeMillis(),
            locationType
    )
    AppMethodBeat.o(503339)
    return locationToReqLocation
}
