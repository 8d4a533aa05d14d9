package com.solnorix.phantom.plugin.amap.bridge.bean.vehicle

/**
 * Desc : 车辆request参数
 */
data class BridgeReqVehicleInfo(
    var id: String? = null,
    var vehicleId: String? = null,
    var plateNumberType: String? = null,
    var type: Int = 1,
    var size: Int = 0,
    var axisNums: Int = 0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var length: Double = 0.0,
    var load: Double = 0.0,
    var weight: Double = 0.0,
)
