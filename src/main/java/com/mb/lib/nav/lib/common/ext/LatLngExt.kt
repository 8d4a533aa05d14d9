package com.mb.lib.nav.lib.common.ext

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng

/** The same point as the map's MBLatLng. */
fun MBNaviLatLng.coverToMBLatLng(): MBLatLng = MBLatLng(latitude, longitude)
