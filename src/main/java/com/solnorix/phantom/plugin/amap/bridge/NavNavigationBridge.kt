/*
 * Answers the bridge's navigation state query with a one-entry map whose navState reflects
 * MbMapManager's navigating flag.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod

@BridgeBusiness("navigation")
class NavNavigationBridge  {

    @BridgeMethod
    fun getState(callback: BridgeDataCallback<Map<String, Any?>>) {
        AppMethodBeat.i(517773)
        val navigating = MbMapManager.isNavigating()
        val data: MutableMap<String, Any?> = LinkedHashMap()
        // navState is 1 while navigating and 0 otherwise, so callers get a number rather than a
        // boolean.
        if (navigating) {
            data["navState"] = 1
        } else {
            data["navState"] = 0
        }
        callback.success(payload = data, eventType = "navigation_getState")
        AppMethodBeat.o(517773)
    }
}
