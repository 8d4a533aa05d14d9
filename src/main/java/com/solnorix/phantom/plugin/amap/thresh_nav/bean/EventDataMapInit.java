/*
 * Passed to MapFeaturesContract.initData. A freshly made instance has every boolean false,
 * zoomLevel 0, and center, accuracyCircle and the strings null, so unset means off rather than a
 * default chosen here.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

/** Map set-up sent by the dynamic page: gestures, traffic, style, user location, camera. */
public class EventDataMapInit {
    public boolean trafficEnabled;
    public boolean rotateGesturesEnabled;
    public boolean scrollGesturesEnabled;
    public boolean zoomGesturesEnabled;
    public String mapStyle;
    public boolean showUserLocation;
    public String userLocationImage;
    public double zoomLevel;
    public MBLatLng center;
    public EventDataAccuracyCircle accuracyCircle;
}
