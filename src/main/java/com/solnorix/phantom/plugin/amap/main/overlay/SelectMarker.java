/*
 * Places a single selection pin on the map: showAt swaps out any previous pin for one at the given
 * point, tags it 33 with that point, then pans there and sets zoom 14.
 */
package com.solnorix.phantom.plugin.amap.main.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.ViewGroup;

import com.mb.lib.nav.lib.common.map.marker.TypedData;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

public class SelectMarker {
    private IMapView mapView;
    private Context context;
    private IMapMarker marker;
    private MBMarkerOptions options;

    protected ViewGroup container;

    public SelectMarker(Context context, IMapView mapView) {

        this.context = context;
        this.mapView = mapView;
        this.container = (ViewGroup) mapView.getMapView();
    }

    /**
     * The icon is decoded on every call but used only when options is first built; later calls
     * just move the stored options.
     */
    public void showAt(MBLatLng latLng) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_map_or_marker_select);
        if(options == null) {
            options = MBMarkerOptions.build();
            options.bitmap = bitmap;
            options.mbAnchor = new PointF(0.5f, 1f);
            options.mbLatLng = latLng;
        } else {
            options.mbLatLng(latLng);
        }

        // Removing before adding keeps at most one pin from this instance on the map; removeMarker
        // does not null the field, so the old reference stays until replaced.
        removeMarker();
        marker = mapView.addMarker(options, context);
        marker.setObject(new TypedData<>(33, latLng));

        mapView.animateCamera(MBCameraUpdate.build().setTarget(latLng));

        mapView.setZoom(14);
    }

    public void removeMarker() {
        if(marker != null) {
            marker.remove();
        }
    }
}
