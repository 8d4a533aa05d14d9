package com.mb.lib.nav.lib.common.router.bean.mbweb.req

import com.mb.lib.nav.lib.common.router.NavRouter

/**
 *
 * @description 导航优化的req bean
 */
data class ReqImproveReport(
    val theme: Int = 2,
    var bizName: String? = NavRouter.helper.createBizModel().bizName,
    var nid: String? = null,
    var cacheKey: String? = null
)
