package com.mb.lib.nav.lib.common.api.req.calculate

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

/**
 * @title ：ReqRoutePlanSetting
 * @description: 查询请求参数
 */
data class ReqRoutePlanSetting(
    var cargoId: String? = null,
    var truckLen: Double = 0.0,
    var orderId: String? = null,
    var startPoint: MBLatLng? = null, // 起点
    var endPoint: MBLatLng? = null// 终点

)
