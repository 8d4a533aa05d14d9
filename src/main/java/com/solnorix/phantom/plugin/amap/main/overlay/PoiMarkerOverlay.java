/*
 * Shows a list of POIs as low-lying map markers that appear once the map is zoomed in far enough,
 * and turns a tap on one into a listener action. setPois stores the list, hooks a marker-click and
 * a camera-change observer, and tries to build markers; each later camera move retries the build
 * and toggles visibility by zoom. Each marker carries its POI in a TypedData tagged 21, which is
 * how a click finds its POI again.
 */
package com.solnorix.phantom.plugin.amap.main.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.LruCache;
import android.view.ViewGroup;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.map.marker.MarkerObserver;
import com.mb.lib.nav.lib.common.map.marker.TypedData;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.main.observer.CameraObserverHub;
import com.solnorix.phantom.plugin.amap.main.poi.overlay.PoiActionListener;
import com.solnorix.phantom.plugin.amap.main.state.DefaultStateManager;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * POI marker
 */
public class PoiMarkerOverlay {
    protected IMapView mapView;
    protected ViewGroup container;
    protected Context context;

    protected List<AbsPoi<?>> pois;
    /**
     * Kept in the same order as pois; refreshMarkers fills it only while it is empty, so a second
     * setPois does not rebuild markers until clear empties it.
     */
    private List<IMapMarker> markers = new ArrayList<>();
    /**
     * Set once markers exist and reset by clear; while set, refreshMarkers skips the zoom check,
     * and while false setMarkersVisible hides every marker.
     */
    private boolean markersAdded;

    private PoiActionListener<AbsPoi> poiListener;

    private LruCache<String, Bitmap> bitmapCache;

    public PoiMarkerOverlay(Context context, ViewGroup container, IMapView mapView, PoiActionListener<AbsPoi> listener) {
        this.poiListener = listener;
        this.context = context;
        this.container = container;
        this.mapView = mapView;
        // 置入cache
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        bitmapCache = new LruCache<>(cacheSize);
    }

    private void registerListeners() {
        // Clicks are handled only while the main page is on top; otherwise false is returned to
        // report the tap as not handled.
        MarkerObserver.getInstance().register("BizMainPoiOverlay", new MarkerObserver.MarkerListener() {
            @Override
            public boolean handle(IMapMarker iMapMarker) {
                if(isMainPage()) {
                    return onMarkerClicked(iMapMarker);
                }
                return false;
            }
        });

        CameraObserverHub.getInstance().register(4, new CameraObserverHub.CameraChangeListener() {
            @Override
            public void onCameraChanged(MBCameraPosition cameraPosition) {
                if(!isMainPage()) {
                    return;
                }
                // Retrying the build on each camera move makes markers appear the first time the
                // user zooms in past the threshold, and visibility then follows the current zoom.
                refreshMarkers();
                setMarkersVisible(isZoomedIn());
            }
        });
    }

    /**
     * 仅在主页面，才触发相关交互。
     */
    private boolean isMainPage() {
        StateEntry stateEntry = DefaultStateManager.getInstance().peek();
        if(stateEntry != null && "MAIN".equals(stateEntry.prime)) {
            return true;
        }
        return false;
    }

    // 设置数据
    public void setPois(List<AbsPoi<?>> pois) {
        registerListeners();

        this.pois = pois;
        refreshMarkers();
    }

    private boolean isZoomedIn() {
        // Zoomed in means a scale per pixel below 20, e.g. 15 counts as zoomed in and 25 does not.
        return mapView.getScalePerPixel() < 20;
    }

    private void refreshMarkers() {
        // Build only when zoomed in or already built once, and never with a null or empty POI
        // list.
        if(isZoomedIn() || markersAdded) {
            if(pois == null || pois.size() < 1) {
                return;
            }

            if(CollectionUtils.isEmpty(markers)) {
                markers.addAll(mapView.addMarkers(buildMarkerOptions(pois), AppContext.getContext()));
                // Markers are paired with POIs by index, relying on addMarkers returning one
                // marker per option in the same order.
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setObject(new TypedData<>(21, pois.get(i)));
                }
                markersAdded = true;
                poiListener.onClose();
            }
        }
    }

    public void setMarkersVisible(boolean isVisible) {
        if(markers != null) {
            for (IMapMarker marker : markers) {
                marker.setVisible(isVisible && markersAdded);
            }
        }
    }

    public void clear() {
        markersAdded = false;
        if(markers != null) {
            for (IMapMarker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        if(pois != null) {
            // This empties the very list passed to setPois, since only the reference was stored.
            pois.clear();
        }
        if(bitmapCache != null) {
            bitmapCache.evictAll();
        }
    }

    public void destroy() {
        clear();

        MarkerObserver.getInstance().unregister("BizMainPoiOverlay");
        CameraObserverHub.getInstance().unregister(4);
    }

    private Bitmap loadPoiBitmap(AbsPoi poi) {
        if(poi.referId == null) {
            return null;
        }

        // Entries are keyed by referId alone, so two POIs sharing a referId reuse whichever icon
        // was decoded first.
        Bitmap bitmap = bitmapCache.get(poi.referId);
        if(bitmap == null) {
            // Any type not listed below falls back to the gas station icon; the combined value
            // TRUCK_SVC,TIRE_SERVICE is matched as one exact string.
            int iconRes= R.drawable.icon_marker_gas_station;
            switch(poi.type) {
                case "WATER_STATION":
                    iconRes = R.drawable.icon_add_water;
                    break;
                case "CAR_WASH":
                    iconRes = R.drawable.icon_car_wash;
                    break;
                case "PARKING":
                    iconRes = R.drawable.icon_marker_parking;
                    break;
                case "ENTRY_EXIT":
                    iconRes = R.drawable.icon_marker_highway_exit;
                    break;
                case "SERVICE_STATION":
                case "SERVICE_AREA":
                    iconRes = R.drawable.icon_marker_highway_service;
                    break;
                case "TOLL_STATION":
                    iconRes = R.drawable.icon_marker_toll_stations;
                    break;
                case "LOGISTICS_PARK":
                    iconRes = R.drawable.icon_marker_logistics_park;
                    break;
                case "TRUCK_SVC":
                case "TRUCK_SVC,TIRE_SERVICE":
                    iconRes = R.drawable.icon_marker_truck_repair;
                    break;
                case "TIRE_SERVICE":
                    iconRes = R.drawable.icon_marker_tire_repair;
                    break;
            }
            bitmap = BitmapFactory.decodeResource(context.getResources(), iconRes);
            bitmapCache.put(poi.referId, bitmap);
        }
        return bitmap;
    }

    private ArrayList<MBMarkerOptions> buildMarkerOptions(List<AbsPoi<?>> pois) {
        ArrayList<MBMarkerOptions> markerOptions = new ArrayList<>();
        for (AbsPoi poi : pois) {
            MBMarkerOptions options = MBMarkerOptions.build();
            options.mbLatLng(new MBLatLng(poi.lat, poi.lon));
            // The anchor is horizontally centred and 60 percent down the icon, so that point sits
            // on the POI coordinate.
            options.anchor(new PointF(0.5f, 0.6f));
            options.bitMap(loadPoiBitmap(poi));
            // index设为-3，收最下层
            options.zIndex(-3);

            markerOptions.add(options);
        }
        return markerOptions;
    }

    private boolean onMarkerClicked(IMapMarker marker) {
        // Precondition: every clicked marker carries a TypedData object; only tag 21 is handled,
        // and it is reported to the listener as action 4.
        TypedData typeData = (TypedData) marker.getObject();
        if(typeData.type == 21) {
            AbsPoi poi = (AbsPoi) typeData.value;
            poiListener.onAction(4, poi);
            return true;
        }
        return false;
    }
}
