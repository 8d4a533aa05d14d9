/*
 * Reduces a navigation path to NavRoutesSimpleInfo, turning its numeric fields into text and
 * keeping only the first label.
 */
@file:JvmName("NaviPathConverter")

package com.mb.lib.nav.lib.common.api.userbehavior

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath

fun MBAMapNaviPath.toNavRoutesSimpleInfo(): NavRoutesSimpleInfo {
    // Null labels give "", and "a,b" gives "a".
    val label = labels?.split(",")?.getOrNull(0) ?: ""

    return NavRoutesSimpleInfo(
        routeUID = "${pathId}",
        routeLength = "${allLength}",
        routeDuration = "${allTime}",
        label = label,
        roadToll = "${tollCost}",
        lightNumber = trafficLightCount
    )
}
