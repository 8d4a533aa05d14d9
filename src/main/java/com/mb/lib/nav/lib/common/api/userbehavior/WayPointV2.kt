/*
 * Holds one way point as a place name and "lat,lng" text.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

data class WayPointV2(
    var address: String = "",//地点名
    var point: String = ""//经纬度
)
