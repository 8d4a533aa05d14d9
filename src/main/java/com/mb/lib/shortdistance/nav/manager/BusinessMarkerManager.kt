/*
 * Places business markers on the navigation map view, tracks them by map marker id, and passes
 * marker clicks back to the supplied listener. addMarker builds options from the item, adds the
 * marker through navView and attaches the item as the marker's object. handleMarkerClick later
 * reads that object back to recover the item. removeAllMarkers takes every tracked marker off the
 * map and forgets it.
 */
package com.mb.lib.shortdistance.nav.manager

import android.content.Context
import com.mb.lib.shortdistance.nav.util.Logger
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap

/**
 * 业务Marker管理器
 */
class BusinessMarkerManager(
    private val navView: IMBAMapNaviView,
    private val context: Context,
    private val clickListener: OnMarkerClickListener
) {

    /**
     * Keeps an item together with the options it produced; marker stays null when the view
     * returned no marker.
     */
    class MarkerHolder(
        val data: MarkerItem,
        val options: MBMarkerOptions,
        var marker: IMapMarker? = null
    )

    private val markers = ConcurrentHashMap<String, MarkerHolder>()
    private val disposables = CompositeDisposable()
    private var cameraPosition: MBCameraPosition? = navView.cameraPosition

    /**
     * 添加标记
     */
    fun addMarker(item: MarkerItem): MarkerHolder {
        Logger.log("BusinessMarker----------------addMarker")
        val options = item.createMarkerOptions()

        val holder = MarkerHolder(item, options)
        val marker = navView.addMarker(context, holder.options)
        // Attaching the item here is what lets handleMarkerClick cast getObject back to a
        // MarkerItem.
        marker?.setObject(holder.data)

        val bizData = holder.data.bizData
        // When no marker is created, the holder is still returned but never stored, so
        // removeAllMarkers will not touch it.
        if (marker != null) {
            bizData.markerTag = marker.id
            holder.marker = marker
            markers[marker.id] = holder
        }
        return holder
    }

    /**
     * 删除所有标记
     */
    fun removeAllMarkers() {
        markers.values.forEach { it.marker?.remove() }
        markers.clear()
    }

    /**
     * 处理标记点击事件
     */
    fun handleMarkerClick(marker: IMapMarker): Boolean {
        // A marker whose object is not a MarkerItem returns false without calling the listener.
        val item = marker.getObject() as? MarkerItem ?: return false
        return clickListener.onMarkerClicked(marker, item)
    }
}
