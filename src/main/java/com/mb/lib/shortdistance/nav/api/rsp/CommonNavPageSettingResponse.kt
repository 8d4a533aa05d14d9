/*
 * Extends BaseResponse with a nullable content payload carrying the navigation page settings.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.network.response.BaseResponse

data class CommonNavPageSettingResponse(
    var content: CommonNavPageSettingContent? = null,
) : BaseResponse()
