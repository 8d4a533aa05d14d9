/*
 * Adapts the independent route-calculation listener to a bridge callback. On success it converts
 * the path group into the bridge response and sends it. On failure it forwards the error code and
 * description.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.bridge.res.BridgeTradeRspNavIndependent
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener
import com.lorvonix.lib.bridge_core.BridgeDataCallback

class CalcRouteListener(private val callback: BridgeDataCallback<BridgeTradeRspNavIndependent>) : IMBAMapNaviIndependentRouteListener {
    override fun onIndependentCalculateSuccess(mbNaviPathGroup: MBAMapNaviPathGroup?) {
        AppMethodBeat.i(519015)
        // Called without a safe call, so the conversion must accept a null group and decides what
        // a null result becomes.
        val toNavIndependentRsp = mbNaviPathGroup.toNavIndependentRsp()
        callback.success(payload = toNavIndependentRsp, eventType = "trade_getHighWayInfo")
        AppMethodBeat.o(519015)
    }

    override fun onIndependentCalculateFail(calculateRouteResult: MBAMapCalcRouteResult?) {
        AppMethodBeat.i(519016)
        // With a null result, the failure reports code -1 and a null description. The event type
        // matches the one NavTradeBridge uses when it fails synchronously.
        callback.failure(calculateRouteResult?.errorCode
                ?: -1, calculateRouteResult?.errorDescription, eventType = "trade_getHighWayInfo")
        AppMethodBeat.o(519016)
    }
}
