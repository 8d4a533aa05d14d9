/*
 * Carries the parameters NavRequestUris writes onto the base_nav URI; is_resume defaults to "0"
 * and navFunctionType to 1.
 */
package com.mb.lib.shortdistance.router.nav.req

import com.mb.lib.shortdistance.nav.util.router.bean.NavPoi

data class ReqStartNav @JvmOverloads constructor(
    var source: String? = null,
    var is_resume: String = "0",
    var poiId: String? = null,
    var routeGroupTag: String? = null, // 路线组合
    var routeUID: String? = null, // 路线
    var endPoi: NavPoi? = null, // 目的地
    var navFunctionType: Int = 1 // 导航类型
)
