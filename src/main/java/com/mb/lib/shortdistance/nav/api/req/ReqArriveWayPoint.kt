/*
 * Request body for arrive-way-point. Only time must be supplied; the other fields default to null.
 */
package com.mb.lib.shortdistance.nav.api.req

import com.mb.lib.shortdistance.nav.bean.WayPoint

data class ReqArriveWayPoint(
    var nid: String? = null,
    var wayPointIndex: String? = null,
    /**
     * 时间戳
     */
    var time: Long,
    var location: WayPoint? = null
)
