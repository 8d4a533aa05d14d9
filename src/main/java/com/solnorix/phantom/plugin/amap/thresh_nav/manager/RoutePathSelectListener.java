/*
 * Passed as the second argument of PolylineHandler.drawRoutePath.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.manager;

/**
 * Told which path drawRoutePath shows as selected.
 */
public interface RoutePathSelectListener {
    void onRoutePathSelect(String pathId);
}
