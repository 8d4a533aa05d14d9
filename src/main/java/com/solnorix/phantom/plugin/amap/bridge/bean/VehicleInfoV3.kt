package com.solnorix.phantom.plugin.amap.bridge.bean

/**
 * 车辆过车载协议，V3协议
 */
data class VehicleInfoV3(
    var vehicleId: String? = null,
    var plateNumberType: String? = null,
    var vehicleType: String? = null,
    var axisNums: Int = 2,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var length: Double = 0.0,
    var weight: Double = 0.0,
    var load: Double = 0.0,
    var type: Int = 0,
    var size: Int = 2,
) {
}
