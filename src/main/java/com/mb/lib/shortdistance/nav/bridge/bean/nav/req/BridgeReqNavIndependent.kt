/*
 * Holds a route planning request (start, waypoints, end, vehicle and route options), all mutable
 * with defaults, so an empty instance can be filled field by field.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.nav.req

import com.mb.lib.shortdistance.nav.bean.PoiModel
import com.mb.lib.shortdistance.nav.bean.VehicleInfoV3

data class BridgeReqNavIndependent(
    var startPOI: PoiModel? = null, //起点
    var wayPOIs: MutableList<PoiModel> = ArrayList(), //途经点
    var endPOI: PoiModel? = null, //终点
    var vehichle: VehicleInfoV3? = null,    //车辆信息
    var strategy: Int = 10, //算路策略
    var multipleRoute: Boolean = true,  //是否多路线
    var isETARestriction: Boolean = false, //ETA限行
    var isLoadIgnore: Boolean = false //加载忽略策略
)
