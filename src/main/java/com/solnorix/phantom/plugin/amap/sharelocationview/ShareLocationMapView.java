/*
 * Builds a map view that shows one shared location: the constructor parses the latitude and
 * longitude strings, inflates the map layout into itself, then sets up the embedded map page. When
 * both coordinates parsed, a marker icon is placed at the point and the camera jumps to it at zoom
 * 16. Otherwise the map is created with no marker and no camera move. The coordinate fields and
 * the stored context carry state into setupMap, so both must be set before it runs.
 */
package com.solnorix.phantom.plugin.amap.sharelocationview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mb.lib.nav.lib.common.widget.TextureMapViewPage;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;

public class ShareLocationMapView extends FrameLayout {

    private Context hostContext;
    /**
     * -1 marks a coordinate that was not parsed; setupMap skips the marker and camera when either
     * field still holds it.
     */
    private double latitude = -1;
    private double longitude = -1;

    public ShareLocationMapView(Context context, String latValue, String lonValue) {
        super(context);
        AppMethodBeat.i(518869);

        // A bad or null string leaves the field at -1. If latitude parses but longitude does not,
        // only latitude changes, and the -1 longitude still suppresses the marker.
        try {
            latitude = Double.parseDouble(latValue);
            longitude = Double.parseDouble(lonValue);
        } catch (Exception e) {
        }

        inflateLayout(context);
        AppMethodBeat.i(518869);
        AppMethodBeat.o(518869);
    }

    private void inflateLayout(Context hostContext) {
        AppMethodBeat.i(518870);
        this.hostContext = hostContext;
        // With attachToRoot true, inflate returns this view, so setupMap searches the layout just
        // added under it. The context is stored first because setupMap reads resources from it and
        // passes it to addMarker.
        setupMap(LayoutInflater.from(hostContext).inflate(R.layout.share_loc_amap_view, this, true));
        AppMethodBeat.o(518870);
    }

    private void setupMap(View view) {
        AppMethodBeat.i(518871);
        TextureMapViewPage mapViewPage = (TextureMapViewPage) view.findViewById(R.id.share_loc_map_view);
        mapViewPage.getCurrentMapView().setZoomControlsEnabled(false);
        mapViewPage.getCurrentMapView().setZoomControlsEnabled(false);
        mapViewPage.getCurrentMapView().setZoomControlsEnabled(false);

        MBLatLng position = new MBLatLng(latitude, longitude);

        if(latitude != -1 && longitude != -1){
            Bitmap markerIcon = BitmapFactory.decodeResource(hostContext.getResources(), R.drawable.share_loc_icon_marker);

            MBMarkerOptions options = MBMarkerOptions.build().mbLatLng(position).bitMap(markerIcon);
            mapViewPage.getCurrentMapView().addMarker(options, hostContext);
            mapViewPage.getCurrentMapView().moveCamera(
                    MBCameraUpdate.build()
                            .isNewPosition(true)
                            .setZoom(16.0F)
                            .setTarget(position)
            );
        }

        mapViewPage.getCurrentMapView().onCreate(null);
        AppMethodBeat.o(518871);
    }

}
