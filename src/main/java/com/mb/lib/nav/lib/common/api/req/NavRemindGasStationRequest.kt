package com.mb.lib.nav.lib.common.api.req

/**
 *消息提醒建议加油站请求
 */
data class NavRemindGasStationRequest(
    var geoHashPoints: String? = null,
    var routeId: String? = null,
    var lon: Double? = 0.0,
    var lat: Double? = 0.0
)
