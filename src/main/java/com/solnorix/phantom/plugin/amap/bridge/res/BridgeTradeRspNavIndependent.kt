package com.solnorix.phantom.plugin.amap.bridge.res

/**
 * 线路列表
 */
data class BridgeTradeRspNavIndependent(
    //线路列表
    var lineInfoList: List<LineInfo> = ArrayList()
)
