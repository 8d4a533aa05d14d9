/*
 * Declares the actions a navigation fragment asks its host to perform, which
 * NavigationFragmentListenerImpl carries out on NavigationActivity.
 */
package com.mb.lib.nav.biz.nav

import android.view.View
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo

interface INavigationFragmentListener {

    fun restoreShowMode()
    fun closeNavigation()
    fun openSettings()
    fun setTrafficLineEnabled(isTrafficLine: Boolean)
    fun setBroadcastEnabled(isBroadcast: Boolean)
    fun recalculateRoute()
    fun toggleFullView(isFullView: Boolean)
    fun onViewClicked(v: View)
    /**
     * The implementation ignores this flag, and the method chosen alone decides the parallel-road
     * mode.
     */
    fun enableParallelRoad(isParallelRoad: Boolean)
    fun disableParallelRoad(isParallelRoad: Boolean)
    fun onRouterClick(v: View)
    fun exitNavigation()

    /**
     * 更新拥堵信息
     */
    fun updateCongestionInfo(congestion: MBNaviCongestionInfo?)
}
