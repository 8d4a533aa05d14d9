/*
 * Puts a view produced by a Davinci load result into a host container and links it to native code.
 * initView sets the order: it stores the listener, removes any earlier tagged view, binds the view
 * model, registers click handlers that forward named events to HomeFloatListener, adds the new
 * view, nests a FloatAdvertView in one component and refreshes. After that, the HomeWidgetView
 * setters write visibility flags or values under component keys. getDefaultState supplies the
 * starting value for each key from one lazily built JSON object.
 */
package com.mb.lib.nav.biz.home.widget

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.mb.lib.nav.lib.common.davinci.BaseDavinciView
import com.lorvonix.lib.advert.data.AdvertParams
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView
import io.manbang.davinci.service.action.ActionType
import io.manbang.davinci.service.action.IActionEventProxy
import io.manbang.davinci.service.engine.IViewModel
import io.manbang.davinci.service.load.ILoadResult

class HomeFloatDavinciView : BaseDavinciView(), HomeWidgetView {

    /**
     * Returns the same lazily built object on every call, so a change a caller makes to the
     * returned JSON is also seen by later calls.
     */
    override fun getDefaultState(): JsonObject {
        return defaultProperties
    }

    /**
     * Can be called again for a new load: the listener is replaced, the view carrying the tag is
     * removed first, and handlers are registered on the new view model. The listener is stored
     * before the handlers are registered, and refreshView runs only after the view and the advert
     * are in place.
     */
    fun initView(
        viewGroup: ViewGroup,
        result: ILoadResult,
        listener: HomeFloatListener?,
        advertParams: AdvertParams?
    ) {
        log("HomeFloatDavinciView init")
        this.listener = listener
        // Drop a view left over from an earlier load before adding the new one
        val findViewWithTag = viewGroup.findViewWithTag<View>("davinci_view_tag")
        if (findViewWithTag != null) viewGroup.removeView(findViewWithTag)
        bindViewModel(result.viewModel)
        registerActionEvents(result.viewModel)
        val view = result.view
        // The lookup above searches for this tag on the next call, so the two strings must stay
        // identical; otherwise repeated loads leave older views stacked in the container.
        view.tag = "davinci_view_tag"
        viewGroup.addView(view)
        addAdvertView(viewGroup, result, advertParams)
        refreshView()
    }

    /**
     * Does nothing unless the view model exists and its "nav_home_v_advert" component is a
     * ViewGroup. Each call creates a new FloatAdvertView from the container's context, and ad
     * parameters are applied only when they are non-null.
     */
    private fun addAdvertView(
        viewGroup: ViewGroup,
        result: ILoadResult,
        params: AdvertParams?
    ) {
        result.viewModel?.findViewByComponentId("nav_home_v_advert")?.let {
            if (it is ViewGroup) {
                val floatAdvertView = FloatAdvertView(viewGroup.context)
                it.addView(floatAdvertView)
                if (params != null) floatAdvertView.setAdParams(params)
            }
        }
    }

    /**
     * Binds each event name to one HomeFloatListener callback for clicks, and a null view model
     * means nothing is registered. The handlers read the listener field when they fire, so they
     * use whatever listener the latest initView stored. They return true even when that listener
     * is null.
     */
    private fun registerActionEvents(viewModel: IViewModel?) {
        viewModel?.apply {
            registerNativeActionEvent(
                "event_bottom_left_location",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_bottom_left_location")
                        listener?.onLocateClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_bottom_mid_nav",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_bottom_mid_nav")
                        listener?.onRouteClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_bottom_right_zoom_in",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_bottom_right_zoom_in")
                        listener?.onZoomIn()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_bottom_right_zoom_out",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_bottom_right_zoom_out")
                        listener?.onZoomOut()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_right_traffic",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        // Reads the current checked value at click time. This handler never writes
                        // the value back, so it changes only through setTRTrafficSelected. With
                        // the default of true, the listener receives false.
                        val b = getBooleanProperty("v_top_right_traffic_checked")
                        log("event_top_right_traffic , trafficCheck = $b")
                        // Ask the listener for the opposite of the current traffic state
                        listener?.onTrafficToggle(!b)
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_right_restricted_area",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_right_restricted_area")
                        listener?.onForbiddenZoneClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_right_report",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_right_report")
                        listener?.onRoadConditionClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_right_trace",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_right_trace")
                        listener?.onTrackClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_left_truck",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_left_truck")
                        listener?.onVehicleSettingClick()
                        return true
                    }
                }
            )
            // This top-left event goes to onNearbyClick, while the top-right restricted-area event
            // above goes to onForbiddenZoneClick.
            registerNativeActionEvent(
                "event_top_left_restricted_area",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_left_restricted_area")
                        listener?.onNearbyClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_left_limit_wh",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_left_limit_wh")
                        listener?.onMaxHighWideClick()
                        return true
                    }
                }
            )
            registerNativeActionEvent(
                "event_top_right_info",
                ActionType.TYPE_CLICK,
                object : IActionEventProxy {
                    override fun execute(
                        view: View?,
                        params: MutableMap<String, Any>?
                    ): Boolean {
                        log("event_top_right_info")
                        listener?.onMessageClick()
                        return true
                    }
                }
            )
        }
    }

    /**
     * Null until initView runs. Each later initView overwrites it, including with null, which
     * silences every callback.
     */
    private var listener: HomeFloatListener? = null

    /**
     * Each setter below writes one component key that also appears in defaultProperties, so a
     * renamed key must be changed in both places to keep its starting value.
     */
    override fun setBRZoomVisible(visible: Boolean) {
        setVisible("v_bottom_right_zoom", visible)
    }

    override fun setBMNavVisible(visible: Boolean) {
        setVisible("v_bottom_mid_nav", visible)
    }

    override fun setBLLocationVisible(visible: Boolean) {
        setVisible("v_bottom_left_location", visible)
    }

    override fun setTopRootVisible(visible: Boolean) {
        setVisible("root_top_view", visible)
    }

    override fun setTopRightVisible(visible: Boolean) {
        setVisible("root_top_right_view", visible)
    }

    override fun setTopLeftVisible(visible: Boolean) {
        setVisible("root_top_left_view", visible)
    }

    override fun setTRTrafficSelected(select: Boolean) {
        setProperty("v_top_right_traffic_checked", select)
    }

    /**
     * The selected key is spelled restricted_area, while the visibility keys below use
     * restrict_area; both match defaultProperties as written.
     */
    override fun setTRRestrictedAreaSelected(select: Boolean) {
        setProperty("v_top_right_restricted_area_checked", select)
    }

    override fun setTRRestrictedAreaVisible(visible: Boolean) {
        setVisible("v_top_right_restrict_area", visible)
    }

    override fun setTRRestrictedAreaRedDotVisible(visible: Boolean) {
        setVisible("v_top_right_restrict_area_red_dot", visible)
    }

    override fun setTRReportVisible(visible: Boolean) {
        setVisible("v_top_right_report", visible)
    }

    /**
     * Writes the info-center red-dot key; the info-center button itself has a default value but no
     * setter here.
     */
    override fun setNewsButtonRedDotVisible(visible: Boolean) {
        setVisible("v_top_right_info_center_red_dot", visible)
    }

    /**
     * Only type 0 sets the checked flag; any other value, such as 1 or -1, writes false, which
     * matches the unchecked default.
     */
    override fun setTLTruckType(type: Int) {
        val value = type == 0
        setProperty("v_top_left_truck_checked", value)
    }

    /**
     * A null number falls back to "--", the same text as the default; an empty string is written
     * unchanged.
     */
    override fun setTLTruckNumber(number: String?) {
        val value = number ?: "--"
        setProperty("tv_top_left_truck", value)
    }

    override fun setTLAdvertVisible(visible: Boolean) {
        setVisible("v_top_left_advert", visible)
    }

    /**
     * Starting state keyed by component id: visibility entries hold the strings "visible" or
     * "gone", checked entries hold booleans, and tv_top_left_truck holds text. The object is built
     * on first access and reused afterward. At the start, traffic is checked, the restricted-area
     * toggle is unchecked and hidden, the report button and both red dots are hidden, and
     * everything else is visible.
     */
    private val defaultProperties: JsonObject by lazy {
        JsonObject().also {
            // No setter in this class writes root_bottom_view or v_top_right_info_center.
            it.addProperty("root_bottom_view", "visible")
            it.addProperty("v_bottom_right_zoom", "visible")
            it.addProperty("v_bottom_mid_nav", "visible")
            it.addProperty("v_bottom_left_location", "visible")

            it.addProperty("root_top_view", "visible")
            it.addProperty("root_top_right_view", "visible")
            it.addProperty("root_top_left_view", "visible")
            it.addProperty("v_top_right_traffic_checked", true)
            it.addProperty("v_top_right_restricted_area_checked", false)
            it.addProperty("v_top_right_restrict_area", "gone")
            it.addProperty("v_top_right_restrict_area_red_dot", "gone")
            it.addProperty("v_top_right_report", "gone")
            it.addProperty("v_top_left_truck_checked", false)
            it.addProperty("tv_top_left_truck", "--")
            it.addProperty("v_top_left_advert", "visible")
            it.addProperty("v_top_right_info_center", "visible")
            it.addProperty("v_top_right_info_center_red_dot", "gone")
        }
    }

    companion object
}
