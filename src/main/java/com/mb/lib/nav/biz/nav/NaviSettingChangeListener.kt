/*
 * Applies changes from the navigation settings dialog to the navigation config and to the
 * activity's view model. The new settings are stored in NavSettingHelper first. The route config
 * is then rebuilt from the avoidance flags, the restriction and load switches, and the vehicle car
 * type. Finally only the parts whose flags are set are pushed to the matching live data.
 */
package com.mb.lib.nav.biz.nav

import com.mb.lib.nav.biz.helper.NavConfigUpdater
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.dialog.nav.NavSettingDialog
import com.mb.lib.nav.lib.common.manager.mbmap.NavSettingHelper
import com.mb.lib.nav.lib.common.util.NumberParser as NumberUtil
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData

class NaviSettingChangeListener(private val owner: NavigationFragmentListenerImpl) : NavSettingDialog.SettingChangeListener {
    override fun onSettingsChanged(
        settingData: MBNaviSettingData?,
        preChanged: Boolean,
        naviModeChanged: Boolean,
        broadcastModeChanged: Boolean,
        mapModeChanged: Boolean,
        orientationChanged: Boolean,
    ) {
        AppMethodBeat.i(514303)
        NavLog.logError(msg = "settingData = ${JsonUtils.toJson(settingData)} , preChanged = $preChanged , naviModeChanged = $naviModeChanged , broadcastModeChanged = $broadcastModeChanged , mapModeChanged = $mapModeChanged , orientationChanged = $orientationChanged")
        if (settingData != null) {
            NavSettingHelper.setSettingData(settingData)
        }
        // 0 is the default passed to parseIntOr, which covers a null vehicle as well as a missing
        // car type.
        val vehicle = VehicleConfig.getVehicle()
        // The config update runs on every call, even when none of the changed flags is true.
        NavConfigUpdater.updateNavConfig(
            owner.activity.naviApi.strategyConvert(settingData!!.isAvoidCongestion, settingData.isNoHighWay, settingData.isAvoidCharge, settingData.isHightWay),
            settingData.mAvoidRestriction,
            settingData.mSetVehicleLoadSwitch,
            NumberUtil.parseIntOr(vehicle?.carType, 0)
        )
        // preChanged and broadcastModeChanged each call updateSetting, with false and true
        // respectively. When both are set it runs twice, first with false.
        if (preChanged) {
            owner.activity.viewModel.flagLiveData.value = preChanged
            owner.activity.viewModel.updateSetting(settingData, false)
        }
        if (naviModeChanged) {
            owner.activity.viewModel.naviModeLiveData.value = settingData.mNaviMode
        }
        if (broadcastModeChanged) {
            owner.activity.viewModel.broadcastModeLiveData.value = settingData.mBroadcastMode
            owner.activity.viewModel.updateSetting(settingData, true)
        }
        if (mapModeChanged) {
            owner.activity.viewModel.mapModeLiveData.value = settingData.mDayNightMode
        }
        // While the screen is locked, the new orientation is not pushed to the live data.
        // setSettingData above has still stored it.
        if (orientationChanged && !owner.activity.isScreenLocked()) {
            owner.activity.viewModel.screenOrientationLiveData.value = settingData.mScreenOrientation
        }
        AppMethodBeat.o(514303)

    }
}
