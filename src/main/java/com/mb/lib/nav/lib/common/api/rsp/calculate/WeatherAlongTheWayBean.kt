/*
 * Carries one weather point along a route, with its coordinates, area ids, address and weather
 * text, as a marker bean.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

import com.mb.lib.nav.lib.common.bean.BaseMarkerBean

/**
 * Generated equals, hashCode and copy use only these constructor properties, not inherited state.
 */
data class WeatherAlongTheWayBean(
    var lat:Double = 0.0,
    var lon:Double = 0.0,
    var addressName:String? = null,
    var districtId:Int = 0,
    var cityId:Int = 0,
    var queryAddressId:Int = 0,
    var addressType:Int = 0,
    var weather:String? = null,
    var weatherType:String? = null,
    var isPassWayPoint:Boolean = false
) : BaseMarkerBean()
