package com.mb.lib.nav.lib.common.api.userbehavior

/**
 * type is a status code carried as a String, null until set.
 */
data class NavRouteStatus(
    // 0:进入"规划路线中" 1：成功规划 & 开始导航 2:规划失败 3：规划途径点过多，提示减少
    // 115：点击"更多路线"（毫米单）
    // 116：在路线选择页点击"更多路线" (毫米单)
    // 117：点击“开始导航”（毫米单）
    var type: String? = null,
    // 备选路线数量
    var index: Int = 0
)
