/*
 * Holds nullable search fields, a coordinate and gdAdcode, plus requestCode, the only val, which
 * defaults to 0.
 */
package com.solnorix.phantom.plugin.amap.navigation.bean

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

data class FloatSlideRouteBean(
    var searchKey: String? = null,
    var searchType: String? = null,
    var latLng: MBLatLng? = null,
    var gdAdcode: String? = null,
    val requestCode: Int = 0
)
