/*
 * Runs the home map's main state on a stack of StateEntry values kept by the state manager.
 * onMapEvent pushes a state and shows it, onStatePopped shows the new top, and show picks a
 * searched point, a POI detail layer or the initial state. The initial state relocates through
 * setupMap, and each fix then loads business POIs, restriction rules, nearby limit points and the
 * resume setting. onResumeMap tears all of it down.
 */
package com.solnorix.phantom.plugin.amap.main.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.LimitPoiRequest;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.map.marker.LimitPoiOverlay;
import com.mb.lib.nav.lib.common.map.marker.MarkerObserver;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.mb.lib.nav.lib.common.util.LatLngKeyBuilder;
import com.solnorix.phantom.plugin.amap.common.model.SearchItem;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.model.LocPosition;
import com.solnorix.phantom.plugin.amap.main.observer.MapClickObserver;
import com.solnorix.phantom.plugin.amap.main.poi.PoiQueryContract;
import com.solnorix.phantom.plugin.amap.main.poi.PoiQueryPresenter;
import com.solnorix.phantom.plugin.amap.main.poi2.PoiContract;
import com.solnorix.phantom.plugin.amap.main.poi2.PoiPresenter;
import com.solnorix.phantom.plugin.amap.main.poi3.PoiDetailFloatingLayerFragmentV2;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.main.restriction2.RestrictionCallbacks;
import com.solnorix.phantom.plugin.amap.main.restriction2.RestrictionRepository;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;
import com.solnorix.phantom.plugin.amap.main.state.StateManager;
import com.solnorix.phantom.plugin.amap.nav_net.model.HomePeccancyAreaModel;
import com.solnorix.phantom.plugin.amap.resume.ResumeHelper;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * 首页主状态（MAIN）：当前位置、周边业务 POI、限行区域、限高限宽点、选点与 POI 详情浮层
 */
public class MainMapPresenter extends MapPagePresenter implements PoiContract.PoiSelectListener,
        PoiQueryContract.PoiResultListener, RestrictionCallbacks.RestrictionListener {

    /**
     * Gets this presenter as its PoiSelectListener, so taps on drawn POIs reach onPoiSelected.
     */
    private final PoiPresenter poiPresenter;
    private final PoiQueryPresenter poiQuery;
    private final RestrictionOverlay restrictionOverlay;
    private final LimitPoiOverlay limitOverlay;
    /**
     * Null whenever no detail layer is shown; showDetail creates it once and closeDetail drops it.
     */
    private PoiDetailFloatingLayerFragmentV2 detailLayer;
    private SearchItem searchItem;
    /**
     * Null until the first fix; until then onPoisLoaded drops results and onMapShow requests no
     * rules.
     */
    private MBMapLocation currentLocation;
    /**
     * The user's restriction-layer choice, kept so that rules loaded later are shown or hidden to
     * match.
     */
    private boolean restrictionVisible = true;

    public MainMapPresenter(MainMapContract.MapLayoutListener mapListener, MainMapContract.MainView view,
                            StateManager session, MapEventRegistrar registrar) {
        super(view);
        this.mapDelegate = mapListener;
        this.mapController = session;
        this.eventRegistrar = registrar;
        poiPresenter = new PoiPresenter(view, this);
        poiQuery = new PoiQueryPresenter(this);
        // The overlay's area callbacks do nothing here; entering or leaving an area changes
        // nothing on this page.
        restrictionOverlay = new RestrictionOverlay(view.getMapView(), view.getActivity(), new RestrictionOverlay.Listener() {
            @Override
            public void onNoRestriction() {
            }

            @Override
            public void onEnter(RestrictionRule rule) {
            }

            @Override
            public void onLeave(RestrictionRule rule) {
            }
        });
        limitOverlay = new LimitPoiOverlay(view.getMapView(), (marker, item) -> host.showLimit(item));
        limitOverlay.setPageTag("navigation_shouye");
        view.showMapTip(limitOverlay);
        // Listeners are set last, after every overlay exists, so a callback that comes at once
        // finds no overlay field unset.
        session.setListener(this);
        registrar.registerStateListener(this);
        registrar.registerInteractionListener(this);
    }

    @Override
    public void onMapEvent(StateEntry state) {
        // A return to the initial state starts a new stack; the other states go on top of it.
        if ("INITIAL".equals(state.child)) {
            mapController.clear();
        }
        // For example, with [INITIAL, BOTTOM_POI_DETAIL] on the stack, a new INITIAL empties it
        // and leaves [INITIAL], while another detail state would make it three deep.
        mapController.push(state);
        show(state);
    }

    @Override
    public void onStatePopped(StateEntry popState) {
        // An emptied stack shows the initial state.
        StateEntry top = mapController.peek();
        // The fallback entry is shown but not pushed, so the stack stays empty, which
        // isAtInitialState also counts as initial.
        show(top != null ? top : new StateEntry("MAIN", "INITIAL"));
    }

    private void show(StateEntry state) {
        eventRegistrar.unregisterMapListener(state);
        // The checks go in order: a searched point, then any state carrying a POI, then the
        // initial state. A state matching none only gets the unregister above.
        if ("SEARCH_SELECT_POI".equals(state.child) && state.object instanceof SearchItem) {
            selectSearchItem((SearchItem) state.object);
        } else if (state.object instanceof AbsPoi) {
            showDetail((AbsPoi<?>) state.object);
        } else if ("INITIAL".equals(state.child)) {
            // Returning to the initial state drops the searched point, the detail layer and the
            // marker, then relocates, which reloads POIs, rules and limits.
            searchItem = null;
            closeDetail();
            markerManager.removeMarker();
            host.refresh();
            setupMap();
        }
    }

    private void selectSearchItem(SearchItem item) {
        searchItem = item;
        // A missing name falls back to the geocoded address for both the label and the POI name; a
        // missing address falls back the same way.
        host.showPosition(item.name != null ? item.name : item.formatAddress, item.lat, item.lng);
        AbsPoi<Object> poi = new AbsPoi<>();
        poi.id = item.id;
        poi.type = item.type;
        poi.name = item.name != null ? item.name : item.formatAddress;
        poi.address = item.address != null ? item.address : item.formatAddress;
        poi.lat = item.lat;
        poi.lon = item.lng;
        showDetail(poi);
        // Its distance is from the current fix, as the business POIs carry theirs; the layer shows it
        // again once the fix is in, while the point is still the one shown.
        disposables.add(host.locationStream().subscribe(location -> {
            // Recomputed on every fix the stream gives; errors are swallowed by the empty handler.
            poi.distance = mapUtil.calculateLineDistance(new MBLatLng(location.getLatitude(), location.getLongitude()), new MBLatLng(poi.lat, poi.lon));
            StateEntry top = mapController.peek();
            // Identity check: the layer is updated only while this very item is still the top
            // state, so a fix for an earlier point can't overwrite a newer one.
            if (top != null && top.object == item) {
                detailLayer.update(poi);
            }
        }, e -> { }));
    }

    private void showDetail(AbsPoi<?> poi) {
        markerManager.showMarker(new MBLatLng(poi.lat, poi.lon));
        // The layer is built and inserted into the bottom layout once, then reused; only update
        // runs for each later POI.
        if (detailLayer == null) {
            detailLayer = new PoiDetailFloatingLayerFragmentV2();
            detailLayer.init(host, mapDelegate);
            detailLayer.setCloseFloatingFrag(closed -> eventRegistrar.registerMapListener(new StateEntry("MAIN", "INITIAL")));
            replaceFragment(detailLayer, host.getMainLayout().bottomLayoutId);
        }
        detailLayer.update(poi);
    }

    private void closeDetail() {
        removeFragment(detailLayer);
        // Nulling the field makes the next showDetail build and insert a fresh layer, with its
        // close callback.
        detailLayer = null;
    }

    /**
     * 定位到当前位置，加载周边业务 POI 和所在城市的限行区域
     */
    @Override
    protected void setupMap() {
        // Each call adds another subscription, and each one keeps running until the disposables
        // are cleared, as onResumeMap does; location errors are ignored.
        disposables.add(host.locationStream().subscribe(this::onLocated, e -> { }));
    }

    private void onLocated(MBMapLocation location) {
        currentLocation = location;
        host.animateCamera(MBCameraUpdate.build().isNewPosition(false)
                .setTarget(new MBLatLng(location.getLatitude(), location.getLongitude())));
        // The last fix's POIs go before the new fix's are queried; the overlay adds markers only to an empty list.
        poiPresenter.showLoading();
        poiQuery.queryPois(location.getLatitude(), location.getLongitude(), null);
        // Rules come back to onRestrictionsLoaded for the fix's city.
        RestrictionRepository.getInstance().requestRestrictions(location.getCity(), this);
        loadLimits(new MBLatLng(location.getLatitude(), location.getLongitude()));
        // The home map's settings hold the resume limits; within them the last ended navigation is offered again.
        PgcHelper.fetchSetting("sy", "", result -> {
            // A null setting saves a null limit. The subtitle is set only when resuming, and
            // setLocationVisible follows the same flag.
            ResumeHelper.saveLimit(result == null ? null : result.resumeLimitTime);
            boolean resume = ResumeHelper.shouldResume(new MBLatLng(location.getLatitude(), location.getLongitude()));
            if (resume) {
                mapDelegate.setSubTitle(ResumeHelper.getNavData().targetName);
            }
            mapDelegate.setLocationVisible(resume);
        });
    }

    /** 当前位置所在区域的限高限宽点 */
    private void loadLimits(MBLatLng latLng) {
        LimitPoiRequest request = new LimitPoiRequest();
        request.geohashPoints = TextUtils.join(",", new LatLngKeyBuilder().toKeySet(Collections.singletonList(latLng)));
        // The request runs on the io scheduler and the result is drawn on the main thread; an
        // error leaves the previous markers in place.
        disposables.add(NavServiceHolder.getInstance().getService(ApiComm.class).planningInfos(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Cleared before drawing, so each load replaces the markers rather than adding
                    // to them.
                    limitOverlay.clear();
                    limitOverlay.draw(model.content);
                }, e -> { }));
    }

    @Override
    public void onPoisLoaded(List<AbsPoi<?>> pois, String poiTypes) {
        // Results are dropped without a fix, since the POIs are shown relative to currentLocation.
        if (pois != null && currentLocation != null) {
            poiPresenter.showPois(LocPosition.build(currentLocation), pois);
        }
    }

    @Override
    public void onPoiSelected(AbsPoi actionItem) {
        // The POI rides in the state entry, so show later takes the AbsPoi branch for it.
        eventRegistrar.registerMapListener(new StateEntry("MAIN", "BOTTOM_POI_DETAIL", actionItem));
    }

    @Override
    public void onPeccancyAreaLoaded(HomePeccancyAreaModel model) {
    }

    @Override
    public void onRestrictionsLoaded(List<RestrictionRule> rules) {
        // Each return to the initial state, the locate button and the area button load the city's
        // rules again; the shapes of the last load go first, as the route page does it.
        restrictionOverlay.removeAll();
        // removeAll runs first even for an empty result, so a city without rules clears the last
        // city's shapes; the host is then not told.
        if (rules == null || rules.isEmpty()) {
            return;
        }
        // Visibility is applied once the shapes are loaded, using the remembered flag rather than
        // always showing them.
        restrictionOverlay.loadRules(rules, loaded -> restrictionOverlay.setVisibleAndNotify(restrictionVisible, null));
        host.showRestrictions(currentLocation == null ? null : currentLocation.getCity(), rules);
    }

    @Override
    public FragmentActivity getActivity() {
        return host.getActivity();
    }

    @Override
    public boolean onMarkerClick(IMapMarker marker) {
        return MarkerObserver.getInstance().dispatchMarker(marker);
    }

    /** 定位按钮：回到当前位置 */
    @Override
    public void onMapHide() {
        setupMap();
    }

    /** 禁区查看：显示所在城市的限行区域 */
    @Override
    public void onMapShow() {
        // Turns the restriction layer on and keeps the limit markers as the overlay's enabled
        // state says.
        setLayerVisibility(true, limitOverlay.isEnabled());
        if (currentLocation != null) {
            RestrictionRepository.getInstance().requestRestrictions(currentLocation.getCity(), this);
        }
    }

    @Override
    public boolean isAtInitialState() {
        // Back leaves the page only from the initial state; otherwise the shown layer is closed first.
        StateEntry top = mapController.peek();
        return top == null || "INITIAL".equals(top.child);
    }

    @Override
    public void onResumeMap() {
        // Tears down everything this state built. Clearing the disposables also stops the location
        // subscriptions and any pending limit request, and emptying the stack makes
        // isAtInitialState true.
        closeDetail();
        poiPresenter.hideLoading();
        markerManager.removeMarker();
        restrictionOverlay.destroy();
        limitOverlay.clear();
        disposables.clear();
        mapController.clear();
    }

    public void setLimitLayerVisible(boolean visible) {
        limitOverlay.setMarkersVisible(visible);
    }

    public void setLayerVisibility(boolean restriction, boolean limit) {
        restrictionVisible = restriction;
        restrictionOverlay.setVisibleAndNotify(restriction, null);
        setLimitLayerVisible(limit);
    }

    public boolean isRoutePlanVisible() {
        return !isAtInitialState();
    }

    /** 限高限宽详情关闭后恢复当前状态的布局 */
    public void showBottomFunction() {
        refreshBottomState();
    }

    public void refreshBottomState() {
        StateEntry top = mapController.peek();
        if (top != null) {
            eventRegistrar.unregisterMapListener(top);
        }
    }

    public SearchItem getSearchItem() {
        return searchItem;
    }

    /**
     * 关闭详情浮层，回到初始状态；没有浮层时返回 false
     */
    public boolean closeRoutePlan() {
        // True means the initial state was requested, not that the layer is already gone.
        if (detailLayer == null) {
            return false;
        }
        eventRegistrar.registerMapListener(new StateEntry("MAIN", "INITIAL"));
        return true;
    }

    /** 点击地图：交给限行区域判断是否点在区域内 */
    public void updateRestrictionAt(MBLatLng point) {
        MapClickObserver.getInstance().dispatchClick("RestrictOverlay", point);
    }

    public MBMapLocation getCurrentLocation() {
        return currentLocation;
    }
}
