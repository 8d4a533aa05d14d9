package com.mb.lib.shortdistance.nav.bridge.bean.setting.req

/**
 * @Description : 导航设置请求参数
 */
data class BridgeReqNavConfigureInfo(
    //是否播报
    var navVoiceAnnouncements: Int? = null,
    //是否开启车辆超限功能
    var navCarHeavyLimit: Int? = null,
    //是否开启语音唤醒功能
    var navVoiceControl: Int? = null,
    //是否开启屏幕旋转功能
    var navScreenControl: Int? = null,
    //设置车辆类型
    var navCarType: Int? = null,
    //路线规划策略
    var navRouteStrategy: Int? = null,
    //是否开启货车限行功能
    var navCarTrafficLimit: Int? = null,
    //昼夜模式 0：自动切换 1：白天模式 2：黑夜模式
    var navDayNightMode: Int? = null,
    //视角模式
    var navVisualAngle: Int? = null,
    //道路救援电话列表 Json数组形式
    var roadRescueTelephoneList:String? = null
)
