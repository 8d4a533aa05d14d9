package com.mb.lib.nav.lib.common.api.rsp.calculate

import com.mb.lib.network.response.BaseResponse

/**
 * @fun 获取路线预估信息的Rsp
 */
data class EstimateCostResponse(
    /**
     * 内容
     */
    var content: EstimateCostContent? = null,
) : BaseResponse()
