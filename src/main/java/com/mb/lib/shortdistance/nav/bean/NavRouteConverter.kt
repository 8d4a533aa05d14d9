/*
 * Flattens a navigation path into a NavRoute. Traffic lights are summed over non-null steps, and
 * every link coordinate is collected in step-then-link order. Each link's traffic status is
 * recorded once per coordinate, so the status list and the coordinate list stay index-aligned.
 * Duration is multiplied by 1000, and the title is the first comma-separated label.
 */
package com.mb.lib.shortdistance.nav.bean

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath

/**
 * 将路径实体转为路程信息实体
 */
fun MBAMapNaviPath.toNavRoute(): NavRoute {
    val pathId = this.pathId

    //收费金额
    val cost = this.tollCost

    //红绿灯总数
    var trafficLightCount = 0
    this.steps?.filterNotNull()?.forEach { step ->
        trafficLightCount += step.trafficLightCount
    }

    val status = mutableListOf<Int>()
    val allCoor = mutableListOf<MBLatLng>()

    this.steps?.filterNotNull()?.forEach { step ->
        step.links?.filterNotNull()?.forEach { link ->
            link.coords?.filterNotNull()?.let { coor ->
                val mapData: List<MBLatLng> = coor.map {
                    MBLatLng(
                        it.latitude,
                        it.longitude
                    )
                }
                allCoor.addAll(mapData)
            }
            // One status is added per non-null coordinate, so status[i] describes allCoor[i]; for
            // example, a link with 3 coordinates and status 2 adds 2 three times.
            link.coords?.filterNotNull()?.forEach { status.add(link.trafficStatus) }
        }
    }

    //路程总长度
    val distance = this.allLength
    //路程总时间
    val duration = this.allTime * 1000
    //路程title
    val label = this.labels?.split(",")?.getOrNull(0) ?: ""
    //路程label
    val routeLabel = RouteLabel(content = label)
    return NavRoute(
        status,
        allCoor,
        mutableListOf(routeLabel),
        pathId,
        cost,
        trafficLightCount,
        duration,
        distance
    )
}
