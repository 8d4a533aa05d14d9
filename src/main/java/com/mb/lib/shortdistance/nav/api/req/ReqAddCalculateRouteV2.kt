package com.mb.lib.shortdistance.nav.api.req

import com.mb.lib.shortdistance.nav.bean.RouteSimpleInfo
import com.mb.lib.shortdistance.nav.bean.RouteStatus
import com.mb.lib.shortdistance.nav.bean.WayPoint

/**
 * Request body for reporting a route calculation. Every property has a default, so an instance can
 * be built with no arguments and filled in afterwards. All text fields are nullable except
 * selectedRouteUID, which defaults to empty. Truck dimensions and counts are carried as strings,
 * not numbers.
 */
data class ReqAddCalculateRouteV2(
    var nid: String? = null,// 唯一凭证，string类型
    var calculateTime: String? = null,// 算路时间
    var uploadTime: String? = null,// 上报时间
    var calculateType: String? = null,//算路类型
    var amapCalculateType: String? = null,//高德原始算路类型
    var carType: String? = null, // 货车类型 可空
    var amapDeviceId: String? = null, // Amap设备编号 可空
    var plateNumber: String? = null,// 车牌号 可空
    var plateNumberColor: String? = null,//车牌颜色 可空
    var truckLength: String? = null,//车长 可空 String
    var truckHeight: String? = null,//车高 可空 String
    var truckWidth: String? = null,//车宽 可空 String
    var truckWeight: String? = null,//车辆限重 可空 String
    var truckLoad: String? = null,//车辆核定载重 可空 String
    var truckSize: String? = null,//货箱尺寸 可空 String
    var truckAxisNums: String? = null,//轴数 可空 String
    var amapStrategy: String? = null, //算路策略 可空
    var isLoadIgnore: Boolean = false, //是否忽略已配载偏航
    var isETARestriction: Boolean = false,//是否忽略货运限制
    var strategyText: String? = null, //算路策略名称 可空

    var startPoint: String? = null, // 起点 可空
    var startAddress: String? = null,// 起点地址 可空
    var endPoint: String? = null,// 终点 可空
    var endAddress: String? = null,// 终点地址 可空
    var wayPoints: List<WayPoint>? = null,// 途经点

    var allRoutesSimpleInfo: List<RouteSimpleInfo>? = null, // 全部路线
    var selectedRouteUID: String = "", // 被选路线UID
    var selectedRoutePath: List<String>? = null, // 被选路线PATH 可空
    var selectedRouteStatus: List<RouteStatus>? = null, // 被选路线状态 可空
)
