/*
 * Converts a V3 vehicle record into an MBVehicleInfo, turning its numeric type, weight, dimensions
 * and load into strings while passing size, axle count and plate type through unchanged.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean

import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo

/**
 * A null vehicleId becomes an empty plate number, and doubles print via toString, so a width of
 * 2.5 gives "2.5".
 */
fun VehicleInfoV3.toMBVehicleInfo() =
    MBVehicleInfo().apply {
        // 车类型
        this.carType = this@toMBVehicleInfo.type.toString()


        // 车牌号
        this.plateNumber = this@toMBVehicleInfo.vehicleId ?: ""
        // 车辆总质量
        this.totalWeight = this@toMBVehicleInfo.weight.toString()
        // 车长
        this.vehicleLength = this@toMBVehicleInfo.length.toString()
        // 车宽
        this.vehicleWidth = this@toMBVehicleInfo.width.toString()
        // 车高
        this.vehicleHeight = this@toMBVehicleInfo.height.toString()

        // 车类型
        this.truckType = this@toMBVehicleInfo.size
        // 轴数
        this.vehicleAxis = this@toMBVehicleInfo.axisNums
        // 当前载重
        this.load = this@toMBVehicleInfo.load.toString()

        this.plateNumberType = this@toMBVehicleInfo.plateNumberType

    }
