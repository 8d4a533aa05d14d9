/*
 * Returns the planned routes with a UID and group tag; here the tag is a Long.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.nav.rsp

import com.mb.lib.shortdistance.nav.bean.NavRoute

data class BridgeRspNavIndependent(
    var naviRoutes: MutableList<NavRoute> = mutableListOf(),
    var routeUID: Long = 0,
    var routeGroupTag: Long = 0,
)
