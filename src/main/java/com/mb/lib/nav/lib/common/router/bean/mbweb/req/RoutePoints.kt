/*
 * Pairs a route's start and end points; either may be null.
 */
package com.mb.lib.nav.lib.common.router.bean.mbweb.req

data class RoutePoints(
    var startPoint: ReportAddressPoint? = null,
    var endPoint: ReportAddressPoint? = null
)
