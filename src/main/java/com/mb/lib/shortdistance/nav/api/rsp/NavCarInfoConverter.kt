/*
 * Copies a truck query response Content into a NavCarInfo field by field, so NavCarInfo carries
 * the same length, size, plate and type values. A null content yields null.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.shortdistance.nav.model.response.QueryShortDistanceNavTruckResponse

object NavCarInfoConverter {
    @JvmStatic
    fun toNavCarInfo(content: QueryShortDistanceNavTruckResponse.Content?): NavCarInfo? {
        // The safe call plus let means no NavCarInfo is built for null input; every field is
        // passed through unchanged, with no defaults or conversion.
        return content?.let {
            NavCarInfo(
                length = it.length,
                height = it.height,
                width = it.width,
                weight = it.weight,
                load = it.load,
                axleCount = it.axleCount,
                plateNumberStr = it.plateNumberStr,
                plateNumberType = it.plateNumberType,
                schmaUrl = it.schmaUrl,
                size = it.size,
                truckTypeName = it.truckTypeName
            )
        }
    }
}
