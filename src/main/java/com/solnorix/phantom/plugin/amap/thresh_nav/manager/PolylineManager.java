/*
 * Draws, restyles, removes and hit-tests polylines on a bound map view, keyed by string tag. A
 * batch passed to addPolylines is filtered and turned into polyline options on an IO thread, then
 * added to the map on the main thread, where a new polyline replaces any earlier one with the same
 * tag. Afterwards an optional event is sent and the camera can be fitted to the new lines.
 * drawRoutePath turns a route group's paths into "Route" polylines tagged "drawRoutePath_" plus
 * the path id, and highlightPolyline and switchRoutePath redraw them through the same addPolylines
 * path. bind must be called before any method that reads the map view reference, because that
 * reference stays null until then.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;

import com.solnorix.utils.display.DensityUtils;
import com.mb.lib.nav.lib.common.manager.AmapUtil;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions;
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePath;
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.Edge;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataAddPolylines;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataDrawRoutePath;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataRemove;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataShowTags;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataSwitchRoutePath;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.NavPolylineData;
import com.solnorix.utils.LogUtil;
import com.lorvonix.lib.flutter.service.ThreshPlatformViewService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one wrapper per tag in polylineWrappers, and every add, remove and lookup goes through
 * that table, so the tag is the only identity a caller needs.
 */
public class PolylineManager implements PolylineHandler {

    /**
     * Held weakly; once release clears it, showTags, drawRoutePath, applyStyle and addToMap all
     * find null and do nothing.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Set only by bind; addPolylines, showTags and drawRoutePath call get() on it without a null
     * check, so they need bind to have run first.
     */
    private WeakReference<IMapView> mapViewRef;
    /**
     * Used only by findTagAt for the nearest-point search; release sets it to null, after which
     * findTagAt returns null.
     */
    private IMapUtilV2 mapUtil;
    private final ThreshPlatformViewService platformService;
    /**
     * Each wrapper holds the input data, the options built from it and, once added, the live map
     * polyline.
     */
    private final Map<String, PolylineWrapper> polylineWrappers = new ConcurrentHashMap<>();
    /**
     * Traffic-state style lists with five entries whose first two entries are the same, so a
     * routeStates value picks the entry at that index; only the texture lists or only the color
     * lists get filled, depending on the rendering mode chosen in the constructor.
     */
    private final List<Bitmap> normalTextures = new ArrayList<>();
    private final List<Bitmap> lightTextures = new ArrayList<>();
    private final List<Integer> normalColors = new ArrayList<>();
    private final List<Integer> highlightColors = new ArrayList<>();
    private final List<Integer> normalBorderColors = new ArrayList<>();
    private final List<Integer> highlightBorderColors = new ArrayList<>();
    // 橙色路线
    private final List<Bitmap> normalOrangeTextures = new ArrayList<>();
    /**
     * Each orange list holds at most one entry, and applyStyle passes no routeStates index list
     * for orange routes.
     */
    private final List<Bitmap> lightOrangeTextures = new ArrayList<>();
    private final List<Integer> normalOrangeColors = new ArrayList<>();
    private final List<Integer> normalOrangeBorderColors = new ArrayList<>();
    private final List<Integer> lightOrangeColors = new ArrayList<>();
    private final List<Integer> lightOrangeBorderColors = new ArrayList<>();

    /**
     * Tags made by drawRoutePath, kept in first-drawn order with no duplicates; only
     * removeRoutePaths reads and empties this list, while removePolylines and removeAllPolylines
     * leave it as it is.
     */
    private final List<String> drawnTags = new ArrayList<>();

    /**
     * reqUid and selectedPathId record the request and path drawn last; switchRoutePath compares
     * against them to choose between a full redraw and only a camera fit, and highlightPolyline
     * also updates selectedPathId.
     */
    private String reqUid;
    private String selectedPathId;
    /**
     * The arrow bitmaps are decoded only in surface-view mode; in the other mode they stay null,
     * and applyStyle passes that null into the options.
     */
    private Bitmap arrowSelected;
    private Bitmap arrowUnselected;

    /**
     * Holds the subscription of every addPolylines pipeline; release disposes them all, and a
     * disposed CompositeDisposable disposes anything added later at once, so batches started after
     * release are cancelled.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fills the style lists for one of two rendering modes: surface-view mode gets five colors and
     * border colors for each state plus the two arrow bitmaps, and the other mode gets five
     * textures for each state.
     */
    public PolylineManager(Context context, ThreshPlatformViewService platformService) {
        this.contextRef = new WeakReference<>(context);
        this.platformService = platformService;
        if (AmapUtil.INSTANCE.useSurfaceView()) {
            // Entries 0 and 1 are added twice with equal values so they render alike; a
            // routeStates value of 2, for example, picks the third entry in both the normal and
            // the highlight lists.
            normalColors.add(Color.parseColor("#85E1C6"));
            normalBorderColors.add(Color.parseColor("#82CBB6"));
            normalColors.add(Color.parseColor("#85E1C6"));
            normalBorderColors.add(Color.parseColor("#82CBB6"));
            normalColors.add(Color.parseColor("#FFD3AF"));
            normalBorderColors.add(Color.parseColor("#EDC4A0"));
            normalColors.add(Color.parseColor("#EAAEBF"));
            normalBorderColors.add(Color.parseColor("#DC9AAD"));
            normalColors.add(Color.parseColor("#D993A3"));
            normalBorderColors.add(Color.parseColor("#C48093"));
            highlightColors.add(Color.parseColor("#00CD63"));
            highlightBorderColors.add(Color.parseColor("#00894E"));
            highlightColors.add(Color.parseColor("#00CD63"));
            highlightBorderColors.add(Color.parseColor("#00894E"));
            highlightColors.add(Color.parseColor("#FFD000"));
            highlightBorderColors.add(Color.parseColor("#B68D00"));
            highlightColors.add(Color.parseColor("#FF0035"));
            highlightBorderColors.add(Color.parseColor("#A8002C"));
            highlightColors.add(Color.parseColor("#B60000"));
            highlightBorderColors.add(Color.parseColor("#880000"));
            // 橙色路线
            normalOrangeColors.add(Color.parseColor("#FF6500"));
            normalOrangeBorderColors.add(Color.parseColor("#FF1E00"));
            lightOrangeColors.add(Color.parseColor("#FFB87C"));
            lightOrangeBorderColors.add(Color.parseColor("#FF1E00"));
            // 选中/未选中箭头
            arrowSelected = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_arrow_select);
            arrowUnselected = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_arrow_unselect);
        } else {
            // Each bitmap is decoded once here and shared by every route polyline built
            // afterwards.
            Bitmap normal0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_normal_green);
            Bitmap normal1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_normal_slow);
            Bitmap normal2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_normal_grayred);
            Bitmap normal3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_normal_serious);
            Bitmap light0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_light_green);
            Bitmap light1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_light_slow);
            Bitmap light2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_light_grayred);
            Bitmap light3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_light_serious);
            // normal0 and light0 are added twice to match the five-slot index layout used by the
            // color lists.
            normalTextures.add(normal0);
            normalTextures.add(normal0);
            normalTextures.add(normal1);
            normalTextures.add(normal2);
            normalTextures.add(normal3);
            lightTextures.add(light0);
            lightTextures.add(light0);
            lightTextures.add(light1);
            lightTextures.add(light2);
            lightTextures.add(light3);
            // 橙色路线
            normalOrangeTextures.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_normal_orange));
            lightOrangeTextures.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.nav_route_light_orange));
        }
    }

    @Override
    public void bind(IMapView mapView, IMapUtilV2 mapUtil) {
        mapViewRef = new WeakReference<>(mapView);
        this.mapUtil = mapUtil;
    }

    @Override
    public void release() {
        mapUtil = null;
        if (mapViewRef != null) {
            mapViewRef.clear();
        }
        contextRef.clear();
        polylineWrappers.clear();
        disposables.dispose();
        normalTextures.clear();
        lightTextures.clear();
        normalOrangeTextures.clear();
        lightOrangeTextures.clear();
    }

    @Override
    public void addPolylines(EventDataAddPolylines event) {
        if (event == null || event.polylines == null || event.polylines.size() == 0) {
            return;
        }
        // 打印addPolylines方法参数
        for (NavPolylineData polylineData : event.polylines) {
            LogUtil.log("addPolylines tag: " + polylineData.tag + "; zIndex: " + polylineData.zIndex);
        }
        // 没有地图的话，呵呵
        IMapView mapView = mapViewRef.get();
        if (mapView == null) {
            return;
        }
        // just emits the whole list once, and flatMap then fans it out into one item per polyline
        // after filtering.
        Observable.just(event.polylines)
                .subscribeOn(Schedulers.io())
                .flatMap(this::toTagObservable)
                .map(PolylineWrapper::new)
                .map(this::applyStyle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PolylineWrapper>() {
                    // Kept per subscription, so two batches in flight at once each fit the camera
                    // only to their own lines.
                    private final List<String> collectedTags = new ArrayList<>();

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PolylineWrapper polylineWrapper) {
                        collectTag(polylineWrapper);
                    }

                    // addToMap returns null for items it skipped, so only polylines that really
                    // reached the map are collected.
                    public void collectTag(PolylineWrapper polylineWrapper) {
                        String tag = addToMap(polylineWrapper);
                        if (!TextUtils.isEmpty(tag)) {
                            collectedTags.add(tag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Sent with a null payload after every item has been handled; a null or
                        // empty key sends nothing.
                        String messageKey = event.eventMessageKey;
                        if (messageKey != null && messageKey.length() > 0) {
                            platformService.sendEvent(messageKey, null);
                        }
                        // Fits the camera to this batch's added tags with the event's margins,
                        // going through the same route as an external showTags call.
                        if (event.autoShowPolylines) {
                            EventDataShowTags eventDataShowTags = new EventDataShowTags();
                            eventDataShowTags.tags = collectedTags;
                            eventDataShowTags.edge = event.edge;
                            showTags(eventDataShowTags);
                        }
                    }
                });
    }

    /**
     * filterInvalid changes the caller's list in place before the remaining items are emitted in
     * order; the throws clause lets the method be used as an Rx mapping function.
     */
    private ObservableSource<NavPolylineData> toTagObservable(List<NavPolylineData> origin) throws Exception {
        filterInvalid(origin);
        return Observable.fromIterable(origin);
    }

    @Override
    public void removePolylines(EventDataRemove eventData) {
        if (eventData == null || eventData.tags == null) {
            return;
        }
        for (String tag : eventData.tags) {
            PolylineWrapper polylineWrapper = polylineWrappers.remove(tag);
            if (polylineWrapper == null || polylineWrapper.polyline == null) {
                continue;
            }
            polylineWrapper.polyline.remove();
        }
    }

    @Override
    public void removeAllPolylines() {
        for (PolylineWrapper polylineWrapper : polylineWrappers.values()) {
            if (polylineWrapper == null || polylineWrapper.polyline == null) {
                continue;
            }
            polylineWrapper.polyline.remove();
        }
        polylineWrappers.clear();
    }

    @Override
    public void showTags(EventDataShowTags showTags) {
        if (showTags == null || showTags.tags == null || showTags.tags.size() == 0) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        Context context = contextRef.get();
        if (mapView == null || context == null) {
            return;
        }
        List<MBLatLng> points = new ArrayList<>();
        for (String tag : showTags.tags) {
            PolylineWrapper polylineWrapper = polylineWrappers.get(tag);
            if (polylineWrapper != null && polylineWrapper.polyline != null && polylineWrapper.polyline.getPoints() != null) {
                points.addAll(polylineWrapper.polyline.getPoints());
            }
        }
        // With no edge given, a default-constructed Edge supplies the margins.
        Edge edge;
        if (showTags.edge != null) {
            edge = showTags.edge;
        } else {
            edge = new Edge();
        }
        // The margins are converted from dp to px and passed in the order left, right, top,
        // bottom.
        mapView.newLatLngBoundsRect(
                DensityUtils.dpToPx(edge.left),
                DensityUtils.dpToPx(edge.right),
                DensityUtils.dpToPx(edge.top),
                DensityUtils.dpToPx(edge.bottom),
                points);
    }

    @Override
    public String findTagAt(MBLatLng latLng) {
        // 遍历所有的polylines，找到latLng落在其线宽范围内的那一条
        if (mapUtil == null || latLng == null) {
            return null;
        }
        // ConcurrentHashMap gives no defined order, so where lines overlap, the first match found
        // is returned, whatever its zIndex.
        for (Map.Entry<String, PolylineWrapper> entry : polylineWrappers.entrySet()) {
            IMapPolyline polyline = entry.getValue().polyline;
            if (polyline == null) {
                continue;
            }
            List<MBLatLng> points = polyline.getPoints();
            Pair shortestDistance = mapUtil.calShortestDistancePoint(points, latLng);
            if (shortestDistance == null || shortestDistance.second == null) {
                continue;
            }
            double dis = screenDistance(latLng, (MBLatLng) shortestDistance.second);
            if (dis * 2 > polyline.getWidth()) {
                continue;
            }
            return entry.getKey();
        }
        return null;
    }

    @Override
    public void highlightPolyline(String tag) {
        if (tag == null) {
            return;
        }
        PolylineManager.PolylineWrapper polylineWrapper = this.polylineWrappers.get(tag);
        if (polylineWrapper == null) {
            return;
        }
        NavPolylineData polylineData = polylineWrapper.polylineData;
        if (!polylineData.clickHighLight || polylineData.highlight == 1) {
            return;
        }
        if (tag != null && tag.startsWith("drawRoutePath_")) {
            // For a route tag such as "drawRoutePath_42", this stores "42" as the selected path
            // id.
            selectedPathId = tag.substring("drawRoutePath_".length());
        }
        EventDataAddPolylines eventData = new EventDataAddPolylines();
        List<NavPolylineData> polylines = new ArrayList<>();
        // Every click-highlightable line is redrawn: the clicked one gets highlight 1 and zIndex
        // 0, the others highlight 0 and zIndex -1; the shared NavPolylineData objects are changed
        // in place.
        for (PolylineWrapper wrapper : this.polylineWrappers.values()) {
            if (wrapper == null || wrapper.polyline == null) {
                continue;
            }
            if (!wrapper.polylineData.clickHighLight) {
                continue;
            }
            int highlight = 0;
            if (tag != null && tag.equals(wrapper.polylineData.tag)) {
                highlight = 1;
            }
            wrapper.polylineData.highlight = highlight;
            wrapper.polylineData.zIndex = highlight == 0 ? -1 : 0;
            polylines.add(wrapper.polylineData);
            eventData.polylines = polylines;
        }
        // addPolylines replaces each line by its tag, so the redraw swaps the styles without
        // leaving duplicates on the map.
        addPolylines(eventData);
    }

    @Override
    public void drawRoutePath(EventDataDrawRoutePath event, RoutePathSelectListener listener) {
        IMapView mapView = mapViewRef.get();
        Context context = contextRef.get();
        if (mapView == null || context == null || event == null || event.independentReqUid == null || event.selectPathId == null) {
            return;
        }

        reqUid = event.independentReqUid;
        selectedPathId = event.selectPathId;
        LogUtil.log("drawRoutePath " + "independentReqUid: " + event.independentReqUid + "; selectPathId: " + event.selectPathId);
        FtaRoutePathGroup ftaRoutePathGroup = mapView.getFtaRoutePathGroup(event.independentReqUid);
        if (ftaRoutePathGroup == null || ftaRoutePathGroup.getPaths() == null || ftaRoutePathGroup.getPaths().isEmpty()) {
            return;
        }

        List<FtaRoutePath> paths = ftaRoutePathGroup.getPaths();
        // A selectPathId that is not a number throws NumberFormatException out of this method.
        long pathId = Long.parseLong(event.selectPathId);

        // Records whether the requested path id is in the group; the highlight choice, the
        // selection reported to the listener and the onlyDrawSelectedRoute filter all depend on
        // it.
        boolean contains = false;
        for (FtaRoutePath path : paths) {
            if (path != null && path.getPathId() == pathId) {
                contains = true;
            }
        }
        EventDataAddPolylines eventDataAddPolylines = new EventDataAddPolylines();
        eventDataAddPolylines.autoShowPolylines = event.autoShowPolylines;
        eventDataAddPolylines.edge = event.edge;
        List<NavPolylineData> polylines = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            FtaRoutePath path = paths.get(i);
            // onlyDrawSelectedRoute takes effect only when the requested id was found; otherwise
            // every path is drawn.
            if (event.onlyDrawSelectedRoute && contains && pathId != path.getPathId()) {
                path = null;
            }
            if (path == null) {
                continue;
            }
            NavPolylineData polylineData = new NavPolylineData();
            String tag = "drawRoutePath_" + path.getPathId();
            // The tag is recorded before drawing, so removeRoutePaths also covers lines whose add
            // later fails.
            if (!drawnTags.contains(tag)) {
                drawnTags.add(tag);
            }
            polylineData.type = "Route";
            polylineData.paths = path.getDrawPathPoints();
            polylineData.tag = tag;
            // A path is selected when its id matches, or, if the id is not in the group, when it
            // is at index 0. With ids [7, 9] and select "9", path 9 gets zIndex 0 and highlight 1
            // while 7 gets -1 and 0; with select "5", path 7 is selected.
            polylineData.zIndex = (i == 0 && !contains) || pathId == path.getPathId() ? 0 : -1;
            polylineData.highlight = (i == 0 && !contains) || pathId == path.getPathId() ? 1 : 0;
            polylineData.lineWidth = event.lineWidth;
            // clickHighLight lets a later tap switch the selection through highlightPolyline.
            polylineData.clickHighLight = true;
            polylineData.lineCapType = "Butt";
            polylineData.lineJoinType = "Round";
            polylineData.routeStates = path.getDrawPathTrafficStatus();
            polylines.add(polylineData);
        }
        // 是否通过selectPathId选中了路线
        if (listener != null) {
            // Reports the selection that takes effect: the requested id, or, when it is not in the
            // group, the id of the first path.
            listener.onRoutePathSelect(contains ? event.selectPathId : String.valueOf(paths.get(0).getPathId()));
        }
        eventDataAddPolylines.polylines = polylines;
        addPolylines(eventDataAddPolylines);
    }

    @Override
    public void switchRoutePath(EventDataSwitchRoutePath switchRoutePath) {
        if (switchRoutePath == null) {
            return;
        }
        String independentReqUid = switchRoutePath.independentReqUid;
        String selectPathId = switchRoutePath.selectPathId;
        LogUtil.log("switchRoutePath " + "independentReqUid: " + independentReqUid + "; selectPathId: " + selectPathId);
        if (independentReqUid == null || selectPathId == null) {
            return;
        }
        if (!independentReqUid.equals(reqUid) || !selectPathId.equals(selectedPathId)) {
            // The rebuilt event copies only the id, uid, width, autoShow and edge, so
            // onlyDrawSelectedRoute keeps its default in EventDataDrawRoutePath, and no listener
            // is passed.
            EventDataDrawRoutePath eventDataDrawRoutePath = new EventDataDrawRoutePath();
            eventDataDrawRoutePath.selectPathId = switchRoutePath.selectPathId;
            eventDataDrawRoutePath.independentReqUid = independentReqUid;
            eventDataDrawRoutePath.lineWidth = switchRoutePath.lineWidth;
            eventDataDrawRoutePath.autoShowPolylines = switchRoutePath.autoShowPolylines;
            eventDataDrawRoutePath.edge = switchRoutePath.edge;
            drawRoutePath(eventDataDrawRoutePath, null);
        } else {
            if (switchRoutePath.autoShowPolylines) {
                List<String> tags = new ArrayList<>();
                EventDataShowTags showTags = new EventDataShowTags();
                String tag = "drawRoutePath_" + selectPathId;
                tags.add(tag);
                showTags.tags = tags;
                showTags.edge = switchRoutePath.edge;
                showTags(showTags);
            }
        }
    }

    @Override
    public void removeRoutePaths() {
        if (drawnTags.isEmpty()) {
            return;
        }
        for (String tag : drawnTags) {
            PolylineWrapper polylineWrapper = polylineWrappers.remove(tag);
            if (polylineWrapper != null && polylineWrapper.polyline != null) {
                polylineWrapper.polyline.remove();
            }
        }
        drawnTags.clear();
    }

    /**
     * Euclidean distance in screen pixels between two projected points, for example (100,200) and
     * (103,204) give 5; returns -1 when the view, the context or either projection is missing.
     */
    private double screenDistance(MBLatLng latLng1, MBLatLng latLng2) {
        // 两个点在屏幕上的绝对距离
        IMapView mapView = mapViewRef.get();
        Context context = contextRef.get();
        if (mapView == null || context == null) {
            return -1;
        }
        Point point1 = mapView.toScreenLocation(latLng1);
        Point point2 = mapView.toScreenLocation(latLng2);
        if (point1 == null || point2 == null) {
            return -1;
        }
        return Math.sqrt(Math.pow(point1.x - point2.x, 2)
                + Math.pow(point1.y - point2.y, 2));
    }

    /**
     * Drops items that are null, have an empty tag, a type other than "Color" or "Route", or no
     * points; null points are removed first, and an item left with no points is dropped too. Both
     * the list and each paths list must support Iterator.remove.
     */
    private void filterInvalid(List<NavPolylineData> polylines) {
        Iterator<NavPolylineData> iterator = polylines.iterator();
        while (iterator.hasNext()) {
            NavPolylineData next = iterator.next();
            if (next == null) {
                iterator.remove();
            } else if (TextUtils.isEmpty(next.tag)) {
                iterator.remove();
            } else if (!"Color".equals(next.type)
                    && !"Route".equals(next.type)) {
                iterator.remove();
            } else if (next.paths == null || next.paths.size() == 0) {
                iterator.remove();
            } else {
                Iterator<MBLatLng> pathIterator = next.paths.iterator();
                while (pathIterator.hasNext()) {
                    MBLatLng latLng = pathIterator.next();
                    if (latLng == null) {
                        pathIterator.remove();
                    }
                }
                if (next.paths.size() == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Builds the map options from the data; if the context is gone, the wrapper is returned
     * without options, and addToMap then skips it.
     */
    private PolylineWrapper applyStyle(PolylineWrapper polylineWrapper) {
        if (contextRef.get() == null) {
            return polylineWrapper;
        }
        NavPolylineData polylineData = polylineWrapper.polylineData;
        MBPolylineOptions options = MBPolylineOptions.build();
        options.points = polylineData.paths;
        // lineWidth is given in dp and stored in px; the dottedLine flag is set only for the dash
        // type "Square".
        options.width = DensityUtils.dpToPx(polylineData.lineWidth);
        options.zIndex = polylineData.zIndex;
        options.dottedLine = "Square".equals(polylineData.lineDashType);
        if (polylineData.type != null) {
            switch (polylineData.type) {
                case "Color":
                    try {
                        // A stroke color that cannot be parsed falls back to black instead of
                        // failing the whole batch.
                        options.color = Color.parseColor(polylineData.strokeColor);
                    } catch (Exception e) {
                        options.color = Color.BLACK;
                        e.printStackTrace();
                    }
                    break;
                case "Route":
                    options.isUseTexture = true;
                    // The orange route types take precedence over the highlight flag and use the
                    // single-entry orange lists.
                    if ("NormalOrange".equals(polylineData.routeType)) {
                        options.customTextureList = normalOrangeTextures;
                        options.customColorList = normalOrangeColors;
                        options.borderColorList = normalOrangeBorderColors;
                        options.tencentBitmap = arrowSelected;
                    } else if ("LightOrange".equals(polylineData.routeType)) {
                        options.customTextureList = lightOrangeTextures;
                        options.customColorList = lightOrangeColors;
                        options.borderColorList = lightOrangeBorderColors;
                        options.tencentBitmap = arrowSelected;
                    } else {
                        // routeStates values index into the five-slot lists filled in the
                        // constructor.
                        options.custemTextureIndexs = polylineData.routeStates;
                        if (polylineData.highlight == 1) {
                            options.customTextureList = lightTextures;
                            options.customColorList = highlightColors;
                            options.borderColorList = highlightBorderColors;
                            options.tencentBitmap = arrowSelected;
                            // In surface-view mode a highlighted line with zIndex 0 is drawn at 1,
                            // so it stays above unselected lines at -1.
                            if (AmapUtil.INSTANCE.useSurfaceView()) {
                                // 选中路线的层级上移一层
                                options.zIndex = polylineData.zIndex + 1;
                            }
                        } else {
                            options.customTextureList = normalTextures;
                            options.customColorList = normalColors;
                            options.borderColorList = normalBorderColors;
                            options.tencentBitmap = arrowUnselected;
                        }
                    }
                    break;
            }
        }
        // A missing or unknown cap type falls back to butt, and further down a missing or unknown
        // join type falls back to round.
        if (TextUtils.isEmpty(polylineData.lineCapType)) {
            options.capType = MBPolylineOptions.LineCapType.LineCapButt;
        } else if (polylineData.lineCapType != null) {
            switch (polylineData.lineCapType) {
                case "Butt":
                    options.capType = MBPolylineOptions.LineCapType.LineCapButt;
                    break;
                case "Round":
                    options.capType = MBPolylineOptions.LineCapType.LineCapRound;
                    break;
                case "Square":
                    options.capType = MBPolylineOptions.LineCapType.LineCapSquare;
                    break;
                case "Arrow":
                    options.capType = MBPolylineOptions.LineCapType.LineCapArrow;
                    break;
                default:
                    options.capType = MBPolylineOptions.LineCapType.LineCapButt;
                    break;
            }
        }
        if (TextUtils.isEmpty(polylineData.lineJoinType)) {
            options.joinType = MBPolylineOptions.LineJoinType.LineJoinRound;
        } else if (polylineData.lineJoinType != null) {
            switch (polylineData.lineJoinType) {
                case "Round":
                    options.joinType = MBPolylineOptions.LineJoinType.LineJoinRound;
                    break;
                case "Bevel":
                    options.joinType = MBPolylineOptions.LineJoinType.LineJoinBevel;
                    break;
                case "Miter":
                    options.joinType = MBPolylineOptions.LineJoinType.LineJoinMiter;
                    break;
                default:
                    options.joinType = MBPolylineOptions.LineJoinType.LineJoinRound;
                    break;
            }
        }
        polylineWrapper.options = options;
        return polylineWrapper;
    }

    /**
     * Runs on the main thread; any older polyline with the same tag is removed first, so if the
     * new add returns null, the tag is gone from both the map and the table and null is returned.
     */
    private String addToMap(PolylineWrapper polylineWrapper) {
        if (polylineWrapper.options == null) {
            return null;
        }
        IMapView mapView = mapViewRef.get();
        Context context = contextRef.get();
        if (mapView == null || context == null) {
            return null;
        }
        // remove older one
        String polylineId = polylineWrapper.polylineData.tag;
        PolylineWrapper wrapper = polylineWrappers.remove(polylineId);
        if (wrapper != null && wrapper.polyline != null) {
            wrapper.polyline.remove();
        }

        IMapPolyline polyline = mapView.addPolyline(polylineWrapper.options);

        if (polyline == null) {
            return null;
        }

        polylineWrapper.polyline = polyline;
        // The wrapper is stored only after a live polyline exists, so entries added here always
        // hold one.
        polylineWrappers.put(polylineId, polylineWrapper);
        return polylineId;
    }

    @Override
    public String findTagOf(IMapPolyline polyline) {
        for (Map.Entry<String, PolylineManager.PolylineWrapper> entry : polylineWrappers.entrySet()) {
            if (polyline.getId() != null && entry.getValue().polyline != null && polyline.getId().equals(entry.getValue().polyline.getId())) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * options are set by applyStyle on the IO thread and polyline by addToMap on the main thread;
     * polylineData is shared with the caller's input list.
     */
    private static class PolylineWrapper {
        final NavPolylineData polylineData;
        MBPolylineOptions options;
        IMapPolyline polyline;

        public PolylineWrapper(NavPolylineData polylineData) {
            this.polylineData = polylineData;
        }
    }
}
