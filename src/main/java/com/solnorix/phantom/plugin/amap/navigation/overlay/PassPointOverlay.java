/*
 * Draws pass-way points (waypoints and endpoints) as markers on an IMapView and keeps both the
 * markers and the source points so that clearOverlay can take them off again. drawMarkers builds
 * one MBMarkerOptions per point, adds them all to the map in one call, and then tags each returned
 * marker with a TypedData that pairs the point's type with the point itself. A point with a marker
 * name becomes an inflated label view, and any other point becomes a drawable icon chosen by its
 * id. Repeated add calls stack on top of earlier ones, and only clearOverlay resets the shared
 * lists.
 */
package com.solnorix.phantom.plugin.amap.navigation.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.map.marker.TypedData;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: PassPointOverlay</p>
 * <p>Description: 途经点绘制</p>
 */
public class PassPointOverlay {
    private PassPointCallback callback;
    private IMapView mapView;
    private IMapMarker tipMarker;
    private List<IMapMarker> markers = new ArrayList<>();
    /**
     * Public flag; clearOverlay sets it back to false only when a tip marker was present and
     * removed.
     */
    public boolean markerShown;
    /**
     * Emptied in clearOverlay together with the other per-overlay state.
     */
    private LruCache<String, Bitmap> bitmapCache;

    /**
     * Every point passed to the add methods, kept in call order; it is only emptied by
     * clearOverlay.
     */
    List<PassWayPoint> passWayPoints = new ArrayList<>();

    public PassPointOverlay(IMapView mapView, PassPointCallback callback) {
        this.callback = callback;
        this.mapView = mapView;
        // Heap limit in kilobytes, then one eighth of it: a 256 MB limit gives 262144 KB and a
        // cache size of 32768.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        bitmapCache = new LruCache<>(cacheSize);
    }

    /**
     * Adds markers to any already shown instead of replacing them, so call clearOverlay first to
     * show a fresh set.
     */
    public void addPassPoints(List<PassWayPoint> passPoints) {
        drawMarkers(passPoints);
        passWayPoints.addAll(passPoints);
    }

    /**
     * Does exactly what addPassPoints does: it draws the new points and appends them to the stored
     * list.
     */
    public void appendPassPoints(List<PassWayPoint> passPoints) {
        drawMarkers(passPoints);
        passWayPoints.addAll(passPoints);
    }

    /**
     * 构造并添加marker
     */
    public void drawMarkers(List<PassWayPoint> passPoints) {
        if (passPoints == null || CollectionUtils.isEmpty(passPoints)) {
            return;

        }
        LogUtil.log("myamap-PassPointOverLay", "draw poi overlay start >>> ");
        // Adds every option in a single map call; the returned list must line up with passPoints
        // by index and hold at least as many markers, or the loop below fails.
        List<IMapMarker> tempList = mapView.addMarkers(buildMarkerOptions(passPoints), AppContext.getContext());
        for (int i = 0; i < passPoints.size(); i++) {
            // Attaches the (type, point) pair to the marker at the same index, so code holding
            // only a marker can get back its PassWayPoint.
            tempList.get(i).setObject(new TypedData<>(getPointType(passPoints.get(i)), passPoints.get(i)));
        }
        markers.addAll(tempList);
    }

    /**
     * 获取Point的类型：起点、终点、途经点
     */
    private int getPointType(PassWayPoint drawPoint) {
        return drawPoint.type;
    }

    /**
     * Builds one options object per point in input order, which keeps the index pairing that
     * drawMarkers relies on; latLng must be non-null for every point.
     */
    private ArrayList<MBMarkerOptions> buildMarkerOptions(List<PassWayPoint> passPoints) {
        ArrayList<MBMarkerOptions> second = new ArrayList<>();
        for (PassWayPoint passWayPoint : passPoints) {
            MBMarkerOptions markerOptions = MBMarkerOptions.build();
            MBLatLng mbLatLng = new MBLatLng(passWayPoint.latLng.latitude, passWayPoint.latLng.longitude);
            markerOptions.mbLatLng(mbLatLng);
            markerOptions.anchor(new PointF(0.5f, 1.0f));

            boolean isSpecit = false;

            // A non-empty markerName picks the inflated label view; a null or empty name falls
            // back to a plain bitmap icon.
            if (!TextUtils.isEmpty(passWayPoint.markerName)) {
                isSpecit = true;
            }
            if (isSpecit) {
                markerOptions.view(createSpecialMarkerView(passWayPoint));
            } else {
                markerOptions.bitMap(createIcon(passWayPoint));
            }
            int passType = passWayPoint.type;
            // Only points of type 8001 or 8004 get an explicit z-index of 1; every other type
            // keeps the builder's default.
            if (passType == 8001
                    || passType == 8004) {
                markerOptions.zIndex(1f);
            }
            second.add(markerOptions);
        }
        return second;
    }

    /**
     * 创建起点、终点、途经点的 Icon
     *
     * @param passWayPoint 构造 Icon 对应的 PassWayPoint
     * @return Icon 的 Bitmap
     */
    private Bitmap createIcon(PassWayPoint passWayPoint) {
        if (passWayPoint == null) {
            return null;
        }

        // PassWayPoint 对应的 Icon 资源 ID
        int passMarkerResId;
        // Picks the icon by the point's id; a null id throws NullPointerException here, because a
        // switch on a null String does so. Any id not listed gets the generic pass icon.
        switch (passWayPoint.id) {
            case "passpoint0":
                passMarkerResId = R.drawable.nav_comm_icon_route_pass_one_normal;
                break;
            case "passpoint1":
                passMarkerResId = R.drawable.nav_comm_icon_route_pass_two_normal;
                break;
            case "passpoint2":
                passMarkerResId = R.drawable.nav_comm_icon_route_pass_three_normal;
                break;
            case "passpointend":
                passMarkerResId = R.drawable.nav_comm_icon_route_end;
                break;
            default:
                passMarkerResId = R.drawable.nav_comm_icon_route_pass_normal;
                break;
        }
        // Decodes the resource again on every call; the result is not put into bitmapCache.
        Bitmap startEndBitmap = BitmapFactory.decodeResource(
                AppContext.getContext().getResources(), passMarkerResId);

        return startEndBitmap;
    }

    /**
     * 创建特征点的Marker
     *
     * @return 自定义View
     */
    private View createSpecialMarkerView(PassWayPoint passPoint) {
        if (passPoint == null) {
            return null;
        }
        View view = null;
        // The name check repeats the caller's, so a label view is only inflated for named points;
        // otherwise the method returns null.
        if (!TextUtils.isEmpty(passPoint.markerName)) {
            view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.nav_comm_view_special_marker, null);
            RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_marker_root);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_special_marker);

            // Only these two ids get a background and text. Any other id returns the layout as
            // inflated, with no background set and no label text.
            switch (passPoint.id) {
                case "specialMarker_passBy":
                case "specialMarker_end":
                    // Cargo-loading points use the start-point background, and all others use the
                    // end-point background.
                    if (passPoint.isLoadCargo) {
                        rlRoot.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.bg_start_point_normal));
                    } else {
                        rlRoot.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.bg_end_point_normal));
                    }
                    tvContent.setText(passPoint.markerName);

                    break;

            }
        }
        return view;
    }

    /**
     * Removes every tracked marker from the map before the list is cleared, so none stay drawn
     * once their references are dropped.
     */
    public void clearOverlay() {
        if (!CollectionUtils.isEmpty(markers)) {
            for (IMapMarker marker : markers) {
                if (marker != null) {
                    marker.remove();
                }
            }
            markers.clear();
        }
        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
        if (passWayPoints != null) {
            passWayPoints.clear();
        }
        // markerShown is reset only inside this branch; with no tip marker present, its value is
        // left as it was.
        if (tipMarker != null) {
            tipMarker.remove();
            markerShown = false;
        }
        tipMarker = null;
    }

    /**
     * Receives a marker together with the PassWayPoint it was tagged with in drawMarkers.
     */
    public interface PassPointCallback {
        void onMarkerClick(IMapMarker marker, PassWayPoint passWayPoint);
    }
}
