/*
 * Shows one selection pin and reports taps on it. showMarker replaces the previous pin with one at
 * the given point, tagged 33 with that point, remembers the point and pans the camera; the
 * three-argument constructor also hooks a marker-click observer that sends tag-33 taps to the
 * listener. The context is held weakly, so nothing is drawn once it has been collected.
 */
package com.solnorix.phantom.plugin.amap.main.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.mb.lib.nav.lib.common.map.marker.MarkerObserver;
import com.mb.lib.nav.lib.common.map.marker.TypedData;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

import java.lang.ref.WeakReference;

public class SelectPoiOverlay {

    // map view
    protected IMapView mapView;
    private WeakReference<Context> contextRef;

    // select icon
    private IMapMarker marker;
    private MBMarkerOptions options;

    private OnPoiSelectListener poiOverlay;

    private MBLatLng position;

    public interface OnPoiSelectListener {
        void onSelect(IMapMarker marker, MBLatLng position);
    }

    /**
     * 不带自动触发Marker的点击
     */
    public SelectPoiOverlay(Context context, IMapView mapView) {
        this.contextRef = new WeakReference<>(context);
        this.mapView = mapView;
    }

    public SelectPoiOverlay(Context context, IMapView mapView, OnPoiSelectListener overlay) {
        this.contextRef = new WeakReference<>(context);
        this.mapView = mapView;
        this.poiOverlay = overlay;

        registerClickListener();
    }

    public void registerClickListener() {
        unregisterClickListener();

        MarkerObserver.getInstance().register("SelectPoiOverlay", new MarkerObserver.MarkerListener() {

            @Override
            public boolean handle(IMapMarker iMapMarker) {
                return handleMarkerClick(iMapMarker);
            }
        });
    }

    public boolean handleMarkerClick(IMapMarker iMapMarker) {
        TypedData tData = (TypedData) iMapMarker.getObject();
        // Any marker tagged 33 counts, including pins from SelectMarker; a null tag or other type
        // returns false, and a match returns true even with no listener.
        if(tData != null && tData.type == 33) {
            if(poiOverlay != null) {
                poiOverlay.onSelect(iMapMarker, (MBLatLng) tData.value);
            }
            return true;
        }
        return false;
    }

    public void showMarker(MBLatLng latLng) {
        // If the context is gone the call does nothing, leaving any previous pin and position
        // untouched.
        if(contextRef.get() != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(contextRef.get().getResources(), R.drawable.icon_map_or_marker_select);

            if(options == null) {
                // Options are built once with the first call's icon; later calls only move them.
                options = MBMarkerOptions.build().zIndex(-1f)
                        .bitMap(bitmap)
                        .anchor(new PointF(0.5f, 1f))
                        .mbLatLng(latLng);
            } else {
                options.mbLatLng(latLng);
            }
            // Recorded before the marker is added and kept after removeMarker, so getPosition
            // returns the last shown point.
            position = latLng;

            removeMarker();
            marker = mapView.addMarker(options, contextRef.get());
            marker.setObject(new TypedData<>(33, latLng));

            mapView.animateCamera(MBCameraUpdate.build().isNewPosition(false).setTarget(latLng));
        }
    }

    public MBLatLng getPosition() {
        return position;
    }

    public void removeMarker() {
        if(marker != null) {
            marker.remove();
        }
    }

    private void unregisterClickListener() {
        MarkerObserver.getInstance().unregister("SelectPoiOverlay");
    }

    public boolean isMarkerVisible() {
        // False if no pin has ever been shown; removeMarker does not clear the field.
        return marker != null && marker.isVisible();
    }
}
