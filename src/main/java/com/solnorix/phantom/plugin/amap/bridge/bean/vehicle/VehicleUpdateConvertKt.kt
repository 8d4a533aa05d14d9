/*
 * Converts a vehicle request bean into a ReqVehicleUpdate, bracketed by AppMethodBeat trace marks.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.vehicle

import com.mb.lib.nav.lib.common.api.req.ReqVehicleUpdate
import com.tencent.matrix.trace.core.AppMethodBeat

fun BridgeReqVehicleInfo.toReqVehicleUpdate(): ReqVehicleUpdate {
    AppMethodBeat.i(518442)
    // Arguments are positional; type is passed as a string and a null id as empty.
    return ReqVehicleUpdate(
        this.vehicleId,
        this.type.toString(),
        this.size,
        this.weight,
        this.load,
        this.width,
        this.length,
        this.height,
        this.axisNums,
        this.id.orEmpty(),
        this.plateNumberType
    ).also {
        AppMethodBeat.o(518442)
    }
}
