package com.solnorix.phantom.plugin.amap.navigation;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.lib.base.net.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.base.util.rx.SimpleObserver;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.OrderDestinationSelector;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.OrderNaviData;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.ParseUtils;
import com.mb.lib.nav.lib.common.util.popup.TrespassPopup;
import com.mb.lib.nav.lib.common.util.popup.TtsSpeaker;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.network.response.BaseResponse;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleInfoCompleteRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.CalculateInfoModel;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.route.RouteCalcContract;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDiffDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.utils.LogUtils;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.data.number.NumberUtils;
import com.solnorix.widget.toast.Toaster;
import com.lorvonix.lib.util.JsonUtils;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculateRouteActivity extends BaseCalculateActivity
        implements
        View.OnClickListener,
        MainMapContract.DialogListener,
        RouteCalcContract.RouteCalcListener,
        CalculateRouteContract.RouteView {

    private boolean isRouteDrawn = false;
    private RelativeLayout bottomLayout;
    private LinearLayout buttonBar;
    private TextView costTextView;
    private TextView distanceView;
    private NavEntranceWidget entranceWidget;
    private MapHomeFuncView funcView;
    private FrameLayout contentLayout;

    private final int[] limitCounts;
    private final List<Integer> limitIds;

    private VehicleInfoDiffDialog pathSelectView;
    private VehicleInfoDialog cargoInfoDialog;
    private final CalculateRouteContract.RoutePresenter dataSource;
    private final FragSwitcher bottomPresenter;
    private MBAMapNaviPathGroup naviPathGroup;
    private final OrderNaviData orderNaviDialog;
    private PgcSettingResponse.SettingResult settingResult;
    public RouteChangePopup loadingPanel;
    private final List<LoadItemBean> loadItems;
    private LoadItemBean destinationItem;
    private IMapView mapView;
    private RouteCalcContract.AddressLookupCallback routePresenter;

    private long configLoadTime;
    private long currentTime;
    private long lastActionTime;

    private boolean avoidHighway;
    private long resumeToPreQueryTime;
    private boolean isRefreshing;
    private Vehicle vehicle;
    private int selectedIndex;
    private boolean hasPlateNumber;
    public boolean driverCarInfoRequired;
    // 是否开启车型规则
    public boolean carSizeLimitSwitch;
    private boolean isMapLoaded;

    private int mapPaddingTop;

    private int loadStep = 0;

    private boolean isSmallCar;

    private boolean isDestroyed;

    private long startTime;

    private boolean dialogShowing;

    private boolean carInfoEditEnabled;

    private boolean cargoInfoDismissed;

    private boolean isFullScreen;

    private boolean isPageVisible;

    private void showCargoInfoDialog() {
        // The dialog is seeded with the default big-car info ("1").
        VehicleInfo vehicleInfo = VehicleConfig.getDefaultVehicleInfo("1");

        (cargoInfoDialog =
                new VehicleInfoDialog(this, vehicleInfo, new VehicleInfoDialog.VehicleConfirmListener() {
                    @Override
                    public void onCancel() {
                        EventTracker.onClick("navigation_guihua", "cargoinfofill-close");
                        cargoInfoDialog.dismiss();
                        // Cancelling still proceeds to route calculation, and the dialog is marked
                        // as dismissed.
                        startRouteCalculation();
                        cargoInfoDismissed = true;
                    }

                    @Override
                    public void onConfirm(String carType, VehicleInfo vehicleInfo, String reselect) {
                        Map extraMaps = new HashMap<>();
                        extraMaps.put("cargoinfo", reselect);
                        EventTracker.onEvent("navigation_guihua", "cargoinfofill-submit", extraMaps);
                        updateVehicleInfo(carType, vehicleInfo);
                        cargoInfoDismissed = false;
                    }

                    @Override
                    public void onSwitchSmallCar() {
                        // Switching to a small car also counts as dismissing the cargo prompt.
                        switchCarType("0", true);
                        cargoInfoDismissed = true;
                    }
                })).show();
        EventTracker.onEvent("navigation_guihua", "cargoinfofill-view");
        // The prompt time is stored as a millisecond string.
        VehicleConfig.setLastPromptTime(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        pathSelectView = new VehicleInfoDiffDialog(this, vehicle, new VehicleInfoDiffDialog.Listener() {
            @Override
            public void onClose() {
                EventTracker.onClick("navigation_guihua", "vehicleConfirmCloseBtn");
            }

            @Override
            public void onVehicleInfoConfirmed(String carType, VehicleInfo vehicleInfo, String reselect) {
                EventTracker.onClick("navigation_guihua", "vehicleConfirmBaseBtn");
                updateVehicleInfo(carType, vehicleInfo);
                recalculateRoute(navigationModule);
            }

            @Override
            public void onCarTypeChanged(boolean isSmall) {
                // "0" is the small car type and "1" the big car type.
                String carType = isSmall ? "0" : "1";
                switchCarType(carType, true);
            }
        });
        pathSelectView.show();
        EventTracker.onEvent("navigation_guihua", "vehicleConfirm");
        VehicleConfig.setLastPromptTime(String.valueOf(System.currentTimeMillis()));
    }

    private void updateVehicleInfo(String carType, VehicleInfo vehicle) {
        if (!UserSession.hasValidSession() || vehicle == null) {
            return;
        }
        VehicleInfoCompleteRequest request = new VehicleInfoCompleteRequest();
        request.plateNumber = vehicle.plateNumber;
        // Weight, width, height and axis are sent only for non-small cars. Empty strings leave
        // those fields unset.
        if (!vehicle.isSmallCar()) {
            if (!TextUtils.isEmpty(vehicle.totalWeight)) {
                request.weight = NumberUtils.parse(vehicle.totalWeight);
            }
            if (!TextUtils.isEmpty(vehicle.vehicleWidth)) {
                request.width = NumberUtils.parse(vehicle.vehicleWidth);
            }
            if (!TextUtils.isEmpty(vehicle.vehicleHeight)) {
                request.height = NumberUtils.parse(vehicle.vehicleHeight);
            }
            request.axis = vehicle.vehicleAxis;
        }
        request.plateNumberType = vehicle.plateNumberType;
        request.carType = vehicle.carType;
        MapOkApi.updateVehicleV3ForDialog(request).enqueue(new CallbackAdapter<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse data) {
                if (cargoInfoDialog != null) {
                    cargoInfoDialog.dismiss();
                }

                if (pathSelectView != null) {
                    pathSelectView.dismiss();
                }
                // Both profiles are saved: the submitted one plus the default of the other car
                // type ("1" big, "0" small).
                if (vehicle.isSmallCar()) {
                    VehicleInfo defaultBigVehicleInfo = VehicleConfig.getDefaultVehicleInfo("1");
                    TruckUtils.saveVehicleInfo(defaultBigVehicleInfo, vehicle, vehicle.carType);
                } else {
                    VehicleInfo defaultSmallVehicleInfo = VehicleConfig.getDefaultVehicleInfo("0");
                    TruckUtils.saveVehicleInfo(vehicle, defaultSmallVehicleInfo, vehicle.carType);
                }

                //切换车型需要重新计算路线
                startRouteCalculation();
                onVehicleInfoSaved();
            }

            @Override
            public void onError(Call call, ErrorInfo errorInfo) {
                super.onError(call, errorInfo);
                // The base handler runs first. A toast appears only when the error has a non-empty
                // message.
                if (errorInfo != null && !TextUtils.isEmpty(errorInfo.getMessage())) {
                    Toaster.getInstance().show(errorInfo.getMessage());
                }
            }
        });
    }

    @Override
    public void updateLocation(MBMapLocation loc) {
        if (loc != null) {
            getRouteViewModel().setLocation(loc);
            setDefaultLatLng(new MBLatLng(loc.getLatitude(), loc.getLongitude()));
            // The current location becomes the start point only if none is set yet.
            if (navigationModule != null && navigationModule.start == null) {
                navigationModule.start =
                        new Point(getString(R.string.label_current_loc), new MBLatLng(loc.getLatitude(), loc.getLongitude()));
            }
            mapView.animateCamera(MBCameraUpdate.build().setTarget(new MBLatLng(loc.getLatitude(), loc.getLongitude())));
            mapView.setZoom(14.0F);
        }
        // 获取路线规划设置信息
        PgcHelper.fetchSetting("guihua", navigationModule == null ? "" : navigationModule.source, new PgcHelper.SettingCallback() {
            @Override
            public void onResult(PgcSettingResponse.SettingResult result) {
                // Counted before the null check, but the null branch calls startRouteCalculation
                // directly and never dispatches or resets loadStep.
                loadStep++;
                // A null result turns the three flags off and starts calculation without going
                // through dispatchNextStep.
                if (result == null) {
                    isMapLoaded = false;
                    carInfoEditEnabled = false;
                    isDestroyed = false;
                    startRouteCalculation();
                    return;
                }
                settingResult = result;
                isMapLoaded = result.reviewPlanAddressSwitch;
                carInfoEditEnabled = result.carInfoEdit != null;
                // True only when an icon config exists with showIconConfig equal to 1.
                isDestroyed = null != result.routeStartEndIconConfig
                        && result.routeStartEndIconConfig.showIconConfig == 1;
                if (null != result.carInfoEdit) {
                    lastActionTime = ParseUtils.parseLongOrZero(result.carInfoEdit.timeInterval);
                }

                // Sets the refresh flag when no config time is recorded or the gap exceeds the
                // interval times 1000. For example, timeInterval "3600" gives 3600 and a threshold
                // of 3,600,000. If carInfoEdit is null, lastActionTime keeps its previous value.
                if (configLoadTime == 0 || Math.abs(currentTime - configLoadTime) > lastActionTime * 1000) {
                    isRefreshing = true;
                } else {
                    isRefreshing = false;
                }

                vehicle = VehicleConfig.getVehicle();
                // The launch speech is skipped only for a small car. A null vehicle still hears
                // it. When voiceSwitch is false the text goes to TTS, otherwise the popup plays
                // its voice.
                if (!(vehicle != null && vehicle.isSmallCar())) {
                    if (!TextUtils.isEmpty(result.launchSpeech)) {
                        if (!result.voiceSwitch) {
                            TtsSpeaker.getInstance().speak(result.launchSpeech);
                        } else {
                            getTrespassPopup().playVoice();
                        }
                    }
                }

                getTrespassPopup().setPreferMediaPlayer(result.voiceSwitch);

                int showZoomLevel = ParseUtils.parseIntOrZero(result.limitedWHMarkerShowZoomLevel);
                // Cleared first so repeated settings results do not append duplicate levels.
                limitIds.clear();
                // Builds the zoom levels from showZoomLevel through 20 inclusive. For example,
                // "15" gives 15..20 (6 entries), an unparseable value gives 0..20 (21 entries),
                // and anything above 20 leaves the list empty.
                for (int index = showZoomLevel; index <= 20; index++) {
                    limitIds.add(index);
                }
                getTrespassPopup().setVoiceEnabled(result.restrictedAreaSpeechSwitch);
                carSizeLimitSwitch = result.carSizeLimitsSwitch;
                driverCarInfoRequired = result.naviDriverCarInfoRequired;
                // Visibility precedence: small car hides the widget and func type 3, then a
                // skipped vehicle check hides it, then carSizeLimitSwitch decides.
                if (vehicle != null && vehicle.isSmallCar()) {
                    entranceWidget.setVisibility(View.GONE);
                    funcView.setVisibleByType(3, false);
                } else if (getRouteViewModel().isVehicleCheckSkipped()) {
                    entranceWidget.setVisibility(View.GONE);
                } else if (carSizeLimitSwitch) {
                    entranceWidget.setVisibility(View.VISIBLE);
                } else {
                    entranceWidget.setVisibility(View.GONE);
                }
                // The address dialog is wanted only when address review is on and loadItems has no
                // new element.
                dialogShowing = isMapLoaded && !hasNewElement(loadItems);
                dispatchNextStep();
                isFullScreen = result.showWeatherButtonSwitch;
            }
        });

    }

    private void dispatchNextStep() {
        // Runs only when loadStep is exactly 3, so earlier callbacks just count up. The settings
        // callback adds one per result. The counter is reset to 0 at the end so that the next
        // round counts from zero again.
        if (loadStep != 3) {
            return;
        }

        if (endPointSet) {
            resumeToPreQueryTime = System.currentTimeMillis() - startTime;
        }

        // Priority order: resume, then the address dialog, then the cargo info prompt or truck
        // settings, and otherwise plain route calculation. Only one branch runs per dispatch.
        if (isPageVisible && !getRouteViewModel().isVehicleCheckSkipped()) {
            resumeCalculation();
        } else if (dialogShowing) {
            showAddressDialog();
        } else if (!isSmallCar && carInfoEditEnabled
                && isRefreshing && !getRouteViewModel().isVehicleCheckSkipped()) {
            if (hasPlateNumber) {
                showCargoInfoDialog();
            } else {
                // Without a plate number the cargo dialog is skipped and truck settings open
                // instead, with request code 69.
                NavRouter.NavPageRouter.openTruckSetting(this, 69);
            }
        } else {
            startRouteCalculation();
        }

        loadStep = 0;
    }

    /**
     * 路线规划
     */
    private void startRouteCalculation() {
        updateRouteState(false);
        // Returns early if routes already exist, so repeated calls do not recalculate. The route
        // state is still set to false before this check.
        if (naviPathGroup != null && naviPathGroup.getNaviPaths() != null &&
                naviPathGroup.getNaviPaths().size() > 0) {
            return;
        }

        if (getRouteViewModel().getLastLocation() != null) {
            double latitude = getRouteViewModel().getLastLocation().getLatitude();
            double longitude = getRouteViewModel().getLastLocation().getLongitude();
            planRouteTo(new MBLatLng(latitude, longitude));
        } else {
            // With no last location, calculation runs with a null position.
            routePresenter.calculate(null);
        }
    }

    private void planRouteTo(MBLatLng latLng) {
        if (isOrderNavigation()) {
            YmmOrderStatus orderStatus = orderNaviDialog.getOrderStatus();
            // Status 6 sets an empty end point on the module and returns without calculating.
            if(orderStatus.status==6){
                navigationModule.end=new Point();
                routePresenter.setNavigationModule(navigationModule);
                return;
            }
            List<YmmOrderStatus.Address> addressOfOrder = orderStatus.address;
            if (!CollectionUtils.isEmpty(addressOfOrder)) {
                // A start point already on the module is kept. Only a missing one is filled with
                // the current location.
                if (navigationModule.start == null) {
                    Point startPoint = new Point();
                    startPoint.latlng = latLng;
                    startPoint.name = getString(R.string.label_current_loc);
                    navigationModule.start = startPoint;
                }
                // A single order address becomes the end directly. With several, the user picks
                // one through the selector.
                if (addressOfOrder.size() == 1) {
                    navigationModule.end =
                            new Point(addressOfOrder.get(0).name, new MBLatLng(addressOfOrder.get(0).lat, addressOfOrder.get(0).lon));
                    routePresenter.setNavigationModule(navigationModule);
                    routePresenter.calculate(latLng);
                } else {
                    OrderDestinationSelector orderSelector = new OrderDestinationSelector(this, 0, orderStatus);
                    orderSelector.selectDestination()
                            .subscribeWith(new SimpleObserver<YmmOrderStatus.Address>() {
                                @Override
                                public void onNext(YmmOrderStatus.Address address) {
                                    super.onNext(address);
                                    // Picking the address of type "end" also sends the load
                                    // notification for this order.
                                    if (ObjectHelper.equals(address.type, "end")) {
                                        OrderDestinationSelector.requestLoadNotify(CalculateRouteActivity.this, orderNaviDialog.getOrderId());
                                    }
                                    navigationModule.end = new Point(address.name, new MBLatLng(address.lat, address.lon));
                                    routePresenter.setNavigationModule(navigationModule);
                                    routePresenter.calculate(latLng);
                                }


                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LogUtils.log("CalculateRouteActivity", "msg = " + e.getMessage());
                                    // A selection error closes the activity instead of planning a
                                    // route.
                                    finish();
                                }
                            });
                }
            } else {
                routePresenter.calculate(latLng);
            }
        } else {
            routePresenter.calculate(latLng);
        }
    }

    @Override
    public boolean isOffline() {
        // A default of 1 forces the weather view on once and is then consumed. Later calls toggle
        // it. Always returns true.
        if (navigationModule != null && navigationModule.showWeatherDefault == 1) {
            setWeatherVisible(true);
            navigationModule.showWeatherDefault = 0;
        } else {
            toggleWeather();
        }
        return true;
    }

    @Override
    public void setMuted(boolean muted) {
        applyMute(muted);
    }

    @Override
    public void setProgress(int len) {
        // Each call increments mapPaddingTop, and refreshRouteUi shows the route notice only while
        // it equals 1, so only the first call shows it.
        mapPaddingTop++;
        // Slot 1 holds the length reported here. Slot 0 is read alongside it in the notice.
        limitCounts[1] = len;
        refreshRouteUi();
    }

    @Override
    public void stopSimulation() {
        // The route detail is shown at most once, because the flag is cleared right after.
        if (autoShowForbiddenZone&&contentLayout!=null) {
            showRouteDetail();
            autoShowForbiddenZone = false;
        }
    }

    @Override
    public void drawRoutes(final List<List<MBLatLng>> records) {
        // A new popup is created on every call but is shown only if isRouteDrawn was set. The flag
        // is then cleared so it does not show again.
        loadingPanel = new RouteChangePopup(CalculateRouteActivity.this, buttonBar);
        if (isRouteDrawn) {
            loadingPanel.show();
        }
        isRouteDrawn = false;
        updateRouteState(true);
    }

    public void refreshRouteUi() {
        // Small cars ("0") get no restriction notice and no parameter update.
        if (getVehicleInfo() != null && TextUtils.equals(getVehicleInfo().carType, "0")) {
            return;
        }
        boolean panelExpanded = getRouteListPanel().isExpanded();
        if (mapPaddingTop == 1 && !isFinishing() && avoidHighway) {
            TrespassPopup popup = getTrespassPopup();
            popup.showRouteNotice(panelExpanded, limitCounts[0], limitCounts[1],
                    new TrespassPopup.TrespassPopupListener() {
                        @Override
                        public void onNoticeClick() {
                            dataSource.showLimitDetail();
                            EventTracker.onClick("navigation_guihua", "guihua_xiaoxichakanxiangqing");
                        }
                    });
        }
        // The notice text is uploaded whenever the popup is showing, including one shown earlier.
        if (getTrespassPopup().isShowing()) {
            uploadRouteMessage(getTrespassPopup().getNoticeText(), 1);
        }
        boolean isShowingPop = getTrespassPopup().isShowing();
        if (getNavigationParams().isEnabled()) {
            getNavigationParams().update(panelExpanded, isShowingPop);
        }
    }

    private void fillNaviRoutes(Map<String, Object> params) {
        // With no paths, params is left without a "naviRoutes" key.
        if (naviPathGroup == null || naviPathGroup.getNaviPaths() == null ||
                naviPathGroup.getNaviPaths().size() == 0) {
            return;
        }
        List<MBAMapNaviPath> naviPaths = naviPathGroup.getNaviPaths();
        naviPaths = naviPaths == null ? new ArrayList<MBAMapNaviPath>() : naviPaths;
        List<CalculateInfoModel> referTarget = new ArrayList<>();
        for (MBAMapNaviPath item : naviPaths) {
            // Null paths are skipped, so the list can be shorter than the path group.
            if (item == null) {
                continue;
            }
            CalculateInfoModel info = new CalculateInfoModel();
            info.distance = item.getAllLength();
            info.fee = item.getTollCost();
            info.duration = item.getAllTime();
            info.title = item.getLabels();
            referTarget.add(info);
        }
        String routes = JsonUtils.toJson(referTarget);
        // A failed serialization is only tracked. The null value is still put under "naviRoutes".
        if (routes == null) {
            NavTracker.trackEvent("CalculateRouteActivity.wrapParams() toJson Failed monitor",
                    "CalculateRouteActivity.wrapParams() toJson Failed monitor", null);
        }
        params.put("naviRoutes", routes);
    }

}
