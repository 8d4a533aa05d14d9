/**
 * Stand-in for the map plug-in's API: a map view. The plug-in's real one wraps a map renderer;
 * {@code MapServiceStandIn}'s is a plain View that keeps what is drawn on it (markers, polylines,
 * polygons, circles), the camera and the settings, and answers the queries the callers make.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBCircleOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions;
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePathGroup;

import java.util.List;

public interface IMapView {
    /** The Android view to put into a layout. */
    View getMapView();

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    // drawing
    IMapMarker addMarker(MBMarkerOptions options);

    IMapMarker addMarker(MBMarkerOptions options, Context context);

    List<IMapMarker> addMarkers(List<MBMarkerOptions> options, Context context);

    IMapPolyline addPolyline(MBPolylineOptions options);

    IMapPolygon addPolygon(MBPolygonOptions options);

    IMBCircle addCircleV2(MBCircleOptions options);

    /** Removes everything drawn on the map. */
    void clear();

    // camera
    MBCameraPosition getCameraPosition();

    void moveCamera(MBCameraUpdate update);

    void animateCamera(MBCameraUpdate update);

    float getZoomLevel();

    void setZoom(float zoom);

    void setZoom(float zoom, boolean animated);

    void zoomIn();

    void zoomIn(boolean animated);

    void zoomOut();

    void zoomOut(boolean animated);

    /** Fits the camera to the points, leaving the given paddings (pixels) free. */
    void newLatLngBoundsRect(int left, int right, int top, int bottom, List<MBLatLng> points);

    /** Metres per screen pixel at the current zoom. */
    float getScalePerPixel();

    Point toScreenLocation(MBLatLng latLng);

    /** Screen point (pixels) the camera target is drawn at. */
    void setPointToCenter(int x, int y);

    // settings
    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    void setZoomGesturesEnabled(boolean enabled);

    boolean isZoomGesturesEnabled();

    void setZoomControlsEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    void setTiltGesturesEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    void setScaleControlsEnabled(boolean enabled);

    void setCompassEnabled(boolean enabled);

    void setGestureScaleByMapCenter(boolean enabled);

    void setLogoBottomMargin(int margin);

    void setMapBackground(int type, Context context);

    void setMyLocationButtonEnabled(boolean enabled);

    void setMyLocationEnabled(boolean enabled);

    void setMyLocationStyle(MBLocationStyle style);

    // listeners
    void setOnMapLoadedListener(OnMapLoadedListener listener);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMapLongClickListener(OnMapLongClickListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener, Context context);

    void setOnPolylineClickListener(OnPolylineClickListener listener);

    void setOnCameraChangeListener(OnCameraChangeListener listener);

    void setOnMapTouchListener(OnMapTouchListener listener);

    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener);

    /** The paths of the independent route calculation with this id (the id of its main path), or null. */
    FtaRoutePathGroup getFtaRoutePathGroup(String independentReqUid);

    // commands
    /** Runs a named command of the map (e.g. "removeCache") and answers its result as text. */
    void call(String method, String args, OnCallResultListener listener);

    /** Clears the map's cache and answers whether that worked. */
    void removeCache(OnRemoveCacheListener listener);

    interface OnMapLoadedListener {
        void onMapLoaded();
    }

    interface OnMapClickListener {
        void onMapClick(MBLatLng latLng);
    }

    interface OnMapLongClickListener {
        void onMapLongClick(MBLatLng latLng);
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(IMapMarker marker);
    }

    interface OnPolylineClickListener {
        void onPolylineClick(IMapPolyline polyline);
    }

    interface OnCameraChangeListener {
        void onCameraChange(MBCameraPosition position);

        void onCameraChangeFinish(MBCameraPosition position);
    }

    interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    interface OnCallResultListener {
        void onResult(String result);
    }

    interface OnRemoveCacheListener {
        void onResult(boolean success);
    }
}
