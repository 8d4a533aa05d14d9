/*
 * Response type whose TradeBtnInfoContent payload, null by default, extends BaseResponse.
 */
package com.mb.lib.nav.lib.common.api.rsp.navi

import com.mb.lib.network.response.BaseResponse

data class NavTradeBtnInfoRsp(
        var content: TradeBtnInfoContent? = null) : BaseResponse()
