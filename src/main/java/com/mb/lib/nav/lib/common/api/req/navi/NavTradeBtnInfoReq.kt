package com.mb.lib.nav.lib.common.api.req.navi

/**
 * 行程中获取按钮信息请求参数
 *
 */
data class NavTradeBtnInfoReq (
    // 订单号
    var orderId:Long = 0L,

    var destType:Int =  0,

    var lon:Double = 0.0,
    var lat:Double = 0.0,
)
