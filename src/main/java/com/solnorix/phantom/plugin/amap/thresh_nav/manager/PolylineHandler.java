/*
 * Declares the line work of a dynamic page's map view, apart from MapFeaturesContract. bind hands
 * over the IMapView and IMapUtilV2 that release gives up. The add, remove, show and highlight
 * calls act on NavPolylineData by tag, and the route-path calls draw, switch or remove the paths
 * of an independent route calculation. findTagAt and findTagOf go back from a map point or an
 * IMapPolyline to the tag the page knows, or to null.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.manager;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataAddPolylines;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataDrawRoutePath;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataRemove;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataShowTags;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataSwitchRoutePath;

/**
 * The lines a dynamic page's map view draws, each kept under its tag (PolylineManager).
 */
public interface PolylineHandler {
    void bind(IMapView mapView, IMapUtilV2 mapUtil);

    void release();

    void addPolylines(EventDataAddPolylines event);

    void removePolylines(EventDataRemove eventData);

    void removeAllPolylines();

    void showTags(EventDataShowTags showTags);

    String findTagAt(MBLatLng latLng);

    void highlightPolyline(String tag);

    void drawRoutePath(EventDataDrawRoutePath event, RoutePathSelectListener listener);

    void switchRoutePath(EventDataSwitchRoutePath switchRoutePath);

    void removeRoutePaths();

    String findTagOf(IMapPolyline polyline);
}
