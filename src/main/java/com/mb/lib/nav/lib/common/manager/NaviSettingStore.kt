/*
 * Reads and writes navigation settings through the map service's drive manager, which is looked up
 * again on each call. If the service is missing, a write is dropped and a read returns a fresh
 * default MBNaviSettingData, so getNaviSetting never returns null.
 */
package com.mb.lib.nav.lib.common.manager

import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.lorvonix.lib.componentcore.ApiManager

object NaviSettingStore {
    private val driveManager
        get() = ApiManager.getImpl(IMapService::class.java)?.naviDriveManager

    fun setNaviSetting(data: MBNaviSettingData?) {
        driveManager?.setNaviSetting(data)
    }

    fun getNaviSetting(): MBNaviSettingData {
        return driveManager?.naviSetting ?: MBNaviSettingData()
    }
}
