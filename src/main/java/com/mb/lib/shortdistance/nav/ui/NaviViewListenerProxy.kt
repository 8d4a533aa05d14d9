/*
 * Implements IMBAMapNaviViewListener by forwarding most callbacks to a dynamic proxy backed by
 * NoOpInvocationHandler. Subclasses override only the view events they handle.
 */
package com.mb.lib.shortdistance.nav.ui

import com.mb.lib.shortdistance.nav.util.proxy.ProxyHolder.NoOpInvocationHandler
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener.IMBAMapNaviViewListener
import java.lang.reflect.Proxy

/**
 * Java proxy 解决透明转发与界面相关的事件监听
 *
 */
abstract class NaviViewListenerProxy : IMBAMapNaviViewListener {
    /**
     * Created once per instance. The proxy implements only IMBAMapNaviViewListener, so each call
     * on it is routed to NoOpInvocationHandler.
     */
    private val delegate: IMBAMapNaviViewListener = Proxy.newProxyInstance(
        IMBAMapNaviViewListener::class.java.classLoader,
        arrayOf<Class<*>>(IMBAMapNaviViewListener::class.java), NoOpInvocationHandler,
    ) as IMBAMapNaviViewListener

    override fun onNaviCancel() {
        delegate.onNaviCancel()
    }

    override fun onNaviMapMode(mode: Int) {
        delegate.onNaviMapMode(mode)
    }

    @Deprecated("Deprecated in Java")
    override fun onNaviTurnClick() {
        delegate.onNaviTurnClick()
    }

    @Deprecated("Deprecated in Java")
    override fun onNextRoadClick() {
        delegate.onNextRoadClick()
    }

    override fun onScanViewButtonClick() {
        delegate.onScanViewButtonClick()
    }

    @Deprecated("Deprecated in Java")
    override fun onLockMap(lock: Boolean) {
        delegate.onLockMap(lock)
    }

    override fun onNaviViewLoaded() {
        delegate.onNaviViewLoaded()
    }

    override fun onNaviSetting() {
        delegate.onNaviSetting()
    }

    /**
     * Returns false directly instead of going through the proxy, so this Boolean result never
     * depends on the handler's return value.
     */
    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviViewShowMode(showMode: Int) {
        delegate.onNaviViewShowMode(showMode)
    }

    /**
     * Not part of IMBAMapNaviViewListener: an open hook with an empty body that subclasses may
     * override.
     */
    open fun onMapTypeChanged(mapType: Int) {
    }
}
