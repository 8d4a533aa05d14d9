/*
 * Maps each drawn polyline's id to a wrapper holding its attached data, options and map polyline,
 * so a polyline can be traced back to its data; clearing empties the map and disposes the held
 * subscriptions.
 */
package com.mb.lib.nav.lib.common.map.marker.polyline

import android.content.Context

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.ConcurrentHashMap

class PolylineManager(private val mapView: IMapView, private val context: Context) : PolylineProvider {

    /**
     * Keyed by IMapPolyline.id, the key findPolylineData looks up.
     */
    private val polylineWrappers = ConcurrentHashMap<String, PolylineWrapper>()

    private val disposables = CompositeDisposable()
    override fun findWrapper(latLng: MBLatLng): PolylineWrapper? {
        return null
    }

    override fun findPolylineData(polyline: IMapPolyline): PolylineData? {
        return polylineWrappers[polyline.id]?.polylineData
    }

    override fun clear() {
        polylineWrappers.clear()
        // Once disposed, this CompositeDisposable disposes anything added later at once.
        disposables.dispose()
    }


    class PolylineWrapper(
        val polylineData: PolylineData,
        val options: MBPolylineOptions,
        var polyline: IMapPolyline? = null
    ) {

    }
}
