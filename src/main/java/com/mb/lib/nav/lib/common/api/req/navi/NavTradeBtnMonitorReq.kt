package com.mb.lib.nav.lib.common.api.req.navi

/**
 * 上报监控数据请求参数
 *
 */
data class NavTradeBtnMonitorReq (
    // 订单号
    var orderId:Long = 0L,

    var destType:Int =  0,

    var lon:Double = 0.0,
    var lat:Double = 0.0,
)
