package com.mb.lib.nav.lib.common.api.req.trade

/**
 * 确认卸货
 */
data class TradeConfirmUnloadReq(var orderId: String? = null)
