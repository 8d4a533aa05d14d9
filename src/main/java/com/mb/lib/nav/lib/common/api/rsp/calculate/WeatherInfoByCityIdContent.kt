/*
 * Groups current weather and temperature with a forecast list, and getDisplayText reads only the
 * first two.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

data class WeatherInfoByCityIdContent(
    var adressName: String? = null,
    var weather: String? = null,
    var temperature: String? = null,
    var castsList: List<WeatherInfoByCityIdBean>? = null,
)
