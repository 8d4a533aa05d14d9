package com.mb.lib.nav.lib.common.api.rsp.calculate

/**
 * Every field except plateNumber has a non-null recommended value as its default.
 */
data class GetVehicleByCargoIdVehicle(
    var plateNumber: String? = null,//车牌号码（推荐值）
    var weight: Double = 49.0,//核定载重（推荐值）
    var load: Double = 32.0,//净载重（推荐值）
    var truckType: Int = 4,//货车类型（推荐值）
    var axis: Int = 6,//核定轴数（推荐值）
    var width: Double = 2.5,//车宽（推荐值）
    var height: Double = 4.0,//车高（推荐值）
    var length: Double = 13.0//车长（推荐值）
)
