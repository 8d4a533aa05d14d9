/*
 * Adds a NavSettingBridge and a ShortNavBridge to the "nav" or "shortdistance" module, and gives
 * both bridges that module name as their tag.
 */
package com.mb.lib.shortdistance.nav.bridge

import android.app.Application
import com.mb.framework.MBModule
import com.mb.lib.bridge.service.RegisterBridgeCoreBiz

object NavBridgeRegistrar {

    @JvmStatic
    fun register(application: Application, isNav: Boolean) {
        val s = if (isNav) "nav" else "shortdistance"
        // If the module returns no RegisterBridgeCoreBiz, no bridge is registered.
        MBModule.of(s).getCoreBiz(
             RegisterBridgeCoreBiz::class.java
        )?.let {
            it.addBridge(NavSettingBridge(s))
            it.addBridge(ShortNavBridge(s))
        }
    }
}
