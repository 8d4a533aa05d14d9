package com.solnorix.phantom.plugin.amap.bridge.bean.vehicle

/**
 * Desc : 返回车辆信息入参
 */
data class BridgeRspVehicle(
    var carType: Int,
    var truck: BridgeRspVehicleInfo? = null,
    var car: BridgeRspVehicleInfo? = null,
)
