/*
 * Inflates the larger special-marker layout into this FrameLayout, writes name into its label, and
 * sets the root RelativeLayout's background from a drawable resource id resolved through ResUtils.
 * Views come from getCachedView, which calls findViewById once per id and keeps the result in
 * viewCache.
 */
package com.mb.lib.nav.lib.common.widget.marker

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R

class  SpecialLargerMarker (context: Context, name : String, drawable: Int) : FrameLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_view_special_marker_larger, this)
        getCachedView<TextView>(R.id.tv_special_marker_larger).text = name
        getCachedView<RelativeLayout>(R.id.rl_marker_root_larger).background =
            ResUtils.getDrawable(drawable)
    }

    private var viewCache: HashMap<Int, View>? = null

    private inline fun <reified T : View> getCachedView(id: Int): T{
        if(viewCache == null){
            viewCache = hashMapOf()
        }
        var view: View? = viewCache!![id]
        if(view == null){
            view = this.findViewById<View>(id)
            viewCache!![id] = view
        }
        // The reified cast throws if the id is missing or the view has another type.
        return view as T
    }

}
