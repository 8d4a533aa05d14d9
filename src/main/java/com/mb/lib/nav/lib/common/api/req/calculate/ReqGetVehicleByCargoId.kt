package com.mb.lib.nav.lib.common.api.req.calculate

/**
 * @title ：ReqGetVehicleByCargoId
 * @description: 根据货源id查询车辆Request
 */
data class ReqGetVehicleByCargoId @JvmOverloads constructor(
    var cargoId: String? = null
)
