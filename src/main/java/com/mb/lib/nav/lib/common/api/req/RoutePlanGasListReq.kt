package com.mb.lib.nav.lib.common.api.req

/**
 * 算路沿途加油站列表请求实体类
 * @param lon 经度
 * @param lat 纬度
 */

data class RoutePlanGasListReq(
        var geoHashPoints: String? = null,
        var lon: Double = 0.0,
        var lat: Double = 0.0
)
