/*
 * Draws a list of POIs as numbered markers on the map and sends marker clicks back to a callback.
 * showPois removes the previous markers, builds one marker option per POI with a custom view (a
 * map-style view or a business view chosen by POI type), adds them to the map, numbers each POI
 * from 1 and tags each marker with its POI. The camera is then fitted to all marker positions.
 * Marker views are cached by number in an LruCache, and clicks reach onMarkerClick through a
 * listener registered with MarkerObserver.
 */
package com.solnorix.phantom.plugin.amap.main.poi.overlay;

import android.graphics.PointF;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.map.marker.MarkerObserver;
import com.mb.lib.nav.lib.common.map.marker.TypedData;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.main.map.MapContract;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiMarkerOverlay extends BasePoiOverlay {

    private List<IMapMarker> markers = new ArrayList<>();
    private List<AbsPoi<?>> pois = new ArrayList<>();

    private PoiCallback listener;
    private MapContract.MapView host;
    private LruCache<Integer, View> viewCache;

    /**
     * Everything is taken from the host view: the context from getActivity2, and the map container
     * from getNavigationParams().getMapView(), which must be a ViewGroup or the cast throws.
     */
    public PoiMarkerOverlay(MapContract.MapView mapView, PoiCallback<AbsPoi> listener) {
        this.listener = listener;
        this.host = mapView;
        this.context = mapView.getActivity2();
        this.container = (ViewGroup) mapView.getNavigationParams().getMapView();
        this.mapView = mapView.getNavigationParams();

        // 获取最大的运行内存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 设置最大缓存的空间为应用的八分之一(maxMemory / 8)
        int cacheSize = maxMemory / 8;
        viewCache = new LruCache<>(cacheSize);
    }

    private void registerClickListener() {
        // The listener is registered under a fixed key and simply forwards each click to
        // onMarkerClick.
        MarkerObserver.getInstance().register("BusinessFloatSlideOverlay", new MarkerObserver.MarkerListener() {
            @Override
            public boolean handle(IMapMarker marker) {
                return onMarkerClick(marker);
            }
        });
    }

    public void showPois(List<AbsPoi<?>> pois) {
        // Registration happens before the empty check, so a null or empty list still registers the
        // click listener.
        registerClickListener();
        if (CollectionUtils.isEmpty(pois)) {
            // On an empty list the previous markers and POIs stay on the map unchanged.
            return;
        }

        // this.pois is replaced on each call, so markers and numbers are built only for this list.
        this.pois.clear();
        this.pois.addAll(pois);
        // The previous call's markers are taken off the map before the new ones are added.
        for (IMapMarker marker : markers) {
            marker.remove();
        }
        markers.clear();

        ArrayList<MBMarkerOptions> markerOptions = buildMarkerOptions(this.pois);

        // Markers are paired with POIs by index below, which relies on addMarkers returning one
        // marker per option in the same order.
        markers.addAll(mapView.addMarkers(markerOptions, host.getActivity2()));
        for (int i = 0; i < markers.size(); i++) {
            AbsPoi<?> poi = this.pois.get(i);
            // 编号从1开始
            int sortNumber = i + 1;
            poi.sortNumber = sortNumber;

            IMapMarker marker = markers.get(i);
            // The tag 21 must match the check in onMarkerClick, or clicks on these markers are not
            // handled.
            TypedData<AbsPoi<?>> data = new TypedData<>(21, poi);
            marker.setObject(data);
        }

        List<MBLatLng> latLngs = new ArrayList<>();
        for (IMapMarker marker : markers) {
            latLngs.add(marker.getPosition());
        }

        // 留出顶部和底部的区域
        int topPadding = DensityUtils.dp2px(context, 100);
        int leftPadding = DensityUtils.dp2px(context, 25);
        int rightPadding = DensityUtils.dp2px(context, 25);
        // Bottom padding is the top padding plus a third of the screen height; for example, if
        // dp2px gives 300 for 100 and the screen is 2400 high, it is 300 + 800 = 1100.
        mapView.newLatLngBoundsRect(leftPadding, rightPadding, topPadding,
                topPadding + DensityUtils.getScreenSize(context).y / 3, latLngs);
    }

    /**
     * The cache is keyed by number alone, so type is used only when no view for that number is
     * cached yet; a later list with a different type at the same number reuses the earlier view.
     */
    private View getOrCreateView(int number, String type) {
        View view = viewCache.get(number);
        if (view == null) {
            // "TYPE_AMAP".equals(type) tolerates a null type, but any other type, null included,
            // goes to inflateBizView.
            view = "TYPE_AMAP".equals(type) ? inflateAmapView(number) : inflateBizView(number, type);
            viewCache.put(number, view);
        }
        return view;
    }

    private ArrayList<MBMarkerOptions> buildMarkerOptions(List<AbsPoi<?>> pois) {
        ArrayList<MBMarkerOptions> markerOptions = new ArrayList<>();
        for (int i = 0; i < pois.size(); i++) {
            AbsPoi<?> poi = pois.get(i);
            MBMarkerOptions options = MBMarkerOptions.build();
            options.mbLatLng(new MBLatLng(poi.lat, poi.lon));
            options.anchor(new PointF(0.5f, 0.85f));
            // The number i + 1 here is the same number showPois stores as sortNumber, so the label
            // on the view matches the POI.
            options.customView = getOrCreateView(i + 1, poi.type);
            options.zIndex(-3);
            markerOptions.add(options);
        }
        return markerOptions;
    }

    private View inflateBizView(int number, String type) {
        // Inflating with the container and attachToRoot false gives the view the container's
        // layout params without adding it to the container.
        View marker = LayoutInflater.from(context).inflate(R.layout.view_marker_poi_biz, container,false);
        ImageView ivPoiBizType = marker.findViewById(R.id.tv_marker_poi_biz_type);
        TextView tvValue = marker.findViewById(R.id.tv_marker_poi_biz_value);
        // Switching on a String dereferences it, so a null type throws NullPointerException; an
        // unlisted type matches no case and leaves the icon unset while the number is still shown.
        switch (type) {
            case "PARKING":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_parking);
                break;
            case "GAS_STATION":
            case "CNG_STATION":
            case "MIXED_OIL_STATION":
            case "CHARGING_STATION":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_gas_station);
                break;
            case "SERVICE_AREA":
            case "SERVICE_STATION":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_highway_service);
                break;
            case "ENTRY_EXIT":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_highway_exit);
                break;
            case "LOGISTICS_PARK":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_logistics_park);
                break;
            // This case matches only the exact combined string with the comma, not either part
            // separately.
            case "TRUCK_SVC,TIRE_SERVICE":
            case "TRUCK_SVC":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_truck_repair);
                break;
            case "TIRE_SERVICE":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_tire_repair);
                break;
            case "TOLL_STATION":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_marker_toll_stations);
                break;
            case "CAR_WASH":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_car_wash);
                break;
            case "WATER_STATION":
                ivPoiBizType.setBackgroundResource(R.drawable.icon_add_water);
                break;
            default:
                break;
        }
        tvValue.setText(String.valueOf(number));
        return marker;
    }

    private View inflateAmapView(int number) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_marker_poi_amap, container, false);
        TextView tvValue = view.findViewById(R.id.tv_marker_poi_biz_value);
        tvValue.setText(String.valueOf(number));
        return view;
    }

    @Override
    public boolean onMarkerClick(IMapMarker marker) {
        // The generic cast is unchecked; the type field and the instanceof check decide whether
        // this marker belongs to this overlay.
        TypedData<AbsPoi<?>> data = (TypedData<AbsPoi<?>>) marker.getObject();
        // A null tag, a different tag type or a null value all fall through and return false.
        if (data != null && data.type == 21 && data.value instanceof AbsPoi) {
            AbsPoi<?> poi = data.value;
            // Handler code 4 carries the clicked POI to the callback, and true is returned for
            // this overlay's markers only.
            listener.onAction(4, poi);
            return true;
        }
        return false;
    }
}
