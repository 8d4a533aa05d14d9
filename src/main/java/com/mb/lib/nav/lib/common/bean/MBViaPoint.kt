/*
 * Mutable data holder for a via point on a route: coordinates, two numeric type codes, display
 * names, a tips flag and an optional ForbiddenModel.
 */
package com.mb.lib.nav.lib.common.bean

import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

/**
 * Every field has a default, so MBViaPoint() is valid and has null coordinates.
 */
data class MBViaPoint(
    var latLng: MBLatLng? = null,
    var type: Int = 0,
    var viaType: Int = 0,
    var name: String? = null,
    var address: String? = null,
    var id: String? = null,
    var showTips: Boolean = false,
    var tipsName: String? = null,
    var markerName: String? = null,
    var forbiddenModel: ForbiddenModel? = null
)
