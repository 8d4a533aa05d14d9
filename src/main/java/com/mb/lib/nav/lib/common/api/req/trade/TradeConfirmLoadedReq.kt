package com.mb.lib.nav.lib.common.api.req.trade

/**
 * 确认装货
 */
data class TradeConfirmLoadedReq(var orderId: String? = null)
