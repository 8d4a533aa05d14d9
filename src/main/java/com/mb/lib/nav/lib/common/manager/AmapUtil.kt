package com.mb.lib.nav.lib.common.manager

import com.mb.lib.nav.lib.common.config.NavConfig

/**
 * How the map is rendered.
 */
object AmapUtil {

    /** The map draws on a SurfaceView (remote switch, off by default: a TextureView). */
    fun useSurfaceView(): Boolean = NavConfig.getValue("nav_map_surface_view", "0") == "1"
}
