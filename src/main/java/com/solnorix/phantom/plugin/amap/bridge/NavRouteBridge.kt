/*
 * Closes activities for the bridge's router business, either those of one page within a bundle or
 * all activities of a bundle, through NavActivityManager. Each method reports success, or failure
 * with code -1 and a fixed message if closing throws.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.mb.lib.nav.biz.helper.NavActivityManager
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.bridge.req.BridgeRouteReqFinishActivitiesByPageName
import com.solnorix.phantom.plugin.amap.bridge.res.BridgeTradeRspNavIndependent
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod

@BridgeBusiness("router")
class NavRouteBridge {
    @BridgeMethod
    fun finishActivitiesByPageName(req: BridgeRouteReqFinishActivitiesByPageName?, callback: BridgeDataCallback<BridgeTradeRspNavIndependent>) {
        AppMethodBeat.i(517711)
        // With a null request the callback is never invoked, so the caller receives no response at
        // all.
        req?.let {
            try {
                NavActivityManager.finishPageActivities(it.bundleName, it.pageName)
                // Success is sent only after finishPageActivities returns without throwing.
                callback.success(eventType = "finishActivitiesByPageName")
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception is printed and turned into a failure with code -1 rather than
                // propagating to the bridge.
                callback.failure(-1, "threshaActivity关闭失败", eventType = "finishActivitiesByPageName")
            }
        }
        AppMethodBeat.o(517711)
    }

    @BridgeMethod
    fun finishActivitiesByBundleName(req: BridgeRouteReqFinishActivitiesByPageName?, callback: BridgeDataCallback<BridgeTradeRspNavIndependent>) {
        AppMethodBeat.i(517712)
        req?.let {
            try {
                // Only bundleName is used here, so any pageName in the request is ignored.
                NavActivityManager.finishBundleActivities(it.bundleName)
                // Reports under the same event type as the page-name method.
                callback.success(eventType = "finishActivitiesByPageName")
            } catch (e: Exception) {
                e.printStackTrace()
                callback.failure(-1, "threshaActivity关闭失败", eventType = "finishActivitiesByPageName")
            }
        }
        AppMethodBeat.o(517712)
    }
}
