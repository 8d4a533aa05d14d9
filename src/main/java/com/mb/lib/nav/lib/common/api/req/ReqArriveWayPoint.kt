/*
 * Data holder pairing an id and way point index with a time and an optional location.
 */
package com.mb.lib.nav.lib.common.api.req

import com.mb.lib.nav.lib.common.api.userbehavior.ReqLocation

data class ReqArriveWayPoint(
    var nid: String,
    var wayPointIndex: String,
    var time: Long,
    var location: ReqLocation?
)
