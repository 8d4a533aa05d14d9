/*
 * Mutable holder for one gas station record: coordinates, partner flag, prices as strings, links
 * and distance.
 */
package com.mb.lib.nav.lib.common.bean

/**
 * All properties have defaults, so the class also gets a no-argument constructor.
 */
data class RemindGasInfoBean(
    var id: String = "",
    var lon: Double = 0.0,
    var lat: Double = 0.0,
    var partnerFlag: Boolean = false,
    var address: String? = null,
    var name: String? = null,
    var image: String? = null,
    var standardPrice: String? = null,
    var discountPrice: String? = null,
    var stationUrl: String? = null,
    var distance: Int = 0,
    var discountMsg: String? = null,
    var referId: String = ""
)
