/*
 * Holds one line's fee, length, title and highway distance; every field has a default.
 */
package com.mb.lib.nav.lib.common.api.req.calculate

data class LineInfo(
    var highWayFee: Double = 0.0,
    var routeLength: Double = 0.0,
    var lineTitle: String = "",
    var highWayDistance: Double = 0.0
)
