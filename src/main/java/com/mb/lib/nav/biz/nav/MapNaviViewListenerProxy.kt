/*
 * Turns map navigation view events into NavigationActivity state. Lock changes go to the view
 * model. onMapTypeChanged is not an override; it publishes the map mode, logs it and sets the
 * status-bar text colour. Every other callback except onNaviCancel is forwarded to a JDK dynamic
 * proxy backed by NoOpMapListenerHandler, which ignores the call. onNaviCancel has an empty body.
 */
package com.mb.lib.nav.biz.nav

import android.app.Activity
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.common.util.StatusBarUtil
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener.IMBAMapNaviViewListener
import java.lang.reflect.Proxy

/**
 * 地图视图监听
 *
 * @param activity 导航Activity
 */
class MapNaviViewListenerProxy(private val activity: NavigationActivity) : IMBAMapNaviViewListener {

    // 未覆写的回调交给空实现代理
    private val proxy = Proxy.newProxyInstance(
        IMBAMapNaviViewListener::class.java.classLoader,
        arrayOf(IMBAMapNaviViewListener::class.java),
        NoOpMapListenerHandler
    ) as IMBAMapNaviViewListener

    fun onMapTypeChanged(aMapNaviViewMapMode: Int) {
        activity.viewModel.intLiveData.value = aMapNaviViewMapMode
        NavLog.logError(msg = "onMapTypeChanged = $aMapNaviViewMapMode")
        // Passes false only for mode 3, so mode 1, for example, asks for black status-bar text.
        StatusBarUtil.setStatusBarTextBlack(activity as Activity, aMapNaviViewMapMode != 3)
    }

    override fun onLockMap(isLock: Boolean) {
        // Observers of lockMap see every lock and unlock.
        activity.viewModel.lockMap.value = isLock
    }

    override fun onNaviBackClick(): Boolean {
        return proxy.onNaviBackClick()
    }

    override fun onNaviCancel() {
    }

    override fun onNaviMapMode(naviMode: Int) {
        proxy.onNaviMapMode(naviMode)
    }

    override fun onNaviSetting() {
        proxy.onNaviSetting()
    }

    @Deprecated("Deprecated in Java")
    override fun onNaviTurnClick() {
        proxy.onNaviTurnClick()
    }

    override fun onNaviViewLoaded() {
        proxy.onNaviViewLoaded()
    }

    override fun onNaviViewShowMode(naviShowMode: Int) {
        proxy.onNaviViewShowMode(naviShowMode)
    }

    @Deprecated("Deprecated in Java")
    override fun onNextRoadClick() {
        proxy.onNextRoadClick()
    }

    override fun onScanViewButtonClick() {
        proxy.onScanViewButtonClick()
    }
}
