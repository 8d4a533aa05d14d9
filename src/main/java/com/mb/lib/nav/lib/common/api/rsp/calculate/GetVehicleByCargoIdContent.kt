/*
 * Carries route-avoidance and routing preference settings for a cargo; every field has a default,
 * and vehicle details may be null.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

data class GetVehicleByCargoIdContent(//避开设置
    var carType: Int = 1,//车类型
    var avoidLoad: Boolean = true,//是否避开收费
    var avoidRestriction: Boolean = true,//是否避开限行
    var strategy: Int = 0,//偏好设置
    var multipleRoute: Boolean = true,//是否筛选备选路线
    var vehicleInfo: GetVehicleByCargoIdVehicle? = null,

    )
