/*
 * Process-wide state shared by every ShortNavBridge: the last calculated path group, its end POI,
 * the route ids and the selected route. selectRoute maps a path index to a route code and sends
 * that code to the navigation provider with the stored group.
 */
package com.mb.lib.shortdistance.nav.bridge.route

import com.mb.lib.shortdistance.nav.bean.PoiModel
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup

object RouteSelectionState {
    private var currentGroup: MBAMapNaviPathGroup? = null
    private var selectedIndex: Int = 0
    /**
     * Stays -1 until an index from 0 to 2 within the path count is selected, and nothing is sent
     * to the provider before then.
     */
    private var selectedRouteCode: Int = -1
    private var endPoi: PoiModel? = null
    private var routeUid: Long = 0L
    private var routeGroupTag: Long = 0L

    fun getGroup(): MBAMapNaviPathGroup? = currentGroup

    fun setGroup(group: MBAMapNaviPathGroup?) {
        currentGroup = group
    }

    fun getEndPoi(): PoiModel? = endPoi

    fun setEndPoi(poi: PoiModel?) {
        endPoi = poi
    }

    fun setRouteIds(uid: Long, tag: Long) {
        routeUid = uid
        routeGroupTag = tag
    }

    fun selectRoute(index: Int, uid: Long) {
        selectedIndex = index
        routeUid = uid
        // An index of 3 or more, or one past the path count, keeps the previous code, so the
        // earlier route is sent again. For example, index 1 of three paths gives 13.
        currentGroup?.naviPaths?.let { paths ->
            if (selectedIndex < paths.size) {
                // route index 0..2 maps to the navigation route codes 12..14
                when (selectedIndex) {
                    0 -> selectedRouteCode = 12
                    1 -> selectedRouteCode = 13
                    2 -> selectedRouteCode = 14
                }
            }
        }
        currentGroup?.let { grp ->
            if (selectedRouteCode > 0) {
                MapNavProvider.getNav().selectRouteWithIndex(
                    grp,
                    selectedRouteCode
                )
            }
        }
    }
}
