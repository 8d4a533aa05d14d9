/*
 * Hosts the home screen's floating map controls and picks their renderer: a view loaded through
 * DavinciService when the config mode is 1, otherwise the native view from the inflated layout.
 * Every HomeWidgetView call goes to the current delegate and also straight to the native view
 * looked up by id. The delegate starts as a HomeFloatDavinciView and becomes the native view when
 * loading is skipped, fails or throws. listener and lastAdvertParams are pushed to the native view
 * when set, and handed to the Davinci view only when its load succeeds.
 */
package com.mb.lib.nav.biz.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.config.NavConfig
import com.lorvonix.lib.advert.data.AdvertParams
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView
import com.lorvonix.lib.componentcore.ApiManager
import io.manbang.davinci.service.DavinciService
import io.manbang.davinci.service.load.DavinciLoadCallback
import io.manbang.davinci.service.load.ILoadResult

class HomeFloatViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), HomeWidgetView {

    /**
     * Not initialized until the async load succeeds; useNativeFallback swaps it for the native
     * view.
     */
    private var delegate: HomeWidgetView? = HomeFloatDavinciView()
    private fun log(message: String) {
    }

    /**
     * Falls back to native in three ways: a failed load result, an exception while requesting, or
     * a null from the safe call chain, such as when no DavinciService implementation is
     * registered.
     */
    private fun loadDavinciView() {
        try {
            ApiManager.getImpl(DavinciService::class.java)?.loadAsyncView(
                    context, "davinci_nav", "nav_home",
                    object : DavinciLoadCallback {
                        override fun onLoadResult(result: ILoadResult) {
                            if (result.isSuccess) {
                                // The type check skips initView if the delegate was already
                                // switched to the native view before this callback arrives.
                                // listener and lastAdvertParams are read as they stand when the
                                // callback fires.
                                if (delegate is HomeFloatDavinciView) {
                                    (delegate as HomeFloatDavinciView).initView(this@HomeFloatViewWrapper, result, listener, lastAdvertParams)
                                }
                            } else {
                                useNativeFallback()
                            }
                        }
                    }) ?: useNativeFallback()
        } catch (e: Exception) {
            useNativeFallback()
        }

    }

    /**
     * Until this runs, setters reach the native view directly and also the not yet initialized
     * Davinci delegate. Mode 1 loads Davinci; 0 or any other value goes native.
     */
    fun loadContent() {
        // 1 selects the Davinci-rendered view, anything else the native view
        when (NavConfig.HomeFloatConfig.instance.floatViewMode()) {
            1 -> {
                loadDavinciView()
            }
            else -> {
                useNativeFallback()
            }
        }
    }

    /**
     * Relies on init having inflated the layout. After this runs, the delegate and the id lookup
     * in each setter return the same view, so that view gets each call twice.
     */
    private fun useNativeFallback() {
        delegate = findViewById<HomeFloatNativeView>(R.id.view_map_float_native)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native).setVisibleOrInvisible(true)
    }

    /**
     * Runs after the delegate initializer above, since Kotlin runs initializers and init blocks in
     * declaration order.
     */
    init {
        log("HomeFloatViewWrapper init")
        // Attaches the layout's children to this wrapper; every findViewById here, including
        // view_map_float_native, depends on it.
        inflate(context, R.layout.nav_home_float_view_wrapper, this)

    }

    /**
     * Goes through the three overrides so each bottom control reaches both the delegate and the
     * native view.
     */
    fun setBottomRootVisible(isVisible: Boolean) {
        log("setBottomRootVisible = $isVisible")
        setBRZoomVisible(isVisible)
        setBLLocationVisible(isVisible)
        setBMNavVisible(isVisible)

    }

    /**
     * Same pattern as every override below: forward to the delegate first, then to the native
     * view.
     */
    override fun setBRZoomVisible(visible: Boolean) {
        log("setBRZoomVisible = $visible")
        delegate?.setBRZoomVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setBRZoomVisible(visible)
    }

    override fun setBMNavVisible(visible: Boolean) {
        log("setBMNavVisible = $visible")
        delegate?.setBMNavVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setBMNavVisible(visible)
    }

    override fun setBLLocationVisible(visible: Boolean) {
        log("setBRLocationVisible = $visible")
        delegate?.setBLLocationVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setBLLocationVisible(visible)
    }

    override fun setTopRootVisible(visible: Boolean) {
        log("setTopRootVisible = $visible")
        delegate?.setTopRootVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTopRootVisible(visible)
    }

    override fun setTopRightVisible(visible: Boolean) {
        log("setTopRightVisible = $visible")
        delegate?.setTopRightVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTopRightVisible(visible)
    }

    override fun setTopLeftVisible(visible: Boolean) {
        log("setTopLeftVisible = $visible")
        delegate?.setTopLeftVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTopLeftVisible(visible)
    }

    override fun setTRTrafficSelected(select: Boolean) {
        log("setTRTrafficSelected = $select")
        delegate?.setTRTrafficSelected(select)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTRTrafficSelected(select)
    }

    override fun setTRRestrictedAreaSelected(select: Boolean) {
        log("setTRRestrictedAreaSelected = $select")
        delegate?.setTRRestrictedAreaSelected(select)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTRRestrictedAreaSelected(select)
    }

    override fun setTRRestrictedAreaVisible(visible: Boolean) {
        log("setTRRestrictedAreaVisible = $visible")
        delegate?.setTRRestrictedAreaVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTRRestrictedAreaVisible(visible)
    }

    override fun setTRRestrictedAreaRedDotVisible(visible: Boolean) {
        log("setTRRestrictedAreaRedDotVisible = $visible")
        delegate?.setTRRestrictedAreaRedDotVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTRRestrictedAreaRedDotVisible(visible)
    }

    override fun setTRReportVisible(visible: Boolean) {
        log("setTRReportVisible = $visible")
        delegate?.setTRReportVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTRReportVisible(visible)
    }

    override fun setNewsButtonRedDotVisible(visible: Boolean) {
        log("setNewsButtonRedDotVisible = $visible")
        delegate?.setNewsButtonRedDotVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native).setNewsButtonRedDotVisible(visible)
    }

    /**
     * The type value is passed through unchanged to both targets; its meaning is left to the
     * receivers.
     */
    override fun setTLTruckType(type: Int) {
        log("setTLTruckType = $type")
        delegate?.setTLTruckType(type)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTLTruckType(type)
    }

    override fun setTLTruckNumber(number: String?) {
        log("setTLTruckNumber = $number")
        delegate?.setTLTruckNumber(number)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTLTruckNumber(number)
    }


    override fun setTLAdvertVisible(visible: Boolean) {
        log("setTLAdvertVisible = $visible")
        delegate?.setTLAdvertVisible(visible)
        findViewById<HomeFloatNativeView>(R.id.view_map_float_native)?.setTLAdvertVisible(visible)
    }

    /**
     * Always returns the native view's advert, whichever delegate is active.
     */
    fun getHomeAdvert(): FloatAdvertView {
        return findViewById<HomeFloatNativeView>(R.id.view_map_float_native).getHomeAdvert()
    }

    /**
     * The initializer sets the backing field without running the setter, so no lookup happens
     * during construction. Later assignments reach the native view at once, but a Davinci view
     * sees only the value present when its load completed.
     */
    var listener: HomeFloatListener? = null
        set(value) {
            field = value
            findViewById<HomeFloatNativeView>(R.id.view_map_float_native).listener = value
        }

    /**
     * Works like listener: the native view gets each new value through setAdParams, while the
     * Davinci view gets the value current at load time via initView.
     */
    var lastAdvertParams: AdvertParams? = null
        set(value) {
            field = value
            findViewById<HomeFloatNativeView>(R.id.view_map_float_native).setAdParams(value)
        }
}
