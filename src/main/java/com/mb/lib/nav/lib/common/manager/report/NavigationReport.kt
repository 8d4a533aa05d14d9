/*
 * Builds navigation report payloads, saves each one as JSON in in-memory storage under a new
 * random UUID key, and then passes the caller a request that carries only that key.
 * jumpNormalReport reverse-geocodes the start, end and current points in a lifecycle coroutine.
 * jumpImproveReport goes ahead only when the stored "MBTNDriveReportUploaded" flag reads "1", and
 * looks up the current city through callbacks. calculateRouteReport uses the coordinates it is
 * given and does no geocoding. Whenever a callback fires, the bean has already been saved, so the
 * receiver can read it by the cache key right away.
 */
package com.mb.lib.nav.lib.common.manager.report

import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.bridge.BridgeApp
import com.mb.lib.nav.lib.common.ext.coverToMBLatLng
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportAddressPoint
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportBean
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqImproveReport
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.RoutePoints
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import kotlinx.coroutines.launch
import java.util.UUID

class NavigationReport {

    companion object {

        /**
         * 保存上报数据到 KV 中去
         */
        private fun saveReportBean(key: String, data: ReportBean) {
            NavLog.logDebug("saveReportBean, ReportBean = ${JsonUtils2.toJson(data)}")
            // The key is the caller's fresh UUID, so each report gets its own entry and never
            // overwrites an earlier one.
            BridgeApp.Storage.saveInMemory(MapContextUtil.getContext(), key, JsonUtils2.toJson(data))
        }

        /** The address of the point, null when none is found. */
        private suspend fun reGeocode(latLng: MBLatLng): MBRegeocodeAddress? = suspendCancellableCoroutine { c ->
            RegeocodeHelper.reverseGeocode(NavRouter.getSource(), null, latLng, { c.resume(it) }) { _, _ -> c.resume(null) }
        }
    }

    /**
     * Called with a request holding nid and cacheKey after the matching ReportBean has been saved.
     */
    interface ImproveReportCallback {

        fun onReport(req: ReqImproveReport)
    }

    interface HomeWebReportCallback {

        /**
         * 准备完成，传入上报信息给[onHomeWebReport]，可以进行主页 H5 侧上报
         */
        fun onHomeWebReport(req: ReqReportHomeWeb)
    }

    class ReportJumper {

        companion object {

            /**
             * 逆地理编码起点、终点和当前位置，保存上报数据后回调主页上报
             */
            fun jumpNormalReport(
                key: String?,
                lifecycleScope: LifecycleCoroutineScope,
                callBack: HomeWebReportCallback
            ) {
                val homeWebReq = ReqReportHomeWeb()
                // Each call gets a new UUID, so two reports in a row are stored apart.
                val cacheKey = UUID.randomUUID().toString()
                homeWebReq.pageType = 4
                homeWebReq.cacheKey = cacheKey

                val reportBean = ReportBean()
                val userInfo = MbMapManager.getFalconSender().navData
                reportBean.nid = userInfo?.nid
                val startPoint = MbMapManager.getNaviInfo().startPoint
                // Null when there is no navigation path, which sends the call down the early-exit
                // branch below.
                val endPoint = MbMapManager.getNaviPath()?.run {
                    endPoi
                }
                val curPoint = MbMapManager.getNaviInfo().currentPoint

                NavLog.logDebug("jumpNormalReport, startPoint: ${JsonUtils2.toJson(startPoint)}" +
                    ", endPoint: ${JsonUtils2.toJson(endPoint)}" +
                    ", curPoint: ${JsonUtils2.toJson(curPoint)}")

                // If any point is missing, the saved bean holds only nid. The home page is still
                // called back, so a report is never silently dropped.
                if (startPoint == null || endPoint == null || curPoint == null) {
                    saveReportBean(cacheKey, reportBean)
                    callBack.onHomeWebReport(homeWebReq)
                    return
                }

                // Tied to the lifecycle scope. If that scope is cancelled before the geocodes
                // finish, nothing is saved and no callback fires.
                lifecycleScope.launch {
                    // These three lookups run one after another. Each suspends until
                    // RegeocodeHelper answers, and a failure resumes with null. On failure the
                    // address is null, but the coordinates below are still filled in.
                    val reqStart = reGeocode(startPoint.coverToMBLatLng())
                    val reqEnd = reGeocode(endPoint.coverToMBLatLng())
                    val reqCurrent = reGeocode(curPoint.coverToMBLatLng())

                    reportBean.routePoints = RoutePoints(
                        ReportAddressPoint(
                            reqStart?.formatAddress,
                            startPoint.latitude.toString(),
                            startPoint.longitude.toString()
                        ),
                        ReportAddressPoint(
                            reqEnd?.formatAddress,
                            endPoint.latitude.toString(),
                            endPoint.longitude.toString()
                        )
                    )
                    // Always a one-element list. When the lookup failed or returned no cityCode,
                    // the element is an empty string, for example [""].
                    reportBean.cityList = arrayListOf(reqCurrent?.cityCode ?: "")
                    reportBean.currentPoint = ReportAddressPoint(
                        reqCurrent?.formatAddress,
                        curPoint.latitude.toString(),
                        curPoint.longitude.toString()
                    )
                    NavLog.logDebug("jumpNormalReport " + JsonUtils2.toJson(reportBean))
                    // Saving before the callback means the data is already stored under cacheKey
                    // when the home page reads it.
                    saveReportBean(cacheKey, reportBean)
                    callBack.onHomeWebReport(homeWebReq)
                }
            }

            /**
             * 仅当已上报标记为 "1" 时，解析当前位置所在城市，保存上报数据后回调
             */
            fun jumpImproveReport(
                key: String?,
                callBack: ImproveReportCallback
            ) {
                NavLog.logDebug("NavigationReport.jumpImproveReport, start report")
                val improveReportReq = ReqImproveReport()
                val cacheKey = UUID.randomUUID().toString()
                val userInfo = MbMapManager.getFalconSender().navData
                improveReportReq.nid = userInfo?.nid
                improveReportReq.cacheKey = cacheKey
                // The flag is read asynchronously, so all the work below runs inside this callback
                // and not on return.
                BridgeApp.Storage.getInMemory(
                    MapContextUtil.getContext(), "MBTNDriveReportUploaded"
                ) { success, data ->

                    var temp: BridgeApp.Storage.GetInMemoryRes? = null
                    try {
                        // The response's "data" entry is parsed into GetInMemoryRes. If the JSON
                        // is malformed, the exception is caught and temp stays null.
                        temp = Gson().fromJson(data?.get("data"), BridgeApp.Storage.GetInMemoryRes::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Any value other than "1", or a missing record, ends here: nothing is saved
                    // and onReport is never called.
                    if (temp != null && temp.data?.text == "1") {
                        val reportBean = ReportBean()
                        val curPoint = MbMapManager.getNaviInfo().currentPoint
                        // Without a current point, an empty bean is saved. nid is carried on the
                        // request, not on this bean.
                        if (curPoint == null) {
                            saveReportBean(cacheKey, reportBean)
                            callBack.onReport(improveReportReq)
                            return@getInMemory
                        }

                        // 经纬度转城市
                        RegeocodeHelper.reverseGeocode(
                            NavRouter.getSource(),
                            key,
                            MBLatLng(curPoint.latitude, curPoint.longitude),
                            {
                                // On success, the bean holds one city code, or "" when the address
                                // has none.
                                reportBean.cityList = arrayListOf(it.cityCode ?: "")
                                saveReportBean(cacheKey, reportBean)
                                callBack.onReport(improveReportReq)
                            },
                            { code, _ ->
                                saveReportBean(cacheKey, reportBean)
                                // On a geocode failure, the bean is saved without a cityList, and
                                // the caller is still notified.
                                callBack.onReport(improveReportReq)
                            }
                        )
                    }
                }
            }
        }
    }

    class RouteReport {

        companion object {

            /**
             * 路线规划页上报：起点（带给出的地址）和终点，保存上报数据后回调主页上报
             */
            @JvmStatic
            fun calculateRouteReport(
                key: String?,
                address: String?,
                start: MBLatLng?,
                end: MBLatLng?,
                callBack: HomeWebReportCallback
            ) {
                val cacheKey = UUID.randomUUID().toString()
                // Unlike jumpNormalReport, which sets the page type to the raw number 4, this uses
                // the named route-calculation constant.
                val homeWebReq = ReqReportHomeWeb(pageType = ReqReportHomeWeb.PAGE_TYPE_ROUTE_CALCULATE, cacheKey = cacheKey)
                val reportBean = ReportBean(nid = MbMapManager.getFalconSender().navData?.nid)
                // Route points are added only when both ends are known; otherwise the bean holds
                // just nid. Only the start gets an address (the one passed in), and the end
                // address stays null.
                if (start != null && end != null) {
                    reportBean.routePoints = RoutePoints(
                        ReportAddressPoint(address, start.latitude.toString(), start.longitude.toString()),
                        ReportAddressPoint(null, end.latitude.toString(), end.longitude.toString())
                    )
                }
                // This runs synchronously with no geocoding, so the callback fires before the
                // method returns.
                saveReportBean(cacheKey, reportBean)
                callBack.onHomeWebReport(homeWebReq)
            }
        }
    }
}
