/*
 * Fetches a stored route description from the bridge's in-memory storage by request uid, decodes
 * it and loads it into NaviRouteManager and MbMapManager. fetchRouteInfo only starts the lookup,
 * and the listener does all the work when the result arrives. It parses an outer JSON envelope,
 * URL-decodes its text into an IndependentRouteInfoModel, copies the fields across and selects the
 * path whose id matches.
 */
package com.mb.lib.nav.lib.common.refactor

import com.google.gson.Gson
import com.mb.lib.bridge.service.OnInvokeListener
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.bridge.BridgeApp
import com.mb.lib.nav.lib.common.manager.mbmap.IndependentRouteInfoModel
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.nav.lib.common.manager.mbmap.toPoint
import com.solnorix.utils.AppContext as AppContextHolder

import java.net.URLDecoder

object IndependentRouteInfoUtil {

    fun fetchRouteInfo(independentReqUid: String, pathId: Long) {
        BridgeApp.Storage.getInMemory(AppContextHolder.getContext(), independentReqUid, RouteInfoListener(pathId))
    }

    /**
     * Carries the wanted pathId into the asynchronous callback.
     */
    private class RouteInfoListener(private val pathId: Long) : OnInvokeListener {
        override fun onResult(success: Boolean, resultData: MutableMap<String, String>?) {
            val data = resultData?.get("data")
            // A malformed envelope is logged and treated as missing; Gson gives null for a null
            // string.
            val res: GetInMemoryRes? = try {
                Gson().fromJson(data, GetInMemoryRes::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Empty or absent text stops here, leaving both managers untouched.
            if (res?.data?.text.isNullOrEmpty()) return
            val routeModelStr = URLDecoder.decode(res?.data?.text)
            // If this parse fails the model is null and the steps below still run, clearing paths
            // and falling back to strategy 0 and the current time.
            val independentRouteInfoModel: IndependentRouteInfoModel? = try {
                Gson().fromJson(routeModelStr, IndependentRouteInfoModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            NavLog.logError(msg = "IndependentRouteInfoManager------------" + JsonUtils2.toJson(independentRouteInfoModel))

            NaviRouteManager.getInstance().paths = independentRouteInfoModel?.pathArray
            NaviRouteManager.getInstance().pathType = independentRouteInfoModel?.amapStrategy ?: 0
            NaviRouteManager.getInstance().timestamp = independentRouteInfoModel?.calculateTime ?: System.currentTimeMillis()
            NaviRouteManager.getInstance().setRouteKey(independentRouteInfoModel?.strategyText)
            NaviRouteManager.getInstance().setStartName(independentRouteInfoModel?.startPoi?.address)
            NaviRouteManager.getInstance().setStartPoint(independentRouteInfoModel?.startPoi)
            NaviRouteManager.getInstance().endPoint = independentRouteInfoModel?.endPoi
            NaviRouteManager.getInstance().setPointList(independentRouteInfoModel?.wayPoints?.map { it.toPoint() })

            //选中 pathId 相同的路线
            independentRouteInfoModel?.apply {
                // Every path with a matching id is assigned in turn, so with duplicates the last
                // one stays selected; with no match nothing is selected.
                this.pathArray?.forEach {
                    if (it.pathId == pathId) {
                        selectPath = it
                        NaviRouteManager.getInstance().setSelectedPath(it)
                    }
                }
            }

            MbMapManager.getInstance().independentRouteInfoModel = independentRouteInfoModel
        }
    }

    data class ResData(
        var text: String? = null
    )

    data class GetInMemoryRes(
        var code: Int? = 0,
        var data: ResData? = null,
        var reason: String? = null
    )
}
