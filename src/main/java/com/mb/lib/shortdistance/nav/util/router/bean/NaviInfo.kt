/*
 * Route summary of length, time, traffic light count and toll, all defaulting to zero.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

data class NaviInfo(
    var driveLength: Double = 0.0,
    var driveTime: Int = 0,
    var trafficLightCount: Int = 0,
    var totalToll: Double = 0.0
) {

}
