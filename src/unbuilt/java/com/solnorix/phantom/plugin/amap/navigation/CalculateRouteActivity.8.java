package com.solnorix.phantom.plugin.amap.navigation;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.LimitInfoFragType;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.widget.FuncVehicleInfoView;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.track.TrackEvent;
import com.mb.lib.nav.lib.base.track.TrackerAspect;
import com.mb.lib.nav.lib.base.util.PreferenceUtil;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.config.NavgationAlertConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.nav.NavBackQuitDialog;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore;
import com.mb.lib.nav.lib.common.manager.mbmap.MBMapNavStateHelper;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.widget.calculate.LimitDetailFragment;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.tracker.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.RestrictionInfoRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigContent;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionTipsModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RouteConfigInfo;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.view.ChoosePointDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.GuideConfigDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.PreferenceDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RechooseDestinationDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RestrictionTipsDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDiffDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.ContextHolder;
import com.solnorix.utils.collections.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route calculation page. Before a route is calculated, it checks the session, any running
 * navigation, the vehicle configuration and the distance from the start, and queries restriction
 * tips.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener, MainMapContract.DialogListener, RegeocodeContract.AddressLookup.RouteCalcListener, RouteContract.RouteView {

    private static final JoinPoint.StaticPart pointcutOnStop = null;
    private IMapView mapView;
    private RegeocodeContract.AddressLookup.AddressLookupCallback routePresenter;
    private MBLatLng targetLatLng;
    private PgcSettingResponse.SettingResult settingResult;
    private String sourceParam;
    private String endTipsName;
    private int dialogConfigCount;
    private boolean isPageVisible;
    private IMapUtil mapUtil;
    private MarkerManager2 markerManager;
    private boolean isSmallCar;
    private TextView sloganView;
    private NavEntranceWidget entranceWidget;
    private RestrictionOverlay restrictionManager;
    private GuideConfigDialog routeBottomView;
    private RouteChangePopup routeChangePopup;
    private DialogConfigContent dialogConfig;
    public VehicleInfoDiffDialog vehicleInfoDiffDialog;
    public boolean carSizeLimitSwitch;
    public boolean driverCarInfoRequired;
    public boolean routeLoaded;
    private FrameLayout contentLayout;
    private TextView titleView;
    private ImageView iconView;
    private Vehicle vehicle;
    private FuncVehicleInfoView vehicleInfoView;
    private PreferenceDialog preferenceDialog;
    private ChoosePointDialog choosePointDialog;
    private LinearLayout bottomLayout;
    private final FragSwitcher bottomPresenter;
    private final RouteContract.DataSource dataSource;
    private final List<WayPoint> wayPoints;
    private final DriverOrderStore orderNaviDialog;
    public IMapMarker selectedMarker;
    private final List<LoadItemBean> loadItems;

    private void showRechooseDialog(boolean isFromNavi) {
        AppMethodBeat.i(518645);
        RechooseDestinationDialog rechooseDestinationDialog = new RechooseDestinationDialog(this, this.navigationModule, this.dataSource, isNavigating(), this.wayPoints, new RechooseDestinationDialog.RechooseListener() {
            @Override
            public void onStartSelected(NavigationModule newNavigationModule, double describeLat, double describeLng) {
                AppMethodBeat.i(517960);
                CalculateRouteActivity.this.navigationModule = newNavigationModule;
                NaviRouteManager.getInstance().setMultiRoute(true);
                CalculateRouteActivity.this.queryRestrictionTips(isFromNavi, describeLat, describeLng, 1);
                AppMethodBeat.o(517960);
            }

            @Override
            public void onEndSelected(NavigationModule newNavigationModule, double describeLat, double describeLng) {
                AppMethodBeat.i(517961);
                CalculateRouteActivity.this.navigationModule = newNavigationModule;
                NaviRouteManager.getInstance().setMultiRoute(true);
                CalculateRouteActivity.this.queryRestrictionTips(isFromNavi, describeLat, describeLng, 2);
                AppMethodBeat.o(517961);
            }

            @Override
            public void onClose() {
            }
        });
        rechooseDestinationDialog.show();
        AppMethodBeat.o(518645);
    }

    private void calculateDirectly(boolean isFromNavi) {
        AppMethodBeat.i(518646);
        this.dataSource.updateRoutes(isNavigating(), isFromNavi, this.wayPoints);
        AppMethodBeat.o(518646);
    }

    /**
     * Calculation is held back only when all three hold: not a small car, vehicle "1" is
     * incomplete, and driverCarInfoRequired is set. In that case the truck settings page opens
     * with request code 69 instead, the same code the guide dialog uses.
     */
    private void checkVehicleConfig(boolean isFromNavi) {
        AppMethodBeat.i(518647);
        if (this.isSmallCar) {
            calculateFromLocation(isFromNavi);
        } else if (VehicleConfig.isIncomplete(VehicleConfig.getVehicle("1"))) {
            if (this.driverCarInfoRequired) {
                NavRouter.NavPageRouter.openTruckSetting(this, 69);
            } else {
                calculateFromLocation(isFromNavi);
            }
        } else {
            calculateFromLocation(isFromNavi);
        }
        AppMethodBeat.o(518647);
    }

    /**
     * Order matters here. With no valid session, the route is calculated at once, with no
     * restriction query and no vehicle check. An active navigation must be resolved in the exit
     * dialog before anything else. Only after that is the vehicle configuration checked.
     */
    private void checkNavigationState(boolean isFromNavi) {
        AppMethodBeat.i(518648);
        if (!UserSession.hasValidSession()) {
            calculateDirectly(isFromNavi);
        } else if (NaviPageState.getInstance().isNaviDataReady()) {
            showNavigationExitDialog(isFromNavi);
        } else {
            checkVehicleConfig(isFromNavi);
        }
        AppMethodBeat.o(518648);
    }

    private void showNavigationExitDialog(boolean isFromNavi) {
        AppMethodBeat.i(518649);
        final NavgationAlertConfig naviConfig = new NavgationAlertConfig();
        naviConfig.title = getString(R.string.tips_in_navigation);
        naviConfig.leftButtonText = getString(R.string.label_continue_nav);
        naviConfig.rightButtonText = getString(R.string.switch_new_destination);
        NavBackQuitDialog dialog = new NavBackQuitDialog(this, naviConfig, true);
        dialog.setListener(new NavBackQuitDialog.BackQuitListener() {
            @Override
            public void onContinue() {
                AppMethodBeat.i(517760);
                // Source type 1 returns to the short-distance navigation page. Any other type
                // resumes the running navigation with the resume flag "1".
                if (MBMapNavStateHelper.MbMapManager.getNaviInfo().getNaviSourceType() == 1) {
                    NavRouter.CostCalculateRouter.openShortDistanceNav(CalculateRouteActivity.this);
                } else {
                    ReqStartNav reqStartNav = new ReqStartNav();
                    reqStartNav.set_resume("1");
                    NavigationActivity.start(CalculateRouteActivity.this, reqStartNav, isFromNavi, null);
                }
                AppMethodBeat.o(517760);
            }

            @Override
            public void onGo() {
                AppMethodBeat.i(517761);
                // The running navigation is stopped first so the new calculation does not start
                // while the old session is still active.
                MBMapNavStateHelper.MbMapManager.stopNavi();
                CalculateRouteActivity.access$8200(CalculateRouteActivity.this, isFromNavi);
                AppMethodBeat.o(517761);
            }
        });
        DialogTracker.trackDialogPv(200909);
        dialog.show();
        AppMethodBeat.o(518649);
    }

    private void calculateRouteWithDefaults(boolean isFromNavi) {
        AppMethodBeat.i(518650);
        queryRestrictionTips(isFromNavi, 0.0d, 0.0d, 0);
        AppMethodBeat.o(518650);
    }

    /**
     * Every outcome except the policy link ends in recalculateByIndex: a null model or content, a
     * response with no hit, a network error, or the continue button. Choosing the policy link
     * shows the policy content and does not recalculate. If navigationModule is null, nothing is
     * queried and no route is calculated.
     */
    private void queryRestrictionTips(final boolean isComeFromNavi, double paramLat, double paramLng, final int calculateType) {
        AppMethodBeat.i(518651);
        if (this.navigationModule == null) {
            AppMethodBeat.o(518651);
            return;
        }
        RestrictionInfoRequest request = new RestrictionInfoRequest();
        List<RestrictionInfoRequest.RequestContent> coordList = new ArrayList<>();
        MBMapLocation location = getRouteViewModel().getLastLocation();
        // The current location is sent only when both latitude and longitude are strictly
        // positive. An unset fix (0, 0) is dropped, so the request may contain only the end and
        // the way points.
        if (location != null && location.getLatitude() > 0.0d && location.getLongitude() > 0.0d) {
            RestrictionInfoRequest.RequestContent content = new RestrictionInfoRequest.RequestContent();
            content.lat = location.getLatitude();
            content.lon = location.getLongitude();
            content.locationType = 0;
            coordList.add(content);
        }
        // (0, 0) is the sentinel for "no reselected point", so the module's end is sent instead. A
        // real point at exactly 0,0 would be treated the same way.
        if (paramLat == 0.0d && paramLng == 0.0d) {
            if (this.navigationModule.end != null && this.navigationModule.end.latlng != null) {
                RestrictionInfoRequest.RequestContent content2 = new RestrictionInfoRequest.RequestContent();
                content2.lat = this.navigationModule.end.latlng.latitude;
                content2.lon = this.navigationModule.end.latlng.longitude;
                content2.locationType = 9;
                coordList.add(content2);
            }
        } else {
            RestrictionInfoRequest.RequestContent content3 = new RestrictionInfoRequest.RequestContent();
            content3.lat = paramLat;
            content3.lon = paramLng;
            content3.locationType = 9;
            coordList.add(content3);
        }
        if (!CollectionUtils.isEmpty(this.navigationModule.wayPoints)) {
            for (Point wayPoint : this.navigationModule.wayPoints) {
                if (wayPoint != null && wayPoint.latlng != null) {
                    RestrictionInfoRequest.RequestContent content4 = new RestrictionInfoRequest.RequestContent();
                    content4.lat = wayPoint.latlng.latitude;
                    content4.lon = wayPoint.latlng.longitude;
                    content4.locationType = 2;
                    coordList.add(content4);
                }
            }
        }
        request.coordList = coordList;
        MapOkApi.getRestrictionTipsByTime(request).enqueue(new CallbackAdapter<RestrictionTipsModel>(this) {
            @Override
            public void onSuccess(RestrictionTipsModel t) {
                AppMethodBeat.i(518081);
                handleRestrictions(t);
                AppMethodBeat.o(518081);
            }

            public void handleRestrictions(RestrictionTipsModel model) {
                AppMethodBeat.i(518079);
                if (model == null || model.content == null) {
                    CalculateRouteActivity.this.recalculateByIndex(calculateType, isComeFromNavi);
                } else if (model.content.doHitPeccancyArea && !CollectionUtils.isEmpty(model.content.timeArr)) {
                    final Map<String, String> map = new HashMap<>();
                    map.put("source", NavRouter.getSource());
                    new RestrictionTipsDialog(CalculateRouteActivity.this, model.content, new RestrictionTipsDialog.RestrictionListener() {
                        @Override
                        public void onPolicyClick() {
                            AppMethodBeat.i(518381);
                            if (CalculateRouteActivity.this.contentLayout != null) {
                                CalculateRouteActivity.access$3800(CalculateRouteActivity.this);
                                EventTracker.trackEvent("navigation_guihua", "RestrictedTips-zhengce", map);
                            }
                            AppMethodBeat.o(518381);
                        }

                        @Override
                        public void onContinueClick() {
                            AppMethodBeat.i(518382);
                            CalculateRouteActivity.this.recalculateByIndex(calculateType, isComeFromNavi);
                            EventTracker.trackEvent("navigation_guihua", "RestrictedTips-daohang", map);
                            AppMethodBeat.o(518382);
                        }
                    }).show();
                    EventTracker.trackExposure("navigation_guihua", "RestrictedTips-view", map);
                } else {
                    CalculateRouteActivity.this.recalculateByIndex(calculateType, isComeFromNavi);
                }
                AppMethodBeat.o(518079);
            }

            @Override
            public void onError(Call<RestrictionTipsModel> errorCall, ErrorInfo info) {
                AppMethodBeat.i(518080);
                super.onError(errorCall, info);
                CalculateRouteActivity.this.recalculateByIndex(calculateType, isComeFromNavi);
                AppMethodBeat.o(518080);
            }
        });
        AppMethodBeat.o(518651);
    }

    private void recalculateByIndex(int calculateType, boolean isComeFromNavi) {
        AppMethodBeat.i(518652);
        MBLatLng startLatLng = this.navigationModule != null && this.navigationModule.start != null ? this.navigationModule.start.latlng : null;
        MBLatLng endLatLng = this.navigationModule != null && this.navigationModule.end != null ? this.navigationModule.end.latlng : null;
        // calculateType 0 recalculates all routes. 1 refreshes from the reselected start, passing
        // true. 2 refreshes toward the reselected end, passing false. Any other value, or a 1 or 2
        // whose point is missing, calculates nothing.
        if (calculateType != 0) {
            if (calculateType != 1) {
                if (calculateType == 2 && endLatLng != null) {
                    this.dataSource.refreshRoute(isNavigating(), isComeFromNavi, this.wayPoints, endLatLng, false);
                }
            } else if (startLatLng != null) {
                this.dataSource.refreshRoute(isNavigating(), isComeFromNavi, this.wayPoints, startLatLng, true);
            }
        } else {
            this.dataSource.updateRoutes(isNavigating(), isComeFromNavi, this.wayPoints);
        }
        AppMethodBeat.o(518652);
    }

    private void calculateFromLocation(boolean isFromNavi) {
        AppMethodBeat.i(518653);
        MBMapLocation currentLocation = getRouteViewModel().getLastLocation();
        // Without a last known location, the start cannot be compared, so the route is calculated
        // with the module's own points.
        if (currentLocation == null) {
            calculateRouteWithDefaults(isFromNavi);
        } else if (this.navigationModule != null && this.navigationModule.start != null) {
            MBLatLng mapLatLng = new MBLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            MBLatLng navLatLng = new MBLatLng(this.navigationModule.start.latlng.latitude, this.navigationModule.start.latlng.longitude);
            float distance = this.mapUtil.calculateLineDistance(mapLatLng, navLatLng);
            // The threshold is in the same unit as calculateLineDistance. It falls back to 0 when
            // the setting or its string is absent or empty, and parseFloatOrZero also gives 0 for
            // unparsable text. With 0, any distance above zero opens the rechoose dialog. For
            // example, a 150 gap against "100" asks; against "200" it goes straight to
            // calculation.
            float minDistance = (this.settingResult == null || this.settingResult.rechooseDestination == null || TextUtils.isEmpty(this.settingResult.rechooseDestination.startPointMinimumDistance)) ? 0.0f : NumberParser.parseFloatOrZero(this.settingResult.rechooseDestination.startPointMinimumDistance);
            if (distance > minDistance) {
                showRechooseDialog(isFromNavi);
            } else {
                calculateRouteWithDefaults(isFromNavi);
            }
        } else {
            calculateRouteWithDefaults(isFromNavi);
        }
        AppMethodBeat.o(518653);
    }

    @Override
    public boolean isNavigating() {
        AppMethodBeat.i(518654);
        // True only while an order is ongoing and the module came from the fence navigation push
        // source. Any other source counts as not navigating even with an order.
        boolean navigating = this.orderNaviDialog.hasOngoingOrder() && "en_ymm_driver_fence_navigation_push".equals(this.navigationModule.source);
        AppMethodBeat.o(518654);
        return navigating;
    }

    @Override
    public IMapView getMapView() {
        return this.mapView;
    }

    @Override
    public void refreshMap() {
        AppMethodBeat.i(518655);
        getTrespassPopup().dismiss();
        AppMethodBeat.o(518655);
    }

    @Override
    public RegeocodeContract.AddressLookup.AddressLookupCallback getRegeocodeCallback() {
        RegeocodeContract.AddressLookup.AddressLookupCallback addressCallback;
        AppMethodBeat.i(518656);
        addressCallback = getAddressCallback();
        AppMethodBeat.o(518656);
        return addressCallback;
    }

    /**
     * The base onStop runs before the trespass popup is dismissed.
     */
    static final void handleStop(CalculateRouteActivity calculateRouteActivity, JoinPoint joinPoint) {
        AppMethodBeat.i(518777);
        calculateRouteActivity.super$onStop();
        calculateRouteActivity.getTrespassPopup().dismiss();
        AppMethodBeat.o(518777);
    }

    // The body runs through the tracker aspect, which calls back into handleStop.
    @Override
    @TrackEvent(eventName = "CalculateRouteActivity.onStop", timed = true)
    protected void onStop() {
        try {
            AppMethodBeat.i(518657);
            JoinPoint joinPoint = Factory.makeJP(pointcutOnStop, this, this);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.trackCall(new RouteActivityAspectC(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(518657);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    @Override
    public void showRouteConfig(RouteConfigInfo item) {
        AppMethodBeat.i(518658);
        // Empty messages keep the previous values, so a partial config does not clear earlier
        // labels.
        if (item != null) {
            if (!TextUtils.isEmpty(item.goDestBtnMsg)) {
                this.sourceParam = item.goDestBtnMsg;
            }
            if (!TextUtils.isEmpty(item.goUnloadBtnMsg)) {
                this.endTipsName = item.goUnloadBtnMsg;
            }
        }
        AppMethodBeat.o(518658);
    }

    @Override
    public void showAddress(String address) {
        AppMethodBeat.i(518659);
        // An empty or null address hides the slogan rather than showing blank text.
        if (!TextUtils.isEmpty(address)) {
            this.sloganView.setText(address);
            this.sloganView.setVisibility(View.VISIBLE);
        } else {
            this.sloganView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(518659);
    }

    public void showLimitInfo(LimitInfoModel.LimitItem item) {
        AppMethodBeat.i(518660);
        // The page view is counted only when switching to the limit info fragment from another
        // one. Showing it again for a different item is not counted again.
        if (!this.bottomPresenter.getCurrentTag().equals("limit_info_frag")) {
            DialogTracker.trackDialogPv(200919);
        }
        // Once the limit detail is shown, the highlighted marker is restored and the selection is
        // cleared.
        this.bottomPresenter.showFragment(LimitInfoFragType.INSTANCE, new LimitDetailFragment.LimitInfoData(item));
        restoreSelectedMarker();
        resetMarkerSelection();
        AppMethodBeat.o(518660);
    }

    @Override
    public void onTabChanged(int index) {
        AppMethodBeat.i(518661);
        // -1 is passed instead of the tab index when vehicle "1" is missing, when its height or
        // width is not a positive number (unparsable values count as 0), or when there is no valid
        // session.
        int realIndex = VehicleConfig.getVehicle("1") == null || NumberParser.parseDoubleOr(VehicleConfig.getVehicle("1").vehicleHeight, 0.0d) <= 0.0d || NumberParser.parseDoubleOr(VehicleConfig.getVehicle("1").vehicleWidth, 0.0d) <= 0.0d || !UserSession.hasValidSession() ? -1 : index;
        this.entranceWidget.setNumber(realIndex);
        AppMethodBeat.o(518661);
    }

    @Override
    public void showRestriction(RestrictionOverlay result) {
        this.restrictionManager = result;
    }

    @Override
    public boolean isSimulating() {
        return this.carSizeLimitSwitch;
    }

    @Override
    public void resetNavigation() {
        AppMethodBeat.i(518662);
        // markerManager may not exist yet, so clearing is skipped until it does.
        if (this.markerManager != null) {
            this.markerManager.clearMarkers();
        }
        AppMethodBeat.o(518662);
    }

    @Override
    public PgcSettingResponse.SettingResult getPgcSettingResult() {
        return this.settingResult;
    }

    @Override
    public boolean isVoiceEnabled() {
        AppMethodBeat.i(518663);
        boolean d = this.routePresenter.isVoiceEnabled();
        AppMethodBeat.o(518663);
        return d;
    }

    @Override
    public void showTips(boolean isSuccess, String arg, boolean routeAvailableStatus, boolean isRestrictedArea) {
        AppMethodBeat.i(518664);
        buildGpsMessage().reset();
        buildGpsMessage().update(isSuccess, arg, routeAvailableStatus, isRestrictedArea);
        // The message is uploaded only when the tip is actually showing after reset and update.
        // The same showing state is then passed to the trespass popup and the navigation params,
        // in that order.
        if (buildGpsMessage().isShowing()) {
            uploadRouteMessage(buildGpsMessage().getMessage(), 1);
        }
        boolean isAllReadyShow = buildGpsMessage().isShowing();
        getTrespassPopup().setTipsShowing(isAllReadyShow);
        boolean currentGuidanceStatus = getTrespassPopup().isGuideShowing();
        getNavigationParams().update(isAllReadyShow, currentGuidanceStatus);
        // The flag is written only when it is absent (default true) or already true. A stored
        // false is never overwritten here.
        if (isSuccess && PreferenceUtil.getBoolean(ContextHolder.getContext(), "map_sp_route_new", "routeId" + arg, true)) {
            PreferenceUtil.put(ContextHolder.getContext(), "map_sp_route_new", "routeId" + arg, true);
        }
        AppMethodBeat.o(518664);
    }

    @Override
    public void onDialogConfig(DialogConfigContent result) {
        AppMethodBeat.i(518665);
        // Each config response is counted. The page is marked visible only when a non-null config
        // asks to be shown. dispatchNextStep then runs with the stored config, which may be null.
        this.dialogConfigCount++;
        this.isPageVisible = result != null && result.isShow;
        this.dialogConfig = result;
        dispatchNextStep();
        AppMethodBeat.o(518665);
    }

    private void showGuideDialog() {
        AppMethodBeat.i(518666);
        if (this.dialogConfig == null) {
            AppMethodBeat.o(518666);
            return;
        }
        // The popup code is set on the message before the dialog is built, so the dialog carries
        // it.
        this.dialogConfig.msg.popupCode = 200900;
        this.routeBottomView = new GuideConfigDialog(this, "", this.dialogConfig.msg, new GuideConfigDialog.ConfigDialogListener() {
            @Override
            public void onGotoUrl(String url) {
                // The url is ignored; the button always opens the truck settings page with request
                // code 69.
                AppMethodBeat.i(518375);
                EventTracker.trackClick("navigation_guihua", "click_guideBtn");
                NavRouter.NavPageRouter.openTruckSetting(CalculateRouteActivity.this, 69);
                AppMethodBeat.o(518375);
            }

            @Override
            public void onClose() {
                AppMethodBeat.i(518376);
                CalculateRouteActivity.this.routeBottomView.dismiss();
                CalculateRouteActivity.access$10100(CalculateRouteActivity.this);
                AppMethodBeat.o(518376);
            }
        });
        this.routeBottomView.show();
        EventTracker.trackShow("navigation_guihua", "newGuide");
        AppMethodBeat.o(518666);
    }
}
