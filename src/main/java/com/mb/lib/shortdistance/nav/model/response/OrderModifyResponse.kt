package com.mb.lib.shortdistance.nav.model.response

/**
 * 询价单修改的返回参数
 */
data class OrderModifyResponse(
    /** 询价单id **/
    var requisitionId: Long,
    /** 订单id **/
    var orderId: Long,
    /** 订单所在业务场景 **/
    var scene: Int,

    )
