/*
 * Builds deep-link strings for navigation, web, login, forum and trade pages and hands each one to
 * XRouter, which resolves it against a Context and either starts it or starts it for a result on
 * an Activity or Fragment. Nested router classes expose @JvmStatic entry points so Java can call
 * them directly. Nav pages go through buildUrl, which stamps the current source onto the URLs it
 * builds. Request beans then add their own fields through format extension functions. The outer
 * companion holds the source and business name that createBizModel combines with a lazily parsed,
 * cached biz map from NavConfig. Both values are read at call time, so set them before navigating
 * or building a model.
 */
package com.mb.lib.nav.lib.common.router

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.mb.lib.nav.lib.base.util.ext.appendExt
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.router.bean.JumpCalculateRoute
import com.mb.lib.nav.lib.common.router.bean.JumpDriverHomeListReq
import com.mb.lib.nav.lib.common.router.bean.JumpGasListReq
import com.mb.lib.nav.lib.common.router.bean.JumpMapMain
import com.mb.lib.nav.lib.common.router.bean.JumpNavEnd
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchV2
import com.mb.lib.nav.lib.common.router.bean.JumpNewInfoRetailReq
import com.mb.lib.nav.lib.common.router.bean.JumpOrderNavEnd
import com.mb.lib.nav.lib.common.router.bean.forum.req.ReqWayAsk
import com.mb.lib.nav.lib.common.router.bean.forum.req.ReqWayDetail
import com.mb.lib.nav.lib.common.router.bean.forum.req.formatUri
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqImproveReport
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.formatUri as formatWebUri
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.formatUriV2
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqRouteCarSizeLimitList
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav
import com.mb.lib.nav.lib.common.router.bean.nav.req.formatCarSizeLimitUri
import com.mb.lib.nav.lib.common.router.bean.nav.req.formatNavUri
import com.mb.lib.nav.lib.common.router.bean.trade.req.ReqJumpCostCalculate
import com.mb.lib.nav.lib.common.router.bean.trade.req.formatUri
import com.mb.lib.nav.lib.common.util.EnvironmentHelper
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.lorvonix.lib.xavier.XRouter

class NavRouter {

    companion object helper {

        @Volatile
        private var bizMap: MutableMap<String, String>? = null

        @JvmStatic
        fun getSource(): String {
            return source
        }

        @JvmStatic
        fun setSource(source: String): Boolean {
            // An empty source is stored as "unknow", which createBizModel later turns into the biz
            // name "unknow". The method always returns true.
            com.mb.lib.nav.lib.common.router.source = if (source.isEmpty()) "unknow" else source
            return true
        }

        @JvmStatic
        fun getBizName(): String {
            return module
        }

        @JvmStatic
        fun setBizName(bizName: String): Boolean {
            // The name is stored as given, even when empty. An empty name makes createBizModel
            // look the source up in the biz map instead. The method always returns true.
            module = bizName
            return true
        }

        @Synchronized
        private fun loadBizMap(): MutableMap<String, String>? {
            // The setting is parsed once under the companion's lock. If it is missing or Gson
            // throws, bizMap stays null and the next call reads and parses the setting again.
            if (bizMap == null) {
                val mapJson = NavConfig.Settings.getBizMapJson()
                bizMap = try {
                    // The as? cast only checks that Gson produced a map, not the types of its keys
                    // and values.
                    Gson().fromJson(mapJson, MutableMap::class.java) as? MutableMap<String, String>
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            return bizMap
        }

        /**
         * Resolves the biz name in this order: a non-empty stored biz name, then the map entry for
         * source, then the map's "default" entry, then the literal "default". A source of "unknow"
         * overrides all of these. Example with map {"home":"freight","default":"base"} and an
         * empty stored name: source "home" gives "freight", source "other" gives "base", and
         * source "unknow" gives "unknow". The default for source is read from getSource() on each
         * call.
         */
        @JvmStatic
        @JvmOverloads
        fun createBizModel(source: String = getSource(), pageName: String? = null): MBBizModel {
            // Falls back to parsing the config again without caching it
            val bizMap: MutableMap<String, String>? = loadBizMap()
                ?: NavConfig.Settings.getBizMapJson()?.let {
                    try {
                        Gson().fromJson(it, MutableMap::class.java) as? MutableMap<String, String>
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            val currentBizName = getBizName()
            // A stored biz name wins over the map, even when the map has an entry for source.
            var bizName = if (currentBizName.isEmpty()) bizMap?.get(source) else currentBizName
            if (bizName == null || bizName.isEmpty()) {
                bizName = bizMap?.get("default") ?: "default"
            }

            // This check runs last, so it also overrides a stored biz name.
            if (source == "unknow") {
                bizName = "unknow"
            }

            val model = MBBizModel()
            model.setBizName(bizName)
            model.setPageName(pageName)
            // Only bizName and pageName vary between models; the module name is fixed here.
            model.setModuleName("nav")

            return model
        }

        @JvmStatic
        fun openUrl(context: Context?, url: String?) {
            // Returns without navigating when either argument is null. Otherwise the url reaches
            // XRouter unchanged.
            context ?: return
            url ?: return
            XRouter.resolve(context, url).start(context)
        }
    }

    class LoginRouter {

        companion object helper {
            @JvmStatic
            fun openLogin(context: Context?) {
                context ?: return
                // A fixed deep link with no parameters; no source or biz data is attached.
                XRouter.resolve(context, "wlqq://activity/login").start(context)
            }
        }
    }

    class MbWebRouter {

        companion object helper {

            @JvmStatic
            fun openReportHomeWeb(context: Context?, web: ReqReportHomeWeb?) {
                context ?: return
                web ?: return
                // The base URL is read from NavConfig on each call, and the request bean builds
                // the final URI from it. The alias formatWebUri keeps this import apart from the
                // forum and trade formatUri imports.
                XRouter.resolve(
                    context,
                    web.formatWebUri(NavConfig.Settings.getHomeWebUrl())
                ).start(context)
            }

            @JvmStatic
            fun openImproveReport(context: Context?, report: ReqImproveReport?) {
                context ?: return
                report ?: return
                // Same flow as openReportHomeWeb, but the base comes from the improve-report
                // setting.
                XRouter.resolve(
                    context,
                    report.formatWebUri(NavConfig.Settings.getImproveReportUrl())
                ).start(context)
            }
        }
    }

    class CostCalculateRouter {

        companion object {
            @JvmStatic
            fun openShortDistanceNav(context: Context?) {
                context ?: return
                // All flags are fixed and no caller input is added. The page is opened with start,
                // so no result comes back to the caller.
                val uri =
                    "ymm://shortdistance/nav?isDirect=1&is_resume=1&isDiffOrder=1"
                XRouter.resolve(context, uri).start(context)
            }

            @JvmStatic
            fun openCostCalculateForResult(
                activity: Activity?,
                calculate: ReqJumpCostCalculate?,
                requestCode: Int
            ) {
                activity ?: return
                calculate ?: return
                // The trade formatUri builds the final URI from the request and a fixed flutter
                // dynamic-page base. requestCode is handed to startForResult so the caller can
                // match the reply.
                XRouter.resolve(
                    activity,
                    calculate.formatUri("ymm://flutter.dynamic/dynamic-page?biz=trade&page=costCalculatorPage&transparent=true")
                ).startForResult(activity, requestCode)
            }
        }
    }

    class ForumRouter {

        companion object helper {

            @JvmStatic
            fun openWayAsk(context: Context?, ask: ReqWayAsk?) {
                context ?: return
                ask ?: return
                val host = "ymm://flutter.forum/way-ask"
                // The forum bean's formatUri builds on a fixed flutter host. These forum URLs
                // carry no source, unlike the nav pages below.
                XRouter.resolve(context, ask.formatUri(host)).start(context)
            }

            @JvmStatic
            fun openWayDetail(context: Context?, detail: ReqWayDetail?) {
                context ?: return
                detail ?: return
                val host = "ymm://flutter.forum/way-detail"
                XRouter.resolve(context, detail.formatUri(host)).start(context)
            }
        }
    }

    class NavPageRouter {

        companion object helper {
            private const val SUB_PAGE_START_NAV = "start_nav"

            // 道路救援列表
            private const val SUB_PAGE_ROAD_RESCUE_LIST = "road_rescue_list"

            // 限行详情
            private const val SUB_PAGE_ROUTE_CAR_SIZE_LIMIT_LIST = "route_car_size_limit_list"

            // 轨迹
            private const val SUB_PAGE_HISTORY_TRACE_LIST = "history_trace_list"

            // 地图搜索
            private const val SUB_PAGE_NAV_MAP_SEARCH_V2 = "nav_map_search_v2"

            // 订单导航结束界面
            private const val SUB_PAGE_NAV_MAP_ORDER_NAV_END = "order_nav_end"

            // 货车设置
            private const val SUB_PAGE_NAV_TRUCK_SETTLING = "nav_truck_setting"

            // 路线规划的结束界面
            private const val SUB_PAGE_NAV_END = "nav_end"

            // 限行区域
            private const val SUB_PAGE_RESTRICTION_AREA = "restriction_area"

            // 导航消息详情
            private const val SUB_PAGE_NAV_INFO_CENTER = "nav_info_center"

            // 导航消息服务详情
            private const val SUB_PAGE_NAV_INFO_DETAIL = "nav_info_detail"

            // 地图主要入口
            private const val SUB_PAGE_NAV_HOME_ROUTE = "navi_home_route_page"

            // 司机去看看
            private const val SUB_PAGE_NAV_AROUND_LOAD = "around_gas_list"

            // 司机回家
            private const val SUB_PAGE_NAV_AROUND_GO = "around_driver_home"

            // 路况上报
            private const val SUB_PAGE_ROAD_REPORT = "traffic_report_page"

            //规划路线
            private const val SUB_PAGE_CALCULATE_ROUTE = "driver_calculate_route"

            //货主指定路线
            private const val SHIPPER_CALCULATE_ROUTE = "shipper_cargo_route"

            private fun buildUrl(subPath: String): String {
                val source = NavRouter.getSource()
                return "wlqq://nav/$subPath?navInnerJump=1&source=$source"
            }

            @JvmStatic
            fun startNav(context: Context?, req: ReqStartNav) {
                // req is non-null, so only the context is guarded. A null req passed from Java
                // fails Kotlin's parameter check before this body runs.
                context ?: return
                XRouter.resolve(
                    context,
                    req.formatNavUri(buildUrl(SUB_PAGE_START_NAV))
                ).start(context)
            }

            @JvmStatic
            fun openRoadRescueList(context: Context?) {
                context ?: return
                XRouter.resolve(context, buildUrl(SUB_PAGE_ROAD_RESCUE_LIST)).start(context)
            }

            @JvmStatic
            fun openCarSizeLimitListForResult(
                activity: Activity?,
                req: ReqRouteCarSizeLimitList,
                requestCode: Int
            ) {
                // As in startNav, req is non-null and only the activity is checked. An Activity is
                // required because the page is started for a result.
                activity ?: return
                XRouter.resolve(
                    activity,
                    req.formatCarSizeLimitUri(buildUrl(SUB_PAGE_ROUTE_CAR_SIZE_LIMIT_LIST))
                ).startForResult(activity, requestCode)
            }

            @JvmStatic
            fun openHistoryTraceList(context: Context?) {
                context ?: return
                XRouter.resolve(context, buildUrl(SUB_PAGE_HISTORY_TRACE_LIST)).start(context)
            }

            @JvmStatic
            fun openMapSearch(context: Context?, jump: JumpNavMapSearchV2?) {
                context ?: return
                jump ?: return
                // Shares its path with the two result variants below; only the way the page is
                // started differs.
                XRouter.resolve(context, jump.formatUri(buildUrl(SUB_PAGE_NAV_MAP_SEARCH_V2)))
                    .start(context)
            }

            @JvmStatic
            fun openMapSearchForResult(
                activity: Activity?,
                jump: JumpNavMapSearchV2?,
                requestCode: Int
            ) {
                activity ?: return
                jump ?: return
                XRouter.resolve(activity, jump.formatUri(buildUrl(SUB_PAGE_NAV_MAP_SEARCH_V2)))
                    .startForResult(activity, requestCode)
            }

            /**
             * 支持onActivityResult做为requestCode的回调
             * */
            @JvmStatic
            fun openMapSearchForFragment(
                fragment: Fragment?,
                jump: JumpNavMapSearchV2?,
                requestCode: Int
            ) {
                // A Fragment that is not attached has no context, so the call returns without
                // navigating. The fragment itself, not its activity, is passed to startForResult.
                val context = fragment?.context ?: return
                jump ?: return
                XRouter.resolve(context, jump.formatUri(buildUrl(SUB_PAGE_NAV_MAP_SEARCH_V2)))
                    .startForResult(fragment, requestCode)
            }

            @JvmStatic
            fun openNavEnd(context: Context?, end: JumpNavEnd?) {
                context ?: return
                end ?: return
                XRouter.resolve(context, end.formatUri(buildUrl(SUB_PAGE_NAV_END)))
                    .start(context)
            }

            @JvmStatic
            fun openTruckSetting(activity: Activity?, requestCode: Int) {
                activity ?: return
                // Only the source-stamped base is sent, with no extra parameters.
                XRouter.resolve(
                    activity,
                    buildUrl(SUB_PAGE_NAV_TRUCK_SETTLING)
                ).startForResult(activity, requestCode)
            }

            @JvmStatic
            fun openOrderNavEnd(context: Context?, end: JumpOrderNavEnd?) {
                context ?: return
                end ?: return
                XRouter.resolve(context, end.formatUri(buildUrl(SUB_PAGE_NAV_MAP_ORDER_NAV_END)))
                    .start(context)
            }

            @JvmStatic
            fun openRestrictionArea(context: Context?) {
                context ?: return
                XRouter.resolve(context, buildUrl(SUB_PAGE_RESTRICTION_AREA))
                    .start(context)
            }

            @JvmStatic
            fun openNavInfoCenter(context: Context?){
                context?: return
                // url starts as the plain base and is replaced only if the Uri rebuild succeeds.
                // On an exception the page still opens, but without the needlogin parameter.
                var url = buildUrl(SUB_PAGE_NAV_INFO_CENTER)
                try {
                    val uri = Uri.parse(url)
                    val uriBuilder = uri.buildUpon()
                    uriBuilder.appendExt("needlogin",1)
                    url = uriBuilder.build().toString()
                }catch (e: Exception){
                    e.printStackTrace()
                }
                XRouter.resolve(context,url).start(context)
            }
            @JvmStatic
            fun openNewInfoDetail(context: Context?, params: JumpNewInfoRetailReq){
                context?: return
                // params is non-null here and in openGasList, openDriverHomeList and
                // openTrafficReportPage, so only the context is checked before formatting.
                XRouter.resolve(context, params.formatUri(buildUrl(SUB_PAGE_NAV_INFO_DETAIL)))
                    .start(context)
            }
            @JvmStatic
            fun openGasList(context: Context?, params: JumpGasListReq){
                context?: return
                // This opens the around_gas_list path, whose constant is named
                // SUB_PAGE_NAV_AROUND_LOAD.
                XRouter.resolve(context, params.formatUri(buildUrl(SUB_PAGE_NAV_AROUND_LOAD)))
                    .start(context)
            }
            @JvmStatic
            fun openDriverHomeList(context: Context?, params: JumpDriverHomeListReq){
                context?: return
                XRouter.resolve(context, params.formatUri(buildUrl(SUB_PAGE_NAV_AROUND_GO)))
                    .start(context)
            }
            @JvmStatic
            fun openTrafficReportPage(context: Context?, params: ReqReportHomeWeb){
                context?: return
                // This takes the same ReqReportHomeWeb as openReportHomeWeb. Here, though,
                // formatUriV2 is applied to the nav base instead of formatWebUri on the configured
                // home web URL.
                XRouter.resolve(context, params.formatUriV2(buildUrl(SUB_PAGE_ROAD_REPORT))).start(context)
            }
            @JvmStatic
            fun openMapMain(context: Context?, main: JumpMapMain?){
                context?: return
                main?: return
                // A null main returns silently, unlike the non-null params of the neighbouring
                // methods.
                XRouter.resolve(context, main.formatUri(buildUrl(SUB_PAGE_NAV_HOME_ROUTE))).start(context)
            }
            @JvmStatic
            fun openCalculateRoute(context: Context?, route: JumpCalculateRoute?){
                context?: return
                route?: return
                // Shipper route only for these client types when a cargo id is given
                val url = if ((!EnvironmentHelper.isAppClientTypeOne() && !EnvironmentHelper.isAppClientType28())
                    || route.jumpCalculateRouteBean?.cargoId.isNullOrEmpty()){
                    buildUrl(SUB_PAGE_CALCULATE_ROUTE)
                }else{
                    buildUrl(SHIPPER_CALCULATE_ROUTE)
                }
                // Both paths pass through the same route.formatUri, so the bean's parameters are
                // attached whichever page is chosen.
                XRouter.resolve(context, route.formatUri(url))
                    .start(context)
            }
        }
    }
}
