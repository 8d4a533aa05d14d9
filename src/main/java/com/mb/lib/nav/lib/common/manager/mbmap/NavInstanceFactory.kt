package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.manager.MapFacade
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav

/**
 * Each invoke makes a new instance under the "navigation_shishidaohang" key and registers the
 * shared listener.
 */
internal object NavInstanceFactory : () -> IMBAMapNav {
    override fun invoke(): IMBAMapNav {
        val aMapNav = MapFacade.getMBAMapNav("navigation_shishidaohang")
        aMapNav.addAMapNaviListener(MbMapManager.getNaviListener())
        return aMapNav
    }
}
