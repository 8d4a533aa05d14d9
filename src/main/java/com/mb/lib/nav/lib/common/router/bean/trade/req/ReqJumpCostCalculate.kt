/*
 * Collects the inputs for a cost calculation. These are the start, way and end points, a strategy
 * number, two boolean switches, a cargo id and an EstimateCostContent.
 */
package com.mb.lib.nav.lib.common.router.bean.trade.req

import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCostContent
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

import java.util.ArrayList

data class ReqJumpCostCalculate @JvmOverloads constructor(
    var position: Int = 0,
    var content: EstimateCostContent? = null,
    var startPoi: MBLatLng? = null,
    var wayPois: List<MBLatLng> = ArrayList(),
    var endPoi: MBLatLng? = null,
    var strategy: Int = 0,
    var isETARestriction: Boolean = false,
    var isLoadIgnore: Boolean = false,
    var cargoId: String? = null
)
