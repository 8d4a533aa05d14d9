package com.mb.lib.nav.lib.common.api

//更新导航配置信息
data class ReqUpdateNavConfig(
    var navCarHeavyLimit: Int = 1,//车辆超重配置
    var navRouteStrategy: Int = 0,//路径偏好配置
    var navCarTrafficLimit: Int = 1,
    var navCarType: Int = 0 //车型
)
