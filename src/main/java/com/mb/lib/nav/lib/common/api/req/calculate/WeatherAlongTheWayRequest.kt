/*
 * Bundles district points, city points and integer city codes; points default to null, codes to an
 * empty list.
 */
package com.mb.lib.nav.lib.common.api.req.calculate

import com.mb.lib.nav.lib.common.bean.Point

data class WeatherAlongTheWayRequest(var districtList:ArrayList<Point>? = null,var cityList:ArrayList<Point>? = null,var cityCodeList:List<Int> = ArrayList())
