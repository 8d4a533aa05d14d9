/*
 * Places map markers built from MarkerItem values on an IMapView, tracks them in a concurrent map
 * keyed by the map marker's id, and routes taps back to the listener. Both add paths build options
 * from the item, add the marker, link the marker's object to the item and write the marker id into
 * the item's bean as its tag. Bulk adds start each marker hidden unless the stored camera zoom
 * matches one of the item's zoom levels. Later zoom changes go through updateMarkersVisibility.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import android.content.Context
import com.mb.lib.nav.lib.base.log.NavLog
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

class MarkerManager2(
    val mapView: IMapView,
    val context: Context,
    private val clickListener: MarkerTapListener,
) : MarkerManager {
    /**
     * The key is the map marker id, the same value written to markerTag, so removeMarker takes
     * that tag.
     */
    private val markers = ConcurrentHashMap<String, MarkerWrapper>()
    private val disposables = CompositeDisposable()
    /**
     * Read only by addMarkers; updateMarkersVisibility uses its argument and never assigns this
     * field.
     */
    var cameraPosition: MBCameraPosition? = null

    init {
        cameraPosition = mapView.cameraPosition
    }

    class MarkerWrapper(
        val data: MarkerItem,
        val options: MBMarkerOptions,
        var marker: IMapMarker? = null,
    )

    private object MarkerWrapperMapper : Function<MarkerItem, MarkerWrapper> {
        override fun apply(markerItem: MarkerItem): MarkerWrapper {
            return wrap(markerItem)
        }

        private fun wrap(markerItem: MarkerItem): MarkerWrapper {
            return MarkerWrapper(
                data = markerItem,
                options = markerItem.createMarkerOptions()
            )
        }
    }

    override fun addMarker2(item: MarkerItem): MarkerWrapper {
        val wrapper = MarkerWrapper(
            data = item,
            options = item.createMarkerOptions()
        )
        // The object link lets onMarkerClick recover the item; the tag lets callers remove it
        // later.
        val marker = mapView.addMarker(wrapper.options, context).apply {
            `object` = wrapper.data
            wrapper.data.data.markerTag = id
        }
        wrapper.marker = marker
        markers[marker.id] = wrapper
        return wrapper
    }


    fun addMarkers(items: List<MarkerItem>) {
        if (items.isEmpty()) return

        // With no scheduler given, the chain runs on the calling thread, so every marker is added
        // before this method returns.
        Observable.fromIterable(items)
            .map(MarkerWrapperMapper)
            .subscribe(object : Observer<MarkerWrapper> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(wrapper: MarkerWrapper) {
                    val marker = mapView.addMarker(wrapper.options, context).apply {
                        `object` = wrapper.data
                        wrapper.data.data.markerTag = id
                    }
                    // Example: zoom 14.6 rounds to 15, so the marker shows only if zoomLevels
                    // contains 15. A null cameraPosition or null zoomLevels leaves it hidden, and
                    // isSelected is not checked here.
                    var isVisible = false
                    wrapper.data.zoomLevels?.forEach {
                        if (cameraPosition?.zoom?.roundToInt() == it) {
                            isVisible = true
                        }
                    }
                    marker.setVisible(isVisible)
                    wrapper.marker = marker
                    markers[marker.id] = wrapper
                }

                // An error, for example from createMarkerOptions, ends the stream, and the
                // remaining items are not added.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun updateMarkersVisibility(currentPosition: MBCameraPosition) {
        markers.forEach {
            var isVisible = false
            val zoomLevels = it.value.data.zoomLevels
            zoomLevels?.forEach { level ->
                if (currentPosition.zoom.roundToInt() == level || it.value.data.isSelected) {
                    isVisible = true
                }
            }
            it.value.marker?.setVisible(isVisible)
        }
    }

    fun removeMarker(tag: String) {
        // An unknown tag removes nothing.
        markers.remove(tag)?.marker?.remove()
    }

    fun removeMarkersByType(type: String) {
        val toRemove = mutableListOf<MarkerWrapper>()
        markers.values.forEach {
            if (it.data.type == type) {
                it.marker?.remove()
                toRemove.add(it)
            }
        }
        // Matching entries are collected first and then dropped through the values view. Since
        // MarkerWrapper keeps default equality, only those exact wrappers are removed.
        markers.values.removeAll(toRemove)
    }

    fun clearMarkers() {
        markers.values.forEach {
            it.marker?.remove()
        }
        markers.clear()
    }

    /**
     * Returns the listener's result, or false when the marker's object is not a MarkerItem.
     */
    override fun onMarkerClick(marker: IMapMarker): Boolean {
        return when (val data = marker.`object`) {
            is MarkerItem -> clickListener.onMarkerTap(marker, data)
            else -> false
        }
    }

    override fun clear() {
        markers.clear()
        disposables.dispose()
    }

    fun logCameraPosition(cameraPosition: MBCameraPosition) {
        // 打印当前缩放等级
        NavLog.logDebug("zoomLv = ${cameraPosition.zoom}")
    }

}
