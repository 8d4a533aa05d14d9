/*
 * Stores one shared route path group and starts standalone route calculations on a navigation
 * instance obtained from MapFacade. The path group is only held and handed back here.
 * calculateIndependentRoute puts the vehicle settings on that instance and then asks it to compute
 * a route, passing the listener through unchanged.
 */
package com.mb.lib.nav.lib.common.manager.mbmap.services

import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener

object NaviRouteHelper {
    /**
     * Shared by the whole process because it lives in an object; it is null until setPathGroup is
     * called, and setPathGroup(null) clears it again.
     */
    private var cachedPathGroup: MBAMapNaviPathGroup? = null

    fun getPathGroup() = cachedPathGroup

    fun setPathGroup(value: MBAMapNaviPathGroup?) {
        cachedPathGroup = value
    }

    @JvmStatic
    fun calculateIndependentRoute(carInfo: MBVehicleInfo?,
                                  destPoi: MBNaviPoi?,
                                  startPoi: MBNaviPoi?,
                                  wayPois: List<MBNaviPoi>?,
                                  strategy: Int,
                                  transportType: Int,
                                  listener: IMBAMapNaviIndependentRouteListener?): Boolean {
        NavLog.logDebug("carInfo = $carInfo, strategy = $strategy, transportType = $transportType")
        val nav = MapFacade.getMBAMapNav("navigation_guihua")
        // Vehicle info goes onto the instance before the calculation call, so it is already set
        // when the route is requested; a null carInfo is passed on as is.
        nav.setCarInfo(carInfo)
        return nav.independentCalculateRoute(destPoi, startPoi, wayPois, strategy, transportType, listener)
    }

}
