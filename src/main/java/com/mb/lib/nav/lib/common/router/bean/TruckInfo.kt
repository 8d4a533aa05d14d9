/*
 * Mutable data holder for truck properties: a string vehicleId plus nullable Double measurements.
 */
package com.mb.lib.nav.lib.common.router.bean

data class TruckInfo @JvmOverloads constructor(
    var vehicleId: String? = null, var size: Double? = null, var width: Double? = null,
    var height: Double? = null, var length: Double? = null, var weight: Double? = null,
    var load: Double? = null, var axisNums: Double? = null,
)
