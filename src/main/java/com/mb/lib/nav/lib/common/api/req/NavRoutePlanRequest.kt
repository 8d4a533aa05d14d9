/*
 * Mutable holder for route-plan fields: three geohash strings, route id, mileage and coordinate,
 * all nullable with defaults.
 */
package com.mb.lib.nav.lib.common.api.req

data class NavRoutePlanRequest(
    var geoHashPoints: String? = null,
    var routeId: String? = null,
    var highwayGeoHashPoints: String? = null,
    var nonHighwayGeoHashPoints: String? = null,
    var totalMileage: Int? = 0,
    var lon: Double? = 0.0,
    var lat: Double? = 0.0
) {
}
