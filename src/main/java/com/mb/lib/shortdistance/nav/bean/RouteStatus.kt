/*
 * Mutable data class pairing a route planning type with an index, defaulting to null and zero.
 */
package com.mb.lib.shortdistance.nav.bean

data class RouteStatus(
    //路线规划类型
    var type: String? = null,
    //路线规划索引
    var index: Int = 0
)
