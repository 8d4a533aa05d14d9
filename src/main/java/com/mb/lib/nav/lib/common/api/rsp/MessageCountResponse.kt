/*
 * Response with the unread message count; unreadNum is 0 when not set.
 */
package com.mb.lib.nav.lib.common.api.rsp

import com.mb.lib.network.response.BaseResponse

/**
 * 消息数量
 */
data class MessageCountResponse(
    var content: MessageCount? = null
) : BaseResponse() {
    data class MessageCount(var unreadNum: Int = 0)
}
