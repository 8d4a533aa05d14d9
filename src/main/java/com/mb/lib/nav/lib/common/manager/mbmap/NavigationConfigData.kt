/*
 * Holds navigation settings with defaults, covering exit reasons, entry visibility and notice or
 * reminder timing.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse

data class NavigationConfigData(
    var exitNaviReasons: List<String> = ArrayList(),
    var showNavInMainTab: Boolean = false,
    var showNavInService: Boolean = false,
    var fastEntrance: PgcSettingResponse.FastEntrance? = null,
    var mIntervalTimeFromPgcSetting: Long = 3 * 60 * 1000L,
    var mDistanceThreshold: Int = 0,
    var tiedNoticeSpace: Int = 3 * 60 * 60,
    var tiedNoticeContent: PgcSettingResponse.MessageTemplate? = null,
    var tiedNoticeAlertTime: Int = 3,
    var manualExitNaviTrackTime: Int = 10,
    var remindOilStaPeriodSecond: Int = 2100
)
