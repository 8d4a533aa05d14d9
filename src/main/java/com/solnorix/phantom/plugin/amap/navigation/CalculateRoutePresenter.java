/*
 * Shows calculated routes on the map and a route list in a bottom panel. onRouteSelected stores
 * the path group in NaviRouteManager and NaviRouteHelper and decides which paths to show: only the
 * first while navigating or when multipleRoute is "0", otherwise all of them. buildRouteItems
 * turns each shown path into a list item and a coordinate list. refreshRouteViews copies these
 * into snapshots, builds per-path traffic data and hands everything to a RouteOverlay. When that
 * overlay reports its routes drawn, showRouteListFragment puts a CalculateAskRouteFragment in the
 * bottom container, and picking a route there selects it on the map and redraws the via and end
 * markers. The overlays are created on the first onResume, and refreshRouteViews does nothing
 * before then.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean;
import com.mb.lib.nav.biz.calculate.ui.CalculateAskRouteFragment;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector;
import com.mb.lib.nav.lib.common.manager.mbmap.services.NaviRouteHelper;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.RestrictionAreaManager;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.overlay.PassPointOverlay;
import com.solnorix.phantom.plugin.amap.navigation.overlay.RouteOverlay;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLink;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviStep;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapRestrictionInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.yinglan.scrolllayout.ScrollLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class CalculateRoutePresenter implements NavigationContract.Presenter {

    private final NavigationContract.View2 view;
    private final RestrictionAreaManager toolkit = new RestrictionAreaManager();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by setupLocationStyle; onPause uses it to choose between applying the location style and
     * requesting a location fix.
     */
    private boolean initialized;
    /**
     * Draws the route polylines and the start marker. It stays null until initViews runs, and
     * onResume uses that null as its cue to build the views.
     */
    private RouteOverlay bottomPanel;
    private PassPointOverlay wayPointMarkers;
    /**
     * A copy of the last non-null start passed to calculateRoute, later drawn as the start marker;
     * a null start keeps the previous value.
     */
    private MBLatLng startPoint;

    /**
     * Coordinates of the WayPoints typed "USER" from the latest onRouteSelected outside
     * navigation, handed to NavTrackCollector.
     */
    private final List<MBLatLng> userPoints = new ArrayList<>();
    private LinearLayout bottomContainer;
    /**
     * -1 means no route has been picked since the list was last shown, so onPathSelected applies
     * the first pick even when it is index 0 and ignores repeats after that.
     */
    private int selectedRouteIndex = -1;
    /**
     * The paths actually shown: either a new one-element list or the path group's own list.
     */
    private List<MBAMapNaviPath> naviPaths;
    /**
     * The working list rebuilt by buildRouteItems, with one entry per non-null path in naviPaths,
     * in the same order as pathCoords.
     */
    private final List<RoutePathItemBean> routeItems = new ArrayList<>();
    /**
     * What the list fragment receives. refreshRouteViews fills it only when both working lists are
     * non-empty.
     */
    private final List<RoutePathItemBean> routeItemsSnapshot = new ArrayList<>();
    private final List<List<MBLatLng>> pathCoords = new ArrayList<>();
    /**
     * The coordinate lists given to the overlay. When this is empty, showRouteListFragment shows
     * nothing.
     */
    private final List<List<MBLatLng>> pathCoordsSnapshot = new ArrayList<>();
    /**
     * Keyed by the path's index in NaviRouteManager.getPaths(). Under each key, the point list and
     * the status list in trafficStatuses have the same length.
     */
    private final HashMap<Integer, List<MBLatLng>> trafficPoints = new HashMap<>();
    private final HashMap<Integer, List<Integer>> trafficStatuses = new HashMap<>();

    public CalculateRoutePresenter(NavigationContract.View2 view) {
        this.view = view;
    }

    /**
     * Builds both overlays on the map from the view's navigation params and wires route and marker
     * taps. The overlay callback shows the route list once routes are drawn and supplies the
     * screen area the routes must fit into.
     */
    private void initViews() {
        bottomContainer = view.getActivity2().findViewById(R.id.ll_navigation_cr_bottom_container);
        bottomPanel = new RouteOverlay(view.getNavigationParams());
        view.getNavigationParams().setOnPolylineClickListener(this::onPolylineClick);
        this.bottomPanel.setCallback(new RouteOverlay.RouteCallback() {
            @Override
            public void onRoutesDrawn() {
                showRouteListFragment();
            }

            @Override
            public int[] getPadding() {
                // The heights are read each time the overlay asks, so the routes fit between the
                // title bar and the bottom panel; before layout, getHeight returns 0.
                int topHeight = view.getActivity2().findViewById(R.id.rl_frag_route_title_container).getHeight();
                int bottomHeight = bottomContainer.getHeight();
                return new int[]{topHeight, bottomHeight};
            }
        });
        wayPointMarkers = new PassPointOverlay(view.getNavigationParams(), CalculateRoutePresenter::onViaMarkerClick);
    }

    /**
     * Maps a tapped polyline to its position in the overlay's polyline list by comparing ids, then
     * asks the route fragment to select that index. This relies on the polylines being in the same
     * order as the fragment's items. It returns quietly when nothing was tapped, no routes are
     * drawn, or the fragment is missing or hidden.
     */
    private void onPolylineClick(IMapPolyline polyline) {
        NavLog.logDebug("onPolylineClick");
        if (polyline == null || bottomPanel == null || CollectionUtils.isEmpty(
            bottomPanel.getPolylines())) {
            return;
        }
        List<IMapPolyline> polylineList = bottomPanel.getPolylines();

        if (view.getActivity2() != null) {
            // This tag is the one showRouteListFragment uses when it adds the fragment.
            Fragment fragment = view.getActivity2().getSupportFragmentManager()
                                    .findFragmentByTag("calculate_ask_route_fragment_tag");

            if (fragment instanceof CalculateAskRouteFragment) {

                int size = polylineList.size();
                for (int i = 0; i < size; i++) {
                    IMapPolyline line = polylineList.get(i);
                    // The first polyline with a matching id wins; polylines with an empty id never
                    // match.
                    if (line != null && !TextUtils.isEmpty(line.getId()) && line.getId()
                                                                               .equals(polyline.getId())
                            && fragment.isVisible()) {
                        ((CalculateAskRouteFragment) fragment).selectPath(i);
                        break;
                    }
                }
            }
        }

    }

    private static void onViaMarkerClick(IMapMarker marker, PassWayPoint passWayPoint) {
    }

    /**
     * Adds a marker for each module waypoint that has no markerName, and clears the markers when
     * the module or its waypoint list is absent or empty. The caller clears the overlay first and
     * calls updateEndPoint afterwards, which appends to these markers.
     */
    private void updateViaPoints() {

        if (view.getNavigationModule() != null && !CollectionUtils.isEmpty(
            view.getNavigationModule().wayPoints)) {
            List<Point> pointRequests = view.getNavigationModule().wayPoints;

            //全行程隐藏经停点
            if (view.getNavigationModule().extra != null
                    && view.getNavigationModule().extra.showViapoints == 0) {
                // This empties the module's own list, so every later call also sees no waypoints
                // and returns early.
                pointRequests.clear();
            }

            if (CollectionUtils.isEmpty(pointRequests)) {

                return;
            }

            List<PassWayPoint> passPoints = new ArrayList<>();
            List<Point> userPointList = new ArrayList<>();
            for (Point point : pointRequests) {
                // Points that already have a markerName are left out of the via markers.
                if (point == null || !TextUtils.isEmpty(point.markerName)) {
                    continue;
                }
                userPointList.add(point);
            }

            for (int i = 0; i < userPointList.size(); i++) {
                if (userPointList.get(i) != null) {
                    Point point = userPointList.get(i);
                    PassWayPoint mbPassWayPoint = new PassWayPoint();
                    mbPassWayPoint.name = point.name;
                    mbPassWayPoint.type = 8001;
                    // Ids are numbered by position among the kept points. One point gets
                    // "passpoint"; three points get "passpoint0", "passpoint1" and "passpoint2".
                    if (userPointList.size() == 1) {
                        mbPassWayPoint.id = "passpoint";
                    } else {
                        mbPassWayPoint.id = "passpoint" + i;
                    }
                    mbPassWayPoint.latLng = point.latlng;
                    passPoints.add(mbPassWayPoint);
                }

            }
            wayPointMarkers.addPassPoints(passPoints);

        } else if (wayPointMarkers != null) {
            wayPointMarkers.clearOverlay();
        }
    }


    /**
     * Appends a single end marker with the id "passpointend" after the via markers. Append is used
     * so the via markers stay on the map. It does nothing when the module or its end is null.
     */
    private void updateEndPoint() {
        if (view.getNavigationModule() == null) {
            return;
        }

        Point end = view.getNavigationModule().end;
        if (end == null) {
            return;
        }
        List<PassWayPoint> passPoints = new ArrayList<>();
        PassWayPoint mbPassWayPoint = new PassWayPoint();
        mbPassWayPoint.name = end.name;
        mbPassWayPoint.type = 8001;
        mbPassWayPoint.id = "passpointend";
        mbPassWayPoint.latLng = end.latlng;
        mbPassWayPoint.isEnd = true;
        passPoints.add(mbPassWayPoint);
        wayPointMarkers.appendPassPoints(passPoints);
    }

    /**
     * Clears the overlay's route selection, remembers a copy of the start point for the start
     * marker, and leaves the drawing of the route to the view.
     */
    @Override
    public void calculateRoute(MBLatLng start, MBLatLng end, List<MBLatLng> viaPoints,
                               MBNaviSettingData shareData) {
        bottomPanel.resetSelection();
        if (start != null) {
            this.startPoint = new MBLatLng(start.latitude, start.longitude);
        }

        view.drawRoute(start, end, viaPoints);
    }

    @Override
    public void start() {
        // CompositeDisposable.clear disposes every subscription it holds and keeps the container
        // usable for new ones.
        disposables.clear();
    }


    /**
     * Turns off the location button, zoom controls, rotation and tilt, and leaves only zoom
     * gestures on. The overlays are built only on the first resume.
     */
    @Override
    public void onResume() {
        view.getNavigationParams().setMyLocationButtonEnabled(false);
        view.getNavigationParams().setZoomControlsEnabled(false);
        view.getNavigationParams().setRotateGesturesEnabled(false);
        view.getNavigationParams().setTiltGesturesEnabled(false);
        view.getNavigationParams().setZoomGesturesEnabled(true);
        setupLocationStyle();
        if (bottomPanel == null) {
            initViews();
        }
    }

    /**
     * Shows the device location with the app's own icon and no accuracy stroke, then marks the
     * location setup as done.
     */
    private void setupLocationStyle() {
        MBLocationStyle location = MBLocationStyle.build();
        location.setLocationType(5).setStrokeWidth(0)
                .setBitmap(
                        BitmapFactory.decodeResource(view.getActivity2().getResources(),
                                                     R.drawable.nav_comm_icon_location));
        view.getNavigationParams().setMyLocationStyle(location);
        view.getNavigationParams().setMyLocationEnabled(true);
        initialized = true;
    }


    @Override
    public void onPause() {
        NavLog.logWarn("location mIsInit = " + initialized, "SDX");
        // If the location style was never applied, the first pause applies it instead of
        // requesting a fix.
        if (!initialized) {
            setupLocationStyle();
            return;
        }
        requestLocation5();
    }

    /**
     * Asks once for a location and allows a cached fix. On success the location goes to the view;
     * on failure the view gets null and a tracking event records the error code and text.
     */
    private void requestLocation5() {

        MBLocationOption options = MBLocationOption.build();
        options.onceLocation(true);
        options.cacheEnable(true);
        MapFacade.getMapQuery2(AppContext.getContext(), NavRouter.createBizModel())
                .requestLocation(AppContext.getContext(), new IMapQuery.ILocationCallback() {
                    @Override
                    public void locSuccess(MBMapLocation mapLocation) {
                        NavLog.logWarn("locSuccess", "SDX");
                        view.updateLocation(mapLocation, 0, 0);
                    }

                    @Override
                    public void locFail(int code, String errInfo) {
                        NavLog.logWarn("locFail - " + code + " ， errorInfo ="
                                                            + errInfo, "SDX");
                        view.updateLocation(null, 0, 0);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("errorCode", code);
                        params.put("errorInfo", errInfo);
                        EventTracker.trackEvent("navigation_guihua", "location_failed", params);
                    }
                }, options);
    }

    @Override
    public void onDestroy() {
        // Both overlays are null-checked because onResume, which creates them, may not have run.
        if (bottomPanel != null) {
            bottomPanel.clearAll();
        }
        if (wayPointMarkers != null) {
            wayPointMarkers.clearOverlay();
        }
    }

    @Override
    public void onRouteSelected(MBAMapNaviPathGroup pathsList, List<WayPoint> pointsList) {
        // An empty result shows a toast and returns early, so the routes already drawn and the
        // stored paths stay as they were.
        if (pathsList == null || pathsList.getNaviPaths() == null
                || pathsList.getNaviPaths().size() == 0) {
            ToastUtil.getInstance().makeText(R.string.search_route_no_data).show();
            return;
        }

        this.userPoints.clear();
        NaviRouteManager.getInstance().setPathGroup(pathsList);
        NaviRouteHelper.INSTANCE.setPathGroup(pathsList);
        // The old polylines and markers are removed before anything new is drawn. Via and end
        // markers come back only when a route is picked in the list.
        if (bottomPanel != null) bottomPanel.clearAll();
        if (wayPointMarkers != null) {
            wayPointMarkers.clearOverlay();
        }


        //导航中 仅需要绘制默认选中的路线
        if (view.isNavigating()) {

            List<MBAMapNaviPath> paths = pathsList.getNaviPaths();
            naviPaths = new ArrayList<>();
            if (paths != null && paths.size() > 0) {
                naviPaths.add(paths.get(0));
            }
            NaviRouteManager.getInstance().setPaths(naviPaths);

            buildRouteItems();
            refreshRouteViews();

            return;
        }


        // Only waypoints whose type is exactly "USER" are collected; a null type never matches.
        if (!CollectionUtils.isEmpty(pointsList)) {
            for (WayPoint point : pointsList) {
                if ("USER".equals(point.type)) {
                    userPoints.add(
                        new MBLatLng(point.lat, point.lng));
                }
            }

        }
        // The collector's points are read before setLatLngs replaces its coordinates, so the
        // manager gets whatever the collector held before this call.
        NaviRouteManager.getInstance().setPointList(NavTrackCollector.getInstance().getPoints());
        NavTrackCollector.getInstance().setLatLngs(userPoints);
        List<MBAMapNaviPath> paths = pathsList.getNaviPaths();

        // With three paths in the group, multipleRoute "0" leaves naviPaths holding one path; any
        // other value, or a null module, keeps all three.
        if (view.getNavigationModule() != null && TextUtils.equals(
            view.getNavigationModule().multipleRoute, "0")) {
            naviPaths = new ArrayList<>();
            if (paths != null && paths.size() > 0) {
                naviPaths.add(paths.get(0));
            }
        } else {
            naviPaths = paths;
        }
        NaviRouteManager.getInstance().setPaths(naviPaths);
        buildRouteItems();
        refreshRouteViews();
    }

    /**
     * Refills routeItems and pathCoords from naviPaths and sends the avoid-limit events for each
     * path. When naviPaths is empty, it returns early and the previous lists stay in place.
     */
    private void buildRouteItems() {
        if (naviPaths == null || naviPaths.size() == 0) {
            return;
        }
        pathCoords.clear();
        routeItems.clear();

        for (MBAMapNaviPath path : naviPaths) {
            if (path == null) {
                continue;
            }

            reportAvoidLimits(path);

            RoutePathItemBean pathItem = new RoutePathItemBean();
            pathItem.setToll(path.getTollCost());
            pathItem.setDistance(path.getAllLength());
            pathItem.setDuration(path.getAllTime());

            String labels = path.getLabels();
            if (labels != null && !TextUtils.isEmpty(labels)) {
                // Only the first comma-separated label becomes the tab name, so "a,b" gives "a".
                String[] labArr = labels.split(",");
                if (labArr != null && labArr.length > 0) {
                    pathItem.setTabName(labArr[0]);
                }
            }

            List<?> lightInfos = path.getLightList();
            // The light count is the size of the path's light list, or 0 when that list is null.
            pathItem.setLightsCount(lightInfos == null ? 0 : lightInfos.size());

            routeItems.add(pathItem);

            List<MBLatLng> coord = new ArrayList<>();
            List<MBNaviLatLng> latLngs = path.getCoordList();
            if (latLngs != null) {
                for (MBNaviLatLng naviLatLng : latLngs) {
                    if (naviLatLng == null) {
                        continue;
                    }
                    coord.add(
                        new MBLatLng(naviLatLng.getLatitude(),
                                     naviLatLng.getLongitude()));
                }
            }

            pathCoords.add(coord);
        }
    }

    /**
     * Sends up to three "avoid-limits" events per path. is_limited=0 is sent only when there are
     * no limit infos; is_forbidden is 0 or 1 by whether forbidden infos exist. is_restriction is 1
     * for title types 3 and 4, 2 for 5 and 6, and 0 for any other type. No restriction event is
     * sent when the restriction info is null.
     */
    private void reportAvoidLimits(MBAMapNaviPath path) {
        if (path == null) {
            return;
        }
        if (CollectionUtils.isEmpty(path.getLimitInfos())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("is_limited", 0);
            EventTracker.trackEvent("navigation_guihua", "avoid-limits", params);

        }
        if (CollectionUtils.isEmpty(path.getForbiddenInfos())) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("is_forbidden", 0);
            EventTracker.trackEvent("navigation_guihua", "avoid-limits", params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("is_forbidden", 1);
            EventTracker.trackEvent("navigation_guihua", "avoid-limits", params);
        }

        MBAMapRestrictionInfo restrictionInfo = path.getRestrictionInfo();
        if (restrictionInfo == null) {
            return;
        }
        if (restrictionInfo.getTitleType() == 3 || restrictionInfo.getTitleType() == 4) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("is_restriction", 1);
            EventTracker.trackEvent("navigation_guihua", "avoid-limits", params);
        } else if (restrictionInfo.getTitleType() == 5 || restrictionInfo.getTitleType() == 6) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("is_restriction", 2);
            EventTracker.trackEvent("navigation_guihua", "avoid-limits", params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("is_restriction", 0);
            EventTracker.trackEvent("navigation_guihua", "avoid-limits", params);
        }

    }

    /**
     * Shows the route list in the bottom container, built from the snapshots and the index
     * NaviRouteManager currently has selected. It does nothing when no coordinates were captured.
     */
    private void showRouteListFragment() {
        if (CollectionUtils.isEmpty(pathCoordsSnapshot)) {
            return;
        }
        // Resetting to -1 lets the first pick in the new list go through, even for the index that
        // was picked before.
        selectedRouteIndex = -1;
        bottomContainer.setVisibility(View.VISIBLE);
        int selectedIdx = NaviRouteManager.getInstance().getSelectedIndex();
        boolean multipleRoute = true;
        if (view.getNavigationModule() != null && TextUtils.equals(
            view.getNavigationModule().multipleRoute, "0")) {
            multipleRoute = false;
        }
        CalculateAskRouteFragment routeFragment = CalculateAskRouteFragment.newInstance(
            view.getActivity2(),
            new CalculateAskRouteFragment.InitData(routeItemsSnapshot, multipleRoute, selectedIdx,
                                                   null, true));
        FragmentManager fragmentManager = view.getActivity2().getSupportFragmentManager();
        // Replacing keeps a single list fragment under the tag that onPolylineClick looks up.
        // commitAllowingStateLoss avoids an exception when the activity state has already been
        // saved.
        fragmentManager.beginTransaction()
            .replace(R.id.calculate_route_detail_fragment, routeFragment,
                     "calculate_ask_route_fragment_tag").commitAllowingStateLoss();
        view.onNavigationEnd();

        // The transaction runs later on the main thread, so setting the callback after commit
        // still comes before the fragment's own lifecycle.
        routeFragment.setCallback(new CalculateAskRouteFragment.AskRouteCallback() {
            @Override
            public void onPathSelected(int index, RoutePathItemBean pathItem) {
                if (index == selectedRouteIndex) {
                    return;
                }

                bottomPanel.selectRoute(index);
                NaviRouteManager.getInstance().selectPath(index);

                if (naviPaths != null && naviPaths.size() > 0 && view.getNavigationModule() != null
                        && view.getNavigationModule().start != null
                        && view.getNavigationModule().end != null) {

                        routeFragment.setStartAddr(view.getNavigationModule().start.name);

                        routeFragment.setEndAddr(view.getNavigationModule().end.name);
                }

                if (selectedRouteIndex != index) {
                    selectedRouteIndex = index;
                }

                // The markers are cleared first because updateViaPoints adds and updateEndPoint
                // appends; without this, markers from earlier picks would pile up.
                if (wayPointMarkers != null) {
                    wayPointMarkers.clearOverlay();
                }

                updateViaPoints();

                updateEndPoint();
                bottomPanel.setAutoFit(true);
            }

            @Override
            public void onNavClick(boolean bool) {
                view.clearRoute();
            }

            @Override
            public void onPathDetailClick(String startPoiName, String endPoiNam) {
                if (view.getActivity2() != null) {
                    RouteDetailActivity.launch(view.getActivity2(), startPoiName, endPoiNam);
                }
            }

            @Override
            public void onHeightChanged(int height) {
                view.setBottomPlaceholderHeight(height);
            }

            @Override
            public void onAvoidHighwayStrategy() {

            }

            @Override
            public void onGasStationSelected(GasInfoBean gasInfoBean) {
            }

            @Override
            public void onScrollStatusChanged(ScrollLayout.Status status) {
            }

            @Override
            public void onCommConfigBtnClick() {

            }
        });
    }

    /**
     * Flattens each path's step links into one coordinate list and a traffic status per
     * coordinate, keyed by the path's index in NaviRouteManager.getPaths(). A null path leaves its
     * key out. For example, a link with 3 coordinates and status 2 followed by one with 2
     * coordinates and status 1 gives the statuses [2, 2, 2, 1, 1], lined up with 5 points.
     */
    private void buildTrafficData() {
        trafficPoints.clear();
        trafficStatuses.clear();
        List<MBAMapNaviPath> pathList = NaviRouteManager.getInstance().getPaths();
        final int size = pathList.size();
        for (int i = 0; i < size; i++) {
            MBAMapNaviPath path = pathList.get(i);
            if (path == null) {
                continue;
            }
            List<MBLatLng> latLngList = new ArrayList<>();
            List<Integer> statusList = new ArrayList<>();

            List<MBAMapNaviStep> steps = path.getSteps();

            if (steps != null) {
                for (MBAMapNaviStep step : steps) {
                    if (step == null) {
                        continue;
                    }
                    List<MBAMapNaviLink> mbaMapNaviLinks = step.getLinks();
                    if (mbaMapNaviLinks != null) {
                        for (MBAMapNaviLink link : mbaMapNaviLinks) {

                            if (link == null) {
                                continue;
                            }

                            List<MBNaviLatLng> naviLatLngs = link.getCoords();
                            if (naviLatLngs != null) {
                                latLngList.addAll(CollectionsKt.map(naviLatLngs, (naviLatLng) -> {
                                    MBLatLng latLng = new MBLatLng(naviLatLng.getLatitude(),
                                                                   naviLatLng.getLongitude());
                                    return latLng;
                                }));
                                // one traffic status per coordinate of the link
                                int statusSize = naviLatLngs.size();
                                for (int j = 0; j < statusSize; j++) {
                                    statusList.add(link.getTrafficStatus());
                                }

                            }

                        }
                    }
                }
            }
            trafficPoints.put(i, latLngList);
            trafficStatuses.put(i, statusList);
        }
    }

    /**
     * Replaces the snapshots with the freshly built lists, then gives the overlay the traffic
     * data, an empty start label, the start marker and the route coordinates, in that order. It
     * does nothing until initViews has created the overlay.
     */
    private void refreshRouteViews() {
        if (bottomPanel == null) {
            return;
        }

        pathCoordsSnapshot.clear();
        routeItemsSnapshot.clear();

        // The snapshots are filled only when both working lists are non-empty. Otherwise they stay
        // empty and showRouteListFragment returns without showing a list.
        if (!CollectionUtils.isEmpty(pathCoords) && !CollectionUtils.isEmpty(
            routeItems)) {
            pathCoordsSnapshot.addAll(pathCoords);
            routeItemsSnapshot.addAll(routeItems);
        }
        //绘制路线
        buildTrafficData();
        bottomPanel.setPointData(trafficPoints, trafficStatuses);
        bottomPanel.setStartLabel("", false);

        bottomPanel.showStartMarker(startPoint, false);

        bottomPanel.setRoutes(pathCoordsSnapshot);

    }


}
