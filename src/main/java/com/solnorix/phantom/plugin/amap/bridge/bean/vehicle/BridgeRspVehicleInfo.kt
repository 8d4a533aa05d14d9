package com.solnorix.phantom.plugin.amap.bridge.bean.vehicle

/**
 * Desc : 车辆回调信息
 */
data class BridgeRspVehicleInfo(
    var id: Int = -1,
    var vehicleId: String? = "",
    var plateNumberType: String? = "",
    var type: Int = 1,
    var size: Int = 0,
    var axisNums: Int = 0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var length: Double = 0.0,
    var load: Double = 0.0,
    var weight: Double = 0.0,
)
