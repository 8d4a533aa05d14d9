/*
 * Holds one forecast entry as nullable strings that default to null, so absent JSON fields stay
 * null.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

/**
 * Entries fill castsList of WeatherInfoByCityIdContent, with day and night values kept in separate
 * fields.
 */
data class WeatherInfoByCityIdBean(
    var date: String? = null,
    var week :String?= null,
    var dayWeather: String? = null,
    var nightWeather: String? = null,
    var dayTemp: String? = null,
    var nightTemp: String? = null,
    var dayWind: String? = null,
    var nightWind: String? = null,
    var dayPower: String? = null,
    var nightPower: String? = null,
    var dayWeatherType: String? = null,
    var nightWeatherType :String? = null,
)
