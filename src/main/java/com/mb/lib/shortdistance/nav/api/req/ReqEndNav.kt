package com.mb.lib.shortdistance.nav.api.req

/**
 * Every field is nullable and defaults to null, so a partial end report can be built. Distances,
 * times and the end type are all carried as strings.
 */
data class ReqEndNav(
        var nid: String? = null,//导航会话ID
        var endType: String? = null,//结束原因  0目的地 1用户正常结束 2用户退出 3非导航中
        var userExistNavReason: String? = null,//用户退出导航原因
        var endNavTime: String? = null,//结束时间
        var remainDistance: String? = null,//剩余距离
        var remainTime: String? = null,//剩余时间
        var naviDistance: String? = null,//已导航距离
        var endLocation: ReqLocation? = null,//结束点
) {
    /**
     * endType takes one of these string codes. The first three are mutable fields exposed directly
     * to Java; only END_TYPE_NOT_NAV is a compile-time constant.
     */
    companion object {
        @JvmField
        var END_TYPE_ARRIVE_DESTINATION: String = "0"//到达目的地
        @JvmField
        var END_TYPE_MANUAL_EXIT: String = "1"//用户正常结束
        @JvmField
        var END_TYPE_UNKNOWN: String = "2"//用户退出，未知
        const val END_TYPE_NOT_NAV = "3"//非导航中

    }
}
