/*
 * Inflates the regular special-marker layout into this FrameLayout, sets name on its label, and
 * replaces the root RelativeLayout's background with the drawable resource id resolved through
 * ResUtils.
 */
package com.mb.lib.nav.lib.common.widget.marker

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R

class  SpecialMarker(context: Context, name : String, drawable: Int) : FrameLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_view_special_marker, this)
        getCachedView<TextView>(R.id.tv_special_marker).text = name
        getCachedView<RelativeLayout>(R.id.rl_marker_root).background =
            ResUtils.getDrawable(drawable)
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map on first use and stores each findViewById result; a null result is also
     * stored and looked up again on the next call.
     */
    private inline fun <reified T : View> getCachedView(id: Int): T{
        if(viewCache == null){
            viewCache = hashMapOf()
        }
        var view: View? = viewCache!![id]
        if(view == null){
            view = this.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view as T
    }

}
