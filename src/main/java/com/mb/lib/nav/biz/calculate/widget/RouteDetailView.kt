/*
 * A route-planning bottom panel that inflates its layout, shows candidate routes in a horizontal
 * RecyclerView that cannot be scrolled, and forwards button taps to callback properties set by the
 * host. The host supplies routes through setPathList, which marks the first one as selected. Taps
 * on a route go through setSelectPath, which updates every bean's select flag, refreshes the
 * adapter and reports the choice through pathSelectCallback. Each of the three tip setters shows
 * or hides its tip strip and then calls updateContainerMargin, which sets the container's top
 * margin based on which tips are visible.
 */
package com.mb.lib.nav.biz.calculate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.calculate.adapter.RoutePathAdapter
import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean
import com.mb.lib.nav.lib.base.util.ext.dpToPx
import com.mb.lib.nav.lib.base.util.ext.ViewHelper.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.util.EnvironmentHelper
import com.solnorix.phantom.plugin.amap.base.track.EventTracker

class RouteDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily, on its first use in init, when it is attached to the RecyclerView.
     */
    private val adapter by lazy { RoutePathAdapter() }
    /**
     * setSelectPath indexes into this list and edits its beans, so it must hold the same routes
     * the adapter shows; setPathList keeps the two in step.
     */
    val pathList: ArrayList<RoutePathItemBean> = arrayListOf()

    /** 选择路径 */
    var pathSelectCallback: ((Int, RoutePathItemBean) -> Unit) = { _, _ -> }
    /**
     * The callbacks start as no-ops, so taps that happen before the host assigns them do nothing.
     * The listeners read each property at click time, so assigning one later still takes effect.
     */
    var askWayCallback: () -> Unit = { }
    var pathDetailCallback: () -> Unit = { }
    var simulateNavCallback: () -> Unit = { }
    var startNavCallback: () -> Unit = { }
    /** 规避高速策略 */
    var avoidHighwayStrategyCallback: () -> Unit = {}
    /** 通行配置按钮点击 */
    var commConfigBtnCallback: () -> Unit = {}
    /** 防疫提示点击 */
    var epidemicHintClick: () -> Unit = {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.nav_route_detail_view, this, true)
        // The simulated-navigation button is shown only in the dev or QA environment;
        // setStartNavBtnVisible applies the same rule.
        setVisibleOrInvisible(
            findViewById(R.id.route_detail_begin_nav_simulate),
            EnvironmentHelper.isDevEnv() || EnvironmentHelper.isQaEnv()
        )
        //recycleView 配置
        val linearLayoutManager = object : LinearLayoutManager(context) {
            //禁止recycleView 滑动
            override fun canScrollHorizontally() = false
        }.apply {
            // Routes are laid out side by side, and the override above keeps them fixed in place
            // instead of letting the user swipe.
            orientation = LinearLayoutManager.HORIZONTAL
        }
        findViewById<RecyclerView>(R.id.route_detail_recyclerview).apply {
            layoutManager = linearLayoutManager
        }
        //adapter 配置
        findViewById<RecyclerView>(R.id.route_detail_recyclerview).adapter = adapter
        //条目点击选择路径
        adapter.setOnItemClickListener(object : OnItemClickListener { override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Items that are not RoutePathItemBean are ignored; the selection itself is by
            // position, not by the item.
            val item = adapter.getItem(position)
            if (item !is RoutePathItemBean) return
            setSelectPath(position)
        } })
        findViewById<TextView>(R.id.route_detail_ask_way).setOnClickListener {
            askWayCallback.invoke()
        }
        findViewById<TextView>(R.id.route_detail_path_detail).setOnClickListener {
            pathDetailCallback.invoke()
        }
        findViewById<TextView>(R.id.route_detail_begin_nav_simulate).setOnClickListener {
            simulateNavCallback.invoke()
        }
        findViewById<TextView>(R.id.route_detail_begin_nav).setOnClickListener {
            startNavCallback.invoke()
        }
        findViewById<TextView>(R.id.route_detail_avoid_change_tv)
            .setOnClickListener {
                avoidHighwayStrategyCallback.invoke()
            }
        findViewById<TextView>(R.id.route_detail_comm_config_btn)
            .setOnClickListener {
                commConfigBtnCallback.invoke()
            }
        // The epidemic hint view exposes its tap as an onClick property rather than a click
        // listener.
        findViewById<EpidemicHintView>(R.id.epidemic_hint_view).onClick = {
            epidemicHintClick.invoke()
        }
    }

    //设置车辆差异提示数据
    fun setVehicleDiffTipData(tipInfo: String?) {
        // Both null and "" hide the strip, and no text is set in that case.
        if (tipInfo.isNullOrEmpty()) {
            findViewById<VehicleDiffTipView>(R.id.route_detail_vehicle_diff_tip)?.run {
                setVisibleOrInvisible(this, false)
            }
        } else {
            findViewById<VehicleDiffTipView>(R.id.route_detail_vehicle_diff_tip)?.run {
                setVisibleOrInvisible(this, true)
            }
            findViewById<VehicleDiffTipView>(R.id.route_detail_vehicle_diff_tip).setTipInfo(
                tipInfo)
        }
        // This runs on both branches, so the margin always matches the current tip visibility.
        updateContainerMargin()
    }

    //设置秒退提示信息
    fun setRapidRefundTipInfo(tipInfo: String?) {
        if (tipInfo.isNullOrEmpty()) {
            findViewById<RapidRefundTipView>(R.id.rapid_refund_tip_view)?.run {
                setVisibleOrInvisible(this, false)
            }
        } else {
            // An exposure event is logged each time a non-empty tip is set, even if the strip is
            // already showing.
            DialogTracker.trackExposure(
                "navigation_guihua", "topspeed_hint", "bottomFunc"
            )
            findViewById<RapidRefundTipView>(R.id.rapid_refund_tip_view)?.run {
                setVisibleOrInvisible(this, true)
            }
            findViewById<RapidRefundTipView>(R.id.rapid_refund_tip_view)?.setTipInfo(
                tipInfo)
        }
        updateContainerMargin()
    }

    //设置防疫提示数据
    fun setEpidemicHintInfo(tipInfo: String?) {
        if (tipInfo.isNullOrEmpty()) {
            findViewById<EpidemicHintView>(R.id.epidemic_hint_view)?.run {
                setVisibleOrInvisible(this, false)
            }
        } else {
            DialogTracker.trackExposure(
                "navigation_guihua", "epidemic_hint", "bottomFunc"
            )
            findViewById<EpidemicHintView>(R.id.epidemic_hint_view)?.run {
                setVisibleOrInvisible(this, true)
            }
            findViewById<EpidemicHintView>(R.id.epidemic_hint_view)?.setData(
                tipInfo
            )
        }
        updateContainerMargin()
    }

    //按提示条的可见性调整容器的上边距
    private fun updateContainerMargin() {
        // If the container is missing or its params are not margin params, clParam is null and
        // nothing changes.
        val clParam =
            findViewById<ConstraintLayout>(R.id.route_detail_container)?.layoutParams as ViewGroup.MarginLayoutParams?
        clParam?.run {
            // A tip view that cannot be found counts as GONE.
            val vehicleTipHide =
                findViewById<VehicleDiffTipView>(R.id.route_detail_vehicle_diff_tip)?.visibility
                    ?: View.GONE
            val transportTipHide =
                findViewById<RapidRefundTipView>(R.id.rapid_refund_tip_view)?.visibility
                    ?: View.GONE
            val epidemicHintVisibility =
                findViewById<EpidemicHintView>(R.id.epidemic_hint_view)?.visibility
                    ?: View.GONE
            // Only the highest-priority visible tip decides the margin: epidemic (48.5dp), then
            // rapid refund (34dp), then vehicle diff (35dp), otherwise 0. For example, with both
            // the vehicle-diff and rapid-refund tips visible, the margin is 34dp.
            if (epidemicHintVisibility == View.VISIBLE) {
                this.topMargin = 48.5f.dpToPx()
            } else if (transportTipHide == View.VISIBLE) {
                this.topMargin = 34.dpToPx()
            } else {
                if (vehicleTipHide == View.VISIBLE) {
                    this.topMargin = 35.dpToPx()
                } else {
                    this.topMargin = 0
                }
            }
            // The edited params are assigned back so that the new margin is applied to the layout.
            findViewById<ConstraintLayout>(R.id.route_detail_container)?.run {
                layoutParams = clParam
            }
        }
    }

    /** 设置选择路径
     * @param position 选择的路径
     */
    fun setSelectPath(position: Int) {
        // Positions past the last index are ignored. For example, with 3 routes, position 3 gives
        // 2 < 3 and the method returns.
        if ((pathList.size - 1) < position) return
        // This event is logged on every valid call, including the item taps routed here from init.
        EventTracker.trackEvent("navigation_guihua", "guihua_beixuanfangan")
        // Afterwards exactly one bean, the one at position, has select set to true.
        pathList.forEachIndexed { index, routePathItemBean ->
            pathList[index].select = index == position
        }
        adapter.notifyDataSetChanged()
        // The host receives both the index and the bean taken from pathList.
        pathSelectCallback.invoke(position, pathList[position])
    }

    /** 设置路径数据
     * @param pathList 数据
     */
    fun setPathList(pathList: List<RoutePathItemBean>?) {
        // A null or empty list leaves the current routes and selection unchanged.
        if (pathList.isNullOrEmpty()) return
        // Only the first incoming bean is marked as selected here, and pathSelectCallback is not
        // called for this default choice.
        pathList[0].select = true
        // The contents are replaced rather than the reference, so pathList stays the same object
        // that setSelectPath reads.
        this.pathList.clear()
        this.pathList.addAll(pathList)
        adapter.setList(this.pathList)
        adapter.notifyDataSetChanged()
    }

    /** 避开高速区域可见
     * @param visible boolean 可见
     */
    fun setAvoidHighwayVisible(visible: Boolean) {
        // The avoid-highway row and its divider are always shown or hidden together.
        setVisibleOrInvisible(findViewById(R.id.route_detail_avoid_highway_layout), visible)
        setVisibleOrInvisible(findViewById(R.id.route_detail_avoid_tip_layout_divide), visible)
    }

    /** 避开高速区域文案
     * @param content 文案
     */
    fun setAvoidHighwayContent(content: String) {
        val contentView = findViewById<TextView>(R.id.route_detail_avoid_highway_content)
        contentView.text = content
    }

    /** 问路按钮可见
     * @param visible boolean 可见
     */
    fun setAskWayVisible(visible: Boolean) {
        setVisibleOrInvisible(findViewById<TextView>(R.id.route_detail_ask_way), visible)
    }

    /** 通行配置按钮 */
    fun setCommConfigBtnInfo(visible: Boolean, text: String) {
        if (visible) {
            // Exposure is logged only when the button is being shown. The text is updated in both
            // cases.
            DialogTracker.trackExposure(
                "navigation_guihua", "Itu_button", "bottomFunc"
            )
        }
        setVisibleOrInvisible(findViewById<TextView>(R.id.route_detail_comm_config_btn), visible)

        val commConfigBtn =
            findViewById<TextView>(R.id.route_detail_comm_config_btn)
        commConfigBtn.text = text
    }
    /** 开始导航按钮
     * @param visible boolean 可见
     */
    fun setStartNavBtnVisible(visible: Boolean) {
        val startBtn = findViewById<TextView>(R.id.route_detail_begin_nav)
        startBtn?.run {
            setVisibleOrInvisible(startBtn, visible)
        }
        val startBtnSimulate =
            findViewById<TextView>(R.id.route_detail_begin_nav_simulate)
        startBtnSimulate?.run {
            // The simulate button can be shown only when the start button is visible and the app
            // is in the dev or QA environment.
            setVisibleOrInvisible(startBtnSimulate, visible && (EnvironmentHelper.isDevEnv() || EnvironmentHelper.isQaEnv()))
        }
    }

};
