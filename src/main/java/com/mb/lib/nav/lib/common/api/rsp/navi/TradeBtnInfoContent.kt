/*
 * Mutable payload of NavTradeBtnInfoRsp; flags default false, btnMsg null, appearSecond zero.
 */
package com.mb.lib.nav.lib.common.api.rsp.navi

data class TradeBtnInfoContent(
        var btnFlag: Boolean = false,
        var btnMsg: String? = null,
        var appearSecond: Int = 0,
        var rapidRefundDepositFlag: Boolean = false
)
