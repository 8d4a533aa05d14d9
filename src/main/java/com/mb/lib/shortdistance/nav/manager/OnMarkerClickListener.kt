/*
 * Callback receiving a clicked map marker together with the MarkerItem behind it.
 */
package com.mb.lib.shortdistance.nav.manager

import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker

interface OnMarkerClickListener {
    fun onMarkerClicked(marker: IMapMarker, markerItem: MarkerItem): Boolean
}
