package com.mb.lib.nav.lib.common.api.userbehavior

/**
 * 导航会话数据：导航记录ID与轨迹服务的服务、终端、轨迹ID
 */
data class NavUserBehaviorData(
    var nid: String = "",
    var serviceId: String = "",
    var terminalId: String = "",
    var trackId: String = ""
)
