/*
 * Registers the navigation bridges at startup. It registers a module named "nav", looks up that
 * module's bridge registry, adds seven bridge objects to it, and then calls the short-distance nav
 * registrar.
 */
package com.solnorix.phantom.plugin.amap.bridge

import android.app.Application
import com.mb.framework.MBModule
import com.mb.lib.bridge.service.RegisterBridgeCoreBiz
import com.mb.lib.shortdistance.nav.bridge.NavBridgeRegistrar
import kotlin.jvm.JvmStatic

/**
 * Desc: 桥注册
 */
object BridgeRegistrar {
    @JvmStatic
    fun registerBridges(application: Application) {
        val module: MBModule = MBModule.register(application, "nav")
        val coreBiz: RegisterBridgeCoreBiz? = module.getCoreBiz(RegisterBridgeCoreBiz::class.java)
        // If the module exposes no RegisterBridgeCoreBiz, none of the seven bridges is added, but
        // the NavBridgeRegistrar call below still runs.
        if (coreBiz != null) {
            coreBiz.addBridge(NavUIBridge())
            coreBiz.addBridge(NavNavigationBridge())
            coreBiz.addBridge(NavVehicleBridge())
            coreBiz.addBridge(ShortNavTrackBridge())
            coreBiz.addBridge(NavTradeBridge())
            coreBiz.addBridge(NavRouteBridge())
            coreBiz.addBridge(NavCommonBridge())
        }
        NavBridgeRegistrar.register(application, true)
    }
}
