/*
 * Declares the map-level calls of a dynamic page's map view, while line drawing is handled
 * separately by PolylineHandler. attachView hands over an IMapView with its IMapUtilV2, and
 * detachView lets go of them. initData applies an EventDataMapInit set-up inside a parent
 * ViewGroup. The remaining calls steer the camera, zoom, traffic, screen anchor and logo, or clear
 * cache, each taking a plain bean or flag.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.manager;

import android.view.ViewGroup;

import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataMapInit;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataMoveCamera;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataScreenAnchor;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.MBLogoCenter;

/**
 * What a dynamic page's map view can be asked to do with the map itself (MapFeaturesManager).
 */
public interface MapFeaturesContract {
    void attachView(IMapView mapView, IMapUtilV2 mapUtil);

    void detachView();

    void initData(ViewGroup parent, EventDataMapInit data);

    void moveCamera(EventDataMoveCamera data);

    void setTrafficEnabled(boolean trafficEnabled);

    void zoomIn(boolean animated);

    void zoomOut(boolean animated);

    void setScreenAnchor(EventDataScreenAnchor data);

    void setLogoCenter(MBLogoCenter data);

    void clearCache();
}
