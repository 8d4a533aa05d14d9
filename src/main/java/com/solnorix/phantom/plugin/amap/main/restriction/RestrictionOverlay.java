/*
 * Draws restriction areas on a map as polygons and polylines and tells a listener whether a tapped
 * or reported location lies inside one. loadRules turns each rule into items on an io thread;
 * addItem draws each item and files it into a group keyed by its parentId in the areas set, while
 * the rules list is filled on the main thread. handleLocation (registered with MapClickObserver)
 * and updateLocation pick the smallest group containing the point, then loadAreas moves the camera
 * to it and highlights it while dimming the others. Restyle and visibility streams share the
 * disposables set and the rule load has its own, and the ready flag plus a non-empty rules list
 * gate all location handling.
 */
package com.solnorix.phantom.plugin.amap.main.restriction;

import android.graphics.Point;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.MapPluginLoader;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.main.MapControllerViewActivity;
import com.solnorix.phantom.plugin.amap.main.observer.MapClickObserver;
import com.solnorix.phantom.plugin.amap.main.overlay.Insets;
import com.solnorix.phantom.plugin.amap.navigation.bean.ShortDistanceBean;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.collections.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

//区域限行管理
public class RestrictionOverlay {

    /**
     * Both widths are converted from dp to pixels once; 2 dp is used for the highlighted group's
     * outlines and 1 dp for all others.
     */
    private final int highlightWidth;//高亮线宽
    private final int normalWidth;//普通线宽

    /**
     * Holds the restyle and visibility subscriptions; loadAreas, setVisibleAndNotify, loadRules
     * and destroy clear it, while applyAllStyles only adds to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables so that clearing restyles in loadAreas or setVisibleAndNotify
     * does not cancel a running rule load; only loadRules and destroy clear it.
     */
    private final CompositeDisposable ruleDisposables = new CompositeDisposable();
    /**
     * Written from the io thread by addItem while main-thread code iterates it; copy-on-write
     * iteration works on a snapshot, so a loop does not see groups added after it started.
     */
    private final CopyOnWriteArraySet<RestrictionOverlayGroup> areas = new CopyOnWriteArraySet<>();//所有图形
    /**
     * Cleared when a rule load subscribes and refilled one rule at a time on the main thread.
     */
    private final CopyOnWriteArrayList<RestrictionRule> rules = new CopyOnWriteArrayList<>();//所有接口结果
    private final IMapView mapView;//地图实例
    private final FragmentActivity activity;//宿主
    private final Listener listener;//监听
    private final RestrictionParser parser = new RestrictionParser();//数据转换类
    private ColorPalette style;//风格样式
    /**
     * Stays null until the plugin load callback runs; until then isNearRestriction finds nothing
     * near and findArea passes null to calculatePolygonArea.
     */
    private IMapUtilV2 mapUtil;
    /**
     * Set once a rule load ends, whether it completed or failed.
     */
    private boolean rulesLoaded;
    /**
     * Holds the caller's list by reference, replaced as a whole by setPointGroups and read only
     * for the nearness test.
     */
    private List<List<MBLatLng>> pointGroups = new ArrayList<>();
    /**
     * Written in stream callbacks and read by the location handlers, so it is volatile; loadRules
     * sets it to true and setVisibleAndNotify sets it to the requested visibility.
     */
    private volatile boolean ready;

    public RestrictionOverlay(IMapView mapView, FragmentActivity activity, Listener listener) {
        this.mapView = mapView;
        this.activity = activity;
        // 风格样式初始化
        this.style = createStyle();
        this.highlightWidth = DensityUtils.dip2px(this.activity, 2);
        this.normalWidth = DensityUtils.dip2px(this.activity, 1);
        this.listener = listener;
        //加载地图插件
        MapPluginLoader.loadPlugin(this.activity, "com.solnorix.phantom.plugin.ymm.map", new MapPluginLoader.LoadCallback() {
            @Override
            public void onLoaded() {
                mapUtil = MapFacade.getMapUtilV2();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private ColorPalette createStyle() {
        return new ColorPalette(activity, R.color.state_main_fill_normal, R.color.state_main_stroke_normal, R.color.state_restriction_stroke_highlight, R.color.state_restriction_fill_highlight, R.color.state_restriction_stroke_normal, R.color.state_restriction_fill_normal);
    }

    /**
     * Called from loadRules, so each rule load also registers the click handler again under the
     * same key.
     */
    private void ensureStyle() {
        // 风格样式初始化
        if (style == null) {
            this.style = createStyle();
        }
        //注册监听，计算用户位置是否在红区
        registerLocation();
    }

    //注册位置信息监听
    public void registerLocation() {
        MapClickObserver.getInstance().register("RestrictOverlay", latLng -> handleLocation(latLng));
    }

    /**
     * Returns true when inactive, when the point is null or when it lies in a group; returns false
     * when it is near a boundary or outside every group.
     */
    private boolean handleLocation(MBLatLng latLng) {
        if (!isActive()) {
            return true;
        }
        if (latLng == null) {
            return true;
        }
        // A point near a boundary is ignored, with no restyle and no listener call.
        if (isNearRestriction(latLng)) {
            return false;
        }
        //最重要的判断是否在红区中
        RestrictionOverlayGroup group = findArea(latLng);
        if (group != null) {
            loadAreas(group.groupId);
            listener.onEnter(findRule(group.groupId));
            return true;
        }
        // Outside every area, loadAreas(0) only runs inside the map screen; id 0 yields a fresh
        // group with id -1 and no points, so no drawn group matches and all get the dimmed style.
        if (isInMapActivity()) {
            loadAreas(0);
        }
        listener.onNoRestriction();

        return false;
    }

    //更新位置信息
    public void updateLocation(MBLatLng latLng, boolean force) {
        if (!isActive()) {
            return;
        }
        if (latLng == null) {
            return;
        }
        if (!force && isNearRestriction(latLng)) {
            return;
        }
        RestrictionOverlayGroup group = findArea(latLng);
        if (group != null) {
            loadAreas(group.groupId);
            if (force) {
                listener.onEnter(findRule(group.groupId));
            } else {
                listener.onLeave(findRule(group.groupId));
            }
            return;
        }
        if (isInMapActivity()) {
            loadAreas(0);
        }
        listener.onNoRestriction();
    }

    //设置用于临近判断的点集
    public void setPointGroups(List<List<MBLatLng>> pointGroups) {
        this.pointGroups = pointGroups;
    }

    //是否临近红区
    private boolean isNearRestriction(MBLatLng latLng) {
        // An empty or null point set, or a null location, means nothing is near.
        if (CollectionUtils.isEmpty(pointGroups) || latLng == null) {
            return false;
        }
        try {
            for (List<MBLatLng> points : pointGroups) {
                if (CollectionUtils.isEmpty(points)) {
                    continue;
                }
                ShortDistanceBean bean = new ShortDistanceBean();
                bean.point = latLng;
                bean.points = points;
                boolean ret = false;
                if (mapUtil != null) {
                    // The shortest-distance call returns a raw Pair whose second value is read as
                    // the nearest point on the line.
                    Pair pair = mapUtil.calShortestDistancePoint(bean.points, bean.point);

                    if (pair != null && pair.second != null) {
                        final MBLatLng latLng1 = (MBLatLng) pair.second;
                        ret = isClose(latLng, new MBLatLng(latLng1.latitude, latLng1.longitude));
                    }
                }
                if (ret) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception thrown while measuring counts as not near.
            return false;
        }
        return false;
    }

    //两点屏幕距离的两倍不超过80像素视为临近
    private boolean isClose(MBLatLng from, MBLatLng to) {
        if (mapView == null) {
            return false;
        }
        Point point1 = mapView.toScreenLocation(from);
        Point point2 = mapView.toScreenLocation(to);
        if (point1 != null && point2 != null) {
            // Doubled pixel distance at most 80 means within 40 px: (0,0) to (24,32) is 40,
            // doubled 80, so close; (0,0) to (30,30) is about 42.4, doubled 84.9, so not close.
            boolean result = (float) Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2)) * 2.0F <= 80.0F;
            return result;
        } else {
            return false;
        }
    }

    //是否已经加载了区域
    public boolean isRulesLoaded() {
        return rulesLoaded;
    }

    public void setRulesLoaded(boolean loaded) {
        this.rulesLoaded = loaded;
    }

    //是否已经进入地图界面
    public boolean isInMapActivity() {
        FragmentActivity activity = this.activity;
        return activity != null && activity instanceof MapControllerViewActivity;
    }

    //查找包含该点且面积最小的区域
    public RestrictionOverlayGroup findArea(MBLatLng latLng) {
        RestrictionOverlayGroup ret = null;
        for (RestrictionOverlayGroup area : areas) {
            if (!area.containsPoint(latLng)) {
                continue;
            }
            if (ret == null || ret.calculatePolygonArea(mapUtil) > area.calculatePolygonArea(mapUtil)) {
                ret = area;
            }
        }
        return ret;
    }

    /**
     * synchronized only covers setting up the stream; the camera move and the restyle run later on
     * an io thread because there is no observeOn, and any error reaches the empty onError.
     */
    public synchronized void loadAreas(final long newHighlightId) {
        // An id that matches no group gives a new group that is not added to areas, so only the
        // camera fit uses it and every drawn group is dimmed.
        final RestrictionOverlayGroup newGroup = getOrCreateArea(newHighlightId);
        // Clearing disposes every restyle or visibility change still running before this one
        // starts. A rule load from loadRules keeps running.
        disposables.clear();
        // just emits the whole set once, so the camera move runs once and the restyle loops over
        // all groups in one pass.
        Observable.just(areas).subscribeOn(Schedulers.io()).map(e -> queryBounds(newGroup, e)).map(e -> applyStyleToAll(newGroup, e)).subscribe(new Observer<CopyOnWriteArraySet<RestrictionOverlayGroup>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CopyOnWriteArraySet<RestrictionOverlayGroup> restrictionOverlayGroups) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //将地图视野移动到该区域
    private CopyOnWriteArraySet<RestrictionOverlayGroup> queryBounds(RestrictionOverlayGroup newGroup, CopyOnWriteArraySet<RestrictionOverlayGroup> e) throws Exception {
        // The group's points are copied before being passed to the camera call.
        List<MBLatLng> list = new ArrayList<>(newGroup.getAllPoints());
        Insets insets = getBoundsRect();
        mapView.newLatLngBoundsRect(insets.left, insets.right, insets.top, insets.bottom, list);
        return e;
    }

    //改造红区的风格信息
    private CopyOnWriteArraySet<RestrictionOverlayGroup> applyStyleToAll(RestrictionOverlayGroup newGroup, CopyOnWriteArraySet<RestrictionOverlayGroup> e) throws Exception {
        for (RestrictionOverlayGroup it : e) {
            if (it != null) {
                // The groups are matched by groupId, so the highlight depends on the id and not on
                // object identity.
                applyHighlight(newGroup.groupId == it.groupId, it);
            }
        }
        return e;
    }


    //改造某一个区域图形属性
    private void applyHighlight(boolean enable, RestrictionOverlayGroup group) {
        if (group == null) {
            return;
        }
        for (IMapPolygon polygonOptions : group.polygons) {
            if (enable) {
                // The highlight fills with highlightColor and strokes with textColor at zIndex
                // -3.5, which is above the -4.0 of the other shapes.
                styleFill(style.highlightColor, style.textColor, highlightWidth, polygonOptions);
                polygonOptions.setzIndex(-3.5F);
            } else {
                // Dimmed groups fill with shadowColor and use highlightColor for the stroke.
                styleFill(style.shadowColor, style.highlightColor, normalWidth, polygonOptions);
                polygonOptions.setzIndex(-4.0F);
            }
        }

        for (IMapPolyline polylineOptions : group.polylines) {
            if (enable) {
                styleLine(style.textColor, highlightWidth, polylineOptions);
                polylineOptions.setzIndex(-3.5F);
            } else {
                styleLine(style.highlightColor, normalWidth, polylineOptions);
                polylineOptions.setzIndex(-4.0F);
            }
        }
    }

    /**
     * Resets every shape to the fill and stroke colors it was drawn with; as in styleFill, only
     * the fill color decides whether stroke color and width are written.
     */
    private void applyNormalStyle(RestrictionOverlayGroup group) {
        for (IMapPolygon polygon : group.polygons) {
            if (polygon.getFillColor() != style.fillColor) {
                polygon.setFillColor(style.fillColor);
                polygon.setStrokeColor(style.strokeColor);
                polygon.setStrokeWidth(normalWidth);
            }
            polygon.setzIndex(-4.0F);
        }
        for (IMapPolyline polyline : group.polylines) {
            if (polyline.getColor() != style.strokeColor) {
                polyline.setColor(style.strokeColor);
                polyline.setWidth(normalWidth);
            }
            polyline.setzIndex(-4.0F);
        }
    }

    //风格修改
    private void styleFill(int fillColor, int strokeColor, int strokeWeight, IMapPolygon options) {
        // The stroke color and width are written only when the fill color differs, so the fill
        // color alone decides whether anything changes.
        if (options.getFillColor() != fillColor) {
            options.setFillColor(fillColor);
            options.setStrokeColor(strokeColor);
            options.setStrokeWidth(strokeWeight);
        }
    }

    private void styleLine(int color, int strokeWeight, IMapPolyline options) {
        if (options.getColor() != color) {
            options.setColor(color);
            options.setWidth(strokeWeight);
        }
    }


    //设置可见性
    private void setAreaVisible(boolean visible, RestrictionOverlayGroup group) {
        if (group == null) {
            return;
        }
        for (IMapPolygon polygon : group.polygons) {
            if (polygon.isVisible() != visible) {
                polygon.setVisible(visible);
            }
        }

        for (IMapPolyline polyline : group.polylines) {
            if (polyline.isVisible() != visible) {
                polyline.setVisible(visible);
            }
        }

    }


    public Insets getBoundsRect() {
        // With density 3 and a 2400 px tall screen, padding is 150 px and bottom is 150 + 800 =
        // 950 px.
        int padding = (int) DensityUtils.dip2px(activity, 50);
        int bottom = padding + (int) (DensityUtils.getScreenSize(activity).y / 3);
        return new Insets(padding, bottom, padding, padding);
    }

    //刷新视图，恢复普通样式
    public void refresh() {
        // Nothing is cleared first, so this restore can run alongside a pending highlight.
        applyAllStyles();
    }

    /**
     * Both are needed: hiding through setVisibleAndNotify(false) or an empty rules list makes
     * every location handler do nothing.
     */
    public boolean isActive() {
        return ready && !CollectionUtils.isEmpty(rules);
    }


    private void applyAllStyles() {
        // Each group is reset on an io thread; observeOn only moves the empty callbacks to the
        // main thread.
        Observable.fromIterable(areas).subscribeOn(Schedulers.io()).map(e -> restoreNormalStyle(e)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RestrictionOverlayGroup>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(RestrictionOverlayGroup restrictionOverlayGroup) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private RestrictionOverlayGroup restoreNormalStyle(RestrictionOverlayGroup group) throws Exception {
        applyNormalStyle(group);
        return group;
    }

    /**
     * ready is set to the requested visibility whether the stream completes or fails, and the
     * callback gets that value.
     */
    public void setVisibleAndNotify(final boolean visible, final Callback2<Boolean> callback) {
        // Cancels any pending restyle before toggling visibility.
        disposables.clear();
        Observable.fromIterable(areas).subscribeOn(Schedulers.io()).map(e -> applyVisibility(visible, e)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RestrictionOverlayGroup>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(RestrictionOverlayGroup restrictionOverlayGroup) {

            }

            @Override
            public void onError(Throwable e) {
                ready = visible;
                if (callback != null) {
                    callback.onResult(ready);
                }
            }

            @Override
            public void onComplete() {
                ready = visible;
                if (callback != null) {
                    callback.onResult(ready);
                }
            }
        });
    }

    private RestrictionOverlayGroup applyVisibility(boolean visible, RestrictionOverlayGroup group) throws Exception {
        setAreaVisible(visible, group);
        return group;
    }

    // 添加数据体
    private void addItem(RestrictionItem item) {
        if (item == null) {
            return;
        }

        if (CollectionUtils.isEmpty(item.points)) {
            return;
        }

        RestrictionOverlayGroup group = getOrCreateArea(item.parentId);

        if ("line".equals(item.areaType)) {
            IMapPolyline polylineOptions = mapView.addPolyline(MBPolylineOptions.build()//
                    .setPoints(item.points)//
                    .setWidth(normalWidth)//
                    .setzIndex(-4)//
                    .setColor(style.fillColor));
            group.addPolyline(polylineOptions);

        } else if ("area".equals(item.areaType)) {
            IMapPolygon polygonOptions = mapView.addPolygon(MBPolygonOptions.build() //
                    .setPoints(item.points)//
                    .setStrokeColor(style.strokeColor)//
                    .setFillColor(style.fillColor)//
                    .setStrokeWidth(normalWidth));
            group.addPolygon(polygonOptions);
        }
        areas.add(group);
    }

    /**
     * Id 0 gives a fresh group with id -1 that is not added to areas; an unknown id gives a new
     * group that addItem later adds.
     */
    private RestrictionOverlayGroup getOrCreateArea(long id) {
        if (id == 0) {
            return new RestrictionOverlayGroup(-1L);
        }

        RestrictionOverlayGroup target = null;
        for (RestrictionOverlayGroup group : areas) {
            if (group.groupId == id) {
                target = group;
                break;
            }
        }

        if (target == null) {
            target = new RestrictionOverlayGroup(id);
        }

        return target;
    }

    /**
     * Linear search by referId; returns null when nothing matches, and that null is what the
     * listener receives.
     */
    private RestrictionRule findRule(long id) {
        for (RestrictionRule rule : rules) {
            if (rule.referId == id) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Null or empty data returns at once, and the earlier rules, groups and ready flag stay as
     * they were.
     */
    public synchronized void loadRules(List<RestrictionRule> data, final Callback2<List<RestrictionRule>> callback) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // ready is set before parsing, but isActive stays false until the first rule reaches the
        // rules list.
        ready = true;
        ensureStyle();
        disposables.clear();
        ruleDisposables.clear();
        // subscribeOn moves the source to io, so parseRule also runs there, and rules are added on
        // the main thread.
        Observable.fromIterable(data).map(this::parseRule).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RestrictionRule>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only rules is cleared here; groups drawn by earlier loads stay in areas.
                rules.clear();
                ruleDisposables.add(d);
            }

            @Override
            public void onNext(RestrictionRule restrictionRule) {
                addRule(restrictionRule);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the callback still gets the rules collected before the error.
                rulesLoaded = true;
                if (callback != null) {
                    callback.onResult(rules);
                }
            }

            @Override
            public void onComplete() {
                rulesLoaded = true;
                if (callback != null) {
                    callback.onResult(rules);
                }
            }
        });
    }

    private void addRule(RestrictionRule rule) {
        rules.add(rule);
    }

    /**
     * Drawing happens inside this map step, so shapes are added to the map from the io thread
     * before the rule reaches onNext.
     */
    private RestrictionRule parseRule(RestrictionRule rule) throws Exception {
        List<RestrictionItem> list = new ArrayList<>(parser.buildItems(rule));
        for (RestrictionItem item : list) {
            addItem(item);
        }
        return rule;
    }

    /**
     * Clears the lists and the click registration but leaves the shapes on the map; removeAll is
     * what removes them.
     */
    public void unregister() {
        MapClickObserver.getInstance().unregister("RestrictOverlay");
        areas.clear();
        rules.clear();
    }

    /**
     * Removes every drawn shape from the map before clearing both lists.
     */
    @Deprecated
    public synchronized void removeAll() {
        for (RestrictionOverlayGroup group : areas) {

            if (group == null) {
                continue;
            }
            for (IMapPolygon options : group.polygons) {
                if (options == null) {
                    continue;
                }
                options.remove();
            }

            for (IMapPolyline option : group.polylines) {
                if (option == null) {
                    continue;
                }
                option.remove();
            }
        }

        areas.clear();
        rules.clear();
    }

    /**
     * Removes shapes first, then cancels both kinds of streams and drops the click handler.
     */
    public synchronized void destroy() {
        removeAll();
        disposables.clear();
        ruleDisposables.clear();
        MapClickObserver.getInstance().unregister("RestrictOverlay");
    }

    /**
     * Single-result callback used for the visibility result and the loaded rules list.
     */
    public interface Callback2<T> {
        void onResult(T t);
    }

    /**
     * onEnter and onLeave receive the rule found by the group id, which may be null.
     */
    public interface Listener {
        void onNoRestriction();

        void onEnter(RestrictionRule rule);

        void onLeave(RestrictionRule rule);
    }

}
