/*
 * Mutable record of one navigation session: whether it runs, its start, end and current points,
 * times, addresses, vehicle and destination POI.
 */
package com.mb.lib.shortdistance.nav.bean

import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfo
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

data class NavigationData(
    /** 是否在导航 */
    @Volatile
    var isInNavigation: Boolean = false,

    /** 导航开始位置 */
    var startPoint: MBNaviLatLng? = null,
    /** 导航结束位置 */
    var endPoint: MBNaviLatLng? = null,
    /** 当前位置 */
    var currentPoint: MBNaviLatLng? = null,

    /** 导航开始时间 */
    var startTime: Long = 0L,
    /** 导航结束时间 */
    var endTime: Long = 0L,

    /** 本地位置变动的时间 */
    var locationChangeTime: Long = 0L,

    var startLocation: MBRegeocodeResult? = null, // 导航开始地址
    var endLocation: MBRegeocodeResult? = null,
    var carInfo: NavCarInfo? = null,  // 车辆信息
    var endPoi: PoiModel? = null,
    var source: String? = null,
    var poiId: String? = null
)
