/*
 * Groups a LineInfo list with vehicle size, weight, type, axle, location and cargo fields.
 */
package com.mb.lib.nav.lib.common.api.req.calculate

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

/**
 * Only lineInfoList lacks a default; axleCount is nullable yet starts at 0.
 */
data class EstimateCostRequest(
    var lineInfoList: List<LineInfo>,
    var length: Double = 0.0,
    var truckType: Int = 0,
    var totalWeight: Double = 0.0,
    var loadCapacity: Double = 0.0,
    var vehicleWidth: Double = 0.0,
    var vehicleHeight: Double = 0.0,
    var axleCount: Int? = 0,
    var location: MBLatLng? = null,
    var cargoId:String? = null
)
