/*
 * Route summary whose length, duration, label and toll are nullable strings, while lightNumber
 * defaults to 0.
 */
package com.mb.lib.shortdistance.nav.bean

data class RouteSimpleInfo (
    var routeUID: String? = null,
    var routeLength: String? = null,
    var routeDuration: String? = null,
    var label: String? = null,
    var roadToll: String? = null,
    var lightNumber: Int = 0
)
