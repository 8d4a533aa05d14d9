/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the map view. A plain
 * FrameLayout (the real map view is a view group, as its callers cast it) that draws nothing; it keeps what is drawn on it (markers, polylines, polygons, circles),
 * its camera (target and zoom, Web Mercator) and its settings, answers the callers' queries from
 * them and turns taps into marker, polyline and map clicks. Tests can tap with {@link #tapAt}.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBCircleOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions;
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBCircle;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITextureMapView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MapViewStandIn extends FrameLayout implements ITextureMapView, MapStandInSettings.LocationListener {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** Taps within this many pixels of a marker's point hit the marker. */
    private static final int MARKER_HIT_PX = 40;

    private final NaviEngineStandIn engine;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlays.Item> markers = new ArrayList<>();
    private final List<Overlays.Item> polylines = new ArrayList<>();
    private final List<Overlays.Item> polygons = new ArrayList<>();
    private final List<Overlays.Item> circles = new ArrayList<>();
    private final GestureDetector gestures;

    private MBLatLng target;
    private float zoom = 15f;
    private Point centerPoint;
    private boolean created;
    private boolean loaded;
    private boolean trafficEnabled;
    private boolean zoomGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean scaleControlsEnabled;
    private boolean compassEnabled;
    private boolean gestureScaleByMapCenter;
    private boolean myLocationButtonEnabled;
    private boolean myLocationEnabled;
    private MBLocationStyle myLocationStyle;
    private int logoBottomMargin;
    private int mapBackground;

    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    MapViewStandIn(Context context, NaviEngineStandIn engine) {
        super(context);
        this.engine = engine;
        this.target = new MBLatLng(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        this.gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapAt(fromScreenLocation(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressAt(fromScreenLocation(e.getX(), e.getY()));
            }
        });
        describe();
    }

    @Override
    public View getMapView() {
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
        });
    }

    /**
     * Does nothing in this stub, unlike a real map view, which resumes drawing and location
     * updates here. There is no drawing to resume, and onPause below is empty for the same reason.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        MapStandInSettings.removeLocationListener(this);
        clear();
        created = false;
        loaded = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && target != null) {
            outState.putDouble("map.standin.lat", target.latitude);
            outState.putDouble("map.standin.lng", target.longitude);
            outState.putFloat("map.standin.zoom", zoom);
        }
    }

    // ---- drawing

    @Override
    public IMapMarker addMarker(MBMarkerOptions options) {
        if (options == null) {
            return null;
        }
        Overlays.Marker marker = new Overlays.Marker(options, markers);
        synchronized (markers) {
            markers.add(marker);
        }
        describe();
        return marker;
    }

    @Override
    public IMapMarker addMarker(MBMarkerOptions options, Context context) {
        return addMarker(options);
    }

    @Override
    public List<IMapMarker> addMarkers(List<MBMarkerOptions> options, Context context) {
        List<IMapMarker> out = new ArrayList<>();
        if (options != null) {
            for (MBMarkerOptions o : options) {
                IMapMarker m = addMarker(o);
                if (m != null) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    @Override
    public IMapPolyline addPolyline(MBPolylineOptions options) {
        if (options == null) {
            return null;
        }
        Overlays.Polyline polyline = new Overlays.Polyline(options, polylines);
        synchronized (polylines) {
            polylines.add(polyline);
        }
        describe();
        return polyline;
    }

    @Override
    public IMapPolygon addPolygon(MBPolygonOptions options) {
        if (options == null) {
            return null;
        }
        Overlays.Polygon polygon = new Overlays.Polygon(options, polygons);
        synchronized (polygons) {
            polygons.add(polygon);
        }
        describe();
        return polygon;
    }

    @Override
    public IMBCircle addCircleV2(MBCircleOptions options) {
        if (options == null) {
            return null;
        }
        Overlays.Circle circle = new Overlays.Circle(options, circles);
        synchronized (circles) {
            circles.add(circle);
        }
        describe();
        return circle;
    }

    @Override
    public void clear() {
        for (List<Overlays.Item> list : lists()) {
            synchronized (list) {
                list.clear();
            }
        }
        describe();
    }

    /** The markers on the map, oldest first. */
    public List<IMapMarker> getMarkers() {
        List<IMapMarker> out = new ArrayList<>();
        synchronized (markers) {
            for (Overlays.Item i : markers) {
                out.add((IMapMarker) i);
            }
        }
        return out;
    }

    public List<IMapPolyline> getPolylines() {
        List<IMapPolyline> out = new ArrayList<>();
        synchronized (polylines) {
            for (Overlays.Item i : polylines) {
                out.add((IMapPolyline) i);
            }
        }
        return out;
    }

    public List<IMapPolygon> getPolygons() {
        List<IMapPolygon> out = new ArrayList<>();
        synchronized (polygons) {
            for (Overlays.Item i : polygons) {
                out.add((IMapPolygon) i);
            }
        }
        return out;
    }

    public List<IMBCircle> getCircles() {
        List<IMBCircle> out = new ArrayList<>();
        synchronized (circles) {
            for (Overlays.Item i : circles) {
                out.add((IMBCircle) i);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Overlays.Item>[] lists() {
        return new List[]{markers, polylines, polygons, circles};
    }

    // ---- camera

    @Override
    public MBCameraPosition getCameraPosition() {
        return new MBCameraPosition(new MBLatLng(target.latitude, target.longitude), zoom);
    }

    @Override
    public void moveCamera(MBCameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            target = new MBLatLng(update.target.latitude, update.target.longitude);
        }
        if (update.zoom != null) {
            zoom = clampZoom(update.zoom);
        }
        cameraChanged();
    }

    /**
     * Jumps straight to the new camera, unlike a real map view, which moves it over time. The
     * listener still gets onCameraChange and onCameraChangeFinish once, posted together to the
     * main thread.
     */
    @Override
    public void animateCamera(MBCameraUpdate update) {
        moveCamera(update);
    }

    @Override
    public float getZoomLevel() {
        return zoom;
    }

    @Override
    public void setZoom(float zoom) {
        this.zoom = clampZoom(zoom);
        cameraChanged();
    }

    /**
     * The animated flag is ignored here, so the zoom changes at once. A real map view would
     * animate when the flag is true. zoomIn and zoomOut with a flag below behave the same way.
     */
    @Override
    public void setZoom(float zoom, boolean animated) {
        setZoom(zoom);
    }

    @Override
    public void zoomIn() {
        setZoom(zoom + 1);
    }

    @Override
    public void zoomIn(boolean animated) {
        zoomIn();
    }

    @Override
    public void zoomOut() {
        setZoom(zoom - 1);
    }

    @Override
    public void zoomOut(boolean animated) {
        zoomOut();
    }

    @Override
    public void newLatLngBoundsRect(int left, int right, int top, int bottom, List<MBLatLng> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (MBLatLng p : points) {
            if (p == null) {
                continue;
            }
            double x = Geo.worldX(p.longitude, 0), y = Geo.worldY(p.latitude, 0);
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        if (minX > maxX) {
            return;
        }
        double availableW = Math.max(1, viewWidth() - left - right);
        double availableH = Math.max(1, viewHeight() - top - bottom);
        double zx = maxX > minX ? Math.log(availableW / (maxX - minX)) / Math.log(2) : MAX_ZOOM;
        double zy = maxY > minY ? Math.log(availableH / (maxY - minY)) / Math.log(2) : MAX_ZOOM;
        zoom = clampZoom((float) Math.min(zx, zy));
        target = new MBLatLng(Geo.latitudeOf((minY + maxY) / 2, 0), Geo.longitudeOf((minX + maxX) / 2, 0));
        cameraChanged();
    }

    @Override
    public float getScalePerPixel() {
        return (float) Geo.metresPerPixel(target.latitude, zoom);
    }

    @Override
    public Point toScreenLocation(MBLatLng latLng) {
        Point c = center();
        double x = Geo.worldX(latLng.longitude, zoom) - Geo.worldX(target.longitude, zoom) + c.x;
        double y = Geo.worldY(latLng.latitude, zoom) - Geo.worldY(target.latitude, zoom) + c.y;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** The point shown at a screen position. */
    public MBLatLng fromScreenLocation(float x, float y) {
        Point c = center();
        double wx = Geo.worldX(target.longitude, zoom) + (x - c.x);
        double wy = Geo.worldY(target.latitude, zoom) + (y - c.y);
        return new MBLatLng(Geo.latitudeOf(wy, zoom), Geo.longitudeOf(wx, zoom));
    }

    @Override
    public void setPointToCenter(int x, int y) {
        centerPoint = new Point(x, y);
    }

    private Point center() {
        return centerPoint != null ? centerPoint : new Point(viewWidth() / 2, viewHeight() / 2);
    }

    private int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    private void cameraChanged() {
        describe();
        OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            MBCameraPosition position = getCameraPosition();
            main.post(() -> {
                l.onCameraChange(position);
                l.onCameraChangeFinish(position);
            });
        }
    }

    // ---- settings

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override
    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * This and the other gesture and control setters below only store their flag. This view draws
     * no controls, and its touch handling never reads these flags. A real map view enables or
     * disables the matching gesture or control.
     */
    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    @Override
    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    @Override
    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    @Override
    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    @Override
    public void setMapBackground(int type, Context context) {
        mapBackground = type;
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            MapStandInSettings.addLocationListener(this);
            if (MapStandInSettings.isLocationAvailable()) {
                main.post(() -> onLocationChanged(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude()));
            }
        } else {
            MapStandInSettings.removeLocationListener(this);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Override
    public void setMyLocationStyle(MBLocationStyle style) {
        myLocationStyle = style;
    }

    public MBLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** Device location from the settings: passed to the my-location listener while the layer is on. */
    @Override
    public void onLocationChanged(double latitude, double longitude) {
        OnMyLocationChangeListener l = myLocationChangeListener;
        if (!myLocationEnabled || l == null) {
            return;
        }
        Location location = new Location("map.standin");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(MapStandInSettings.getAccuracy());
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 0);
        extras.putString("errorInfo", "success");
        extras.putInt("locationType", 1);
        location.setExtras(extras);
        main.post(() -> l.onMyLocationChange(location));
    }

    // ---- listeners and clicks

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            main.post(listener::onMapLoaded);
        }
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener, Context context) {
        markerClickListener = listener;
    }

    @Override
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    @Override
    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    @Override
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /**
     * Only single taps and long presses are acted on, through the gesture detector. Dragging,
     * pinching, rotating and tilting never move the camera, unlike a real map view, where they
     * pan, zoom, rotate and tilt the map. The touch listener still sees every event first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A tap at a point: the topmost visible marker near it, else a polyline through it, else the map. */
    public void tapAt(MBLatLng latLng) {
        Point p = toScreenLocation(latLng);
        Overlays.Marker hitMarker = null;
        synchronized (markers) {
            for (int i = markers.size() - 1; i >= 0; i--) {
                Overlays.Marker m = (Overlays.Marker) markers.get(i);
                if (m.isVisible() && m.getPosition() != null) {
                    Point q = toScreenLocation(m.getPosition());
                    if (Math.hypot(q.x - p.x, q.y - p.y) <= MARKER_HIT_PX) {
                        hitMarker = m;
                        break;
                    }
                }
            }
        }
        if (hitMarker != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(hitMarker);
            return;
        }
        Overlays.Polyline hitLine = null;
        synchronized (polylines) {
            for (int i = polylines.size() - 1; i >= 0 && hitLine == null; i--) {
                Overlays.Polyline line = (Overlays.Polyline) polylines.get(i);
                List<MBLatLng> pts = line.getPoints();
                for (int k = 1; line.isVisible() && k < pts.size(); k++) {
                    double[] n = Geo.nearestOnSegment(pts.get(k - 1), pts.get(k), latLng);
                    double px = Geo.distance(latLng, new MBLatLng(n[0], n[1])) / getScalePerPixel();
                    if (px <= Math.max(line.getWidth() / 2, 10)) {
                        hitLine = line;
                        break;
                    }
                }
            }
        }
        if (hitLine != null && polylineClickListener != null) {
            polylineClickListener.onPolylineClick(hitLine);
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public void longPressAt(MBLatLng latLng) {
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(latLng);
        }
    }

    // ---- route groups and commands

    @Override
    public FtaRoutePathGroup getFtaRoutePathGroup(String independentReqUid) {
        return engine.drawableGroup(independentReqUid);
    }

    /**
     * Only "removeCache" is answered with "true", and every other method gets "false". No command
     * is actually run in this stub, and the answer is posted to the main thread.
     */
    @Override
    public void call(String method, String args, OnCallResultListener listener) {
        String result = "removeCache".equals(method) ? "true" : "false";
        if (listener != null) {
            main.post(() -> listener.onResult(result));
        }
    }

    @Override
    public void removeCache(OnRemoveCacheListener listener) {
        if (listener != null) {
            main.post(() -> listener.onResult(true));
        }
    }

    /** Keeps a short text of what the map holds, for people and tests reading the screen. */
    private void describe() {
        setContentDescription(String.format(Locale.CHINA, "地图 中心%.5f,%.5f 缩放%.1f 标记%d 线%d 面%d 圆%d",
                target.latitude, target.longitude, zoom, markers.size(), polylines.size(), polygons.size(), circles.size()));
    }
}
