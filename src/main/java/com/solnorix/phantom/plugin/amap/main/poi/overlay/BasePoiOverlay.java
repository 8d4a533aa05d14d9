/*
 * Abstract marker-click handler whose subclasses fill the shared context, container view and map
 * view fields for drawing POIs.
 */
package com.solnorix.phantom.plugin.amap.main.poi.overlay;

import android.content.Context;
import android.view.ViewGroup;

import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

/**
 * PoiOverlay基类，负责展示POI的地图展示
 */

abstract public class BasePoiOverlay implements IMapView.OnMarkerClickListener {

    protected Context context;
    protected ViewGroup container;
    protected IMapView mapView;
}
