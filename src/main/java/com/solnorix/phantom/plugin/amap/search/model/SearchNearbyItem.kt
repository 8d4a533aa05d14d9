/*
 * One nearby search hit; location, name and address are mutable and default to null.
 */
package com.solnorix.phantom.plugin.amap.search.model

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

data class SearchNearbyItem(
    var location: MBLatLng? = null,
    var name: String? = null,
    var address: String? = null
)
