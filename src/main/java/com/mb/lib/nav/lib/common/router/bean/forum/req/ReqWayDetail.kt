package com.mb.lib.nav.lib.common.router.bean.forum.req

/**
 * 详情
 */
data class ReqWayDetail(
    var id: Number
)
