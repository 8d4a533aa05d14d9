/*
 * Argument of MapFeaturesContract.moveCamera. zoomLevel is a boxed Double so that null can be told
 * apart from a zoom of 0.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

/** Camera move; a null zoomLevel keeps the zoom. */
public class EventDataMoveCamera {
    public MBLatLng center;
    public Double zoomLevel;
    public boolean animated;
}
