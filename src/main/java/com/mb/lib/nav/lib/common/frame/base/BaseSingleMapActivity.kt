/*
 * Base activity for a single-map screen: it forwards lifecycle events to the map, and once the map
 * has loaded it builds marker, polyline and polygon managers and routes taps to them.
 * MapServiceLauncher assigns mapView, and from the map-loaded callback it calls bindMapView and
 * then onMapReady, so the managers stay null until loading finishes. Map clicks are checked in
 * order: polyline hit, then polygon hit, then blank map. Long presses add a marker, and subclasses
 * override configureMap and the click hooks.
 */
package com.mb.lib.nav.lib.common.frame.base

import android.os.Bundle
import android.view.ViewGroup
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.map.marker.manager.LatLngMarkerItem
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerTapListener
import com.mb.lib.nav.lib.common.map.marker.manager.PolygonData
import com.mb.lib.nav.lib.common.map.marker.manager.PolygonFinder
import com.mb.lib.nav.lib.common.map.marker.manager.PolygonManager
import com.mb.lib.nav.lib.common.map.marker.polyline.PolylineData
import com.mb.lib.nav.lib.common.map.marker.polyline.PolylineManager
import com.mb.lib.nav.lib.common.map.marker.polyline.PolylineProvider
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView

abstract class BaseSingleMapActivity : BaseNavActivity(), MarkerTapListener {

    /**
     * Set by MapServiceLauncher before the map loads; setupMap registers its listeners on this
     * field.
     */
    var mapView: IMapView? = null
    /**
     * The manager fields are written only in setupMap, so each is null until the map has loaded.
     */
    var markerManager: MarkerManager? = null
        private set
    var polylineManager: PolylineProvider? = null
        private set
    var polygonManager: PolygonFinder? = null
        private set


    companion object {
        // Lets the map-loaded callback run the private map setup
        @JvmStatic
        fun bindMapView(activity: BaseSingleMapActivity, mapView: IMapView) {
            activity.setupMap(mapView)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView?.onCreate(null)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * Clears the overlays before tearing down the map, then removes the map's view from the
     * nav_comm_map_root container and destroys the map.
     */
    override fun onDestroy() {
        NavLog.logDebug("onDestroy")
        super.onDestroy()
        markerManager?.clear()
        polylineManager?.clear()
        polygonManager?.clear()
        mapView?.apply {
            val root = findViewById<ViewGroup>(R.id.nav_comm_map_root)
            root?.removeView(mapView)
            onDestroy()
        }
    }


    /**
     * Default settings, applied before the map is created: traffic, scale bar and zoom gestures
     * on; rotate and tilt gestures off; built-in zoom, location and compass controls off. Override
     * to change them.
     */
    open fun configureMap(map: IMapView) {
        map.setGestureScaleByMapCenter(true)
        map.setZoomControlsEnabled(false)
        map.setMyLocationButtonEnabled(false)
        map.setTrafficEnabled(true)
        map.setMyLocationEnabled(false)
        map.setScaleControlsEnabled(true)
        map.setCompassEnabled(false)
        map.setRotateGesturesEnabled(false)
        map.setTiltGesturesEnabled(false)
        map.setZoomGesturesEnabled(true)
        map.setScaleControlsEnabled(true)
    }

    /**
     * Reached only through bindMapView once the map has loaded; this activity is passed into each
     * manager.
     */
    private fun setupMap(mapView: IMapView) {
        markerManager = MarkerManager2(mapView, this, this)
        polylineManager = PolylineManager(mapView, this)
        polygonManager = PolygonManager(mapView, this)

        // Camera events are accepted but ignored.
        this.mapView?.setOnCameraChangeListener(EmptyCameraChangeListener())

        this.mapView?.setOnMarkerClickListener(object : IMapView.OnMarkerClickListener {
            override fun onMarkerClick(marker: IMapMarker?): Boolean {
                NavLog.logDebug("OnMarkerClickListener = ${JsonUtils2.toJson(marker?.position)}")
                // A tap goes to the marker manager, which hands the marker's item to its tap
                // listener; false when marker is null.
                return (marker?.let {
                    markerManager?.onMarkerClick(marker)
                } ?: false)
            }
        })

        this.mapView?.setOnPolylineClickListener(object : IMapView.OnPolylineClickListener {
            override fun onPolylineClick(iMapPolyline: IMapPolyline) {
                NavLog.logDebug("OnPolylineClickListener")
                // The data lookup can yield null when the polyline manager holds nothing for this
                // polyline.
                onPolylineClick2(iMapPolyline, polylineManager?.findPolylineData(iMapPolyline))
            }
        })

        this.mapView?.setOnMapClickListener(object : IMapView.OnMapClickListener {
            override fun onMapClick(mbLatLng: MBLatLng) {
                NavLog.logDebug("OnMapClickListener = ${JsonUtils2.toJson(mbLatLng)}")
                // A hit on a polyline or polygon takes precedence over a blank-map click
                polylineManager?.findWrapper(mbLatLng)?.also {
                    // If the hit wrapper holds no polyline, the click is dropped and never reaches
                    // the polygon or blank-map checks.
                    onPolylineClick2(it.polyline ?: return, it.polylineData)
                    return
                }
                polygonManager?.findPolygon(mbLatLng)?.also {
                    onPolygonClick(it.polygon ?: return, it.polygonData)
                    return
                }
                onMapBlankClick(mbLatLng)
            }
        })

        this.mapView?.setOnMapLongClickListener(object : IMapView.OnMapLongClickListener {
            override fun onMapLongClick(mbLatLng: MBLatLng) {
                NavLog.logDebug("OnMapLongClickListener = ${JsonUtils2.toJson(mbLatLng)}")
                // A long press adds a marker at the pressed point, but only once the marker
                // manager exists.
                markerManager?.addMarker2(LatLngMarkerItem(mbLatLng))
            }
        })

    }

    /**
     * Click hooks with empty bodies; subclasses override the open ones to react to clicks.
     */
    open fun onPolylineClick2(iMapPolyline: IMapPolyline, polylineData: PolylineData?) {

    }


    fun onMapBlankClick(mbLatLng: MBLatLng) {

    }

    open fun onPolygonClick(iMapPolygon: IMapPolygon, polygonData: PolygonData?) {

    }

    /**
     * Called after setupMap, so the managers and click listeners are ready when it runs.
     */
    abstract fun onMapReady(mapView: IMapView)


    /**
     * Camera listener whose callbacks do nothing.
     */
    class EmptyCameraChangeListener : IMapView.OnCameraChangeListener {
        override fun onCameraChangeFinish(mbCameraPosition: MBCameraPosition?) {

        }

        override fun onCameraChange(mbCameraPosition: MBCameraPosition?) {

        }
    }


}
