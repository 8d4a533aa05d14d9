/*
 * Draws height and width restriction points as map markers and shows a larger popup marker for the
 * one the user picks. drawPois builds options through buildOptions and loadIcon, adds them in one
 * batch, and tags each returned marker with a TypedData holding its item and type index.
 * onMarkerClick reads that tag back, hides the tapped marker, tells the listener and calls
 * showSelection to place the popup. restoreSelection and clear undo this. drawPois appends to
 * markers, so drawing twice without clear keeps both sets on the map.
 */
package com.mb.lib.nav.lib.common.map.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.LruCache;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 限行 POI 绘制
 */
public class LimitPoiOverlay {
    /**
     * True while popupMarker is on the map; set in showSelection and cleared when the popup is
     * removed in onMarkerClick or restoreSelection.
     */
    public boolean hasSelection;
    /**
     * Every marker added by drawPois, kept so clear can remove them and setMarkersVisible can
     * toggle them.
     */
    private List<IMapMarker> markers = new ArrayList<>();
    private LimitListener listener;

    /**
     * The enlarged marker for the current selection, at z-index 2 so it sits above the regular
     * markers at 1.
     */
    private IMapMarker popupMarker;


    private IMapView mapView;
    private String pageTag = "";
    private LruCache<String, Bitmap> bitmapCache;

    /**
     * When true, drawPois selects the first new marker and onMarkerClick skips the listener;
     * restoreSelection resets it to false.
     */
    private boolean autoSelect;

    private boolean enabled = true;

    /**
     * The regular marker hidden under the popup; it is shown again when the selection moves or is
     * restored.
     */
    private IMapMarker clickedMarker;

    private boolean drawn;

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDrawn() {
        return drawn;
    }

    public void setDrawn(boolean drawn) {
        this.drawn = drawn;

    }

    public LimitPoiOverlay(IMapView amap, LimitListener
            listener) {
        this.listener = listener;
        this.mapView = amap;
        // LruCache's default sizeOf counts each entry as 1, so this caps the entry count at
        // maxMemory/8 in KB, e.g. a 256 MB heap gives 262144 / 8 = 32768.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheMemory = maxMemory / 8;
        bitmapCache = new LruCache<String, Bitmap>(cacheMemory);
    }


    public void setPageTag(String tag) {
        this.pageTag = tag;
    }

    public void draw(LimitInfoModel.LimitContent content) {
        drawPois(content);
    }

    /**
     * Only drops the "LimitPoiOverlay" entry in MarkerObserver; markers stay on the map until
     * clear.
     */
    public void remove() {
        MarkerObserver.getInstance().unregister("LimitPoiOverlay");
    }


    private void drawPois(LimitInfoModel.LimitContent content) {
        // Null content or an empty list draws nothing and leaves drawn unchanged.
        if (content == null || CollectionUtils.isEmpty(content.list)) {
            return;
        }

        //如果当前车辆是小容量车,那么就忽略限行poi;
        Vehicle vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            return;
        }


        LogUtil.info("myamap-LimitPoiOverlay", "draw poi overlay start >>> ");
        // The loop below pairs temp.get(i) with content.list.get(i), so it relies on addMarkers
        // returning one marker per option in the same order.
        List<IMapMarker> temp = mapView.addMarkers(buildOptions(content.list), AppContext.getContext());
        for (int i = 0; i < content.list.size(); i++) {
            // Type "1" becomes 1 and "2" becomes 2; any other type gets 0, which onMarkerClick
            // ignores.
            temp.get(i).setObject(new TypedData<>(typeToIndex(content.list.get(i).type)
                    , content
                    .list.get(i)));
        }
        markers.addAll(temp);
        drawn = true;
        if (autoSelect) {
            onMarkerClick(temp.get(0));
        }
        LogUtil.info("myamap-LimitPoiOverlay", "draw poi overlay end <<< ");
    }

    /**
     * Removes the regular markers and empties the icon cache; popupMarker and hasSelection are
     * left alone, so restoreSelection is what takes down the popup.
     */
    public void clear() {
        if (!CollectionUtils.isEmpty(markers)) {
            for (IMapMarker marker : markers) {
                if (marker == null) {
                    continue;
                }
                marker.remove();
            }
            markers.clear();
        }

        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
    }


    public void setMarkersVisible(boolean visible) {
        if (markers != null) {
            for (IMapMarker marker : markers) {
                if (marker != null) {
                    marker.setVisible(visible);
                }
            }
        }
    }


    /**
     * Removes the popup and sets the clicked marker's visibility to visible; autoSelect turns off
     * even when no popup exists.
     */
    public void restoreSelection(boolean visible) {

        if (popupMarker != null) {
            popupMarker.remove();
            hasSelection = false;
            clickedMarker.setVisible(visible);
        }

        this.autoSelect = false;
    }

    /**
     * A null type throws NullPointerException from the string switch.
     */
    private int typeToIndex(String type) {
        switch (type) {
            case "1":
                return 1;
            case "2":
                return 2;
            default:
                return 0;

        }
    }

    private ArrayList<MBMarkerOptions> buildOptions(List<LimitInfoModel.LimitItem> list) {
        ArrayList<MBMarkerOptions> result = new ArrayList<>();
        for (LimitInfoModel.LimitItem item : list) {
            MBMarkerOptions markerOption = MBMarkerOptions.build();
            // A null or non-numeric lat/lon throws here, before addMarkers runs, so none of the
            // batch is drawn.
            markerOption.mbLatLng(new MBLatLng(Double.parseDouble(item.lat),
                    Double.parseDouble(item.lon)));
            markerOption.anchor(new PointF(0.5f, 0.6f));
            markerOption.bitMap(loadIcon(item));
            markerOption.zIndex(1.0f);
            result.add(markerOption);
        }
        return result;
    }


    private Bitmap loadIcon(LimitInfoModel.LimitItem item) {
        // Looks up by item id first; on a miss the icon is decoded by type, with the height icon
        // for unknown types.
        Bitmap bitmap = bitmapCache.get(item.id);
        if (bitmap == null) {
            int resId = R.drawable.nav_comm_map_limit_height_inner;
            switch (item.type) {
                case "1":
                    resId = R.drawable.nav_comm_map_limit_height_inner;
                    break;
                case "2":
                    resId = R.drawable.nav_comm_map_limit_width_inner;
                    break;
                default:
                    break;
            }
            bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), resId);
        }

        return bitmap;
    }

    public boolean onMarkerClick(IMapMarker marker) {
        if (marker == null) {
            return false;
        }

        // Tracked before the type check, so auto-selection and non-limit markers are counted too.
        EventTracker.trackClick(pageTag, "navi_clickmaxHighWide");

        // Expects the TypedData set by drawPois; any other object fails the cast.
        TypedData data = (TypedData) marker.getObject();
        if (data.type == 1 || data.type == 2) {

            LimitInfoModel.LimitItem item = (LimitInfoModel.LimitItem) data.value;
            // Keeps one popup at a time: the old popup is removed and its hidden marker shown
            // again before the new one is placed.
            if (popupMarker != null && hasSelection) {
                popupMarker.remove();
                hasSelection = false;
                if (clickedMarker != null) {
                    clickedMarker.setVisible(true);
                }
            }
            this.clickedMarker = marker;
            marker.setVisible(false);
            if (!this.autoSelect) {
                this.autoSelect = false;
                listener.onSelect(marker, item);
            }
            showSelection(data);
            return true;
        }
        return false;
    }


    /**
     * Adds the larger icon at z-index 2, anchored at bottom centre so its tip sits on the point;
     * it overwrites popupMarker without removing an existing one.
     */
    public void showSelection(TypedData<LimitInfoModel.LimitItem> data) {
        LimitInfoModel.LimitItem item = data.value;

        int resId = 0;

        switch (item.type) {
            case "1":
                resId = R.drawable.nav_comm_map_limit_height_inner_larger;
                break;
            case "2":
                resId = R.drawable.nav_comm_map_limit_width_inner_larger;
                break;
            default:
                break;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), resId);


        MBMarkerOptions markerOptions =
                MBMarkerOptions.build()
                        .zIndex(2.0f)
                        .bitMap(bitmap)
                        .anchor(new PointF(0.5f, 1.0f))
                        .mbLatLng(new MBLatLng(Double.parseDouble(item.lat),
                                Double.parseDouble(item.lon)));
        this.popupMarker = mapView.addMarker(markerOptions);
        hasSelection = true;

    }


    public interface LimitListener {
        void onSelect(IMapMarker marker, LimitInfoModel.LimitItem item);
    }
}
