/*
 * Mutable vehicle record whose dimensions, weight, load and axle count default to zero, plus
 * nullable strings such as plate number and truck type name.
 */
package com.mb.lib.shortdistance.nav.api.rsp

data class NavCarInfo(
    var length: Float = 0f,
    var height: Float = 0f,
    var width: Float = 0f,
    var weight: Float = 0f,
    var load: Float = 0f,
    var axleCount: Int = 0,
    var plateNumberStr: String? = null,
    var plateNumberType: String? = null,
    var schmaUrl: String? = null,
    var size: String? = null,
    var truckTypeName: String? = null
)
