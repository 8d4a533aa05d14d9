/*
 * Holds one waypoint's coordinate string and custom address text, both nullable and null by
 * default.
 */
package com.mb.lib.shortdistance.nav.bean

data class WayPoint(
    //坐标
    var point: String? = null,
    //自定义地址信息
    var address: String? = null,
)
