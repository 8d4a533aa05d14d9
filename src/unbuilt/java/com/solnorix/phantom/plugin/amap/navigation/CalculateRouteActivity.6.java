package com.solnorix.phantom.plugin.amap.navigation;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.helper.report.StrategyReporter;
import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.MessageUploadRequest;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector;
import com.mb.lib.nav.lib.common.manager.mbmap.services.NaviRouteHelper;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.network.response.BaseResponse;
import com.solnorix.common.toast.AppToast;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleSwitchRequest;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.text.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route-planning screen. It computes routes for the current vehicle, fills trackParams for the
 * result events, and handles vehicle switching, message upload and the traffic layer. trackParams
 * is reused across attempts, so any key not rewritten keeps its value from the previous attempt.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener,
        RegeocodeContract.AddressLookup.RouteCalcListener, RouteNavigationContract.View {

    private final Map<String, Object> trackParams;
    private MBVehicleInfo vehicleInfo;
    private final MBVehicleInfo defaultVehicleInfo;
    private final RouteNavigationContract.Presenter dataSource;
    private MBLatLng currentLatLng;
    private MBAMapNaviPathGroup naviPathGroup;
    private MBAMapCalcRouteResult calcResult;
    private MBNaviSettingData naviSetting;
    private long startTime, endTime, calculateStartTime, lastClickTime,
            resumeToSearchTime, resumeToPreQueryTime;
    private PgcSettingResponse.SettingResult settingResult;
    private MapHomeFuncView funcView;
    private boolean isRouteDrawn;
    private boolean isFromOrder;
    private boolean applyDefaultPreference;
    private RestrictionOverlay restrictionManager;
    private NavEntranceWidget entranceWidget;
    private TextView tipView;
    private VehicleInfoDialog cargoInfoDialog;
    private Vehicle vehicle;
    private final List<WayPoint> wayPoints;
    private boolean isSmallCar;
    private RegeocodeContract.AddressLookup.AddressLookupCallback routePresenter;

    private int mapPaddingTop;

    public boolean flag;
    public IMapMarker currentMarker;
    public final NaviSettingStore mapManager;
    private final IMBAMapNaviIndependentRouteListener independentRouteListener;

    private IMapView mapView;

    public void calculateRoute(MBLatLng pStart, MBLatLng pEnd, List<MBLatLng> pPoints) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A null start or end makes the call a no-op. pPoints must be non-null because it is
        // iterated without a check.
        if (pStart == null || pEnd == null) {
            return;
        }
        mapPaddingTop = 0;
        dataSource.clearRoutes();

        resetRouteView();

        // Applies 100 dp of padding on every side, converted to pixels. Only start and end are
        // fitted into view, and waypoints are ignored for the camera.
        int mapPadding = DensityUtils.toPx(getActivity2(), 100);
        List<MBLatLng> latLngs = new ArrayList<>();
        latLngs.add(pStart);
        latLngs.add(pEnd);
        mapView.newLatLngBoundsRect(mapPadding, mapPadding, mapPadding, mapPadding, latLngs);

        vehicleInfo = new MBVehicleInfo();
        VehicleInfo vehicleInfo2 = null;
        vehicle = VehicleConfig.getVehicle();
        // Small cars use config key and carType "0", and every other vehicle uses "1". A null
        // vehicle counts as a truck.
        if (vehicle != null && vehicle.isSmallCar()) {
            // 小货车
            vehicleInfo2 = VehicleConfig.getVehicleInfo("0");
            vehicleInfo.carType = "0";
            this.isSmallCar = true;
        } else {
            vehicleInfo2 = VehicleConfig.getVehicleInfo("1");
            vehicleInfo.carType = "1";
            this.isSmallCar = false;
        }

        // Small cars have no estimated cost, so any previous estimate is cleared by posting null.
        if (isSmallCar) {
            getRouteViewModel().getEstimateCostLiveData().postValue(null);
        }

        // When no stored info exists for the type, vehicleInfo keeps only carType. The truck_*
        // track keys then keep values from an earlier call.
        if (vehicleInfo2 != null) {
            vehicleInfo.plateNumber = vehicleInfo2.plateNumber;
            vehicleInfo.totalWeight = vehicleInfo2.totalWeight;
            vehicleInfo.vehicleLength = vehicleInfo2.vehicleLength;
            vehicleInfo.vehicleWidth = vehicleInfo2.vehicleWidth;
            vehicleInfo.vehicleHeight = vehicleInfo2.vehicleHeight;
            if (naviSettingData != null) {
                vehicleInfo.mVehicleLoadSwitch = naviSettingData.mSetVehicleLoadSwitch;
                vehicleInfo.isRestriction = naviSettingData.mSetVehicleLoadSwitch;
            }
            vehicleInfo.truckType = vehicleInfo2.truckType;
            vehicleInfo.load = vehicleInfo2.load;
            vehicleInfo.vehicleAxis = vehicleInfo2.vehicleAxis;
            trackParams.put("truck_number", vehicleInfo2.plateNumber);
            trackParams.put("truck_len", vehicleInfo2.vehicleLength);
            trackParams.put("truck_type", String.valueOf(vehicleInfo2.truckType));
            trackParams.put("truck_weight", vehicleInfo2.totalWeight);
            trackParams.put("truck_load", vehicleInfo2.load);
            trackParams.put("truck_width", vehicleInfo2.vehicleWidth);
            trackParams.put("truck_height", vehicleInfo2.vehicleHeight);
            trackParams.put("truck_axle", String.valueOf(vehicleInfo2.vehicleAxis));
        }
        MapFacade.getMBAMapNav(getPageAlias()).setCarInfo(vehicleInfo);
        MBNaviSettingData naviData = new MBNaviSettingData();
        int strategy = 0;
        // Any exception while saving or converting preferences falls back to strategy 0, so route
        // calculation still proceeds.
        try {
            // The default preference is written only when it is positive and
            // applyDefaultPreference is set. A value of 0 or below leaves the stored setting
            // untouched.
            if (defaultPreference > 0 && applyDefaultPreference) {
                naviSettingData.setDefaultPreference(defaultPreference);
                mapManager.save(naviSettingData);
            }

            if (avoidLimit) {
                mapManager.save(naviSettingData);
            }

            // Copies the stored preferences into naviData field by field. Only these four fields
            // are set.
            naviData.mAvoidCongestionPre = naviSettingData.mAvoidChargePre;
            naviData.mNoHighWayPre = naviSettingData.mNoHighWayPre;
            naviData.mAvoidChargePre = naviSettingData.mAvoidChargePre;
            naviData.mHighWayPre = naviSettingData.mHighWayPre;

            strategy = MapFacade.getMBAMapNav(getPageAlias()).strategyConvert(naviSettingData.isAvoidCongestion(),
                    naviSettingData.isNoHighWay(), naviSettingData.isAvoidCharge(), naviSettingData.isHightWay());
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 0;
        }

        trackParams.put("calculate_route_strategy", strategy);
        NaviRouteManager.getInstance().setStrategy(strategy);
        trackParams.put("origin_location", pStart.latitude + "," + pStart.longitude);
        trackParams.put("destination_location", pEnd.latitude + "," + pEnd.longitude);

        if (navigationModule != null) {
            if (navigationModule.start != null) {
                trackParams.put("start_address", navigationModule.start.name);
            }
            if (navigationModule.end != null) {
                trackParams.put("end_address", navigationModule.end.name);
            }
            NavTrackCollector.getInstance().recordRoute(getPageAlias(), navigationModule.start, navigationModule.end);
        }

        MBLatLng tStart = new MBLatLng(pStart.getLatitude(), pStart.getLongitude());
        MBNaviPoi start = new MBNaviPoi();
        start.setCoordinate(tStart);

        MBLatLng tEnd = new MBLatLng(pEnd.getLatitude(), pEnd.getLongitude());
        MBNaviPoi end = new MBNaviPoi();
        end.setCoordinate(tEnd);

        List<MBNaviPoi> pointList = new ArrayList<>();
        // Null waypoints are skipped. Each kept point is copied into a new MBLatLng before it is
        // wrapped as a POI.
        for (MBLatLng latLng : pPoints) {
            if (latLng == null) {
                continue;
            }
            MBLatLng tLatLng = new MBLatLng(latLng.getLatitude(), latLng.getLongitude());
            MBNaviPoi point = new MBNaviPoi();
            point.setCoordinate(tLatLng);
            pointList.add(point);
        }
        // Measured only for the first calculation after an end point is set. onCalculateSuccess
        // reports it together with resumeToPreQueryTime.
        if (endPointSet) {
            resumeToSearchTime = System.currentTimeMillis() - startTime;
        }
        // Unparseable carType is reported as 0.
        StrategyReporter.report(strategy, vehicleInfo.isRestriction, vehicleInfo.mVehicleLoadSwitch, NumberParser.parseIntOr(vehicleInfo.carType, 0));
        boolean success = NaviRouteHelper.calculateIndependentRoute(vehicleInfo,
                start, end, pointList, strategy, 1, independentRouteListener);
        NavTracker.trackEvent("test_independentCalculateRoute_4.1.140", "first", success ? 1.0 : 0.0);
        // 如果失败
        if (!success) {
            boolean success1 = NaviRouteHelper.calculateIndependentRoute(vehicleInfo,
                    start, end, pointList, strategy, 1, independentRouteListener);
            NavTracker.trackEvent("test_independentCalculateRoute_4.1.140", "second", success1 ? 1.0 : 0.0);
        }

        trackParams.put("preference_label", buildPreferenceLabel(naviSettingData));
    }

    public void calculateRouteWithSetting(MBLatLng pStart, MBLatLng pEnd, List<MBLatLng> pPoints) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (pStart == null || pEnd == null) {
            return;
        }
        mapPaddingTop = 0;
        dataSource.clearRoutes();

        resetRouteView();

        int mapPadding = DensityUtils.toPx(getActivity2(), 100);
        List<MBLatLng> latLngs = new ArrayList<>();
        latLngs.add(pStart);
        latLngs.add(pEnd);
        mapView.newLatLngBoundsRect(mapPadding, mapPadding, mapPadding, mapPadding, latLngs);

        // Without naviSetting the strategy stays 0, and defaultVehicleInfo keeps its current
        // restriction and load flags.
        int mStrategy = 0;
        if (naviSetting != null) {
            mStrategy = naviSetting.getNavRouteStrategy();
            defaultVehicleInfo.mVehicleLoadSwitch = naviSetting.mSetVehicleLoadSwitch;
            defaultVehicleInfo.isRestriction = naviSetting.mAvoidRestriction;
        }
        // Here small-car mode comes from defaultVehicleInfo.carType rather than from
        // VehicleConfig. This path also skips StrategyReporter and does not save settings.
        this.isSmallCar = "0".equals(defaultVehicleInfo.carType);
        trackParams.put("truck_number", defaultVehicleInfo.plateNumber);
        trackParams.put("truck_len", defaultVehicleInfo.vehicleLength);
        trackParams.put("truck_type", defaultVehicleInfo.truckType);
        trackParams.put("truck_weight", defaultVehicleInfo.totalWeight);
        trackParams.put("truck_load", defaultVehicleInfo.load);
        trackParams.put("truck_width", defaultVehicleInfo.vehicleWidth);
        trackParams.put("truck_height", defaultVehicleInfo.vehicleHeight);
        trackParams.put("truck_axle", defaultVehicleInfo.vehicleAxis + "");


        MapFacade.getMBAMapNav(getPageAlias()).setCarInfo(defaultVehicleInfo);
        // Converted from naviSetting's four flags, or 0 when it is null. The value is stored in
        // NaviRouteManager before tracking.
        int strategy = naviSetting != null ?
                MapFacade.getMBAMapNav(getPageAlias()).strategyConvert(
                naviSetting.isAvoidCongestion(), naviSetting.isNoHighWay(),
                naviSetting.isAvoidCharge(), naviSetting.isHightWay()) : 0;
        NaviRouteManager.getInstance().setStrategy(strategy);
        trackParams.put("calculate_route_strategy", strategy);
        trackParams.put("origin_location", pStart.latitude + "," + pStart.longitude);
        trackParams.put("destination_location", pEnd.latitude + "," + pEnd.longitude);
        if (navigationModule != null) {
            if (navigationModule.start != null) {
                trackParams.put("start_address", navigationModule.start.name);
            }
            if (navigationModule.end != null) {
                trackParams.put("end_address", navigationModule.end.name);
            }
            NavTrackCollector.getInstance().recordRoute(getPageAlias(), navigationModule.start, navigationModule.end);
        }

        MBNaviPoi start = new MBNaviPoi();
        start.setCoordinate(new MBLatLng(pStart.getLatitude(), pStart.getLongitude()));

        MBNaviPoi end = new MBNaviPoi();
        end.setCoordinate(new MBLatLng(pEnd.getLatitude(), pEnd.getLongitude()));

        List<MBNaviPoi> pointList = new ArrayList<>();
        for (MBLatLng latLng : pPoints) {
            if (latLng == null) {
                continue;
            }
            MBNaviPoi point = new MBNaviPoi();
            point.setCoordinate(new MBLatLng(latLng.getLatitude(), latLng.getLongitude()));
            pointList.add(point);
        }
        if (endPointSet) {
            resumeToSearchTime = System.currentTimeMillis() - startTime;
        }
        boolean success = NaviRouteHelper.calculateIndependentRoute(defaultVehicleInfo,
                start, end, pointList, strategy, 1, independentRouteListener);
        NavTracker.trackEvent("test_independentCalculateRoute_4.1.140", "first", success ? 1.0 : 0.0);
        // 如果失败
        if (!success) {
            boolean success1 = NaviRouteHelper.calculateIndependentRoute(defaultVehicleInfo,
                    start, end, pointList, strategy, 1, independentRouteListener);
            NavTracker.trackEvent("test_independentCalculateRoute_4.1.140", "second", success1 ? 1.0 : 0.0);
        }

        trackParams.put("preference_label", buildPreferenceLabel(naviSetting));
    }


    private void onCalculateSuccess() {
        // Without a path group nothing is tracked or selected, not even the success event.
        if (naviPathGroup == null) {
            return;
        }
        // Clearing endPointSet makes the start-cost events fire only once per end-point selection.
        // time is measured from startTime, so it spans the whole wait, not just the calculation.
        if (endPointSet) {
            endPointSet = false;
            long time = System.currentTimeMillis() - startTime;
            Map<String, Object> params = new HashMap<>();
            params.put("timeConsuming", time);
            DialogTracker.trackExposure("navigation_guihua", "first_calculate_time_consume", "contents", params);
            NavTracker.trackEvent("calculate_route_start_cost_v2", "resume_to_pre_query_finish",
                    resumeToPreQueryTime);
            NavTracker.trackEvent("calculate_route_start_cost_v2", "resume_to_search_route",
                    resumeToSearchTime);
            NavTracker.trackEvent("calculate_route_start_cost_v2", "total_cost", time);
        }
        endTime = System.currentTimeMillis();
        trackParams.put("is_success", 1);
        // duration covers the span from the last click, while calculateDuration covers only the
        // span from calculation start.
        trackParams.put("duration", endTime - lastClickTime);
        trackParams.put("calculateDuration", endTime - calculateStartTime);
        trackParams.put("errorCode", 0);
        List<MBAMapNaviPath> naviRoutes = naviPathGroup.getNaviPaths();
        StringBuilder builder = new StringBuilder();
        // Path ids are joined with commas, for example ids a and b give "a,b". Null entries are
        // left out.
        if (naviRoutes != null && naviRoutes.size() > 0) {
            int size = naviRoutes.size();
            for (int index = 0; index < size; index++) {
                MBAMapNaviPath route = naviRoutes.get(index);
                if (route != null) {
                    builder.append(route.getPathId());
                    if (index != (size - 1)) {
                        builder.append(",");
                    }
                }
            }
        }
        trackParams.put("routeId", builder.toString());
        trackParams.put("errorMsg", "");
        fillNaviRoutes(trackParams);
        MBVehicleInfo vehicleInfo = getVehicleInfo();
        boolean isCar = false;
        if (vehicleInfo != null) {
            isCar = "0".equals(vehicleInfo.carType);
        }
        trackParams.put("is_car", isCar);
        EventTracker.trackEvent("navigation_guihua", "guihua_lujinguihuajieguo", trackParams);
        dataSource.onRouteSelected(naviPathGroup, wayPoints);
        isFromOrder = false;
        // Notices are evaluated only when the route detail is hidden. Without settingResult
        // nothing is updated or uploaded.
        if (!getRouteViewModel().isDetailShowing()) {
            boolean tiedShow = buildGpsMessage().isEnabled();
            boolean tiedShowOnce = getTrespassPopup().isShowing();
            if (settingResult != null) {
                getNavigationParams().update(settingResult.tiedNoticeRouteTemp, tiedShow, tiedShowOnce, settingResult.tiedNoticeTimesPerDay);
                if (getNavigationParams().hasMessage()) {
                    // The pending navigation message is uploaded as type 2.
                    uploadRouteMessage(getNavigationParams().getMessage(), 2);
                }
            }
        }
        // The cost estimate is shown only when the module asks for it (nonzero) and the detail is
        // hidden. Small cars get a cleared value instead of a request.
        if (navigationModule != null && navigationModule.showEstimateCost != 0 && !getRouteViewModel().isDetailShowing()) {
            if (isSmallCar) {
                getRouteViewModel().getEstimateCostLiveData().postValue(null);
            } else {
                getRouteViewModel().requestEstimateCost();
            }
        }
    }

    private void uploadRouteMessage(String content, int type) {
        // Requires a valid session and non-empty content. Otherwise nothing is sent.
        if (!UserSession.hasValidSession() || StringUtil.isEmpty(content)) {
            return;
        }

        MessageUploadRequest request = new MessageUploadRequest(type);
        request.setBizName(NavRouter.createBizModel().getBizName());
        request.setContent(content);
        // The request runs on the IO scheduler. Errors are ignored, and onMessageUploaded is
        // called only for a successful response.
        NavServiceLocator.getService2(ApiComm.class).uploadMessage(request)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse resp) {
                        handleResponse(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleResponse(BaseResponse response) {
                        if (response.isSuccess()) {
                            onMessageUploaded();
                        }
                    }
                });
    }

    /**
     * The error fields come from the stored calcResult, not from the parameter. When that field is
     * null, errorCode, routeType, routeId and errorMsg keep earlier values.
     */
    private void onCalculateFailed(MBAMapCalcRouteResult calcRouteResult) {
        NavLog.logDebug("handleIndependentCalculateFailed");
        showRouteResult(calcRouteResult);
        endTime = System.currentTimeMillis();
        trackParams.put("is_success", 0);
        trackParams.put("duration", endTime - lastClickTime);
        trackParams.put("calculateDuration", endTime - calculateStartTime);
        if (this.calcResult != null) {
            trackParams.put("errorCode", this.calcResult.getErrorCode());
            trackParams.put("routeType", this.calcResult.getCalcRouteType());
            trackParams.put("routeId", "");
            trackParams.put("errorMsg", this.calcResult.getErrorDetail());
        }

        fillNaviRoutes(trackParams);
        MBVehicleInfo vehicleInfo = getVehicleInfo();
        boolean isCar = false;
        if (vehicleInfo != null) {
            isCar = "0".equals(vehicleInfo.carType);
        }

        trackParams.put("is_car", isCar);
        EventTracker.trackEvent("navigation_guihua", "guihua_lujinguihuajieguo", trackParams);
        isFromOrder = false;
        // A failed calculation marks the route as not drawn. The same params also go out as a
        // second "route_plan_result" event.
        isRouteDrawn = false;
        EventTracker.track("truck_navi", "route_plan_result", trackParams);
    }

    private void switchVehicle(String type, final boolean showDialog) {
        VehicleSwitchRequest request = new VehicleSwitchRequest();
        request.carType = type;
        MapOkApi.switchVehicle(request).enqueue(new CallbackAdapter<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (showDialog) {
                    if (cargoInfoDialog != null) {
                        cargoInfoDialog.dismiss();
                    }
                    getSwitchTruckPopup().close();
                    if (vehicle != null) {
                        // The new type is persisted locally, so the next
                        // VehicleConfig.getVehicle() in calculateRoute picks it up.
                        vehicle.setCarType(type);
                        VehicleConfig.saveVehicle(vehicle);
                    }
                    // Type "0" hides the small-car tab. Any other type shows the truck tab and
                    // restores default config before the route is refreshed.
                    if (TextUtils.equals(type, "0")) {
                        hideSmallCarTab();
                    } else {
                        showTruckTab();
                        setDefaultConfig();
                    }
                    if (routePresenter != null) {
                        routePresenter.refresh(navigationModule);
                    }
                    setCalcType(navigationModule);
                }
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
                // super.onError runs first. A toast appears only for dialog-driven switches that
                // have a non-empty message.
                super.onError(call, error);
                if (showDialog && error != null && !TextUtils.isEmpty(error.getMessage())) {
                    AppToast.getInstance().showShortText(error.getMessage());
                }
            }
        });
    }

    private void openMessageCenter() {
        NavRouter.NavPageRouter.openNavInfoCenter(this);
        EventTracker.track("navigation_guihua", "message");
    }

    private void toggleTraffic() {
        EventTracker.track("navigation_guihua", "lukuangkaiguan");
        // The toast is picked from the state before the flip: enabling traffic shows the enable
        // tip.
        AppToast.getInstance().showShortText(!mapView.isTrafficEnabled() ? R.string.tip_traffic_enable : R.string.tip_traffic_disable);

        // Item 2 is updated with the state read before setTrafficEnabled flips it.
        funcView.setItemChecked(2, mapView.isTrafficEnabled());
        mapView.setTrafficEnabled(!mapView.isTrafficEnabled());
    }
}
