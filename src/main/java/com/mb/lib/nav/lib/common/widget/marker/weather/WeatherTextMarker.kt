/*
 * Builds a weather marker that also shows a place name. The layout is inflated into this
 * horizontal LinearLayout with its text background. addressName fills the TextView, and the icon
 * WeatherIconUtil picks for item.weatherType becomes the ImageView's background, both found
 * through getCachedView.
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

class  WeatherTextMarker  (context: Context, val item: WeatherAlongTheWayBean) : LinearLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_weather_text_marker, this)
        setBackgroundResource(R.drawable.nav_comm_icon_weather_text_bg)
        orientation = HORIZONTAL
        getCachedView<TextView>(R.id.tv_weather).text = item.addressName
        getCachedView<ImageView>(R.id.iv_weather).setBackgroundResource(WeatherIconUtil.getWeatherIcon(item.weatherType))
    }

    /**
     * Its initializer runs after the init block, so the views cached during construction are
     * dropped and found again on next use.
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
