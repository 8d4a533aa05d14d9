package com.mb.lib.nav.lib.common.api.userbehavior

/**
 * Length and duration are display text with units, not numbers.
 */
data class NavRoutesSimpleInfo(
    // 路线id
    var routeUID: String,
    // 路线信息：总米数。加单元"km"或"m"
    var routeLength: String,
    // 路线信息：总时长。格式：大写字符串 "X小时Y分钟"
    var routeDuration: String,
    // 路线特征
    var label: String,
    // 高速费用
    var roadToll: String? = null,
    // 路线信号灯数
    var lightNumber: Int = 0,
)
