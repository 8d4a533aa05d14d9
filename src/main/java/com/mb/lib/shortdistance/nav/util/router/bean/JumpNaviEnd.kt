/*
 * Bundles a navigation's start and end points with its route figures; every field defaults to
 * null.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

data class JumpNaviEnd(
    var nid: String? = null,
    var orderId: String? = null,
    var startPOI: NavPoi? = null,
    var endPOI: NavPoi? = null,
    var naviInfo: NaviInfo? = null
) {

}
