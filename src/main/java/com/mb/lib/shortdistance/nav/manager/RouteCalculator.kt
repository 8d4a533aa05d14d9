/*
 * Computes a standalone route on the shared navigation instance by applying the vehicle info first
 * and then passing the endpoints, waypoints and route flags through. The Boolean result comes
 * straight from the navigation call.
 */
package com.mb.lib.shortdistance.nav.manager

import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener

object RouteCalculator {
    @JvmStatic
    fun calculateIndependentRoute(
        carInfo: MBVehicleInfo?,
        start: MBNaviPoi?,
        end: MBNaviPoi?,
        mPassList: List<MBNaviPoi>?,
        electricRoute: Int,
        trafficRoute: Int,
        callback: IMBAMapNaviIndependentRouteListener?
    ): Boolean {
        val nav = MapNavProvider.getNav()
        // Set on the shared instance, so this vehicle info stays in effect for any later user of
        // that instance.
        nav.setCarInfo(carInfo)
        return nav.independentCalculateRoute(
            start,
            end,
            mPassList,
            electricRoute,
            trafficRoute,
            callback
        )
    }
}
