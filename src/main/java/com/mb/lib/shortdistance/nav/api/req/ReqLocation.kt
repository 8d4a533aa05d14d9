/*
 * End-point location for ReqEndNav; every field defaults to zero or empty.
 */
package com.mb.lib.shortdistance.nav.api.req

data class ReqLocation(
    var point: String = "",
    var direction: Float = 0.0F,
    var speed: Float = 0.0F,
    var positionTime: Long = 0L,
    var locationType: Int = 0
)
