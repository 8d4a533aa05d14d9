/*
 * Wraps a single integer city id for a weather lookup; it defaults to 0.
 */
package com.mb.lib.nav.lib.common.api.req.calculate

data class WeatherInfoByCityIdRequest(var cityId:Int = 0)
