package com.mb.lib.shortdistance.nav.bean

/**
 * @Description: 车辆信息
 */
data class VehicleInfoV3(
    //车辆id
    var vehicleId: String? = null,
    //车牌类型
    var plateNumberType: String? = null,
    //车辆类型
    var vehicleType: String? = null,
    //轴数
    var axisNums: Int = 2,
    //宽度
    var width: Double = 0.0,
    //高度
    var height: Double = 0.0,
    //长度
    var length: Double = 0.0,
    //总重量
    var weight: Double = 0.0,
    //载重
    var load: Double = 0.0,
    //货车类型
    var type: Int = 0,
    //货车尺寸
    var size: Int = 2
)
