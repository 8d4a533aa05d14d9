/*
 * Holds navigation settings as Int codes that all default to 0, plus a nullable rescue phone list
 * string. toBridgeRspNavConfigureInfo fills it from MBNaviSettingData for a bridge response.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp

data class BridgeRspNavConfigureInfo(
  /***
   * 导航语音播报方式
   */
  var navVoiceAnnouncements: Int = 0,
  /***
   * 导航避开重载
   */
  var navCarHeavyLimit: Int = 0,
  /***
   * 语音播报控制
   */
  var navVoiceControl: Int = 0,
  /***
   * 导航屏幕方向
   */
  var navScreenControl: Int = 0,
  /***
   * 导航车辆类型
   */
  var navCarType: Int = 0,
  /***
   * 导航路线规划方式
   */
  var navRouteStrategy: Int = 0,
  /***
   * 导航避开限行
   */
  var navCarTrafficLimit: Int = 0,
  /***
   * 导航日夜间模式
   */
  var navDayNightMode: Int = 0,
  /***
   * 导航视角
   */
  var navVisualAngle: Int = 0,
  /***
   * 路面救援电话
   */
  var roadRescueTelephoneList: String? = null) {
}
