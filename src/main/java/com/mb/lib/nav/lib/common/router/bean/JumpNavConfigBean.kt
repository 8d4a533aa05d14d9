package com.mb.lib.nav.lib.common.router.bean

/**
 * @Description . 导航策略设置，未设置的项为 -1
 */
data class JumpNavConfigBean(var strategyType: Int = -1,
                             var multipleRoute: Int = -1,
                             var avoidTrafficLimit: Int = -1,
                             var avoidWeightLimit: Int = -1
)
