/*
 * Provides the horizontal bottom bar of the landscape navigation screen, with exit, settings and
 * continue buttons. Every click goes through ActionThrottle, keyed by the clicked view's id, and
 * the task callback then dispatches to BottomActionListener by that id. Child views are looked up
 * through getCachedView, which keeps the findViewById results in a lazily created map. The theme
 * setter swaps colours and backgrounds between night and day styling, and setPauseNav toggles the
 * continue button.
 */
package com.mb.lib.nav.lib.common.widget.nav.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.util.click.ActionThrottle
import com.mb.lib.nav.lib.common.widget.nav.ThemeChangeListener

class NavLandscapeBottomView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ThemeChangeListener {
    /**
     * Receives the button callbacks; while it is null, clicks still reach ActionThrottle but
     * nothing is called.
     */
    var listener: BottomActionListener? = null
    /**
     * Created on the first getCachedView call and maps a view id to its view.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * All three buttons share this listener. The listener call happens inside the task's
     * restoreShowMode, so whether and when it runs is decided by ActionThrottle. Ids other than
     * the three buttons are ignored.
     */
    private val clickListener = OnClickListener { view -> ActionThrottle.throttle(view.id, object : ActionThrottle.Task {
        override fun restoreShowMode() {
            when (view.id) {
                R.id.tv_bottom_exit -> listener?.onExitClick()
                R.id.tv_bottom_setting -> listener?.onSettingClick()
                R.id.btn_bottom_continue -> listener?.onContinueClick()
            }
        }
    })}

    init {
        // Inflating with this view as root attaches the layout's children here, which lets
        // getCachedView find them by id.
        inflate(context, R.layout.nav_comm_view_nav_landscape_bottom, this)
        orientation = HORIZONTAL
        isClickable = true
        getCachedView(R.id.tv_bottom_exit).setOnClickListener(clickListener)
        getCachedView(R.id.tv_bottom_setting).setOnClickListener(clickListener)
        getCachedView(R.id.btn_bottom_continue).setOnClickListener(clickListener)
        // The continue button starts out in its not-paused state.
        setPauseNav(false)
    }

    override fun setThemeMode(mapType: Int) {
        NavLog.logDebug("viewModel.mapType = $mapType")
        // A mapType of 3 selects night styling, and every other value selects day styling. The
        // continue button only gets its background changed and keeps its text colour.
        if (mapType == 3) {
            (getCachedView(R.id.tv_bottom_exit) as TextView).setTextColor(ResUtils.getColor(R.color.color_cccccc))
            (getCachedView(R.id.tv_bottom_exit) as TextView).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_night)
            (getCachedView(R.id.tv_bottom_setting) as TextView).setTextColor(ResUtils.getColor(R.color.color_cccccc))
            (getCachedView(R.id.tv_bottom_setting) as TextView).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_night)
            (getCachedView(R.id.btn_bottom_continue) as TextView).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_night)
        } else {
            (getCachedView(R.id.tv_bottom_exit) as TextView).setTextColor(ResUtils.getColor(R.color.color_33))
            (getCachedView(R.id.tv_bottom_exit) as TextView).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_day)
            (getCachedView(R.id.tv_bottom_setting) as TextView).setTextColor(ResUtils.getColor(R.color.color_33))
            (getCachedView(R.id.tv_bottom_setting) as TextView).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_day)
            (getCachedView(R.id.btn_bottom_continue) as TextView).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_day)
        }
    }

    fun setPauseNav(isPause: Boolean) {
        // Visibility is driven by the paused flag through the setVisibleOrInvisible extension.
        getCachedView(R.id.btn_bottom_continue).setVisibleOrInvisible(isPause)
    }

    /**
     * Returns the cached view for an id, or looks it up once with findViewById and stores it for
     * later calls.
     */
    fun getCachedView(resId: Int): View {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (null == view) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * Implemented by the host; each method matches one of the three buttons dispatched by
     * clickListener.
     */
    interface BottomActionListener {
        fun onExitClick()
        fun onSettingClick()
        fun onContinueClick()
    }

}
