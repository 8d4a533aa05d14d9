/*
 * Draws up to three planned routes as textured polylines and lets one of them be selected.
 * setRoutes first draws plain green lines, with the first route on top. selectRoute then redraws
 * every line with per-segment traffic textures, using the points and texture indexes supplied by
 * setPointData. If autoFit is set, selectRoute also moves the camera to the chosen route, with
 * padding taken from the callback. The polylines list is shared by every step: setRoutes and
 * selectRoute both empty it through clearPolylines before refilling it, and zoomToRoute reads the
 * drawn points back from it by index. showStartMarker adds a start marker that clearAll removes
 * along with the lines.
 */
package com.solnorix.phantom.plugin.amap.navigation.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.base.util.ResUtils;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Title: RouteOverlay</p>
 * <p>Description: 绘制规划路线</p>
 */
public class RouteOverlay {

    /**
     * Public and also set through setAutoFit; when true, selectRoute zooms to the route it just
     * drew.
     */
    public boolean autoFit = true;
    /**
     * Set by selectRoute and read only within that call; resetSelection sets it back to -1 without
     * redrawing anything.
     */
    private int selectedIndex = -1;
    private String label;
    private boolean isStart;
    private RouteCallback callback;
    /**
     * Input routes, capped at three; their count decides how many polylines selectRoute draws.
     */
    private final List<List<MBLatLng>> routeLines = new ArrayList<>();
    /**
     * Polylines currently on the map, in route order, so index i is route i for both zoomToRoute
     * and getRoutePoints.
     */
    private final List<IMapPolyline> polylines = new ArrayList<>();
    private final List<Bitmap> selectedTextures = new ArrayList<>();
    private final List<Bitmap> unselectedTextures = new ArrayList<>();
    /**
     * Keyed by route index; selectRoute reads key i for route i and draws from these points rather
     * than from routeLines.
     */
    private final HashMap<Integer, List<MBLatLng>> pointsByIndex = new HashMap<>();
    /**
     * Per-route lists of positions in selectedTextures or unselectedTextures, one entry per
     * segment, keyed like pointsByIndex.
     */
    private final HashMap<Integer, List<Integer>> textureIndexes = new HashMap<>();
    private final IMapView mapView;
    private final Bitmap lightGreenTexture;
    private final Bitmap greenTexture;
    private final List<IMapMarker> markers = new ArrayList<>();

    public RouteOverlay(IMapView mapView) {
        this.mapView = mapView;
        greenTexture = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.nav_comm_normal_green);
        lightGreenTexture = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.light_green);
        Bitmap slowBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.custtexture_slow);
        Bitmap badBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.custtexture_bad);
        Bitmap veryBadBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.custtexture_grayred);

        Bitmap slowUnSelectedBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                R.drawable.texture_slow_unselected);
        Bitmap badUnSelectedBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                R.drawable.texture_bad_unselected);
        Bitmap veryBadUnSelectedBitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                R.drawable.texture_very_bad_unselected);

        // A list position is a texture index: 0 and 1 both give green, 2 gives the slow texture, 3
        // the bad texture and 4 the very-bad texture. The unselected list below uses the same
        // positions with lighter bitmaps.
        selectedTextures.add(greenTexture);
        selectedTextures.add(greenTexture);
        selectedTextures.add(slowBitmap);
        selectedTextures.add(badBitmap);
        selectedTextures.add(veryBadBitmap);

        unselectedTextures.add(lightGreenTexture);
        unselectedTextures.add(lightGreenTexture);
        unselectedTextures.add(slowUnSelectedBitmap);
        unselectedTextures.add(badUnSelectedBitmap);
        unselectedTextures.add(veryBadUnSelectedBitmap);
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置自动缩放
     *
     * @param autoFit 是否自动缩放。默认为true
     */
    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }

    public void setStartLabel(String label, boolean isStart) {
        this.label = label;
        this.isStart = isStart;
    }

    /**
     * Replaces any drawn routes: the old lines are removed from the map before the new ones are
     * stored and drawn.
     */
    public void setRoutes(List<List<MBLatLng>> routes) {
        routeLines.clear();
        clearPolylines();
        if (!CollectionUtils.isEmpty(routes)) {
            // Keeps at most the first three routes; given five, only routes 0, 1 and 2 are stored
            // and drawn.
            if (routes.size() <= 3) {
                routeLines.addAll(routes);
            } else {
                routeLines.addAll(routes.subList(0, 3));
            }
        }
        drawPolylines();
    }

    /**
     * 绘制路线
     */
    private void drawPolylines() {
        if (CollectionUtils.isEmpty(routeLines) || mapView == null) {
            return;
        }

        // In the first pass, route 0 is drawn in solid green at z-index 0 and the other routes in
        // light green at -1, so route 0 lies above them.
        int size = routeLines.size();
        for (int i = 0; i < size; i++) {
            MBPolylineOptions mbPolylineOptions = MBPolylineOptions.build();
            mbPolylineOptions.setPoints(routeLines.get(i));
            mbPolylineOptions.setWidth(80);
            if (i == 0) {
                mbPolylineOptions.setzIndex(0);
                mbPolylineOptions.bitmap = greenTexture;
            } else {
                mbPolylineOptions.setzIndex(-1);
                mbPolylineOptions.bitmap = lightGreenTexture;
            }
            mbPolylineOptions.isUseTexture = true;
            mbPolylineOptions.joinType = MBPolylineOptions.LineJoinType.LineJoinRound;

            IMapPolyline mapPolyline = mapView.addPolyline(mbPolylineOptions);
            polylines.add(mapPolyline);
        }

        // Called after all lines are added, and even when fewer than three routes exist; it is not
        // called when there are no routes or no map view.
        if (this.callback != null) {
            this.callback.onRoutesDrawn();
        }
    }

    /**
     * Returns the live internal list, which clearPolylines empties in place.
     */
    public List<IMapPolyline> getPolylines() {
        return polylines;
    }

    /**
     * Copies the entries into this overlay's own maps, replacing earlier data; call it before
     * selectRoute so keys 0..n-1 exist for the drawn routes.
     */
    public void setPointData(HashMap<Integer, List<MBLatLng>> pointsData, HashMap<Integer,
            List<Integer>> textureIndexesData) {
        pointsByIndex.clear();
        textureIndexes.clear();
        pointsByIndex.putAll(pointsData);
        textureIndexes.putAll(textureIndexesData);
    }

    /**
     * Does nothing once navigation has started. Otherwise it adds one start marker, whose form
     * depends on the label set earlier by setStartLabel.
     */
    public void showStartMarker(MBLatLng mbLatLng, boolean naviStarted) {
        if (naviStarted) {
            return;
        }
        // Only forgets earlier references; it does not call remove on them, so clearAll removes
        // only markers added from this point on.
        markers.clear();
        // With no label, a plain start icon is used. With a label, the special marker layout is
        // used, with a start or end background chosen by isStart.
        if (TextUtils.isEmpty(label)) {
            Bitmap startEndBitmap = BitmapFactory.decodeResource(
                    AppContext.getContext().getResources(), R.drawable.nav_comm_icon_route_start);
            IMapMarker startMarker = mapView.addMarker(MBMarkerOptions.build().mbLatLng(mbLatLng)
                    .anchor(new PointF(0.5f, 1.0f))
                    .bitMap(startEndBitmap));
            markers.add(startMarker);
        } else {
            View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.nav_comm_view_special_marker, null);
            RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_marker_root);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_special_marker);

            if (isStart) {
                rlRoot.setBackground(ResUtils.getDrawable(R.drawable.bg_start_point_normal));
            } else {
                rlRoot.setBackground(ResUtils.getDrawable(R.drawable.bg_end_point_normal));
            }

            tvContent.setText(label);

            IMapMarker startMarker = mapView.addMarker(MBMarkerOptions.build().
                    mbLatLng(mbLatLng).anchor(new PointF(0.5f, 1.0f))
                    .view(view), AppContext.getContext());
            markers.add(startMarker);
        }

    }

    /**
     * 选定并展示一条路线
     *
     * @param pathIndex 选定的路线在路线集合中的index
     */
    public void selectRoute(int pathIndex) {
        if (CollectionUtils.isEmpty(polylines)) {
            return;
        }
        clearPolylines();
        selectedIndex = pathIndex;
        for (int i = 0; i < routeLines.size(); i++) {
            MBPolylineOptions options = MBPolylineOptions.build();
            // The chosen route goes on top with full-colour textures and the rest go underneath
            // with faded ones. If pathIndex matches no route, every line gets the faded textures.
            if (i == selectedIndex) {
                options.setzIndex(0);
                options.setCustomTextureList(selectedTextures);
            } else {
                options.setzIndex(-1);
                options.setCustomTextureList(unselectedTextures);
            }
            options.joinType = MBPolylineOptions.LineJoinType.LineJoinRound;
            options.setWidth(80);
            options.isUseTexture = true;
            // Both lookups use key i; a missing key passes null to the options.
            options.setCustemTextureIndexs(textureIndexes.get(i));
            options.setPoints(pointsByIndex.get(i));
            IMapPolyline polyline = mapView.addPolyline(options);
            polylines.add(polyline);
        }

        // Zooms only after the new lines are added, because zoomToRoute reads points back from the
        // polylines list.
        if (autoFit) {
            zoomToRoute(pathIndex);
        }
    }

    /**
     * 重置选中的索引
     */
    public void resetSelection() {
        selectedIndex = -1;
    }

    /**
     * 使地图变幻到路线可见区域
     *
     * @param pathIndex 路线index.
     */
    public void zoomToRoute(int pathIndex) {
        if (mapView == null) {
            return;
        }

        // 80 dp converted to pixels is used for two sides. At density 3 it is 240 px, and a
        // callback padding of {100, 50} gives left 340 and bottom 290.
        int screenPadding = DensityUtils.dpToPx(AppContext.getContext(), 80);
        int leftPadding = 0;
        int bottomPadding = 0;
        // Uses the callback padding only when the array has exactly two entries; otherwise left
        // stays 0.
        if (callback != null && callback.getPadding().length == 2) {
            leftPadding = screenPadding + callback.getPadding()[0];
            bottomPadding = screenPadding + callback.getPadding()[1];
        }
        // Without usable callback padding, bottom falls back to a raw 360 with no dp conversion.
        if (bottomPadding == 0) {
            bottomPadding = 360;
        }

        List<MBLatLng> latLngList = getRoutePoints(pathIndex);
        mapView.newLatLngBoundsRect(screenPadding, screenPadding, leftPadding, bottomPadding, latLngList);
    }

    /**
     * 获得路线可见区域的Points。
     *
     * @return 路线可见区域的Points.
     */
    private List<MBLatLng> getRoutePoints(int pathIndex) {
        // Returns null when there are no polylines or the index is out of range.
        if (CollectionUtils.isEmpty(polylines) || pathIndex < 0 || pathIndex >= polylines.size()) {
            return null;
        }

        List<MBLatLng> latLngList = new ArrayList<>();
        IMapPolyline mapPolyline = polylines.get(pathIndex);
        if (mapPolyline != null) {
            // getPoints is cast through a raw List so its elements can be read as MBLatLng; each
            // point is copied into a new list, which keeps the result apart from the polyline's
            // list.
            for (MBLatLng mbLatLng : (List<MBLatLng>) (List) mapPolyline.getPoints()) {
                latLngList.add(mbLatLng);
            }
        }
        return latLngList;
    }

    /**
     * 清除所有Polyline相关元素
     */
    public void clearPolylines() {
        // Null entries are skipped, and the list is emptied after every line has been removed from
        // the map.
        if (!CollectionUtils.isEmpty(polylines)) {
            for (IMapPolyline polyline : polylines) {
                if (polyline == null) continue;
                polyline.remove();
            }

            polylines.clear();
        }
    }

    /**
     * 清除所有相关的marker和polyline
     */
    public void clearAll() {
        // 删除polyline
        if (!CollectionUtils.isEmpty(polylines)) {
            // Removes lines the same way clearPolylines does, then removes the tracked markers.
            for (IMapPolyline polyline : polylines) {
                if (polyline == null) continue;
                polyline.remove();
            }
            polylines.clear();
        }
        // 删除marker
        if (!CollectionUtils.isEmpty(markers)) {
            for (IMapMarker marker : markers) {
                if (marker == null) continue;
                marker.remove();
            }
            markers.clear();
        }

        // Also deletes the stored preference entry under this key, whenever clearAll runs.
        PreferenceStore.remove(AppContext.getContext(), "map_sp_route_new");
    }

    /**
     * getPadding should return {left, bottom} extra padding in pixels; onRoutesDrawn fires after
     * the first-pass lines are drawn.
     */
    public interface RouteCallback {
        int[] getPadding();

        void onRoutesDrawn();
    }
}
