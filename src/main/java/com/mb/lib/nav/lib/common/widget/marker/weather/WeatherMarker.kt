/*
 * Builds a weather marker. After inflating its layout into itself, this LinearLayout sets
 * horizontal orientation, centred horizontal gravity and its own background. It then shows the
 * icon WeatherIconUtil maps from item.weatherType as the ImageView's background, fetched through
 * the memoizing getCachedView.
 */
package com.mb.lib.nav.lib.common.widget.marker.weather

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean
import com.mb.lib.nav.lib.common.util.weather.WeatherIconUtil

class WeatherMarker(context: Context, val item: WeatherAlongTheWayBean) : LinearLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_weather_marker, this)
        // These are set after inflate, but orientation and gravity act at layout time, so they
        // still apply to the inflated children.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(R.drawable.nav_comm_icon_weather_bg)
        getCachedView<ImageView>(R.id.iv_weather).setBackgroundResource(WeatherIconUtil.getWeatherIcon(item.weatherType))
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
        return view as T
    }

}
