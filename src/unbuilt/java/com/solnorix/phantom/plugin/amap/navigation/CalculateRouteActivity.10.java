package com.solnorix.phantom.plugin.amap.navigation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.LoadErrorFragType;
import com.mb.lib.nav.biz.calculate.fragtype.LoadingFragType;
import com.mb.lib.nav.biz.calculate.fragtype.RouteDetailFragType;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.ui.CalculateFailureFragment;
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.base.util.PreferenceUtil;
import com.mb.lib.nav.lib.base.util.ResUtils;
import com.mb.lib.nav.lib.base.util.json.JsonUtils2;
import com.mb.lib.nav.lib.common.api.rsp.RoutePlanGasListRes;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.NavTrackBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.event.ForbiddenEvent;
import com.mb.lib.nav.lib.common.event.IMapEvent;
import com.mb.lib.nav.lib.common.event.TrespassEvent;
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector;
import com.mb.lib.nav.lib.common.map.marker.overlay.LimitMarker;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.nav.lib.common.router.bean.rsp.ResEstimateCostDetail;
import com.mb.lib.nav.lib.common.router.bean.rsp.RspRouteCarSizeLimitList;
import com.mb.lib.nav.lib.common.router.NavPageRouter;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.util.navi.NaviSettingText;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.AppContextHolder;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigContent;
import com.solnorix.phantom.plugin.amap.nav_net.model.UgcShowModel;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.view.ChoosePointDialog;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyItem;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyResult;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.util.event.SeeLimitPointEvent;
import com.solnorix.ui.toast.ToastManager;
import com.solnorix.utils.ContextHolder;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener,
        RegeocodeContract.AddressLookup.RouteCalcListener,
        CalculateRouteContract.RouteView {
    private RegeocodeContract.AddressLookup.AddressLookupCallback routePresenter;
    private MBLatLng currentLatLng;
    private MBLatLng endLatLng;
    private TextView distanceView;
    private MapHomeFuncView funcView;
    private ImageView locateIcon;
    private boolean gasStationVisible;
    private boolean cargoInfoDismissed;
    private boolean hasRestriction;
    private boolean hasVehicleSize;
    private boolean hasPlateNumber;
    private int selectedIndex;
    private boolean hasEndLoad;
    private final FragSwitcher bottomPresenter;
    private IMapView mapView;
    private boolean dialogShowing;
    private final int[] limitCounts;
    private DialogConfigContent dialogConfig;
    private boolean hasStartTips;
    public boolean carSizeLimitSwitch;
    private ChoosePointDialog addressDialog;
    private final List<WayPoint> wayPoints;
    private NavEntranceWidget entranceWidget;
    private boolean isFromOrder;
    private long calculateStartTime;
    private LoadItemBean destinationItem;
    private long lastClickTime;
    private Vehicle vehicle;
    private final Map<String, Object> trackParams;
    private long configLoadTime;
    private long lastActionTime;
    private long endTime;
    private boolean isSmallCar;
    private final List<Integer> limitIds;
    private MarkerManager2.MBMarker2 selectedMarker;
    private MarkerManager2 markerManager;
    private boolean avoidTolls, avoidHighway;
    private final CalculateRouteContract.RoutePresenter dataSource;
    private final List<GasInfoBean> gasStations;
    private final List<GasInfoBean> filteredGasStations;
    private View bottomPlaceholderView;

    /**
     * Does nothing when the module or either endpoint is null. Otherwise it resets the path
     * selection, shows the loading panel and hands start, end and way points to dataSource.
     */
    private void computeRoute(NavigationModule module) {
        if (module == null || module.start == null || module.end == null) {
            return;
        }
        getRouteViewModel().setStartLatLng(module.start.latlng);
        getRouteViewModel().setEndLatLng(module.end.latlng);
        if (!getRouteViewModel().isCargoRoute()) {
            getRouteViewModel().clearCargoInfo();
        }
        // Selection goes back to the first path so that a new result set never inherits an index
        // from the previous one.
        NaviRouteManager.getInstance().selectPath(0);

        lastClickTime = System.currentTimeMillis();
        isFromOrder = true;
        //类型对应进行赋值
        Point start = module.start;
        Point end = module.end;

        //设置轨迹起点和终点
        List<MBLatLng> points = new ArrayList<>();
        // If either endpoint has no coordinates, both fields keep their values from the previous
        // call, and the route is computed between the old endpoints.
        if (start.latlng != null && end.latlng != null) {
            currentLatLng = new MBLatLng(start.latlng.latitude, start.latlng.longitude);
            endLatLng = new MBLatLng(end.latlng.latitude, end.latlng.longitude);
        }

        // Every way point must carry coordinates, because latlng is read without a check.
        if (module.wayPoints != null) {
            for (Point wayPoint : module.wayPoints) {
                points.add(new MBLatLng(wayPoint.latlng.latitude, wayPoint.latlng.longitude));
            }
            NavTrackCollector.getInstance().setPoints(module.wayPoints);
        }

        // The loading panel replaces any earlier result or failure before the new calculation
        // starts.
        resetRouteView();
        // This reads the navigationModule field, not the module parameter. Every recalculation
        // gets a fresh random session id.
        if (navigationModule != null) {
            NavTrackCollector.getInstance().setSourceAndSessionId(navigationModule.source, UUID.randomUUID().toString());
        }
        // The toast is skipped only when the start name is exactly "我的位置". A null or empty name
        // still shows it.
        if (TextUtils.isEmpty(module.start.name) || !module.start.name.equals("我的位置")) {
            dataSource.showToast(module.source, new boolean[] {avoidTolls, avoidHighway});
        }
        getTrespassPopup().dismiss();
        dataSource.calculateRoute(currentLatLng, endLatLng, points, naviSettingData);
        dataSource.setCurrentStep(mapType);
    }

    @Override
    public void startCalculate(MBLatLng start, MBLatLng end, List<MBLatLng> points) {
        wayPoints.clear();
        calculateStartTime = System.currentTimeMillis();
        if (!CollectionUtils.isEmpty(points)) {
            for (MBLatLng latLng : points) {
                if (latLng == null) continue;
                WayPoint wayPoint = new WayPoint();
                wayPoint.lat = latLng.latitude;
                wayPoint.lng = latLng.longitude;
                wayPoint.type = "USER";
                wayPoints.add(wayPoint);
            }
        }
        trackParams.put("cargo_id", getRouteViewModel().getCargoId());
        trackParams.put("order_id", getRouteViewModel().getOrderId());
        // Cargo routes go through calculateRouteWithSetting; all other routes use calculateRoute.
        if (getRouteViewModel().isCargoRoute()) {
            calculateRouteWithSetting(start, end, points);
        } else {
            calculateRoute(start, end, points);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dialogShowing is refreshed on every result, whatever the request code.
        dialogShowing = addressDialog != null && addressDialog.isShowing();
        if (dialogShowing && resultCode == RESULT_OK && requestCode == 111
                && data != null && data.getExtras() != null) {
            SearchNearbyResult nearbyResult = JsonUtils2.fromJson(data.getStringExtra("params"), SearchNearbyResult.class);
            // Only the first POI is used, and it overwrites destinationItem in place.
            if (destinationItem != null && nearbyResult != null && !CollectionUtils.isEmpty(nearbyResult.getPois())) {
                List<SearchNearbyItem> nearbyItemList = nearbyResult.getPois();
                if (!CollectionUtils.isEmpty(nearbyItemList)) {
                    SearchNearbyItem searchNearbyItem = nearbyItemList.get(0);
                    destinationItem.lat = searchNearbyItem.getLocation().latitude;
                    destinationItem.lng = searchNearbyItem.getLocation().longitude;
                    destinationItem.addressNotDetail = searchNearbyItem.getName();
                    destinationItem.addressDetail = searchNearbyItem.getAddress();
                    destinationItem.nameIsFull = 1;
                }
            }
            // The dialog is updated even when no POI was parsed, in which case it gets the current
            // destinationItem unchanged.
            if (addressDialog != null) {
                addressDialog.updateLoadItem(destinationItem, selectedIndex);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 69) {
            updateVehicleEntrance();
            refreshVehicleInfo();
            // On this path the vehicle entrance is refreshed before recomputing. The 68 and 70
            // paths recompute first.
            computeRoute(navigationModule);
        }
        if (requestCode == 68) {
            // Runs for every result code, including a cancelled limit page.
            dataSource.onLimitPageClosed();
            if (resultCode == RESULT_OK && data != null && data.hasExtra("params")) {
                RspRouteCarSizeLimitList carSizeLimitList = JsonUtils2
                        .fromJson(data.getStringExtra("params"), RspRouteCarSizeLimitList.class);
                if (carSizeLimitList != null && carSizeLimitList.getVehicleChangeFlag()) {
                    computeRoute(navigationModule);
                    updateVehicleEntrance();
                    refreshVehicleInfo();
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 70 && data != null && data.hasExtra("params")) {
            ResEstimateCostDetail estimateCostDetail = JsonUtils2.fromJson(data.getStringExtra("params"), ResEstimateCostDetail.class);
            // The flags are compared as the string "1". A vehicle change takes precedence over an
            // estimate change, and only a vehicle change triggers a full recompute.
            if (estimateCostDetail != null && "1".equals(estimateCostDetail.getVehicleChangeFlag())) {
                computeRoute(navigationModule);
                updateVehicleEntrance();
                refreshVehicleInfo();
            } else if (estimateCostDetail != null && "1".equals(estimateCostDetail.getEstimateChangeFlag())) {
                getRouteViewModel().refreshEstimateCost();
            }
        }
    }

    /**
     * Treats the vehicle as a small car: it hides the entrance and the vehicle entry (type 3).
     */
    private void refreshVehicleInfo2() {
        entranceWidget.setVisibility(View.GONE);
        funcView.setVisibleByType(3, false);
        isSmallCar = true;
        VehicleInfo vehicleInfo = VehicleConfig.getVehicleInfo("0");
        locateIcon.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_ic_car_setting_small));
        if (vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            hasPlateNumber = true;
        } else {
            hasPlateNumber = false;
        }
        // Both height and width must parse to a value above 0. Unparsable text falls back to 0.0,
        // so a height of "4.2" with an empty width gives false.
        hasVehicleSize = vehicleInfo != null
                && NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0.0) > 0
                && NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0.0) > 0;
        // The red dot shows whenever there is no valid session or no size. The selected state is
        // updated only in the valid branch.
        if (UserSession.hasValidSession() && hasVehicleSize) {
            funcView.setSelectedByType(3, hasRestriction || hasEndLoad);
            funcView.setShowRedByType(3, false);

        } else {
            funcView.setShowRedByType(3, true);
        }
        if (vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            distanceView.setText(vehicleInfo.plateNumber);
        } else {
            distanceView.setText("--");
        }
    }

    /**
     * A null vehicle is treated as not small. In that branch the entrance can only be made visible
     * here, never hidden.
     */
    private void updateVehicleEntrance() {
        vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            entranceWidget.setVisibility(View.GONE);
            funcView.setVisibleByType(3, false);
        } else {
            funcView.setVisibleByType(3, true);
            if (carSizeLimitSwitch && !getRouteViewModel().isCargoRoute()) {
                entranceWidget.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void updateNavigationModule(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
        dataSource.onNavigationStart();
        computeRoute(navigationModule);
    }

    @Override
    public NavigationModule getNavigationModule() {
        return navigationModule;
    }

    @Override
    public boolean isTrafficEnabled() {
        return cargoInfoDismissed;
    }

    @Override
    public void refreshMapOverlay() {
        getMapOverlay().refresh();
    }

    @Override
    public void onUgcShow(final UgcShowModel model) {
        // A null model hides the report entry (type 4). Otherwise the entry shows only when isShow
        // is exactly 1.
        if (model == null) {
            funcView.setVisibleByType(4, false);
            return;
        }
        funcView.setVisibleByType(4, model.isShow == 1);
        PgcHelper.checkGuide(ContextHolder.getContext(), new PgcHelper.GuideCallback() {
            @Override
            public void onGuideShown() {
                // The guide flag is stored only when the model carries a non-empty message.
                if (!TextUtils.isEmpty(model.message)) {
                    PreferenceUtil.put(ContextHolder.getContext(), "map_sp_guide", "report_guid52801", 52801);
                }
            }

            @Override
            public void onGuideHidden() {

            }
        }, 52801);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMapEvent event) {
        if (event.EventMoudle().equals(ForbiddenEvent.moudleName)) {
            NavLog.logVerbose("ForbiddenEvent", "CalculateRouteActivity");
            ForbiddenEvent event1 = (ForbiddenEvent) event;
            boolean isOpenGPS = buildGpsMessage().isGpsOpen();
            getTrespassPopup().setGpsOpen(isOpenGPS);
            boolean isRunning = getTrespassPopup().isRunning();
            getNavigationParams().updateGpsState(isOpenGPS, isRunning);
            dataSource.setCurrentStep(event1.forbiddenType);
        } else if (event.EventMoudle().equals(TrespassEvent.moudleName)) {
            boolean isOpenGPS = buildGpsMessage().isGpsOpen();
            boolean isRunning = getTrespassPopup().isRunning();
            getNavigationParams().updateGpsState(isOpenGPS, isRunning);
        } else if (event.EventMoudle().equals(SeeLimitPointEvent.moudleName)) {
            NavLog.logVerbose("SeeLimitPointEvent", "CalculateRouteActivity");
            SeeLimitPointEvent event1 = (SeeLimitPointEvent) event;
            NavTracker.trackEvent("SeeLimitPointEvent.moudleName event 监控",
                    "SeeLimitPointEvent.moudleName event 监控", null);
            if (event1.mLimitItem != null) {
                // Unparsable coordinates fall back to 0.0.
                MBLatLng mbLatLng = new MBLatLng(NumberParser.parseDoubleOr(event1.mLimitItem.lat, 0.0),
                        NumberParser.parseDoubleOr(event1.mLimitItem.lon, 0.0));
                mapView.moveCamera(MBCameraUpdate.build().setTarget(mbLatLng));
                // The new limit marker replaces selectedMarker, and hasEndLoad stays true from
                // then on.
                selectedMarker = markerManager.addMarker2(new LimitMarker(mbLatLng, true, event1.mLimitItem, limitIds));
                hasEndLoad = true;
                dataSource.updateState(hasRestriction, true);
                showLimitDetail(event1.mLimitItem);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        NavTracker.trackPageView("Calculate_onEvent__" + msg);
        if (!TextUtils.isEmpty(msg) && TextUtils.equals(msg, "baiduReRoute")) {
            if (endLatLng == null) return;
            // The route manager is filled with the key, timestamp, names and points before the
            // navigation page starts.
            hideRouteSettings();
            ReqStartNav reqParams = new ReqStartNav();
            ReqStartNav.Extra extra = new ReqStartNav.Extra();
            extra.setDestination(new ReqStartNav.Destination("", endLatLng.latitude, endLatLng.longitude));
            reqParams.setExtra(extra);
            NavPageRouter.startNav(this, reqParams);
        }
    }

    @Override
    public void hideRouteSettings() {
        NaviRouteManager.getInstance().setRouteKey(NaviSettingText.INSTANCE.describeSettingsPipe(naviSettingData));
        NaviRouteManager.getInstance().setTimestamp(endTime);
        NavTrackBean.StartAddr startAddr1 = NavTrackCollector.getInstance().getStartAddr();
        String addr1 = null;
        // A missing start or end address leaves the corresponding name null.
        if (startAddr1 != null) {
            addr1 = startAddr1.start_name;
        }
        NavTrackBean.EndAddr startAddr2 = NavTrackCollector.getInstance().getEndAddr();
        String addr2 = null;
        if (startAddr2 != null) {
            addr2 = startAddr2.end_name;
        }
        NaviRouteManager.getInstance().setStartName(addr1);
        NaviRouteManager.getInstance().setEndName(addr2);
        NaviRouteManager.getInstance().setPointList(NavTrackCollector.getInstance().getPoints());
    }


    public void resetRouteView() {
        bottomPresenter.showFragment(LoadingFragType.INSTANCE);
        setCalculateFinished(false);
    }

    public void showRouteResult(MBAMapCalcRouteResult result) {
        // GPS state is refreshed before it is read, so the popup and the navigation params see the
        // same current value.
        buildGpsMessage().refreshGpsState();
        boolean isOpenGPS = buildGpsMessage().isGpsOpen();
        getTrespassPopup().setGpsOpen(isOpenGPS);
        boolean isRunning = getTrespassPopup().isRunning();
        getNavigationParams().updateGpsState(isOpenGPS, isRunning);
        // Always shows the failure panel built from result, then marks the calculation finished.
        bottomPresenter.showFragment(LoadErrorFragType.INSTANCE, new CalculateFailureFragment.FailureData(result));
        setCalculateFinished(true);
        // The 140dp padding is converted to pixels, giving 420 px at density 3.0.
        setZoomLevel(DensityUtils.dp2px(AppContextHolder.getContext(), 140));

        dataSource.hideLoading();
    }

    /**
     * With no counted restrictions (limitCounts[1] of 0 or less), only a toast is shown.
     */
    private void showRouteDetail() {
        EventTracker.trackClick("navigation_guihua", "map-jinquchakan");
        if (limitCounts[1] <= 0) {
            ToastManager.getInstance().show(R.string.calculate_no_restriction_tips);
        } else {
            // Routes are cleared only while calculating and when neither restriction panel is on
            // top. Otherwise navigation ends and the first state flag is forced to true.
            if (dataSource.isRouteCalculating()
                    && !bottomPresenter.getCurrentTag().equals("restrict_info_frag")
                    && !bottomPresenter.getCurrentTag().equals("limit_info_frag")) {
                clearRoutes();
                // && binds tighter than ||, so the first flag is true when the vehicle is a small
                // car or when hasRestriction is set.
                dataSource.updateState(vehicle != null && vehicle.isSmallCar() || hasRestriction, hasEndLoad);
            } else {
                dataSource.onNavigationEnd();
                dataSource.updateState(true, hasEndLoad);
            }
        }
    }

    private void toggleGasStations() {
        Map<String, Object> trackMap = new HashMap<>();
        // The total count includes null entries, but the partner count skips them.
        trackMap.put("countgasstation", gasStations.size());
        int cooGasCount = 0;
        for (GasInfoBean partnar : gasStations) {
            if (partnar != null && partnar.getPartnerFlag()) {
                cooGasCount++;
            }
        }
        trackMap.put("countcogasstation", cooGasCount);
        trackMap.put("Navigation_distance", NaviRouteManager.getInstance().getSelectedLength());
        trackMap.put("Navigation_startpoint", NavTrackCollector.getInstance().getStartAddr());
        DialogTracker.trackTap("navigation_guihua", "Oilstationentrance", "map", trackMap);
        gasStationVisible = !gasStationVisible;
        funcView.setSelectedByType(7, gasStationVisible);
        // A selected gas-station marker is dropped so that it never points at a removed marker.
        if (selectedMarker != null && selectedMarker.getData().getType().equals("type_gas_station")) {
            selectedMarker = null;
        }
        if (gasStationVisible) {
            addGasStationMarkers();
            CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
            if (initData != null) {
                initData.setGasList(gasStations);
                Integer position = getRouteViewModel().getSelectedPosition().getValue();
                // The position defaults to 0 when none has been selected yet.
                initData.setPosition(position != null ? position : 0);
            }
            // The detail panel is re-rendered only when it is the panel currently on top.
            if (bottomPresenter.getCurrentTag().equals("route_detail_frag")) {
                bottomPresenter.showFragment(RouteDetailFragType.INSTANCE, initData);
            }
        } else {
            if (markerManager != null) {
                markerManager.removeMarkersByType("type_gas_station");
            }

            CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
            if (initData != null) {
                // Clearing the gas list in the init data keeps a later detail render from showing
                // stations that are now hidden.
                initData.setGasList(null);
            }
            clearRoutes();
        }
    }

    @Override
    public void showGasList(RoutePlanGasListRes response) {
        filteredGasStations.clear();
        gasStations.clear();
        funcView.setSelectedByType(7, gasStationVisible);
        // gasStations keeps every returned station. filteredGasStations keeps only those that do
        // not sit on a route point. When there are no route points, every station is kept.
        if (response.isSuccess() && response.getContent() != null && !CollectionUtils.isEmpty(response.getContent().getList())) {
            gasStations.addAll(response.getContent().getList());
            funcView.setVisibleByType(7, true);
            List<MBNaviLatLng> routePoints = NaviRouteManager.getInstance().getRoutePoints();
            // keep only the stations that are not already route points
            for (GasInfoBean gasInfoBean : response.getContent().getList()) {
                if (!CollectionUtils.isEmpty(routePoints)) {
                    boolean isEquals = false;
                    for (MBNaviLatLng routePoint : routePoints) {
                        // Coordinates are compared with exact double equality, so a station is
                        // dropped only when both lat and lon match a route point bit for bit. For
                        // example, 30.1 and 30.10000001 count as different, and that station is
                        // kept.
                        if (gasInfoBean.getLat() == routePoint.getLatitude() && gasInfoBean.getLon() == routePoint.getLongitude()) {
                            isEquals = true;
                        }
                    }
                    if (!isEquals) {
                        filteredGasStations.add(gasInfoBean);
                    }
                } else {
                    filteredGasStations.add(gasInfoBean);
                }
            }

            // Markers and the detail panel are refreshed only when the gas entry is both visible
            // and already toggled on.
            if (funcView.isVisibleByType(7) && funcView.isSelectedByType(7)) {
                addGasStationMarkers();
                CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
                if (initData != null) {
                    initData.setGasList(gasStations);
                    Integer position = getRouteViewModel().getSelectedPosition().getValue();
                    initData.setPosition(position != null ? position : 0);
                }
                if (bottomPresenter.getCurrentTag().equals("route_detail_frag")) {
                    bottomPresenter.showFragment(RouteDetailFragType.INSTANCE, initData);
                }
            }
        } else {
            funcView.setVisibleByType(7, false);
        }
    }
}
