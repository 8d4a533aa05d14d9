/*
 * Overrides the screen height that the ScrollLayout base class uses, so the layout's usable height
 * leaves out system bars and a fixed 40 dp margin. When the NavConfig switch is on and the context
 * is an Activity reporting a positive visible height, it uses that visible height minus 40 dp.
 * Otherwise it starts from the app context's full screen height, subtracts the status bar and 40
 * dp, and also subtracts the navigation bar when the keyboard is shown.
 */
package com.mb.lib.nav.lib.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.util.ScreenUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.utils.display.DensityUtils
import com.yinglan.scrolllayout.ScrollLayout

class MyScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollLayout(context, attrs, defStyleAttr) {

    override fun getScreenHeight(): Int {
        AppMethodBeat.i(516734)
        val h = if (NavConfig.Switches.isActivityHeightEnabled()) {
            var realHeight = 0
            if (context is Activity) {
                // getVisibleHeight is evaluated twice: once for the check and once for the value.
                if (ScreenUtils.getVisibleHeight(context as Activity) > 0) {
                    ScreenUtils.getVisibleHeight(context as Activity) - ResUtils.dpToPx(
                        50f - 10f
                    )
                } else {
                    NavTracker.trackError("MyScrollLayout getContext is not Activity", "MyScrollLayout getContext is not Activity", null)
                    if (ScreenUtils.isKeyboardShown(context)) {
                        // Worked example: screen 2400 px, status bar 80 px, 40 dp at density 3 =
                        // 120 px, navigation bar 130 px. With the keyboard shown, 2400 - 80 - 120
                        // - 130 = 2070; without it, the result is 2200.
                        realHeight = DensityUtils.getScreenSize(AppContextHolder.getAppContext()).y - DensityUtils.getStatusBarHeight(AppContextHolder.getAppContext()) - ResUtils.dpToPx(50f - 10f) - ScreenUtils.getNavigationBarHeight(
                            context
                        )
                    } else {
                        realHeight = DensityUtils.getScreenSize(AppContextHolder.getAppContext()).y - DensityUtils.getStatusBarHeight(AppContextHolder.getAppContext()) - ResUtils.dpToPx(50f - 10f)
                    }
                    realHeight
                }
            } else {
                // Non-Activity contexts are reported through NavTracker, then fall back to the
                // same screen-size formula as the branch above.
                NavTracker.trackError("MyScrollLayout getContext is not Activity", "MyScrollLayout getContext is not Activity", null)
                if (ScreenUtils.isKeyboardShown(context)) {
                    realHeight = DensityUtils.getScreenSize(AppContextHolder.getAppContext()).y - DensityUtils.getStatusBarHeight(AppContextHolder.getAppContext()) - ResUtils.dpToPx(50f - 10f) - ScreenUtils.getNavigationBarHeight(
                        context
                    )
                } else {
                    realHeight = DensityUtils.getScreenSize(AppContextHolder.getAppContext()).y - DensityUtils.getStatusBarHeight(AppContextHolder.getAppContext()) - ResUtils.dpToPx(50f - 10f)
                }
                realHeight
            }
        } else {
            // With the switch off, no visible-height lookup or error tracking happens; only the
            // screen-size formula applies.
            val realHeight: Int = if (ScreenUtils.isKeyboardShown(context)) {
                DensityUtils.getScreenSize(AppContextHolder.getAppContext()).y - DensityUtils.getStatusBarHeight(AppContextHolder.getAppContext()) - ResUtils.dpToPx(
                    50f - 10f
                ) - ScreenUtils.getNavigationBarHeight(context)
            } else {
                DensityUtils.getScreenSize(AppContextHolder.getAppContext()).y - DensityUtils.getStatusBarHeight(AppContextHolder.getAppContext()) - ResUtils.dpToPx(50f - 10f)
            }
            realHeight
        }
        AppMethodBeat.o(516734)
        return h
    }
}
