/*
 * Holds the state of one route choice: the computed paths, which one the user picked, the
 * strategy, the calculation time, and the start, end and waypoint points.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath

/**
 * As a data class, equals and copy cover all eleven constructor fields. copy is shallow, so copies
 * share the same mutable wayPoints list.
 */
data class IndependentRouteInfoModel(
        var pathArray: List<MBAMapNaviPath>? = null,//导航路线
        var selectPosition: Int = 0,//用户选中的路线下标
        var selectRouteId: Int = -1,//用户选中的路线ID
        var chooseDestination: Boolean = false,//是否选择了目的地
        var strategyText: String? = null,
        var amapStrategy: Int = 0,
        var calculateTime: Long = 0L,
        var startPoi: GDPoint? = null,//起点
        var endPoi: GDPoint? = null,//终点
        var wayPoints: MutableList<GDPoint> = mutableListOf(),//途经点数组
        var selectPath: MBAMapNaviPath? = null
) {
    /**
     * Coordinates default to 0.0, so by value alone an unset point looks like one at latitude and
     * longitude zero.
     */
    data class GDPoint(
            var name: String? = null,
            var lat: Double = 0.0,
            var lon: Double = 0.0,
            var address: String? = null,
            var podId: String? = null)
}
