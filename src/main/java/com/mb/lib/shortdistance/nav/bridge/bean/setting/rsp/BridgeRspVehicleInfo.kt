/*
 * Wraps a nullable VehicleInfo, null by default, for a bridge response.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp

import com.mb.lib.shortdistance.nav.bean.VehicleInfo

data class BridgeRspVehicleInfo(
  var vehicleInfo: VehicleInfo? = null) {
}
