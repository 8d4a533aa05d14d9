/*
 * Mutable place record: nullable name and address, with coordinates defaulting to 0.0.
 */
package com.mb.lib.shortdistance.nav.bean

data class PoiModel (
    var name: String? = null,
    var address: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0
)
