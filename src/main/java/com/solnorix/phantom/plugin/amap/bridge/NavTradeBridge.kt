/*
 * Starts an independent route calculation for the trade bridge. It builds vehicle info and a route
 * strategy from the request, picks a map navigation instance by page and optional source, and
 * hands the result to CalcRouteListener. The outcome arrives asynchronously through that listener.
 * Only exceptions thrown while setting up the calculation are reported directly from here.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.mb.lib.nav.lib.common.manager.MapFacade
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.bridge.bean.toMBVehicleInfo
import com.solnorix.phantom.plugin.amap.bridge.req.BridgeTradeReqNavIndependent
import com.solnorix.phantom.plugin.amap.bridge.res.BridgeTradeRspNavIndependent
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod

@BridgeBusiness("trade")
class NavTradeBridge {

    @BridgeMethod
    fun getHighWayInfo(req: BridgeTradeReqNavIndependent?, callback: BridgeDataCallback<BridgeTradeRspNavIndependent>) {
        AppMethodBeat.i(518372)
        // A null request produces no callback, so the caller gets neither success nor failure.
        req?.let {
            try {
                val vehicle = it.vehicle
                val mbVehicleInfo = if (vehicle != null) {
                    vehicle.toMBVehicleInfo()
                } else {
                    null
                }
                // The restriction and load-ignore flags are applied only when vehicle info exists;
                // with no vehicle, setCarInfo receives null.
                mbVehicleInfo?.isRestriction = it.isETARestriction
                mbVehicleInfo?.mVehicleLoadSwitch = it.isLoadIgnore
                val setting = MBNaviSettingData()
                // The request strategy sets the default preference, and the four flags read back
                // from it become the strategy value passed to the calculation.
                setting.setDefaultPreference(it.strategy)
                val source = it.source
                // A null or empty source falls back to the lookup by page alone.
                val mbAMapNav = if (source.isNullOrEmpty()) {
                    MapFacade.getMBAMapNav(it.page)
                } else {
                    MapFacade.getMBAMapNav(it.page, source)
                }
                val strategy: Int
                strategy = mbAMapNav.strategyConvert(setting.isAvoidCongestion, setting.isNoHighWay, setting.isAvoidCharge, setting.isHightWay)
                // The listener carries the callback, so the success or failure of the calculation
                // is delivered later from the listener's methods.
                val listener = CalcRouteListener(callback)
                mbAMapNav.setCarInfo(mbVehicleInfo)
                // Missing start or end points are passed as null, and a missing waypoint list is
                // passed as null rather than as an empty list.
                mbAMapNav.independentCalculateRoute(
                        it.startPoi?.let { it.toMBNaviPoi() },
                        it.endPoi?.let { it.toMBNaviPoi() },
                        it.wayPois?.map { it.toMBNaviPoi() },
                        strategy,
                        1,
                        listener)
            } catch (e: Exception) {
                // Synchronous failures report code -1 with the exception message, using the same
                // event type as the listener.
                e.printStackTrace()
                callback.failure(-1, e.message, eventType = "trade_getHighWayInfo")
            }
        }
        AppMethodBeat.o(518372)
    }
}
