/**
 * Stand-in for the map plug-in's API: the navigation view (map with the route, the car and the
 * guidance panels). {@code MapServiceStandIn}'s is a plain View that keeps its options, modes and
 * markers.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener.IMBAMapNaviViewListener;

import java.util.List;

public interface IMBAMapNaviView {
    /** The Android view to put into a layout. */
    View getNaviView();

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void setOnMapLoadedListener(OnMapLoadedListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setAMapNaviViewListener(IMBAMapNaviViewListener listener);

    MBAMapNaviViewOptions getViewOptions();

    void setViewOptions(MBAMapNaviViewOptions options);

    /** 1: follow the car, 2: route overview, 3: plain (no locking). */
    void setShowMode(int mode);

    /** 0: heading up, 1: north up. */
    void setNaviMode(int mode);

    int getNaviMode();

    void setLazyTrafficProgressBarView(ITrafficProgressBar bar);

    IMBAMapModeCrossOverlay getMBAMapModeCrossOverlay();

    MBCameraPosition getCameraPosition();

    IMapMarker addMarker(Context context, MBMarkerOptions options);

    List<IMapMarker> addMarkers(Context context, List<MBMarkerOptions> options);

    void setCarOverlayVisible(boolean visible);

    void setRouteMarkerVisible(boolean start, boolean end, boolean way);

    void setTrafficLightsVisible(boolean visible);

    void setAllGesturesEnabled(boolean enabled);

    void setScaleControlsEnabled(boolean enabled);

    void setMapBackground(int type, Context context);

    interface OnMapLoadedListener {
        void onMapLoaded();
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(IMapMarker marker);
    }
}
