/*
 * Turns a path into a string-based summary: id, length, time and toll become strings, and the
 * title is the first comma-separated label, or empty.
 */
package com.mb.lib.shortdistance.nav.bean

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath

/**
 * 计算后的Route转换Simpleinfo
 */
fun MBAMapNaviPath.toNavRoutesSimpleInfo(): RouteSimpleInfo {
    return RouteSimpleInfo(
        this.pathId.toString(), this.allLength.toString(),
        this.allTime.toString(), this.labels?.split(",")?.getOrNull(0) ?: "",
        this.tollCost.toString(), this.trafficLightCount
    )
}
