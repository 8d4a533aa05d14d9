/*
 * Supplies navigation congestion helpers: a free-flow test, a start point for a congestion span,
 * and distance text. findCongestionStartPoint takes the current route from MbMapManager and steps
 * up to three coordinates ahead of the car, moving through steps, links and points. It then clamps
 * that position into the congestion's begin and end indices and turns it into a coordinate with
 * getCoordinate. Index lookups use getOrNull, so out-of-range indices yield null or -1 instead of
 * throwing.
 */
package com.mb.lib.nav.lib.common.util

import android.content.Context
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

/**
 * 路况辅助工具类
 *
 * 处理路况起始点计算、距离文本格式化、路况状态判断等。
 */
object NaviCongestionHelper {

    /**
     * 判断当前路段是否为自由流（畅通）。
     *
     * @param congestion 当前路段路况信息
     * @return 路况为空或状态不是 2、3、4 时返回 true
     */
    fun isFreeFlow(congestion: MBNaviCongestionInfo?): Boolean {
        if (congestion == null) return true
        val status = congestion.status
        // Only statuses 2, 3 and 4 count as congested; for example, 1 or 5 is treated as free
        // flow.
        return status != 2 && status != 3 && status != 4
    }

    /**
     * 计算路况的起始坐标点。
     *
     * - 从当前位置沿 path 向前推进 3 个坐标点
     * - 将结果限制在路况的起止范围内
     *
     * @param location 当前导航位置
     * @param congestion 当前路段路况信息
     * @return 路况起始坐标点，没有导航路径时返回 null
     */
    fun findCongestionStartPoint(
        location: MBAMapNaviLocation,
        congestion: MBNaviCongestionInfo,
    ): MBNaviLatLng? {
        // The names cross over: traIndex holds a link index, while traLiIndex and
        // trafficPInfoSegmentIndex hold step indices.
        val traIndex = congestion.beginLinkIndex
        val traLiIndex = congestion.beginSegmentIndex
        val trafficPInfoSegmentIndex = congestion.endSegmentIndex
        val trafficPInfoLinkIndex = congestion.endLinkIndex

        val manager = MbMapManager.getInstance()
        val path = manager.getNaviPath() ?: return null

        // This is the end link's last coordinate index, used as the point index when clamping to
        // the end. A missing link becomes 0.
        var maxPoint = getLinkPointCount(path, trafficPInfoSegmentIndex, trafficPInfoLinkIndex) - 1
        if (maxPoint < 0) maxPoint = 0

        var currentSegmentIndex = location.curStepIndex
        var currentRouteIndex = location.curLinkIndex
        var currentPointIndex = location.curPointIndex
        var nextRouteIndex = 0
        var nextSegmentIndex = 0
        var nextPointIndex = 0

        // Each pass moves one point forward. For example, at point 2 of a link with 5 coords, the
        // passes go to 3, then 4, then roll over to point 0 of the next link. A pass whose step or
        // link is missing is skipped, so the next* values stay as they were, and stay 0 if that
        // happens on the first pass.
        for (index in 0..2) {
            val segment = path.getSteps()?.getOrNull(currentSegmentIndex) ?: continue
            val maxRouteSize = (segment.getLinks()?.size ?: 0)
            val link = segment.getLinks()?.getOrNull(currentRouteIndex) ?: continue
            val maxPointIndex = (link.coords?.size ?: 0)
            currentPointIndex += 1
            if (currentPointIndex < maxPointIndex) {
                nextPointIndex = currentPointIndex
                nextSegmentIndex = currentSegmentIndex
                nextRouteIndex = currentRouteIndex
            } else {
                currentRouteIndex += 1
                if (currentRouteIndex < maxRouteSize) {
                    nextSegmentIndex = currentSegmentIndex
                    nextRouteIndex = currentRouteIndex
                } else {
                    // Going past the last link starts the next step at link 0; the next pass looks
                    // that step up and skips it if it does not exist.
                    currentSegmentIndex += 1
                    nextSegmentIndex = currentSegmentIndex
                    currentRouteIndex = 0
                    nextRouteIndex = 0
                }
                currentPointIndex = 0
                nextPointIndex = 0
            }
        }

        // 不早于路况起点
        if (nextSegmentIndex < traLiIndex) {
            // The start bound compares only step indices, so within the begin step the link index
            // is kept as it is.
            nextSegmentIndex = traLiIndex
            nextRouteIndex = traIndex
            nextPointIndex = 0
        }

        // 不晚于路况终点
        if (nextSegmentIndex > trafficPInfoSegmentIndex) {
            nextSegmentIndex = trafficPInfoSegmentIndex
            nextPointIndex = maxPoint
            nextRouteIndex = trafficPInfoLinkIndex
        }

        if (nextSegmentIndex == trafficPInfoSegmentIndex) {
            if (nextRouteIndex > trafficPInfoLinkIndex) {
                nextPointIndex = maxPoint
                nextRouteIndex = trafficPInfoLinkIndex
            }
            // The begin-link bound is applied only when the position lies in the end step.
            if (nextRouteIndex < traIndex) {
                nextRouteIndex = traIndex
                nextPointIndex = 0
            }
            // For example, if the end link has 6 coords, maxPoint is 5, and a point index of 7 on
            // that link becomes 5.
            if (nextRouteIndex == trafficPInfoLinkIndex && nextPointIndex >= maxPoint) {
                nextPointIndex = maxPoint
            }
        }

        // Returns null if the step, link or point has no entry in the path.
        return getCoordinate(
            path,
            nextSegmentIndex,
            nextRouteIndex,
            nextPointIndex
        )
    }

    /**
     * 获取指定路段/轨迹点/坐标点位置处的坐标点。
     */
    private fun getCoordinate(
        path: MBAMapNaviPath,
        position: Int,
        trackPoint: Int,
        coordinatePoint: Int,
    ): MBNaviLatLng? {
        val step = path.getSteps()?.getOrNull(position) ?: return null
        val link = step.getLinks()?.getOrNull(trackPoint) ?: return null
        return link.coords?.getOrNull(coordinatePoint)
    }

    /**
     * 获取指定路段和link处的坐标点数量，找不到时返回 -1。
     */
    private fun getLinkPointCount(path: MBAMapNaviPath, position: Int, trackPoint: Int): Int {
        val step = path.getSteps()?.getOrNull(position)
        val link = step?.getLinks()?.getOrNull(trackPoint)
        // The caller subtracts one and floors the result at 0, so a missing link and an empty one
        // both give a maxPoint of 0.
        return link?.coords?.size ?: -1
    }

    /**
     * 格式化距离文本。
     * >= 1000 → 追加 "公里"
     * < 1000 → 追加 "米"
     */
    fun formatDistance(context: Context, distance: Int): String {
        val result: String
        // Example: 1500 is passed unchanged to TimeFormatUtils.formatSeconds as the string's
        // format argument, and 公里 is appended; 800 becomes "800" with 米 appended.
        if (distance >= 1000) {
            result = context.resources
                .getString(com.mb.lib.nav.lib.common.R.string.nav_comm_lable_distance,
                    TimeFormatUtils.formatSeconds(distance.toLong()))
                .plus("公里")
        } else {
            result = context.resources
                .getString(
                    com.mb.lib.nav.lib.common.R.string.nav_comm_lable_distance_miter,
                    "" + distance
                )
                .plus("米")
        }
        return result
    }
}
