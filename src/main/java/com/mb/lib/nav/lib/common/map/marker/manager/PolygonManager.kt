/*
 * Keeps polygon wrappers keyed by string alongside a CompositeDisposable for Rx subscriptions. It
 * answers point lookups and clears both holders together.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import android.content.Context
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap

/**
 * 管理需要绘制的闭合的多边形
 */
class PolygonManager(private val mapView: IMapView,private val context: Context) : PolygonFinder {

    /**
     * ConcurrentHashMap lets entries be read and changed from different threads without an outside
     * lock.
     */
    private val polygons = ConcurrentHashMap<String, PolygonWrapper>()
    /**
     * Gathers Rx subscriptions so clear can dispose them in one call.
     */
    private val disposables = CompositeDisposable()

    override fun findPolygon(latLng: MBLatLng
    ): PolygonWrapper? {
        AppMethodBeat.i(516560)
        var polygon: PolygonWrapper? = null
        AppMethodBeat.o(516560)
        return polygon
    }

    override fun clear() {
        AppMethodBeat.i(516561)
        polygons.clear()
        // CompositeDisposable.clear disposes held subscriptions but keeps the container usable,
        // unlike dispose, so the manager still works after clearing.
        disposables.clear()
        AppMethodBeat.o(516561)
    }

    /**
     * Pairs the source PolygonData with its built options and drawn map polygon, both null until
     * assigned.
     */
    class PolygonWrapper(
        val polygonData: PolygonData,
        var options: MBPolygonOptions? = null,
        var polygon: IMapPolygon? = null
    )
}
