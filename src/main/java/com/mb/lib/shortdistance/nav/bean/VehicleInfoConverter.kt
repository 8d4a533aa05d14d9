/*
 * Copies vehicle fields into the map plugin's vehicle model. Type, weight, load and the three
 * dimensions are stored as strings, and a null vehicle id becomes an empty plate number. Truck
 * size, axle count and plate type pass through unchanged.
 */
package com.mb.lib.shortdistance.nav.bean

import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo

//VehicleInfoV3转MBVehicleInfo
fun VehicleInfoV3.toMBVehicleInfo(): MBVehicleInfo {
    val mbVehicleInfo = MBVehicleInfo()
    mbVehicleInfo.carType = this.type.toString()
    mbVehicleInfo.plateNumber = this.vehicleId ?: ""
    mbVehicleInfo.totalWeight = this.weight.toString()
    mbVehicleInfo.vehicleLength = this.length.toString()
    mbVehicleInfo.vehicleWidth = this.width.toString()
    mbVehicleInfo.vehicleHeight = this.height.toString()
    mbVehicleInfo.truckType = this.size
    mbVehicleInfo.vehicleAxis = this.axisNums
    mbVehicleInfo.load = this.load.toString()
    mbVehicleInfo.plateNumberType = this.plateNumberType
    return mbVehicleInfo
}
