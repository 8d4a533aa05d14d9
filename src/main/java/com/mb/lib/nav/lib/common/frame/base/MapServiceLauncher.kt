/*
 * Starts the map for a BaseSingleMapActivity. It checks that a map service exists, gets a map
 * view, adds it to the nav_comm_map_root container, configures and creates it, and stores it on
 * the activity. When loading finishes, MapLoadedListener binds the map into the activity and then
 * calls onMapReady.
 */
package com.mb.lib.nav.lib.common.frame.base

import android.view.ViewGroup
import android.widget.Toast
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView
import com.lorvonix.lib.componentcore.ApiManager

/**
 * Implements a no-argument function type, so it can be handed over and run as a plain callback.
 */
class MapServiceLauncher(private val activity: BaseSingleMapActivity) : () -> Unit {

    override fun invoke() {
        launchMap()
    }

    private fun launchMap() {
        // Without a map service, the user sees a toast and the activity closes.
        ApiManager.getImpl(IMapService::class.java) ?: run {
            Toast.makeText(activity, "地图启动失败，请重试", Toast.LENGTH_LONG).show()
            activity.finish()
            return
        }
        MapFacade.getMapView(activity, activity.getPageAlias())?.apply {
            val mapContainer = activity.findViewById<ViewGroup>(R.id.nav_comm_map_root)
            // The map is only configured and created once it has a container to live in
            mapContainer?.let {
                it.addView(mapView)
                activity.configureMap(this)
                setOnMapLoadedListener(MapLoadedListener(this, this@MapServiceLauncher))
                onCreate(null)
            } ?: Toast.makeText(
                activity,
                "没有找到id为 nav_comm_map_root 的ViewGroup",
                Toast.LENGTH_LONG
            ).show()
            activity.mapView = this
        }
    }

    class MapLoadedListener(
        private val mapView: IMapView,
        private val launcher: MapServiceLauncher
    ) : IMapView.OnMapLoadedListener {
        /**
         * Binding runs first, so the managers and listeners exist when onMapReady is called.
         */
        override fun onMapLoaded() {
            BaseSingleMapActivity.bindMapView(launcher.activity, mapView)
            launcher.activity.onMapReady(mapView)
        }
    }
}
