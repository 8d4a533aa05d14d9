package com.mb.lib.nav.lib.common.api.rsp.calculate

import com.mb.lib.network.response.BaseResponse

/**
 * 路线规划设置
 */
data class ResRoutePlanSetting (
    var content: RoutePlanSettingContent? = null
): BaseResponse()
