/*
 * Works like WeatherMarker except it inflates the second weather layout and uses the second
 * background drawable; the icon still comes from WeatherIconUtil for item.weatherType.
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

class WeatherMarkerV2(context: Context, val item: WeatherAlongTheWayBean) : LinearLayout(context) {

    init {
        inflate(context, R.layout.nav_comm_weather_marker2, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(R.drawable.nav_comm_icon_weather_bg2)
        getCachedView<ImageView>(R.id.iv_weather).setBackgroundResource(WeatherIconUtil.getWeatherIcon(item.weatherType))
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Lazily creates viewCache, then serves each id from it or from findViewById; the reified cast
     * throws if the view is missing or is not a T.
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
