package com.solnorix.phantom.plugin.amap.bridge.req

/**
 * 关闭某个业务某个页面的Activity
 */
data class BridgeRouteReqFinishActivitiesByPageName(
    var bundleName: String? = null,
    var pageName: String? = null,
)
