/*
 * Carries navigation settings as nullable integer codes plus a rescue telephone string. Every
 * field defaults to null, so a setting that was never set stays separate from one explicitly set
 * to zero.
 */
package com.mb.lib.shortdistance.nav.api.req

data class ReqNavConfigureInfo(
        var navVoiceAnnouncements: Int? = null,  //* 语音播报🔈
        var navCarHeavyLimit: Int? = null,  //载重限重  是否载重
        var navVoiceControl: Int? = null,  //* 语音控制🔈
        var navScreenControl: Int? = null,  //* 导航防灭屏
        var navCarType: Int? = null,  //* 汽车类型
        var navRouteStrategy: Int? = null,  //* 规划方式
        var navCarTrafficLimit: Int? = null,  //* 车辆属性
        var navDayNightMode: Int? = null,  //* 导航模式
        var navVisualAngle: Int? = null,  //* 视野广度
        var roadRescueTelephoneList: String? = null,  //* 道路救援电话
)
