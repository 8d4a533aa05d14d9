package com.mb.lib.shortdistance.nav.bean

/**
 * 地址详情坐标
 */
data class Location(
    var point: String? = null
)
