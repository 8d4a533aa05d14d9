/*
 * Groups route-plan prompt texts, all null by default, with an epidemic info list that starts
 * empty and mutable.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

data class RoutePlanSettingContent(
        // 导航所在区域无匹配货源提示
        var noMatchCargoNavPrompt: String? = null,
        // 定金快速退款提示
        var rapidRefundDepositMsg: String? = null,
        // 疫情信息tip
        var epidemicHintMsg: String? = null,
        var epidemicHintList: MutableList<EpidemicInfo> = mutableListOf()
)
