/*
 * Maps the weather names the server sends to icon resources; type must match the server's text
 * exactly.
 */
package com.mb.lib.nav.lib.common.bean

import com.mb.lib.nav.lib.common.R

/**
 * The weather along a route as the server names it, and its icon.
 */
enum class WeatherType(val type: String, val drawable: Int) {
    /**
     * Matching has to be on the whole text, because "风" also appears inside "龙卷风"; each type
     * string here is distinct.
     */
    WEATHER_WIND("风", R.drawable.nav_comm_weather_wind),
    WEATHER_CLOUDY("多云", R.drawable.nav_comm_weather_cloudy),
    WEATHER_FOG("雾", R.drawable.nav_comm_weather_fog),
    WEATHER_HEAVY_SNOW("大雪", R.drawable.nav_comm_weather_heavy_snow),
    WEATHER_MODERATE_RAIN("中雨", R.drawable.nav_comm_weather_moderate_rain),
    WEATHER_OVERCAST("阴", R.drawable.nav_comm_weather_overcast),
    WEATHER_THUNDERSHOWER("雷阵雨", R.drawable.nav_comm_weather_thundershower),
    WEATHER_SLEET("雨夹雪", R.drawable.nav_comm_weather_sleet),
    WEATHER_STORM_RAIN("暴雨", R.drawable.nav_comm_weather_storm_rain),
    WEATHER_SUNNY("晴", R.drawable.nav_comm_weather_sunny),
    WEATHER_SANDSTORM("沙尘暴", R.drawable.nav_comm_weather_sandstorm),
    WEATHER_TORNADO("龙卷风", R.drawable.nav_comm_weather_tornado)
}
