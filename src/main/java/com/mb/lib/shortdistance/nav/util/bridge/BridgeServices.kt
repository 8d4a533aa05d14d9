/*
 * Looks up the bridge service implementation through ApiManager each time the property is read.
 * Nothing is cached, so a reader gets whatever is registered at that moment, or null.
 */
package com.mb.lib.shortdistance.nav.util.bridge

import com.mb.lib.bridge.service.INativeInvokeBridgeService
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.componentcore.ApiManager

object BridgeServices {
    @JvmStatic
    val service: INativeInvokeBridgeService?
        get() {
            AppMethodBeat.i(501672)
            val ret = loadService()
            AppMethodBeat.o(501672)
            return ret
        }

    private fun loadService(): INativeInvokeBridgeService? {
        AppMethodBeat.i(501671)
        val ret = ApiManager.getImpl(INativeInvokeBridgeService::class.java)
        AppMethodBeat.o(501671)
        return ret
    }
}
