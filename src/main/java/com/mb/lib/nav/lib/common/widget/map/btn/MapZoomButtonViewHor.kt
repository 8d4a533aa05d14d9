/*
 * Inflates zoom-in and zoom-out buttons side by side on a shadowed, padded background and sends
 * both taps through one listener that picks zoomInListener or zoomOutListener by view id.
 */
package com.mb.lib.nav.lib.common.widget.map.btn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mb.lib.nav.lib.base.util.ext.dpToPx
import com.mb.lib.nav.lib.common.R

class MapZoomButtonViewHor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val clickListener = OnClickListener { v: View ->

        when (v.id) {
            R.id.btn_map_zoom_in -> {
                zoomInListener.invoke(v)
            }
            R.id.btn_map_zoom_out -> {
                zoomOutListener.invoke(v)
            }
        }
    }

    /**
     * No-op defaults, read when a click arrives, so callers may assign them at any point.
     */
    var zoomInListener:(View)->Unit={
    }
    var zoomOutListener:(View)->Unit={
    }

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        inflate(context, R.layout.nav_comm_view_map_btn_zoom_view_hor, this@MapZoomButtonViewHor)
        // 4 dp is converted to pixels once and used on all four sides; relative padding sets start
        // and end by layout direction.
        val dpToPx = 4F.dpToPx()
        setPaddingRelative(dpToPx,dpToPx,dpToPx,dpToPx)
        setBackgroundResource(R.drawable.nav_comm_bg_map_function_shap_shadow)
        findViewById<ImageView>(R.id.btn_map_zoom_in).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.btn_map_zoom_out).setOnClickListener(clickListener)
    }
}
