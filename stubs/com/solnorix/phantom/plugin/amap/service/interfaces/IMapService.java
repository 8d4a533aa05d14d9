/**
 * Stand-in for the map plug-in's API: the service the host hands in ({@code ApiManager.getImpl(IMapService.class)}),
 * giving out map views, the navigation engine, location and search, geocoding, map utilities, the
 * drive manager and the track service. The stand-in implementation is
 * {@code com.solnorix.phantom.plugin.amap.service.standin.MapServiceStandIn}.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import android.content.Context;

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;
import com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder.IGeocodeSearch;

public interface IMapService {
    IMapView getMapView(Context context, MBBizModel bizModel, boolean needMonitor);

    ITextureMapView getTextureMapView(Context context, MBBizModel bizModel);

    IMBAMapNaviView getMBNaviView(Context context, MBBizModel bizModel);

    IMBAMapNav getMBAMapNav(Context context, MBBizModel bizModel);

    IMapQuery getMapQuery(Context context, MBBizModel bizModel);

    IGeocodeSearch getGeocodeSearch(Context context, MBBizModel bizModel);

    IMapUtil<?> getMapUtil(Context context, MBBizModel bizModel);

    IMapUtilV2 getMapUtilV2(Context context, MBBizModel bizModel);

    INaviDriveManager getNaviDriveManager();

    IMBTrackClient getTrackQuery(Context context, MBBizModel bizModel);

    ITrafficProgressBar getTrafficProgressView(Context context, MBBizModel bizModel);
}
