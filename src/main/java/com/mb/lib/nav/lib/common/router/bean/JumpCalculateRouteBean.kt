package com.mb.lib.nav.lib.common.router.bean

/**
 * 跳转修改终点参数bean
 */
data class JumpCalculateRouteBean(
    var cargoId: String? = "",
    var orderId: String? = "",//运单Id
    var showEstimateCost: Int = 0, //显示费用估算空方路费按钮
    var showForbidDefault: Int = 0, //禁行车辆
    var showWeatherDefault: Int = 0, //算路偏好天气 【0：默认为多云  1：默认为雨雪】
    var enableEditAddress: Int = 0,
    var truckType: Int = 0, //风车型
    var innerShowGoDestBtn: Int = 0,
    var endPoint: JumpPointBean? = null, //算路的终点
    var startPoint: JumpPointBean? = null, //算路的起点
    var passPoints: MutableList<JumpPointBean>? = ArrayList(), //算路的途经点
    var endNaviJumpConfig: JumpEndNaviJumpConfigBean? = null, //配置活动
    var bottomConfigBtn: JumpBottomConfigBtnBean? = null, //底部配置按钮
    var navConfig: JumpNavConfigBean? = null //内部逻辑配置
)
