package com.mb.lib.shortdistance.nav.bean

/**
 * @Description: 车辆信息
 */
data class VehicleInfo(
    //车辆id
    var vehicleId: String? = null,
    //车牌类型
    var plateNumberType: String? = null,
    //车辆类型
    var vehicleType: String? = null,
    //轴数
    var axisNums: Int = 0,
    //宽度
    var width: Float = 0f,
    //高度
    var height: Float = 0f,
    //长度
    var lenght: Float = 0f,
    //总重量
    var weight: Float = 0f,
    //载重
    var load: Float = 0f,
)
