/*
 * Converts a navigation-library VehicleInfo into a BridgeRspVehicleInfo, parsing its optional
 * string fields into numbers and replacing missing values with zero or empty defaults.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.vehicle

import com.mb.lib.nav.lib.common.bean.VehicleInfo
import com.tencent.matrix.trace.core.AppMethodBeat

fun VehicleInfo.toBridgeRspVehicleInfo(): BridgeRspVehicleInfo {
    AppMethodBeat.i(517793)
    // Unparseable text falls back just like null does, so a width of "2.5m" becomes 0.0; size and
    // axisNums are copied unchanged.
    val r = BridgeRspVehicleInfo(
        id = this.id?.toIntOrNull() ?: 0,
        vehicleId = this.plateNumber ?: "",
        plateNumberType = this.plateNumberType ?: "",
        type = this.carType?.toIntOrNull() ?: 0,
        size = this.truckType,
        axisNums = this.vehicleAxis,
        width = this.vehicleWidth?.toDoubleOrNull() ?: 0.0,
        height = this.vehicleHeight?.toDoubleOrNull() ?: 0.0,
        length = this.vehicleLength?.toDoubleOrNull() ?: 0.0,
        load = this.load?.toDoubleOrNull()?: 0.0,
        weight = this.totalWeight?.toDoubleOrNull() ?: 0.0
    )
    // This exit marker uses the same id as the entry call so the two trace points pair up.
    AppMethodBeat.o(517793)
    return r
}
