package com.mb.lib.nav.lib.common.api.req

/**
 * 车辆信息修改请求
 * @param plateNumber  车牌号
 * @param plateNumberType   车牌颜色
 * @param carType   车辆类型
 * @param gaodeType 高德车辆类型
 * @param  weight  总重量
 * @param  load  载重
 * @param  width  宽度
 * @param length  长度
 * @param  height  高度
 * @param  axis  轴数
 * @param  id  车辆 ID
 */
data class ReqVehicleUpdate(
    var plateNumber: String?,
    var carType: String,
    var gaodeType: Int = 0,
    var weight: Double = 0.0,
    var load: Double = 0.0,
    var width: Double = 0.0,
    var length: Double = 0.0,
    var height: Double = 0.0,
    var axis: Int = 0,
    var id: String,
    var plateNumberType: String?
)
