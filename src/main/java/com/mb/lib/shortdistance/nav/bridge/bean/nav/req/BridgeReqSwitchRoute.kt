/*
 * Identifies the route to switch to by its UID and group tag.
 */
package com.mb.lib.shortdistance.nav.bridge.bean.nav.req

data class BridgeReqSwitchRoute(
    var routeUID: Long = 0,
    var routeGroupTag: String? = null,
)
