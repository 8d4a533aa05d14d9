/*
 * Mutable navigation settings holder; every field has a default, so a no-argument instance is
 * valid.
 */
package com.mb.lib.shortdistance.nav.bean

data class NavigationConfigData(
    var exitNaviReasons: List<String> = ArrayList<String>(),
    var showNavInMainTab: Boolean = false,
    var showNavInService: Boolean = false,
    var mIntervalTimeFromPgcSetting: Long = 180000L, // 上传gps时间间隔
    var mDistanceThreshold: Int = 0,
    var tiedNoticeSpace : Int? = 3,
    var tiedNoticeAlertTime : Int = 3
)
