/*
 * Bridge methods that calculate independent routes and switch between the calculated routes.
 * independentCalculateRoute converts the request's vehicle, points and strategy into navigation
 * types, then starts a calculation whose listener answers the callback. On success the listener
 * stores the path group, end POI and ids in the shared RouteSelectionState. switchIndependentRoute
 * later reads that state to select a path by its id. Both methods report an exception thrown while
 * they run as a -1 failure carrying the exception message.
 */
package com.mb.lib.shortdistance.nav.bridge

import com.mb.lib.shortdistance.nav.bean.toMBNaviPoi
import com.mb.lib.shortdistance.nav.bean.toMBVehicleInfo
import com.mb.lib.shortdistance.nav.bridge.bean.nav.req.BridgeReqNavIndependent
import com.mb.lib.shortdistance.nav.bridge.bean.nav.req.BridgeReqSwitchRoute
import com.mb.lib.shortdistance.nav.bridge.bean.nav.rsp.BridgeRspNavIndependent
import com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp.BridgeRspVehicleInfo
import com.mb.lib.shortdistance.nav.bridge.route.RouteResponseMapper
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.manager.RouteCalculator
import com.mb.lib.shortdistance.util.NavLog
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod

// 高德导航 独立导航 Bridge
@BridgeBusiness("navi")
class ShortNavBridge(val tag: String) {
    private var flag: Boolean = true

    @BridgeMethod
    fun independentCalculateRoute(
        req: BridgeReqNavIndependent?,
        callback: BridgeDataCallback<BridgeRspNavIndependent>
    ) {
        if (req == null) {
            return
        }
        NavLog.debug("independentCalculateRoute---pluginFrom:$tag")
        try {
            var info: MBVehicleInfo? = null
            // Vehicle info exists only when the request carries a vehicle. Otherwise the
            // restriction and load flags below are dropped, and null is passed to the calculator.
            req.vehichle?.let {
                info = it.toMBVehicleInfo()
            }
            info?.isRestriction = req.isETARestriction

            info?.mVehicleLoadSwitch = req.isLoadIgnore


            // The strategy value is unpacked into four avoidance preferences, and strategyConvert
            // combines them into the strategy passed to the calculator.
            val data = MBNaviSettingData();
            data.setDefaultPreference(req.strategy)
            val strategy = MapNavProvider.getNav().strategyConvert(
                data.isAvoidCongestion,
                data.isNoHighWay,
                data.isAvoidCharge,
                data.isHightWay
            )

            val independentRouteListener: IMBAMapNaviIndependentRouteListener =
                object : IMBAMapNaviIndependentRouteListener {
                    override fun onIndependentCalculateSuccess(mbNaviPathGroup: MBAMapNaviPathGroup?) {
                        // A null group yields a null response, so both stored ids fall back to 0
                        // and the callback receives null data.
                        val rsp = RouteResponseMapper.toResponse(mbNaviPathGroup)

                        // The group is stored before the callback is answered, so a switch request
                        // that follows the callback finds this group.
                        RouteSelectionState.setEndPoi(req.endPOI)
                        RouteSelectionState.setGroup(mbNaviPathGroup)
                        RouteSelectionState.setRouteIds(
                            rsp?.routeUID ?: 0L,
                            rsp?.routeGroupTag ?: 0L
                        )
                        callback.success(data = rsp)
                    }

                    override fun onIndependentCalculateFail(calculateRouteResult: MBAMapCalcRouteResult?) {
                        // A missing result is reported as code -1 with an empty reason.
                        callback.failure(
                            calculateRouteResult?.errorCode ?: -1,
                            calculateRouteResult?.errorDescription
                        )
                    }
                }

            var start: MBNaviPoi? = req.startPOI?.let { it.toMBNaviPoi() }
            var end: MBNaviPoi? = req.endPOI?.let { it.toMBNaviPoi() }
            val rspWayPois: MutableList<MBNaviPoi> = mutableListOf<MBNaviPoi>()

            // Null waypoints are skipped, and the remaining ones keep their order.
            for (p in req.wayPOIs.filterNotNull()) {
                rspWayPois.add(p.toMBNaviPoi())
            }
            RouteCalculator.calculateIndependentRoute(
                info, start, end, rspWayPois, strategy, 1, independentRouteListener
            )
        } catch (e: Exception) {
            callback.failure(-1, e.message)
            e.printStackTrace()
        }
    }

    @BridgeMethod
    fun switchIndependentRoute(
        req: BridgeReqSwitchRoute?,
        callback: BridgeDataCallback<BridgeRspVehicleInfo>
    ) {
        NavLog.debug("switchIndependentRoute---pluginFrom:$tag")
        try {
            // Reads the group saved by the last successful calculation, so a switch only takes
            // effect after such a calculation.
            val group = RouteSelectionState.getGroup()
            val naviPaths: List<MBAMapNaviPath>? = group?.naviPaths
            if (naviPaths == null) return
            // i is the path's position in the full list, which is the index selectRoute maps to a
            // route code. For example, ids [a, b, c] with routeUID b call selectRoute(1, b).
            var i = 0
            for (naviPath in naviPaths) {
                val pathId = naviPath.getPathId()
                if (req != null && pathId == req.routeUID) {
                    RouteSelectionState.selectRoute(i, req.routeUID)
                }
                i++
            }
            // Success is reported even when no path id matched.
            callback.success()
        } catch (e: Exception) {
            callback.failure(-1, e.message)
            e.printStackTrace()
        }
    }
}
