package com.solnorix.phantom.plugin.amap.bridge.res

/**
 * 路线信息
 */
data class LineInfo(
    //过路费
    var highWayFee: Double = 0.0,

    //总路程
    var routeLength: Double = 0.0,

    //线路主标签
    var lineTitle: String = "",

    //高速路程
    var highWayDistance: Double = 0.0,
)
