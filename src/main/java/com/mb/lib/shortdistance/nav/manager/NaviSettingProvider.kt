/*
 * Reads navigation settings from the IMapService implementation that ApiManager finds, falling
 * back to a default-constructed MBNaviSettingData.
 */
package com.mb.lib.shortdistance.nav.manager

import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager
import com.lorvonix.lib.componentcore.ApiManager

/**
 * 从 [IMapService] 获取 [MBNaviSettingData]，获取不到时返回默认设置
 */
object NaviSettingProvider {

    private fun findNaviDriveManager(): INaviDriveManager? {
        return ApiManager.getImpl(IMapService::class.java)?.naviDriveManager
    }

    /**
     * A null at any step yields a fresh default object, so callers never get null. That covers no
     * IMapService implementation, no naviDriveManager, or no setting.
     */
    fun getNaviSetting(): MBNaviSettingData {
        return findNaviDriveManager()?.getNaviSetting() ?: MBNaviSettingData()
    }
}
