package com.solnorix.phantom.plugin.amap.bridge.req

import com.solnorix.phantom.plugin.amap.bridge.bean.VehicleInfoV3
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

/**
 * 独立选路页面
 */
data class BridgeTradeReqNavIndependent(
    //起点
    var startPoi: MBLatLng? = null,

    //途经点
    var wayPois: List<MBLatLng>? = ArrayList(),

    //终点
    var endPoi: MBLatLng? = null,

    //车辆(高速信息)
    var vehicle: VehicleInfoV3? = null,

    //算路策略
    var strategy: Int = 10,

    //是否实时路况
    var isETARestriction: Boolean = false,

    //是否免费查路
    var isLoadIgnore: Boolean = false,

    //requestPointOwner
    var page: String? = null,

    //所属场景
    var source: String? = null
)
