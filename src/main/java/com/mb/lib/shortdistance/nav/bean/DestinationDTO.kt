/*
 * Destination marker data with name, address texts, photos and an id; coordinates default to 0.0
 * when unset.
 */
package com.mb.lib.shortdistance.nav.bean

data class DestinationDTO(
    var poiName: String? = null,
    var address: String? = null,
    var addressDesc: String? = null,
    var lon: Double = 0.0,
    var lat: Double = 0.0,
    var photos: List<Photo>? = null,
    var addressType: String? = null,
    var addressIndex: Int = 0,
    var poiId: String? = null
): BaseMarkerBean()
