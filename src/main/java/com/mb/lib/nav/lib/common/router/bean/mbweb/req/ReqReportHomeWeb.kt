/*
 * Report home web request; the bizName default is read from NavRouter's biz model on each
 * construction, and @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.mb.lib.nav.lib.common.router.bean.mbweb.req

import com.mb.lib.nav.lib.common.router.NavRouter

data class ReqReportHomeWeb @JvmOverloads constructor(
    val theme: Int = 2,
    var pageType: Int? = 1, // 1地图首页/2路线规划/3搜索地址/4导航页
    var bizName: String? = NavRouter.helper.createBizModel().bizName,
    var cacheKey: String? = null,
    var cargoId: String? = null,

) {

    /**
     * Named pageType values: map home, route planning, address search and navigation page.
     */
    companion object {
        const val PAGE_TYPE_MAP_HONE = 1
        const val PAGE_TYPE_ROUTE_CALCULATE = 2
        const val PAGE_TYPE_POI_ADDRESS = 3
        const val PAGE_TYPE_NAV_HONE = 4
    }
}
