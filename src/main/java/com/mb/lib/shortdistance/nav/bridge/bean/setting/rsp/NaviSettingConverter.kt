/*
 * Builds a BridgeRspNavConfigureInfo from MBNaviSettingData. Boolean switches become 1 or 0 and
 * some codes copy across directly. Three fields start at 0 and are then remapped; the rescue list
 * stays null.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp

import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData

fun MBNaviSettingData.toBridgeRspNavConfigureInfo(): BridgeRspNavConfigureInfo {
  val rsp = BridgeRspNavConfigureInfo(
    navVoiceAnnouncements = 0,
    navCarHeavyLimit = if (this.mSetVehicleLoadSwitch) 1 else 0,
    navVoiceControl = this.navVoiceControl,
    navScreenControl = this.mScreenOrientation,
    navCarType = this.carType,
    navRouteStrategy = this.navRouteStrategy,
    navCarTrafficLimit = if (this.mAvoidRestriction) 1 else 0,
    navDayNightMode = 0,
    navVisualAngle = 0,
    roadRescueTelephoneList = null
  )

  // 视角
  rsp.navVisualAngle = when (this.mNaviMode) {
    // Mode 0 and any unknown mode both give angle 1, so only mode 1 yields 0.
    0 -> 1
    1 -> 0
    else -> 1
  }
  // 播报模式
  rsp.navVoiceAnnouncements = when (this.mBroadcastMode) {
    // Broadcast mode 0 gives 2, and unknown modes fall back to 0.
    0 -> 2
    1 -> 1
    else -> 0
  }
  // 日夜模式
  rsp.navDayNightMode = when (this.mDayNightMode) {
    MBNaviSettingData.MapMode.DAY -> 1
    MBNaviSettingData.MapMode.NIGHT -> 2
    else -> 0
  }

  return rsp
}
