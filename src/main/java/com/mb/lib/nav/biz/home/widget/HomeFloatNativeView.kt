/*
 * Builds the map home's floating controls from a layout, forwards taps on them to a
 * HomeFloatListener, and exposes setters that show, hide, select or badge single controls. Every
 * child lookup goes through findCachedView, which fills an id-to-view map on first use so later
 * calls reuse the same instances. The constructor inflates and then wires the listeners; the
 * listener property can be set afterwards, because each callback reads it at tap time and does
 * nothing while it is null. Function-menu entries are addressed by integer type, both when clicks
 * come in and when setters change them.
 */
package com.mb.lib.nav.biz.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.util.click.ActionThrottle
import com.mb.lib.nav.lib.common.widget.map.btn.MapNavButtonViewNormal
import com.mb.lib.nav.lib.common.widget.map.btn.MapZoomButtonView
import com.mb.lib.nav.lib.common.widget.map.func.FuncViewItemBean
import com.mb.lib.nav.lib.common.widget.map.func.FuncViewItemFactory
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeStartFuncView
import com.lorvonix.lib.advert.data.AdvertParams
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView

/**
 * 地图上浮按钮简单布局
 */
class HomeFloatNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), HomeWidgetView {

    /**
     * Stays null until the first findCachedView call creates it; maps a view id to the child found
     * for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    var listener: HomeFloatListener? = null

    private val menuList: List<FuncViewItemBean> by lazy { FuncViewItemFactory.createDefaultItems() }

    /**
     * Taps are passed to ActionThrottle keyed by the tapped view's id, so throttling is tracked
     * per button; only the nav button id leads to onRouteClick.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        ActionThrottle.throttle(v.id, object : ActionThrottle.Task {
            override fun restoreShowMode() {
                if (v.id == R.id.home_view_nav) {
                    listener?.onRouteClick()
                }
            }
        })
    }

    /**
     * Inflation must come before bindListeners, since binding looks up the inflated children by
     * id.
     */
    init {
        inflate(context, R.layout.nav_home_float_view, this)
        bindListeners()
    }

    private fun bindListeners() {
        findCachedView<MapNavButtonViewNormal>(R.id.home_view_nav).setOnClickListener(clickListener)

        findCachedView<MapZoomButtonView>(R.id.home_view_map_zoom).zoomInListener = { listener?.onZoomIn() }
        findCachedView<MapZoomButtonView>(R.id.home_view_map_zoom).zoomOutListener = { listener?.onZoomOut() }

        findCachedView<ImageView>(R.id.home_view_map_location).setOnClickListener { listener?.onLocateClick() }
        findCachedView<MapHomeStartFuncView>(R.id.home_view_start_func).listener = object : MapHomeStartFuncView.TruckClickListener {
            override fun onTruckClick() {
                listener?.onVehicleSettingClick()
            }
        }
        // The default item list is created lazily here on first access.
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setItems(menuList)
        // Item types: 1 news, 3 restricted area, 4 report (see the setters below)
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).onFuncItemClick = {
            when (it.type) {
                // The lambda returns true after the when block for every type, including types
                // with no branch.
                1 -> {
                    listener?.onMessageClick()
                }

                2 -> {
                    // Passes the opposite of the item's current selected flag, so an item selected
                    // now asks for traffic to be turned off.
                    listener?.onTrafficToggle(!it.selected)
                }

                3 -> {
                    listener?.onForbiddenZoneClick()
                }

                4 -> {
                    listener?.onRoadConditionClick()
                }

                5 -> {
                    listener?.onTrackClick()
                }
            }
            true
        }
    }

    /**
     * 底部根容器
     */
    fun setBottomRootVisible(visible: Boolean) {
        // Delegates to the zoom, nav and location setters, so all three bottom controls take the
        // same visibility.
        setBRZoomVisible(visible)
        setBMNavVisible(visible)
        setBLLocationVisible(visible)
    }

    /**
     * 设置放大缩小是否显示
     */
    override fun setBRZoomVisible(visible: Boolean) {
        findCachedView<MapZoomButtonView>(R.id.home_view_map_zoom).setVisibleOrInvisible(visible)
    }

    /**
     * 设置导航按钮是否显示
     */
    override fun setBMNavVisible(visible: Boolean) {
        findCachedView<MapNavButtonViewNormal>(R.id.home_view_nav).setVisibleOrInvisible(visible)
    }

    /**
     * 设置定位按钮是否显示
     */
    override fun setBLLocationVisible(visible: Boolean) {
        findCachedView<ImageView>(R.id.home_view_map_location).setVisibleOrInvisible(visible)
    }

    /**
     * 顶部根容器
     */
    override fun setTopRootVisible(visible: Boolean) {
        findCachedView<MapHomeStartFuncView>(R.id.home_view_start_func).setVisibleOrInvisible(visible)
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setVisibleOrInvisible(visible)
        // The advert view counts as part of the top area and follows the same visibility.
        setTLAdvertVisible(visible)
    }

    /**
     * Unlike setTopRootVisible, this leaves the start panel and the advert unchanged.
     */
    override fun setTopRightVisible(visible: Boolean) {
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setVisibleOrInvisible(visible)
    }

    override fun setTopLeftVisible(visible: Boolean) {
        findCachedView<MapHomeStartFuncView>(R.id.home_view_start_func).setVisibleOrInvisible(visible)
    }

    override fun setTRRestrictedAreaSelected(select: Boolean) {
        // Type 3 is the restricted-area menu entry, the same type whose click calls
        // onForbiddenZoneClick.
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setSelectedByType(3, select)
    }

    override fun setTRRestrictedAreaVisible(visible: Boolean) {
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setVisibleByType(3, visible)
    }

    override fun setTRRestrictedAreaRedDotVisible(visible: Boolean) {
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setShowRedByType(3, visible)
    }

    override fun setTRReportVisible(visible: Boolean) {
        // Type 4 is the entry whose click calls onRoadConditionClick.
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setVisibleByType(4, visible)
    }

    override fun setNewsButtonRedDotVisible(visible: Boolean) {
        // Type 1 is the entry whose click calls onMessageClick.
        findCachedView<MapHomeFuncView>(R.id.home_view_end_func).setShowRedByType(1, visible)
    }

    override fun setTRTrafficSelected(select: Boolean) {

    }

    override fun setTLTruckType(type: Int) {
        findCachedView<MapHomeStartFuncView>(R.id.home_view_start_func).setTruckType(type)
    }

    override fun setTLTruckNumber(number: String?) {
        // A null number is shown as "--".
        findCachedView<MapHomeStartFuncView>(R.id.home_view_start_func).setTruckNumber(number ?: "--")
    }

    override fun setTLAdvertVisible(visible: Boolean) {
        findCachedView<FloatAdvertView>(R.id.home_advert).setVisibleOrInvisible(visible)
    }

    /**
     * The params are passed directly to the advert view, and null is forwarded too.
     */
    fun setAdParams(params: AdvertParams?) {
        findCachedView<FloatAdvertView>(R.id.home_advert).setAdParams(params)
    }

    /**
     * Returns the cached advert instance, the same one that the advert setters change.
     */
    fun getHomeAdvert(): FloatAdvertView {
        return findCachedView(R.id.home_advert)
    }

    /**
     * The cast to T is unchecked, so the type argument must match the real class of the view with
     * that id; otherwise the error appears where the result is used. Once an id is cached, later
     * calls skip findViewById.
     */
    fun <T : View> findCachedView(viewId: Int): T {
        val viewMap = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        val cacheView = viewMap[viewId]
        return if (cacheView != null) {
            cacheView as T
        } else {
            val view = findViewById<T>(viewId)
            viewMap[viewId] = view
            view
        }
    }
}
