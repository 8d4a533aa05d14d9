/**
 * Stand-in for the map plug-in's service ({@code IMapService}), which the host hands in and which
 * wraps a map renderer, a navigation engine, location, geocoding, POI search, a track service and
 * TTS. None of those is rebuilt: this plain implementation gives map views that keep what is drawn
 * on them, a navigation engine that plans routes along the given points and reports progress
 * along the chosen one, a location set in {@link MapStandInSettings}, reverse geocoding and POI
 * search from the places file beside this class, an in-memory track service and a TTS that
 * records what it would say. One engine, track store and TTS per service.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.content.Context;

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBTrackClient;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITextureMapView;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;
import com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder.IGeocodeSearch;

public class MapServiceStandIn implements IMapService {
    private final TtsStandIn tts = new TtsStandIn();
    private final TrackClientStandIn.Store tracks = new TrackClientStandIn.Store();
    private final NaviEngineStandIn engine = new NaviEngineStandIn(this);
    private final DriveManagerStandIn driveManager = new DriveManagerStandIn(engine);
    private final MapQueryStandIn query = new MapQueryStandIn();
    private final MapUtilStandIn util = new MapUtilStandIn();
    private TrafficProgressBarStandIn trafficBar;
    private Context context;

    public MapServiceStandIn() {
    }

    @Override
    public IMapView getMapView(Context context, MBBizModel bizModel, boolean needMonitor) {
        remember(context);
        return new MapViewStandIn(context, engine);
    }

    @Override
    public ITextureMapView getTextureMapView(Context context, MBBizModel bizModel) {
        remember(context);
        return new MapViewStandIn(context, engine);
    }

    @Override
    public IMBAMapNaviView getMBNaviView(Context context, MBBizModel bizModel) {
        remember(context);
        return new NaviViewStandIn(context, engine);
    }

    @Override
    public IMBAMapNav getMBAMapNav(Context context, MBBizModel bizModel) {
        remember(context);
        if (bizModel != null) {
            engine.setApiKey(bizModel);
        }
        return engine;
    }

    @Override
    public IMapQuery getMapQuery(Context context, MBBizModel bizModel) {
        return query;
    }

    @Override
    public IGeocodeSearch getGeocodeSearch(Context context, MBBizModel bizModel) {
        return query;
    }

    @Override
    public IMapUtil<?> getMapUtil(Context context, MBBizModel bizModel) {
        return util;
    }

    @Override
    public IMapUtilV2 getMapUtilV2(Context context, MBBizModel bizModel) {
        return util;
    }

    @Override
    public INaviDriveManager getNaviDriveManager() {
        return driveManager;
    }

    @Override
    public IMBTrackClient getTrackQuery(Context context, MBBizModel bizModel) {
        return new TrackClientStandIn(tracks);
    }

    @Override
    public synchronized ITrafficProgressBar getTrafficProgressView(Context context, MBBizModel bizModel) {
        remember(context);
        return trafficBar();
    }

    /** The navigation engine (tests move the car with {@link NaviEngineStandIn#advance}). */
    public NaviEngineStandIn engine() {
        return engine;
    }

    /** What the TTS would have said. */
    public TtsStandIn tts() {
        return tts;
    }

    TrackClientStandIn.Store tracks() {
        return tracks;
    }

    /** The one progress bar of guidance; made with the first context the service saw. */
    synchronized TrafficProgressBarStandIn trafficBar() {
        if (trafficBar == null) {
            trafficBar = new TrafficProgressBarStandIn(context);
        }
        return trafficBar;
    }

    /** Shows the travelled share of the route on the progress bar, once there is one. */
    synchronized void setProgress(float progress) {
        if (trafficBar != null) {
            trafficBar.setProgress(progress);
        }
    }

    private synchronized void remember(Context c) {
        if (context == null && c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }
}
