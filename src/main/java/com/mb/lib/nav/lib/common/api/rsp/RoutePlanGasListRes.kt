/*
 * Response carrying the gas stations along a planned route; both content and its list may be null.
 */
package com.mb.lib.nav.lib.common.api.rsp

import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.mb.lib.network.response.BaseResponse

/**
 * 算路沿途加油站列表
 */
data class RoutePlanGasListRes(
    var content: GasList? = null
) : BaseResponse() {
    data class GasList(var list: List<GasInfoBean>? = null)
}
