/*
 * Callback given both the tapped map marker and the MarkerItem behind it.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker

interface MarkerTapListener {

    fun onMarkerTap(marker: IMapMarker, item: MarkerItem): Boolean

}
