/*
 * Shows the route list through AskRouteDetailView and forwards its events to an AskRouteCallback
 * set through setCallback(). Data arrives as an InitData, either decoded from the "extra_data"
 * argument in initData() or passed straight to setData(); newInstance() writes that argument. The
 * start and end names from setStartAddr()/setEndAddr() are kept here only to pass along when the
 * route detail is opened.
 */
package com.mb.lib.nav.biz.calculate.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean
import com.mb.lib.nav.biz.calculate.widget.AskRouteDetailView
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse
import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.yinglan.scrolllayout.ScrollLayout

/**
 * 问路页的路线列表：AskRouteDetailView 的宿主，选择路线、查看详情、导航按钮回调给问路页。
 */
class CalculateAskRouteFragment : BaseCalculateFragment() {

    /** Sent as JSON under "extra_data", like CalculateRouteFragment.InitData. */
    data class InitData @JvmOverloads constructor(
        var pathList: List<RoutePathItemBean>? = null,
        var multipleRoute: Boolean = false,
        var position: Int = 0,
        var askWayConfig: PgcSettingResponse.AskWayConfig? = null,
        var showStartNavi: Boolean = true
    )

    interface AskRouteCallback : BaseCalculateFragment.CalculateCallback {
        fun onPathSelected(index: Int, pathItem: RoutePathItemBean)
        fun onNavClick(simulate: Boolean)
        fun onPathDetailClick(startPoiName: String, endPoiName: String)
        fun onHeightChanged(height: Int)
        fun onAvoidHighwayStrategy()
        fun onGasStationSelected(gasInfoBean: GasInfoBean)
        fun onScrollStatusChanged(status: ScrollLayout.Status)
        fun onCommConfigBtnClick()
    }

    /**
     * Stays null unless setCallback() got an AskRouteCallback. Every view event checks it, so
     * events before then are dropped.
     */
    private var callback: AskRouteCallback? = null
    private var startAddr = ""
    private var endAddr = ""

    /**
     * Looked up again on each access. It is null before the view exists or after it is gone, and
     * every user checks for that.
     */
    private val detailView: AskRouteDetailView? get() = view?.findViewById(R.id.calculate_ask_route_detail_view)

    override fun getLayout(): Int = R.layout.nav_fragment_calculate_ask_route

    override fun initView(savedInstanceState: Bundle?) {
        val detail = detailView ?: return
        // The lambdas read callback and the address fields when they fire, so setting those after
        // initView still takes effect.
        detail.pathSelectCallback = { i, bean -> callback?.onPathSelected(i, bean) }
        detail.startNavCallback = { callback?.onNavClick(false) }
        detail.simulateNavCallback = { callback?.onNavClick(true) }
        detail.pathDetailCallback = { callback?.onPathDetailClick(startAddr, endAddr) }
        detail.avoidHighwayStrategyCallback = { callback?.onAvoidHighwayStrategy() }
        detail.commConfigBtnCallback = { callback?.onCommConfigBtnClick() }
        // Reports only a real change in height, not every layout pass. For example, moving from
        // top 100/bottom 400 to top 200/bottom 500 keeps the height at 300 and reports nothing.
        detail.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) callback?.onHeightChanged(v.height)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val extra = arguments?.getString("extra_data")
        val data = extra?.let {
            try {
                // Bad or missing JSON gives null, which setData() ignores.
                Gson().fromJson(it, InitData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        setData(data)
    }

    override fun setData(data: Any?) {
        if (data !is InitData) return
        val pathList = data.pathList
        // A null or empty path list leaves the view unchanged.
        if (pathList.isNullOrEmpty()) return
        val detail = detailView ?: return
        // A single-route plan shows only the first path.
        detail.setPathList(if (data.multipleRoute) pathList else listOf(pathList[0]))
        // With multipleRoute false, position is ignored because only one path is shown.
        detail.setSelectPath(if (data.multipleRoute) data.position else 0)
        detail.setStartNavBtnVisible(data.showStartNavi)
        // Without an ask-way config, the ask-way entry stays hidden.
        detail.setAskWayVisible(data.askWayConfig?.isShow ?: false)
        detail.setAvoidHighwayVisible(false)
    }

    override fun setCallback(callback: BaseCalculateFragment.CalculateCallback?) {
        // A callback of another CalculateCallback type becomes null, which silences all events.
        this.callback = callback as? AskRouteCallback
    }

    fun selectPath(index: Int) {
        detailView?.setSelectPath(index)
    }

    fun setStartAddr(name: String?) {
        startAddr = name ?: ""
    }

    fun setEndAddr(name: String?) {
        endAddr = name ?: ""
    }

    /** Height of the route list as laid out, 0 before layout. */
    fun getCollapsedHeight(): Int = detailView?.height ?: 0

    companion object {
        @JvmStatic
        fun newInstance(context: Context, data: InitData): CalculateAskRouteFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            // Creates the fragment through FragmentFactory with the context's class loader. It
            // then gives the Bundle the fragment class's loader, so the arguments are read back
            // with it.
            val fragment = FragmentFactory.loadFragmentClass(context.classLoader, CalculateAskRouteFragment::class.java.name)
                .getConstructor().newInstance()
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment as CalculateAskRouteFragment
        }
    }
}
