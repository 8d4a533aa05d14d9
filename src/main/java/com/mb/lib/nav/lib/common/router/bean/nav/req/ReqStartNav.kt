/*
 * Holds the parameters for starting navigation, which formatNavUri writes onto a URI. The avoid
 * and strategy flags appear both on the outer class and inside Extra as separate fields.
 */
package com.mb.lib.nav.lib.common.router.bean.nav.req

import com.mb.lib.nav.lib.common.router.bean.Location
import com.tencent.matrix.trace.core.AppMethodBeat

data class ReqStartNav(
    var is_resume: String = "0",
    var direct_return: String? = null,
    var avoid_trafficlimit: Int = 0,
    var avoid_weightlimit: Int = 0,
    var strategytype: Int = 0,
    var extra: Extra? = null
) {
    /**
     * Only marks trace entry and exit; construction sets no extra state.
     */
    init {
        AppMethodBeat.i(516281)
        AppMethodBeat.o(516281)
    }
    data class Extra(
        var destination: Destination? = null,
        var viapoints: List<Location>? = null,
        var orderId: String? = null,
        var avoid_trafficlimit: Int = 0,
        var avoid_weightlimit: Int = 0,
        var strategytype: Int = 0,
        var independentUid: String?=null,
        var pathId: String?=null
    )

    /**
     * name, lat and lon have no defaults, so every Destination must be given them.
     */
    data class Destination(
        var name: String,
        var lat: Double,
        var lon: Double,
        var endType: Int = 0,
        var poiId: String? = null,
    ){
        init {
            AppMethodBeat.i(516785)
            AppMethodBeat.o(516785)
        }
    }


}
