/*
 * Carries the request fields that formatUri turns into query parameters, with a nested Extra for
 * route endpoints, via points and truck info.
 */
package com.mb.lib.nav.lib.common.router.bean.forum.req

import com.mb.lib.nav.lib.common.router.bean.Location
import com.mb.lib.nav.lib.common.router.bean.TruckInfo

data class ReqWayAsk @JvmOverloads constructor(
    var from: String = "truck_nav",
    var needlogin: Int? = 0,
    var routeType: String = "detail",
    var poiInfo: Location? = null,
    var extra: Extra? = null
) {

    companion object {
        /**
         * These are the needlogin values; its default 0 is TYPE_HAS_LOGIN.
         */
        const val TYPE_HAS_LOGIN = 0
        const val TYPE_NEED_LOGIN = 1

        /**
         * These are the routeType values; its default is TYPE_DETAIL.
         */
        const val TYPE_DETAIL = "detail"
        const val TYPE_ROUTE = "route"
    }

    data class Extra(
        var startPoint: Location? = null,
        var endPoint: Location? = null,
        var viapoints: List<Location>? = null,
        var truckInfo: TruckInfo? = null
    )
}
