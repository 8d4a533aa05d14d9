package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.manager.MapFacade
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener

/**
 * Each invoke makes a new instance under the "navigation_shishidaohang" key and registers the
 * shared listener. The cast throws if that listener is not an IMBAMapNaviListener.
 */
internal object NavInstanceFactory : () -> IMBAMapNav {
    override fun invoke(): IMBAMapNav {
        val aMapNav = MapFacade.getMBAMapNav("navigation_shishidaohang")
        aMapNav.addAMapNaviListener(MbMapManager.getNaviListener() as IMBAMapNaviListener)
        return aMapNav
    }
}
