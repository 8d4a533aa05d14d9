/*
 * Response carrying the new navigation record id as nid, null when absent.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

import com.mb.lib.network.response.BaseResponse

/**
 * 导航记录ID
 */
data class NavAddRecordIdResponse(
    var content: RecordId? = null
) : BaseResponse() {
    data class RecordId(var nid: String? = null)
}
