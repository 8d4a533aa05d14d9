/*
 * Converts a nullable NavigationModule into the JumpCalculateRoute router model, and returns null
 * for a null receiver.
 */
package com.mb.lib.nav.biz.helper

import com.mb.lib.nav.biz.calculate.bean.NavigationModule
import com.mb.lib.nav.lib.common.router.bean.JumpBottomConfigBtnBean
import com.mb.lib.nav.lib.common.router.bean.JumpCalculateRoute
import com.mb.lib.nav.lib.common.router.bean.JumpCalculateRouteBean
import com.mb.lib.nav.lib.common.router.bean.JumpEndNaviJumpConfigBean
import com.mb.lib.nav.lib.common.router.bean.JumpNavConfigBean
import com.mb.lib.nav.lib.common.router.bean.JumpPointBean
import com.tencent.matrix.trace.core.AppMethodBeat

fun NavigationModule?.toJumpCalculateRoute(): JumpCalculateRoute? {
    AppMethodBeat.i(513887)
    if (this == null) {
        AppMethodBeat.o(513887)
        return null
    }
    // The start point is left null when start is missing, but the end point is always built, with
    // coordinates falling back to 0.0.
    val startPoint = start?.let { JumpPointBean(it.lat, it.lon, it.name, sType, sNameIsFull, sAddressType) }
    val endPoint = JumpPointBean(end?.lat ?: 0.0, end?.lon ?: 0.0, end?.name, eType, eNameIsFull, eAddressType)

    val endNaviConfig = extra?.endNaviJumpConfig
    // The end-navigation button is kept only when both jumpUrl and buttonTitle are non-empty;
    // otherwise it is dropped.
    val endNaviJumpConfig =
        if (!endNaviConfig?.jumpUrl.isNullOrEmpty() && !endNaviConfig?.buttonTitle.isNullOrEmpty()) {
            JumpEndNaviJumpConfigBean(endNaviConfig?.jumpUrl, endNaviConfig?.buttonTitle)
        } else {
            null
        }

    val bottomConfig =
        if (!bottomConfigBtnName.isNullOrEmpty() && !bottomConfigBtnJumpUrl.isNullOrEmpty()) {
            JumpBottomConfigBtnBean(bottomConfigBtnName, bottomConfigBtnJumpUrl)
        } else {
            null
        }

    // The arguments are positional, so their order must follow JumpCalculateRouteBean's
    // parameters. String flags parse to Int and fall back to 1: enableEditAddress "0" gives 0,
    // while null or "abc" gives 1. Null waypoints are dropped.
    val routeBean = JumpCalculateRouteBean(
        cargoId,
        orderId,
        showEstimateCost,
        autoShowForbiddenZonePop,
        showWeatherDefault,
        enableEditAddress?.toIntOrNull() ?: 1,
        truckType,
        extra?.innerShowGoDestBtn ?: 1,
        endPoint,
        startPoint,
        wayPoints?.filterNotNull()?.map { JumpPointBean(it.lat, it.lon, it.name, markerName = it.markerName) }?.toMutableList(),
        endNaviJumpConfig,
        bottomConfig,
        JumpNavConfigBean(strategyType, multipleRoute?.toIntOrNull() ?: 1)
    )

    val model = JumpCalculateRoute(source = source, jumpCalculateRouteBean = routeBean)
    AppMethodBeat.o(513887)
    return model
}
