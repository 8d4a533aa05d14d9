/*
 * Declares the calls a home map overlay accepts: showing or hiding its buttons and panels, marking
 * toggles selected, showing red-dot hints, and setting the truck type, plate text and advert
 * visibility. HomeFloatDavinciView implements each one by writing a component key.
 */
package com.mb.lib.nav.biz.home.widget

/**
 * Every member returns Unit. Only setTLTruckType and setTLTruckNumber take something other than a
 * Boolean: an Int and a nullable String.
 */
interface HomeWidgetView {
    /**
     * 地图上【缩放】按钮
     */
    fun setBRZoomVisible(visible: Boolean)

    /**
     * 地图上【导航】按钮
     */
    fun setBMNavVisible(visible: Boolean)

    /**
     * 地图上【定位】按钮
     */
    fun setBLLocationVisible(visible: Boolean)

    /**
     * 顶部的根布局
     */
    fun setTopRootVisible(visible: Boolean)

    /**
     * 顶部布局的根部右侧
     */
    fun setTopRightVisible(visible: Boolean)

    /**
     * 顶部布局的根部左侧
     */
    fun setTopLeftVisible(visible: Boolean)

    /**
     * "右上"的交通状况选中
     */
    fun setTRTrafficSelected(select: Boolean)

    /**
     * "右上"的限制区域选中
     */
    fun setTRRestrictedAreaSelected(select: Boolean)

    /**
     * "右上"的限制区域显示
     */
    fun setTRRestrictedAreaVisible(visible: Boolean)

    /**
     * "右上"的限制区域红点提示
     */
    fun setTRRestrictedAreaRedDotVisible(visible: Boolean)

    /**
     * "右上"的上报路况显示
     */
    fun setTRReportVisible(visible: Boolean)

    /**
     * 消息中心的红点显示
     */
    fun setNewsButtonRedDotVisible(visible: Boolean)

    /**
     * "左上"的车辆类型
     */
    fun setTLTruckType(type: Int)

    /**
     * "左上"的车牌号码显示
     */
    fun setTLTruckNumber(number: String?)

    /**
     * "左上"的广告显示
     */
    fun setTLAdvertVisible(visible: Boolean)
}
