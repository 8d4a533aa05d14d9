package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.router.NavRouter
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

/**
 * 导航会话数据
 */
data class NavigationData(
    var startPoint: MBNaviLatLng? = null,//途经点的起始点
    var endPoint: MBNaviLatLng? = null,//途经点的终点
    var currentPoint: MBNaviLatLng? = null,//当前位置
    var startTime: Long = 0,
    var endTime: Long = 0,
    var locationChangeTime: Long = 0,
    var startLocation: MBRegeocodeResult? = null,
    var endLocation: MBRegeocodeResult? = null,
    var startNavEndPoint:MBNaviLatLng? = null,//开始导航时的终点
    var source:String = NavRouter.getSource(),
    var wayPoints:List<MBNaviLatLng>? = null,
    var manualExitNaviReason:String = "",


    /**
     * 当前道路的索引
     */
    var curStepIndex:Int = 0,
    var curLinkIndex:Int = 0,
    /**
     * 移动路线点的对应索引
     */
    var curPointIndex:Int = 0,


    /**
     * 算路的策略
     */
    var strategy:Int = 0,
    /**
     * 导航类型
     */
    var navType: Int = 1,

    var independentRouteInfoModel: IndependentRouteInfoModel? = null,

    /**
     * 当前导航的轨迹ID
     */
    var trackId: String? = null
)
