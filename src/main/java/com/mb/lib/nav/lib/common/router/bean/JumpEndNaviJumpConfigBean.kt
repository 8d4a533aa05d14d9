package com.mb.lib.nav.lib.common.router.bean

/**
 * 跳转修改终点参数bean 算路终点活动配置
 */
data class JumpEndNaviJumpConfigBean(
    var jumpUrl: String? = "", //跳转H5的url
    var buttonTitle: String? = "" //按钮名称
)
