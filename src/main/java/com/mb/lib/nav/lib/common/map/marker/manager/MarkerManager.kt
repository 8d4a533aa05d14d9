package com.mb.lib.nav.lib.common.map.marker.manager

import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker

interface MarkerManager : Clearable {

    /**
     * Hands back a MarkerManager2.MarkerWrapper for the item rather than a raw marker.
     */
    fun addMarker2(item: MarkerItem): MarkerManager2.MarkerWrapper

    fun onMarkerClick(marker: IMapMarker): Boolean

}
