/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the navigation view. A
 * plain View that keeps its options, show and navigation modes, markers and progress bar; its
 * camera follows the car of the navigation engine (or the device location when not guiding).
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapModeCrossOverlay;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener.IMBAMapNaviViewListener;

import java.util.ArrayList;
import java.util.List;

public final class NaviViewStandIn extends View implements IMBAMapNaviView {
    private final NaviEngineStandIn engine;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlays.Item> markers = new ArrayList<>();
    private MBAMapNaviViewOptions options = new MBAMapNaviViewOptions();
    private int showMode = 1;
    private int naviMode;
    private boolean created;
    private boolean loaded;
    private boolean carOverlayVisible = true;
    private boolean trafficLightsVisible = true;
    private boolean allGesturesEnabled = true;
    private boolean scaleControlsEnabled;
    private int mapBackground;
    private ITrafficProgressBar trafficProgressBar;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private IMBAMapNaviViewListener viewListener;

    private final IMBAMapModeCrossOverlay modeCrossOverlay = (picBuf, callback) -> {
        android.graphics.Bitmap bitmap = picBuf == null ? null : BitmapFactory.decodeByteArray(picBuf, 0, picBuf.length);
        int length = picBuf == null ? 0 : picBuf.length;
        if (callback != null) {
            main.post(() -> callback.onGenerateComplete(bitmap, length));
        }
    };

    NaviViewStandIn(Context context, NaviEngineStandIn engine) {
        super(context);
        this.engine = engine;
    }

    @Override
    public View getNaviView() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (created) {
            return;
        }
        created = true;
        main.post(() -> {
            loaded = true;
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
            if (viewListener != null) {
                viewListener.onNaviViewLoaded();
            }
        });
    }

    /**
     * onResume and the onPause below do nothing in this stub, unlike the AMap navigation view,
     * whose lifecycle calls resume and pause its map rendering; here loading is signalled only
     * once, from onCreate.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        synchronized (markers) {
            markers.clear();
        }
        created = false;
        loaded = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt("map.standin.showMode", showMode);
        }
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            main.post(listener::onMapLoaded);
        }
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setAMapNaviViewListener(IMBAMapNaviViewListener listener) {
        viewListener = listener;
    }

    @Override
    public MBAMapNaviViewOptions getViewOptions() {
        return options;
    }

    @Override
    public void setViewOptions(MBAMapNaviViewOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    @Override
    public void setShowMode(int mode) {
        showMode = mode;
        IMBAMapNaviViewListener l = viewListener;
        if (l != null) {
            main.post(() -> l.onNaviViewShowMode(mode));
        }
    }

    public int getShowMode() {
        return showMode;
    }

    @Override
    public void setNaviMode(int mode) {
        naviMode = mode;
        IMBAMapNaviViewListener l = viewListener;
        if (l != null) {
            main.post(() -> l.onNaviMapMode(mode));
        }
    }

    @Override
    public int getNaviMode() {
        return naviMode;
    }

    @Override
    public void setLazyTrafficProgressBarView(ITrafficProgressBar bar) {
        trafficProgressBar = bar;
    }

    public ITrafficProgressBar getTrafficProgressBar() {
        return trafficProgressBar;
    }

    @Override
    public IMBAMapModeCrossOverlay getMBAMapModeCrossOverlay() {
        return modeCrossOverlay;
    }

    @Override
    public MBCameraPosition getCameraPosition() {
        MBLatLng car = engine.carPosition();
        if (car == null) {
            car = new MBLatLng(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        }
        return new MBCameraPosition(car, options.getZoom());
    }

    /**
     * The stub keeps the marker only in its list and draws nothing, since this View has no drawing
     * code, unlike the AMap navigation view, which puts the marker on its map.
     */
    @Override
    public IMapMarker addMarker(Context context, MBMarkerOptions options) {
        if (options == null) {
            return null;
        }
        Overlays.Marker marker = new Overlays.Marker(options, markers);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    @Override
    public List<IMapMarker> addMarkers(Context context, List<MBMarkerOptions> options) {
        List<IMapMarker> out = new ArrayList<>();
        if (options != null) {
            for (MBMarkerOptions o : options) {
                IMapMarker m = addMarker(context, o);
                if (m != null) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    public List<IMapMarker> getMarkers() {
        List<IMapMarker> out = new ArrayList<>();
        synchronized (markers) {
            for (Overlays.Item i : markers) {
                out.add((IMapMarker) i);
            }
        }
        return out;
    }

    /** A tap on a marker, as a test would make it. */
    public boolean tapMarker(IMapMarker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    @Override
    public void setCarOverlayVisible(boolean visible) {
        carOverlayVisible = visible;
    }

    /**
     * All three flags are ignored and nothing is stored, unlike the AMap navigation view, which
     * shows or hides the start, end and way-point markers of the route.
     */
    @Override
    public void setRouteMarkerVisible(boolean start, boolean end, boolean way) {
    }

    @Override
    public void setTrafficLightsVisible(boolean visible) {
        trafficLightsVisible = visible;
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    @Override
    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    @Override
    public void setMapBackground(int type, Context context) {
        mapBackground = type;
    }
}
