package com.mb.lib.nav.lib.common.map.marker.manager

/**
 * The zoom levels a marker is shown at unless its item names its own.
 */
object ZoomLevelDefaults {

    /** Every zoom level of the map (3 to 20), so the marker is always shown. */
    @JvmStatic
    fun defaultZoomLevels(): List<Int> = (3..20).toList()
}
