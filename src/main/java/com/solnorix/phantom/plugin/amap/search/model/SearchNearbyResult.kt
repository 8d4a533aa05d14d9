/*
 * Wraps a nullable list of nearby hits and maps a single hit onto a Point.
 */
package com.solnorix.phantom.plugin.amap.search.model

import com.mb.lib.nav.lib.common.bean.Point
import com.tencent.matrix.trace.core.AppMethodBeat

data class SearchNearbyResult(
    var pois: List<SearchNearbyItem>? = null
)

fun SearchNearbyItem.toPoint(): Point {
    AppMethodBeat.i(518865)
    val point = Point()
    point.name = this.name
    /**
     * The address is dropped, so the Point keeps only the name and location, either of which may
     * be null.
     */
    point.latlng = this.location
    AppMethodBeat.o(518865)
    return point
}
