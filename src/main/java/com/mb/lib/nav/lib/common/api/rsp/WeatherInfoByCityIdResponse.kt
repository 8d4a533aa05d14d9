package com.mb.lib.nav.lib.common.api.rsp

import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdContent
import com.mb.lib.network.response.BaseResponse

/**
 * 城市天气
 */
data class WeatherInfoByCityIdResponse(
    var content: WeatherInfoByCityIdContent? = null
) : BaseResponse()
