/*
 * Formats nullable coordinate objects as "lat,lng" strings, with each value rounded to nine
 * decimals, and returns an empty string for null input. The two overloads differ only in input
 * type and trace id.
 */
package com.mb.lib.shortdistance.nav.api.req

import com.tencent.matrix.trace.core.AppMethodBeat
import com.mb.lib.shortdistance.nav.util.ext.NumberUtils
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

object NavLatLngFormat {
/**
 * 经纬度保留9位小数后以逗号拼接，坐标为空时返回空串
 */
fun toCoordString(lng: MBNaviLatLng?): String {
    AppMethodBeat.i(501829)
    val s = if (lng == null) ""
    else NumberUtils.round(lng.latitude, 9).toString() + "," + NumberUtils.round(lng.longitude, 9).toString()
    AppMethodBeat.o(501829)
    return s
}

/**
 * Same format as the MBNaviLatLng overload; keep both in step so every caller gets one coordinate
 * format.
 */
fun toCoordString(lng: MBLatLng?): String {
    AppMethodBeat.i(501830)
    val s = if (lng == null) ""
    else NumberUtils.round(lng.latitude, 9).toString() + "," + NumberUtils.round(lng.longitude, 9).toString()
    AppMethodBeat.o(501830)
    return s
}
}
