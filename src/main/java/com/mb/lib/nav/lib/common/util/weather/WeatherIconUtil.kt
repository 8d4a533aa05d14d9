/*
 * Maps a weather type string to a drawable resource id. It compares the input with each
 * WeatherType entry's type and returns that entry's drawable.
 */
package com.mb.lib.nav.lib.common.util.weather

import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.WeatherType
import com.tencent.matrix.trace.core.AppMethodBeat

object WeatherIconUtil {

    /**
     * JvmStatic lets Java callers use WeatherIconUtil.getWeatherIcon directly instead of going
     * through INSTANCE.
     */
    @JvmStatic
    fun getWeatherIcon(weather: String?): Int {
        AppMethodBeat.i(515500)
        // when compares strings with equals, so matching is exact and case-sensitive. A null or
        // unknown string falls through to the cloudy icon.
        val res = when(weather){
            WeatherType.WEATHER_WIND.type -> WeatherType.WEATHER_WIND.drawable
            WeatherType.WEATHER_CLOUDY.type -> WeatherType.WEATHER_CLOUDY.drawable
            WeatherType.WEATHER_FOG.type -> WeatherType.WEATHER_FOG.drawable
            WeatherType.WEATHER_HEAVY_SNOW.type -> WeatherType.WEATHER_HEAVY_SNOW.drawable
            WeatherType.WEATHER_MODERATE_RAIN.type -> WeatherType.WEATHER_MODERATE_RAIN.drawable
            WeatherType.WEATHER_OVERCAST.type -> WeatherType.WEATHER_OVERCAST.drawable
            WeatherType.WEATHER_THUNDERSHOWER.type -> WeatherType.WEATHER_THUNDERSHOWER.drawable
            WeatherType.WEATHER_SLEET.type -> WeatherType.WEATHER_SLEET.drawable
            WeatherType.WEATHER_STORM_RAIN.type -> WeatherType.WEATHER_STORM_RAIN.drawable
            WeatherType.WEATHER_SUNNY.type -> WeatherType.WEATHER_SUNNY.drawable
            WeatherType.WEATHER_SANDSTORM.type -> WeatherType.WEATHER_SANDSTORM.drawable
            WeatherType.WEATHER_TORNADO.type -> WeatherType.WEATHER_TORNADO.drawable
            else -> R.drawable.nav_comm_weather_cloudy
        }
        AppMethodBeat.o(515500)
        return res

    }


}
