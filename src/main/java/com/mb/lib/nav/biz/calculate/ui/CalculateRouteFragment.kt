/*
 * Shows computed routes in a bottom panel inside a ScrollLayout, with an optional gas-station list
 * below the route detail view, and passes user actions to a RouteFragmentCallback. newInstance
 * writes the input as JSON under the "extra_data" argument. initData parses it back into InitData
 * with Gson and hands it to setData, which fills the detail view and the gas list and sets a
 * scroll-reset flag. The detail container's layout listener then sizes the panel's exit offset,
 * reports the height and consumes that flag. The ask-way and tracking handlers read start, end and
 * via points from NavTrackDataManager.getInstance().
 */
package com.mb.lib.nav.biz.calculate.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.calculate.adapter.GasStationAdapter
import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.dpToPx
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R as CommonR
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse
import com.mb.lib.nav.lib.common.api.rsp.StrategyChangeModel
import com.mb.lib.nav.lib.common.api.rsp.calculate.RoutePlanSettingContent
import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.mb.lib.nav.lib.common.bean.Point
import com.mb.lib.nav.lib.common.bean.ResultModel
import com.mb.lib.nav.lib.common.bean.TruckInfoAsk
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector as NavTrackDataManager
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment
import com.mb.lib.nav.lib.common.widget.comm.divider.ListDividerDecoration
import com.solnorix.json.JsonHelper
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.utils.display.DensityUtils
import com.yinglan.scrolllayout.ScrollLayout
import kotlinx.android.synthetic.main.nav_fragment_calculate_route.*
import java.lang.reflect.Proxy
import java.net.URLEncoder

/**
 * 计算路线Fragment
 */
class CalculateRouteFragment : BaseCalculateFragment() {

    /**
     * Input for setData. newInstance stores it as JSON and initData rebuilds it with Gson, so
     * every field must survive a JSON round trip. The defaults give no route list, which makes
     * setData return without touching the views.
     */
    data class InitData @JvmOverloads constructor(
        var pathList: List<RoutePathItemBean>? = null,
        var multipleRoute: Boolean = false, // 是否为多条路线
        var position: Int = 0, // 起始展示的路线的位置
        var askWayConfig: PgcSettingResponse.AskWayConfig? = null, // 问路配置
        var hideStartNavi: Boolean = false,
        var configBtnData: CalculateRouteViewModel.CommBtnConfigData? = null, // 底部配置按钮
        var routePlanSettingContent: RoutePlanSettingContent? = null,// 疫情提示、快速退补押及车型提示
        var strategyChangeModel: StrategyChangeModel? = null, // 避免高速公路策略文案
        var gasList: List<GasInfoBean>? = null //沿途加油站数据
    )
    
    /**
     * Host-side listener. setCallback keeps it only when the given callback implements this
     * interface, and every call site uses a safe call, so without it the events are dropped.
     */
    interface RouteFragmentCallback : BaseCalculateFragment.CalculateCallback {
        /**
         * 路线选中回调
         */
        fun onPathSelected(position: Int, bean: RoutePathItemBean)
        
        /**
         * 点击底部配置按钮
         */
        fun onCommConfigClicked()
        
        /**
         * 高度变化通知
         */
        fun onHeightChanged(height: Int)

        /**
         * 点击疫情提示
         */
        fun onEpidemicHintClicked()


        /**
         * 点击导航回调
         */
        fun onNavigate(simulate: Boolean)

        /**
         * 查看路线详情
         */
        fun onPathDetailRequested(start: String, end: String)

        /**
         * ScrollLayout状态变化回调
         */
        fun onScrollStatusChanged(status: ScrollLayout.Status)

        /**
         * 选择加油站回调
         */
        fun onGasStationSelected(station: GasInfoBean)

        /**
         * 避免高速公路策略
         */
        fun onAvoidHighwayStrategy()
    }

    /**
     * Created on first use; initView attaches it to the gas list and setData fills it.
     */
    private val gasListAdapter by lazy { GasStationAdapter() }
    /**
     * Set by setData whenever it has routes. The next layout change of the detail container clears
     * it and then calls f() on the scroll layout once.
     */
    private var needsScrollReset = false
    private var callback: RouteFragmentCallback? = null

    /**
     * The no-op dynamic proxy supplies every OnScrollChangedListener method. Class delegation
     * forwards all of them to it except onScrollFinished, the only one this fragment reacts to.
     */
    private val scrollChangedListener: ScrollLayout.OnScrollChangedListener by lazy {
        val proxyListener = Proxy.newProxyInstance(
            ScrollLayout.OnScrollChangedListener::class.java.classLoader, arrayOf(ScrollLayout.OnScrollChangedListener::class.java),
            NoOpInvocationHandler
        ) as ScrollLayout.OnScrollChangedListener
        object : ScrollLayout.OnScrollChangedListener by proxyListener {
            override fun onScrollFinished(status: ScrollLayout.Status) {
                NavLog.logDebug("scrollChangedListener, onScrollFinished, status = $status")
                callback?.onScrollStatusChanged(status)
                // The top empty area consumes clicks in every status except EXIT, and only
                // finishes in a non-EXIT status are tracked as a pull-up tap.
                calculate_route_top_empty.isClickable = status != ScrollLayout.Status.EXIT
                if (status != ScrollLayout.Status.EXIT) {
                    DialogTracker.trackTap("navigation_guihua", "pullup", "bottomFunc")
                }
            }
        }
    }

    /**
     * True after setData received a non-empty gas list. While it is set, the layout listener adds
     * 37dp to the exit offset and to the reported height.
     */
    private var gasListShown = false
    val isGasListShown: Boolean get() = gasListShown

    /**
     * Kept from the last InitData so askWayCallback can read askUrl when it is tapped.
     */
    private var askWayConfig: PgcSettingResponse.AskWayConfig? = null

    /**
     * Passed unchanged to onPathDetailRequested when the path detail is opened; empty until the
     * host assigns them.
     */
    var originLabel = ""
    var destinationLabel = ""



    override fun getLayout(): Int = R.layout.nav_fragment_calculate_route

    override fun initView(savedInstanceState: Bundle?) {
        calculate_route_scroll_layout.setAssociatedRecyclerView(calculate_route_gas_list_rv)
        calculate_route_scroll_layout.setIsSupportExit(true)
        calculate_route_scroll_layout.setAllowHorizontalScroll(true)
        // Caps the panel offset at 60% of the screen height, e.g. 1200px on a screen 2000px tall.
        calculate_route_scroll_layout.setMaxOffset((DensityUtils.getScreenSize(AppContextHolder.getContext()).y * 0.6).toInt())
        calculate_route_scroll_layout.setOnScrollChangedListener(scrollChangedListener)

        calculate_route_detail_view.pathSelectCallback = { i, bean ->
            callback?.onPathSelected(i, bean)
        }
        calculate_route_detail_view.simulateNavCallback = {
            callback?.onNavigate(true)
        }
        calculate_route_detail_view.startNavCallback = {
            callback?.onNavigate(false)
        }

        // Reports origin and destination to tracking as "lat,lng" strings, e.g. latitude 31.2 and
        // longitude 121.5 give "31.2,121.5", or as empty strings when a point is missing. Names
        // are added only when the address objects exist. The hint is hidden before the host is
        // notified.
        calculate_route_detail_view.avoidHighwayStrategyCallback = {
            val params = HashMap<String, Any>()
            if (NavTrackDataManager.getInstance().startAddr != null) {
                params["origin_name"] = NavTrackDataManager.getInstance().startAddr.start_name
            }
            params["origin_location"] = if (NavTrackDataManager.getInstance().startPoint?.latlng != null) {
                "" + NavTrackDataManager.getInstance().startPoint.latlng.latitude + "," + NavTrackDataManager.getInstance().startPoint.latlng.longitude
            } else ""
            params["destination_location"] =  if (NavTrackDataManager.getInstance().endPoint?.latlng != null) {
                "" + NavTrackDataManager.getInstance().endPoint.latlng.latitude + "," + NavTrackDataManager.getInstance().endPoint.latlng.longitude
            } else ""
            if (NavTrackDataManager.getInstance().endAddr != null) {
                params["destination_name"] = NavTrackDataManager.getInstance().endAddr.end_name
            }
            EventTracker.trackEvent("navigation_guihua", "nonfast-suggest", params)
            calculate_route_detail_view.setAvoidHighwayVisible(false)
            callback?.onAvoidHighwayStrategy()
        }

        calculate_route_detail_view.commConfigBtnCallback = {
            callback?.onCommConfigClicked()
        }

        calculate_route_detail_view.epidemicHintClick = {
            callback?.onEpidemicHintClicked()
        }

        calculate_route_detail_view.pathDetailCallback = {
            val params = HashMap<String, Any?>()
            params["source"] = NavRouter.helper.getSource()
            EventTracker.trackEvent("navigation_guihua", "RoadDetail", params)
            callback?.onPathDetailRequested(originLabel, destinationLabel)
        }

        calculate_route_detail_view.askWayCallback = {
            val askUrl = askWayConfig?.askUrl
            if (!askUrl.isNullOrEmpty()) {
                EventTracker.trackClick("navigation_guihua", "click-ask-directions")
                // The query starts with routetype=route, and the encoded JSON model is appended
                // further down as the extra parameter.
                val url = askUrl + "?routetype=route"
                val vehicle = VehicleConfig.getVehicle()
                // Small cars use the vehicle info under key "0"; every other case, including no
                // vehicle at all, uses "1".
                val vehicleInfoAsk = if (vehicle?.isSmallCar == true) {
                    VehicleConfig.getVehicleInfo("0")
                } else {
                    VehicleConfig.getVehicleInfo("1")
                }
                val sb = StringBuilder(url)
                val jsonHelper = JsonHelper.getInstance()
                val model = ResultModel()
                val start = toPointModel(NavTrackDataManager.getInstance().startPoint)
                // When the start name equals the literal in the first branch, the start address is
                // sent instead of the name. With no start address the name is empty.
                start.name = if (TextUtils.equals(NavTrackDataManager.getInstance().startAddr?.start_name, "我的位置")) {
                    NavTrackDataManager.getInstance().startAddr.start_addr
                } else if (NavTrackDataManager.getInstance().startAddr != null) {
                    NavTrackDataManager.getInstance().startAddr.start_name
                } else {
                    ""
                }
                model.startPoint = start
                model.truckInfo = TruckInfoAsk.convertToAsk(vehicleInfoAsk)
                val end = NavTrackDataManager.getInstance().endPoint
                model.endPoint = toPointModel(end)
                // Via points are rebuilt from the tracked waypoints on each read of viaPoints.
                model.viapoints = viaPoints
                sb.append("&extra=").append(URLEncoder.encode(jsonHelper.toJson(model)))
                RouterUtil.navigateTo(sb.toString())
            }
        }

        calculate_route_gas_list_rv.layoutManager = LinearLayoutManager(context)
        calculate_route_gas_list_rv.adapter = gasListAdapter
        
        // Divider insets of 12dp on both sides, with a 0.5dp line between stations.
        calculate_route_gas_list_rv.addItemDecoration(
            ListDividerDecoration(
                ResUtils.dpToFloatPx(12f), ResUtils.dpToFloatPx(12f),
                ResUtils.dpToFloatPx(0.5f), ResUtils.getColor(CommonR.color.color_e8e8e8)
            )
        )
        calculate_route_gas_list_rv.setHasFixedSize(true)
        
        // There are two click paths. The adapter's own clickCallback notifies the host, while the
        // item click listener below opens the station page.
        gasListAdapter.clickCallback = {
            callback?.onGasStationSelected(it)
        }
        
        gasListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Items that are not a GasInfoBean end the handler early.
                val item = adapter.getItem(position) as? GasInfoBean ?: return
                // Tracking happens only for stations with a non-empty URL. A null id or referId is
                // sent as an empty string.
                if (item.stationUrl != null && item.stationUrl!!.isNotEmpty()) {
                    val remark = item.id ?: ""
                    val referId = item.referId ?: ""
                    val params = HashMap<String, String>()
                    params["station_id"] = remark
                    params["refer_id"] = referId
                    DialogTracker.trackTap("navigation_guihua", "gasstation_list", "contents", params)
                }
                NavRouter.helper.openUrl(this@CalculateRouteFragment.context, item.stationUrl)
            }
        } )

        calculate_route_detail_container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The exit offset and the reported height both equal the container's measured
                // height, plus 37dp while the gas list is shown. For example, 300px with 37dp
                // converting to 111px gives 411.
                if (isGasListShown) {
                    calculate_route_scroll_layout?.setExitOffset(
                        calculate_route_detail_container.measuredHeight + 37f.dpToPx()
                    )
                    callback?.onHeightChanged(calculate_route_detail_container.measuredHeight + 37f.dpToPx())
                } else {
                    calculate_route_scroll_layout?.setExitOffset(
                        calculate_route_detail_container.measuredHeight
                    )
                    callback?.onHeightChanged(calculate_route_detail_container.measuredHeight)
                }
                // Clearing the flag before calling f() makes that call happen once per setData,
                // not on every later layout change.
                if (needsScrollReset) {
                    needsScrollReset = false
                    calculate_route_scroll_layout?.f()
                }

            }
        })
    }

    /**
     * Writes the layout params back so the new height takes effect; does nothing once the view is
     * gone.
     */
    private fun setPlaceholderHeight(px: Int) {
        val params = calculate_route_placeholder?.layoutParams
        params?.height = px
        calculate_route_placeholder?.layoutParams = params
    }

    override fun setCallback(callback: BaseCalculateFragment.CalculateCallback?) {
        // A callback of any other CalculateCallback type is stored as null.
        this.callback = callback as? RouteFragmentCallback
    }

    override fun setData(data: Any?) {
        if (data is InitData) {
            val pathList = data.pathList
            // An empty or null path list leaves every view unchanged, including the gas list and
            // the scroll flag.
            if (pathList.isNullOrEmpty()) return
            val multiRoute = data.multipleRoute
            val position = data.position
            // In single-route mode only the first path is shown and selected. For example, three
            // paths with multipleRoute false and position 2 show path 0, selected at index 0.
            if (multiRoute) {
                calculate_route_detail_view?.setPathList(pathList)
            } else {
                calculate_route_detail_view?.setPathList(mutableListOf(pathList[0]))
            }

            if (multiRoute) {
                calculate_route_detail_view?.setSelectPath(position)
            } else {
                calculate_route_detail_view?.setSelectPath(0)
            }

            calculate_route_detail_view?.setStartNavBtnVisible(!data.hideStartNavi)

            this.askWayConfig = data.askWayConfig
            // A null config leaves the ask-way button's visibility as it was.
            if (askWayConfig != null) {
                calculate_route_detail_view?.setAskWayVisible(askWayConfig?.isShow ?: false)
            }

            val strategyChangeModel = data.strategyChangeModel

            val strategy = strategyChangeModel?.content?.text ?: ""
            if (strategy.isNotEmpty()) {
                calculate_route_detail_view?.setAvoidHighwayVisible(true)
                calculate_route_detail_view?.setAvoidHighwayContent(strategy)
            } else {
                calculate_route_detail_view?.setAvoidHighwayVisible(false)
            }

            val configBtnData = data.configBtnData
            val btnName = configBtnData?.bottomConfigBtnName
            val jumpUrl = configBtnData?.bottomConfigBtnJumpUrl
            // The button shows only when both its name and its jump URL are non-empty; the URL
            // itself is not used here.
            if (configBtnData != null && !btnName.isNullOrEmpty() && !jumpUrl.isNullOrEmpty()) {
                calculate_route_detail_view?.setCommConfigBtnInfo(true, btnName)
            } else {
                calculate_route_detail_view?.setCommConfigBtnInfo(false, "")
            }

            //优先展示疫情提示>快速退补押>货车车型不支持
            val epidemicHintMsg = data.routePlanSettingContent?.epidemicHintMsg
            val rapidRefundDepositMsg = data.routePlanSettingContent?.rapidRefundDepositMsg
            val noMatchCargoNavPrompt = data.routePlanSettingContent?.noMatchCargoNavPrompt
            // At most one of the three tips is shown, chosen in the order epidemic, rapid refund,
            // vehicle mismatch. The other two are cleared with empty strings.
            if (!epidemicHintMsg.isNullOrEmpty()) {
                calculate_route_detail_view.setEpidemicHintInfo(epidemicHintMsg)
                calculate_route_detail_view.setRapidRefundTipInfo("")
                calculate_route_detail_view.setVehicleDiffTipData("")
            } else if (!rapidRefundDepositMsg.isNullOrEmpty()) {
                calculate_route_detail_view.setEpidemicHintInfo("")
                calculate_route_detail_view.setRapidRefundTipInfo(rapidRefundDepositMsg)
                calculate_route_detail_view.setVehicleDiffTipData("")
            } else if(!noMatchCargoNavPrompt.isNullOrEmpty()) {
                calculate_route_detail_view.setEpidemicHintInfo("")
                calculate_route_detail_view.setRapidRefundTipInfo("")
                calculate_route_detail_view.setVehicleDiffTipData(noMatchCargoNavPrompt)
            } else {
                calculate_route_detail_view.setEpidemicHintInfo("")
                calculate_route_detail_view.setRapidRefundTipInfo("")
                calculate_route_detail_view.setVehicleDiffTipData("")
            }

            val gasList = data.gasList
            // With no stations the divider shows while the drag handle and the list hide, and
            // scrolling is disabled in a posted task.
            if (gasList.isNullOrEmpty()) {
                gasListShown = false
                needsScrollReset = true
                calculate_route_divide_view?.setVisible(true)
                calculate_route_drag_view?.setVisible(false)
                calculate_route_gas_list_layout?.setVisible(false)
                // Posting defers the scroll-layout changes until the current layout pass has run.
                calculate_route_scroll_layout?.post {
                    calculate_route_scroll_layout?.setEnable(false)
                    calculate_route_scroll_layout?.f()
                }
            } else {
                gasListShown = true
                needsScrollReset = true
                calculate_route_divide_view?.setVisible(false)
                calculate_route_drag_view?.setVisible(true)

                DialogTracker.trackExposure("navigation_guihua", "gasstation_list", "contents")
                calculate_route_gas_list_layout?.setVisible(true)
                // The title shows the station count, e.g. five stations give (5).
                calculate_route_gas_list_title?.text = "沿途加油站 (${gasList.size})"
                gasListAdapter.setList(gasList)
                gasListAdapter.notifyDataSetChanged()

                calculate_route_content_layout?.post {
                    calculate_route_scroll_layout?.setEnable(true)
                    calculate_route_scroll_layout?.f()
                    calculate_route_content_layout?.let {
                        // If the content is shorter than the screen minus 40dp, the placeholder
                        // fills the gap. For example, on a 2000px screen with 40dp as 120px the
                        // limit is 1880px, so 1500px of content gives a 380px placeholder.
                        // Otherwise the placeholder keeps its previous height.
                        if (it.measuredHeight < (DensityUtils.getScreenSize(AppContextHolder.getContext()).y - ResUtils.dpToPx(40f))) {
                            val spaceHeight = (DensityUtils.getScreenSize(AppContextHolder.getContext()).y - ResUtils.dpToPx(40f)) - calculate_route_content_layout.measuredHeight
                            setPlaceholderHeight(spaceHeight)
                        }
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Parses the JSON written by newInstance. A missing argument or a parse error falls back
        // to a default InitData, which setData ignores because it has no paths.
        val data = arguments?.get("extra_data") as? String
        val initData = data?.let {
            try {
                val gson = Gson()
                gson.fromJson(data, InitData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (initData != null) {
            setData(initData)
        } else {
            setData(InitData())
        }
    }

    /**
     * Copies latitude and longitude out of the point's latlng into a new Point with the same name.
     */
    private fun toPointModel(point: Point): Point {
        val pos = Point()
        pos.lat = point.latlng.latitude
        pos.lon = point.latlng.longitude
        pos.name = point.name
        return pos
    }

    /**
     * Builds a fresh list on each read, one copy per tracked waypoint; with no waypoints the list
     * is empty.
     */
    private val viaPoints: List<Point>
        get() {
            val energy: MutableList<Point> = ArrayList()
            if (NavTrackDataManager.getInstance().points != null) {
                for (p in NavTrackDataManager.getInstance().points) {
                    val pos = Point()
                    pos.name = p.name
                    pos.lon = p.latlng.longitude
                    pos.lat = p.latlng.latitude
                    energy.add(pos)
                }
            }
            return energy
        }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, data: Any?): CalculateRouteFragment {
            val args = Bundle()
            val gson = JsonUtils2.toJson(data)
            args.putString("extra_data", gson)
            val className = CalculateRouteFragment::class.java.name
            val fragment = FragmentFactory.loadFragmentClass(
                context.classLoader, className
            ).getConstructor().newInstance()
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment as CalculateRouteFragment
        }
    }

}
