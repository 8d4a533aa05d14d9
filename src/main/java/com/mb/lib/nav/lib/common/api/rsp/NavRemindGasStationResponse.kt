package com.mb.lib.nav.lib.common.api.rsp

import com.mb.lib.nav.lib.common.bean.RemindGasInfoBean
import com.mb.lib.network.response.BaseResponse

/**
 * 提醒加油站
 */
data class NavRemindGasStationResponse(
    var content: RemindGasInfoBean? = null
) : BaseResponse()
