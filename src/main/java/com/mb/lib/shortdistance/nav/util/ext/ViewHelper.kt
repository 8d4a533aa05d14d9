/*
 * Converts dp to pixels and sets visibility or selected-state text color and background on views,
 * picking values from R resources; methods taking a nullable view do nothing when it is null.
 */
package com.mb.lib.shortdistance.nav.util.ext

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.mb.lib.shortdistance.nav.R

internal object ViewHelper {

    fun setVisible(vws: View?, isVisible: Boolean) {
        if (vws != null) {
            if (isVisible) {
                vws.visibility = View.VISIBLE
            } else {
                // GONE also releases the view's layout space, unlike INVISIBLE.
                vws.visibility = View.GONE
            }
        }
    }

    fun View.dp2px(dpValue: Float): Float {
        // Scales by the display density of the view's own context, so 10dp at density 3.0 gives
        // 30.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)
    }

    fun View.dp2pxInt(dpValue: Float): Int {
        // toInt truncates, so 10.5dp at density 1.0 gives 10, not 11.
        return dp2px(dpValue).toInt()
    }

    /**
     * Chooses one of four color and background pairs; when isDefaultMapType is true the text color
     * stays the same in both states and only the background changes.
     */
    fun setTextStyle(view: TextView?, selected: Boolean, isDefaultMapType: Boolean) {
        if (view != null) {
            if (selected) {
                if (isDefaultMapType) {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
                    view.setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_selected)
                } else {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_333333))
                    view.setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_default)
                }
            } else {
                // Both unselected branches use the night variants of the backgrounds.
                if (isDefaultMapType) {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
                    view.setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_selected_night)
                } else {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_E5E5E5))
                    view.setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_default_night)
                }
            }
        }
    }

    /**
     * Sets only the text color, from one of four resources keyed by selected and isDefaultMapType,
     * and leaves the background unchanged.
     */
    fun setTextColor(view: TextView?, selected: Boolean, isDefaultMapType: Boolean) {
        if (view != null) {
            if (selected) {
                if (isDefaultMapType) {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_878B99))
                } else {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_03081A))
                }
            } else {
                if (isDefaultMapType) {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_7c7d7e))
                } else {
                    view.setTextColor(view.context.resources.getColor(R.color.short_nav_comm_navi_E5EDFF))
                }
            }
        }
    }


}
