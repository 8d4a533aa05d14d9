/*
 * Works like WeatherTextMarker but with the second text-marker layout and background drawable;
 * addressName and the weatherType icon are bound the same way.
 */
package com.mb.lib.nav.lib.common.widget.marker.weather

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean
import com.mb.lib.nav.lib.common.util.weather.WeatherIconUtil

class WeatherTextMarkerV2 (context: Context, val item: WeatherAlongTheWayBean) : LinearLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_weather_text_marker2, this)
        setBackgroundResource(R.drawable.nav_comm_icon_weather_text_bg2)
        orientation = HORIZONTAL
        getCachedView<TextView>(R.id.tv_weather).text = item.addressName
        getCachedView<ImageView>(R.id.iv_weather).setBackgroundResource(WeatherIconUtil.getWeatherIcon(item.weatherType))
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Each id is looked up once with findViewById and kept in viewCache; the reified cast throws
     * if the view is missing or is not a T.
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
