/*
 * Inflates the normal navigation button layout into a centered horizontal row on its own
 * background drawable.
 */
package com.mb.lib.nav.lib.common.widget.map.btn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.mb.lib.nav.lib.common.R

class MapNavButtonViewNormal(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs){
    init {
        inflate(context,R.layout.nav_comm_view_map_btn_nav_normal,this@MapNavButtonViewNormal)
        setBackgroundResource(R.drawable.nav_comm_bg_map_btn_nav_normal)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

}
