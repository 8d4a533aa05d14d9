/*
 * Works like the large gas marker but inflates the small layout: the bean's discountPrice is shown
 * as given and is also parsed to decide the spacer's state.
 */
package com.mb.lib.nav.lib.common.widget.marker

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.GasInfoBean

class GasStationSmallMarker(context: Context, val item: GasInfoBean) : RelativeLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_gas_station_marker_small_view, this)
        getCachedView<TextView>(R.id.tv_qian).text = Html.fromHtml("&yen").toString()
        getCachedView<TextView>(R.id.tv_discount_price).text = item.discountPrice
        val discountPrice = item.discountPrice
        // Null or unparsable prices become 0.0, so "10" gives 10.0 and passes true at the
        // boundary, while "abc" gives 0.0 and passes false.
        val doubleValue = discountPrice?.toDoubleOrNull() ?: 0.0
        getCachedView<View>(R.id.space_1).setVisibleOrInvisible(doubleValue >= 10)
    }

    /**
     * Its initializer runs after the init block, so the map filled there is reset to null.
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
