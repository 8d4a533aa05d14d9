package com.mb.lib.nav.lib.common.router.bean.mbweb.req

/**
 *
 * @description   提供给WebView的数据
 */
data class ReportBean(
    var nid: String? = null,
    var routePoints: RoutePoints? = null,//起点、终点
    var routeLineKey: String? = null,//当前路线的key
    var currentPoint: ReportAddressPoint? = null,//当前位置
    var cityList: List<String>? = null, //城市列表

)
