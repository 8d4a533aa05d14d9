/*
 * Lookup contract for polyline data, by map position or by drawn polyline, that can also be
 * cleared.
 */
package com.mb.lib.nav.lib.common.map.marker.polyline

import com.mb.lib.nav.lib.common.map.marker.manager.Clearable
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline

interface PolylineProvider : Clearable {

    fun findWrapper(latLng: MBLatLng): PolylineManager.PolylineWrapper?

    fun findPolylineData(polyline: IMapPolyline): PolylineData?
}
