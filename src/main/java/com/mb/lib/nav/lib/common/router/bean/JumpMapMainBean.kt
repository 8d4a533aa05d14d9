/*
 * Mutable map-location holder; text fields default to empty, lat/lng to 0.0, referId null.
 */
package com.mb.lib.nav.lib.common.router.bean

data class JumpMapMainBean(
        var name: String? = "",
        var address: String? = "",
        var poiId: String? = "",
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        var referId: String? = null
)
