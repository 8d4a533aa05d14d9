/*
 * Maps a bridge navigation settings request onto the map plugin's MBNaviSettingData, and onto
 * ReqNavConfigureInfo. Null fields get fixed fallbacks: both truck switches become true and
 * numeric settings become 0, except the route strategy.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.setting.req

import com.mb.lib.shortdistance.nav.api.req.ReqNavConfigureInfo
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData

fun BridgeReqNavConfigureInfo.toMBNaviSettingData(): MBNaviSettingData {
    val data = MBNaviSettingData()
    //语音播报模式
    when(navVoiceAnnouncements){
        // The broadcast codes run in reverse, so 0 becomes 2 and 2 becomes 0; null or any other
        // value leaves mBroadcastMode as MBNaviSettingData sets it.
        0 -> data.mBroadcastMode = 2
        1 -> data.mBroadcastMode = 1
        2 -> data.mBroadcastMode = 0
    }

    //货车是否限重
    data.mSetVehicleLoadSwitch = navCarHeavyLimit?.let { it == 1 }?:true

    //货车是否限行
    data.mAvoidRestriction = navCarTrafficLimit?.let { it == 1 }?:true
    data.navVoiceControl = navVoiceControl?:0

    data.mScreenOrientation = navScreenControl?:0

    data.carType = navCarType?:0

    // A null strategy passes 10 here but 0 to setDefaultPreference below.
    data.setNavRouteStrategy(navRouteStrategy?:10)

    data.setDefaultPreference(navRouteStrategy?:0)

    //MapMode：0：自动 1：白天 2：夜间
    when(navDayNightMode){
        // Null or values outside 0 to 2 leave mDayNightMode unchanged.
        0 -> data.mDayNightMode = MBNaviSettingData.MapMode.AUTO
        1 -> data.mDayNightMode = MBNaviSettingData.MapMode.DAY
        2 -> data.mDayNightMode = MBNaviSettingData.MapMode.NIGHT
    }

    //NaviMode
    data.mNaviMode = if(navVisualAngle == 0) 1 else 0

    //ScreenOrientation
    data.mScreenOrientation = navScreenControl?:0

    return data
}

fun BridgeReqNavConfigureInfo.toReqNavConfigureInfo(): ReqNavConfigureInfo {
    // Only the vehicle type is carried over.
    return ReqNavConfigureInfo(
        navCarType = navCarType,
    )
}
