package com.mb.lib.nav.lib.common.api.rsp

import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayContent
import com.mb.lib.network.response.BaseResponse

/**
 * 沿途天气
 */
data class WeatherAlongTheWayResponse(
    var content: WeatherAlongTheWayContent? = null
) : BaseResponse()
