/*
 * Runs a route-switching panel: a horizontal RecyclerView of route items plus action buttons, each
 * of which only forwards its click to a settable lambda property. The host fills routes with
 * setPathList, and selection changes go through setSelectPath, which rewrites every item's select
 * flag, refreshes the adapter and then reports the index and bean. Child views are fetched through
 * findCachedView, which keeps found views in a lazily created map.
 */
package com.mb.lib.nav.biz.calculate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.calculate.adapter.RoutePathAdapter
import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.util.EnvironmentHelper
import com.solnorix.phantom.plugin.amap.base.track.EventTracker

/**
 * [calculate/widget] 路线切换列表布局
 *  1. 可以设置多条路线，默认选中第一条
 *  2. 选中路线时回调其位置和信息
 */
class AskRouteDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first findCachedView call; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val adapter by lazy { RoutePathAdapter() }
    /**
     * Holds the very bean objects passed to setPathList, so setSelectPath changes the select flags
     * on the caller's beans too.
     */
    val pathList = arrayListOf<RoutePathItemBean>()
    /**
     * The callbacks default to no-ops, so clicks before the host assigns them do nothing.
     */
    var pathSelectCallback: (Int, RoutePathItemBean) -> Unit = { _, _ -> }
    var askWayCallback: () -> Unit = {}
    var pathDetailCallback: () -> Unit = {}
    var simulateNavCallback: () -> Unit = {}
    var startNavCallback: () -> Unit = {}
    var avoidHighwayStrategyCallback: () -> Unit = {}
    var notifyAvoidHighViewVisible: (Boolean) -> Unit = {}
    var commConfigBtnCallback: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.nav_ask_route_detail_view, this, true)
        // setVisibleOrInvisible is used, so outside dev and QA the simulate button is hidden but
        // keeps its layout space.
        findCachedView<TextView>(R.id.route_detail_begin_nav_simulate).setVisibleOrInvisible(EnvironmentHelper.isDevEnv() || EnvironmentHelper.isQaEnv())

        val directionLayoutManager = LinearLayoutManager(context)
        directionLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findCachedView<RecyclerView>(R.id.route_detail_recyclerview).layoutManager = directionLayoutManager
        findCachedView<RecyclerView>(R.id.route_detail_recyclerview).adapter = adapter
        // Item clicks take the same path as external calls to setSelectPath; items that are not
        // RoutePathItemBean are ignored.
        adapter.setOnItemClickListener(object : OnItemClickListener { override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            val selectedBean = adapter.getItem(i)
            if (selectedBean !is RoutePathItemBean) return
            setSelectPath(i)
        } })

        findCachedView<TextView>(R.id.route_detail_ask_way).setOnClickListener {
            askWayCallback.invoke()
        }

        findCachedView<TextView>(R.id.route_detail_path_detail).setOnClickListener {
            pathDetailCallback.invoke()
        }

        findCachedView<TextView>(R.id.route_detail_begin_nav_simulate).setOnClickListener {
            simulateNavCallback.invoke()
        }

        findCachedView<TextView>(R.id.route_detail_begin_nav).setOnClickListener {
            startNavCallback.invoke()
        }

        findCachedView<TextView>(R.id.route_detail_avoid_change_tv).setOnClickListener {
            avoidHighwayStrategyCallback.invoke()
        }

        findCachedView<TextView>(R.id.route_detail_comm_config_btn).setOnClickListener {
            commConfigBtnCallback.invoke()
        }
    }

    fun setSelectPath(position: Int) {
        // Rejects positions past the end; with 3 routes, position 3 returns because 2 < 3.
        // Negative positions are not rejected here.
        if (pathList.size - 1 < position) return
        //打点：备选方案展示
        EventTracker.trackEvent("navigation_guihua", "guihua_beixuanfangan")
        // Leaves exactly one item selected; position 1 of 3 gives false, true, false. The list
        // mapIndexed returns is discarded, and only the assignment matters.
        pathList.mapIndexed { index, _ ->
            pathList[index].select = index == position
        }
        adapter.notifyDataSetChanged()
        // Runs after the adapter refresh, so the list already shows the new selection.
        pathSelectCallback.invoke(position, pathList[position])
    }

    fun setPathList(pathList: List<RoutePathItemBean>?) {
        // Null or empty input keeps the previous routes on screen.
        if (pathList.isNullOrEmpty()) return
        // Marks the first bean without clearing flags on the others and without calling
        // pathSelectCallback.
        pathList[0].select = true
        this.pathList.clear()
        this.pathList.addAll(pathList)
        // The adapter is handed this view's own list instance rather than the argument.
        adapter.setList(this.pathList)
        adapter.notifyDataSetChanged()
    }

    fun setAvoidHighwayVisible(visible: Boolean) {
        findCachedView<LinearLayout>(R.id.route_detail_avoid_highway_layout).setVisibleOrInvisible(visible)
        findCachedView<View>(R.id.route_detail_avoid_tip_layout_divide).setVisibleOrInvisible(visible)
        notifyAvoidHighViewVisible.invoke(visible)
    }

    fun setAvoidHighwayContent(content: String) {
        findCachedView<TextView>(R.id.route_detail_avoid_highway_content).text = content
    }

    /**
     * hiddenSimulate only hides the button; passing false never shows it again.
     */
    fun setStartNavText(text: String, hiddenSimulate: Boolean = false) {
        findCachedView<TextView>(R.id.route_detail_begin_nav).text = text
        if (hiddenSimulate) {
            findCachedView<TextView>(R.id.route_detail_begin_nav_simulate).setVisibleOrInvisible(false)
        }
    }

    fun setAskWayVisible(visible: Boolean) {
        findCachedView<TextView>(R.id.route_detail_ask_way).setVisibleOrInvisible(visible)
    }

    fun setCommConfigButton(visible: Boolean, text: String) {
        if (visible) {
            // The exposure is tracked on every call with visible true, not only on the first
            // showing.
            DialogTracker.trackExposure("navigation_guihua", "Itu_button", "bottomFunc")
        }
        findCachedView<TextView>(R.id.route_detail_comm_config_btn).setVisibleOrInvisible(visible)
        findCachedView<TextView>(R.id.route_detail_comm_config_btn).text = text
    }

    fun setStartNavBtnVisible(visible: Boolean) {
        // A nullable type argument lets a missing view come back as null, which the safe calls
        // then skip.
        findCachedView<TextView?>(R.id.route_detail_begin_nav)?.setVisibleOrInvisible(visible)
        findCachedView<TextView?>(R.id.route_detail_begin_nav_simulate)?.setVisibleOrInvisible(visible && (EnvironmentHelper.isDevEnv() || EnvironmentHelper.isQaEnv()))
    }

    // Looks a child view up once by id and caches the result (null included)
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A stored null reads the same as a missing entry, so an id that finds no view is looked
        // up again on every call.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        // The caller picks T, and nothing checks that the view really has that type.
        return view as T
    }
}
