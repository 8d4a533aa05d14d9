/*
 * Wraps the list of weather points along a route, which defaults to null.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

data class WeatherAlongTheWayContent(
        var list:ArrayList<WeatherAlongTheWayBean>? = null
)
