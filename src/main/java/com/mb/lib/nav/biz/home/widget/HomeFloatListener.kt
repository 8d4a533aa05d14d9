/*
 * Each method stands for one control and, except for onTrafficToggle(), takes no arguments, so the
 * implementer decides what to do from the call alone.
 */
package com.mb.lib.nav.biz.home.widget

/**
 * Clicks on the home map's floating controls, from the native view and the Davinci view alike.
 * The map screen implements it (MapFloatListener).
 */
interface HomeFloatListener {
    /** 底部导航按钮：去路线规划 */
    fun onRouteClick()

    /** 定位按钮 */
    fun onLocateClick()

    fun onZoomIn()

    fun onZoomOut()

    /** 路况开关，传入要切换到的状态 */
    fun onTrafficToggle(enable: Boolean)

    /** 右上禁区 */
    fun onForbiddenZoneClick()

    /** 上报 */
    fun onRoadConditionClick()

    /** 轨迹 */
    fun onTrackClick()

    /** 消息中心 */
    fun onMessageClick()

    /** 左上车辆 */
    fun onVehicleSettingClick()

    /** 左上禁区查看 */
    fun onNearbyClick()

    /** 左上限高限宽 */
    fun onMaxHighWideClick()
}
