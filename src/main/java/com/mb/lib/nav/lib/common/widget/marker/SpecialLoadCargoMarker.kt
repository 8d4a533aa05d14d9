/*
 * Inflates the load-cargo marker layout into this FrameLayout. tip fills the popup TextView, name
 * fills the marker label, and the drawable resource id, resolved by ResUtils, becomes the
 * background of the RelativeLayout wrapping the label.
 */
package com.mb.lib.nav.lib.common.widget.marker

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R

class SpecialLoadCargoMarker(context: Context, tip:String, name : String, drawable: Int) : FrameLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_view_special_load_cargo_marker, this)
        getCachedView<TextView>(R.id.tv_start_point_popup).text = tip
        getCachedView<TextView>(R.id.tv_special_marker).text = name
        getCachedView<RelativeLayout>(R.id.tv_special_marker_layout).background =
            ResUtils.getDrawable(drawable)
    }

    /**
     * Declared after init, so its null initializer runs last and discards the map the constructor
     * filled; later lookups rebuild it.
     */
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
        return view as T
    }

}
