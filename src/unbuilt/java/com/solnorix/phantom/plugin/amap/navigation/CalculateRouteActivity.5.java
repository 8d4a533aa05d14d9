package com.solnorix.phantom.plugin.amap.navigation;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.RouteDetailFragType;
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment;
import com.mb.lib.nav.biz.calculate.widget.EstimateCostView;
import com.mb.lib.nav.biz.calculate.widget.FuncVehicleInfoView;
import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.base.track.TrackEvent;
import com.mb.lib.nav.lib.base.util.ResUtils;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.MessageCountRequest;
import com.mb.lib.nav.lib.common.api.rsp.MessageCountResponse;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCost;
import com.mb.lib.nav.lib.common.api.rsp.calculate.GetVehicleByCargoIdContent;
import com.mb.lib.nav.lib.common.api.rsp.calculate.GetVehicleByCargoIdVehicle;
import com.mb.lib.nav.lib.common.api.rsp.calculate.RoutePlanSettingContent;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.util.popup.TiedNoticePopup;
import com.mb.lib.nav.lib.common.widget.comm.popup.ForbiddenAreaPopup;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.nav.lib.common.widget.map.btn.MapZoomButtonViewHor;
import com.mb.lib.nav.lib.common.widget.map.func.FuncViewItemBean;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.common.observe.ActLiftCycleObserver;
import com.solnorix.phantom.plugin.amap.impl.lookup.AddressLookupImpl;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.navigation.view.GuideConfigDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.AppContextHolder;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.io.SpHelper;
import com.solnorix.utils.text.StringUtils;
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

/**
 * Route-planning screen. It shows the cost estimate, the vehicle summary and the function buttons
 * over the map. It serves as the view for route navigation and as the listener for address lookup
 * and route calculation.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener, MainMapContract.DialogListener,
        RegeocodeContract.AddressLookup.RouteCalcListener, RouteNavigationContract.RouteView {
    private IMapView mapView;
    private final RouteNavigationContract.RoutePresenter dataSource;
    private RegeocodeContract.AddressLookup.AddressLookupCallback routePresenter;
    private long currentTime;

    private int mRouteIndex;
    private RelativeLayout bottomLayout;
    private FrameLayout contentLayout;
    private TextView distanceView;
    private ImageView locateIcon;
    private Vehicle vehicle;
    private FuncVehicleInfoView vehicleInfoView;
    private LinearLayout buttonBar;
    private TextView costTextView;
    private final FragSwitcher bottomPresenter;
    private boolean isCalculating;
    public IMapMarker currentMarker;
    private MapZoomButtonViewHor zoomButtonView;
    private MapHomeFuncView funcView;

    private RelativeLayout bottomContainer;
    public RouteChangePopup loadingPanel;
    private EstimateCostView estimateCostView;
    public boolean isFullScreen;
    private boolean isSmallCar;
    private long calculateStartTime;
    private long endTime;
    private final MBVehicleInfo defaultVehicleInfo;
    private TextView sloganView;
    private boolean hasVehicleSize;
    private boolean hasRestriction;
    private boolean hasEndLoad;
    private final CompositeDisposable disposables;
    private final Map<String, Object> extraParams;
    private boolean avoidHighway;

    private final TiedNoticePopup.TiedNoticeListener bottomPadding;

    private NavEntranceWidget entranceWidget;

    private RestrictionOverlay restrictionManager;
    private boolean hasPlateNumber;
    private ForbiddenAreaPopup dialogHelper;
    private FloatAdvertView adView;
    private GuideConfigDialog routeBottomView;
    private View bottomPlaceholderView;
    private long lastActionTime;
    private boolean isRefreshing;
    private boolean hasStartTips;
    private boolean hasShownRoute;
    private final List<FuncViewItemBean> funcItems;
    private final List<FuncViewItemBean> carFuncItems;
    private MBNaviSettingData naviSetting;

    /**
     * 获取消息未读状态
     */
    private void loadMessageCount() {
        // Without a valid session no request is sent, so the message red dot keeps whatever state
        // it had.
        if (!UserSession.hasValidSession())
            return;

        MessageCountRequest request = new MessageCountRequest();
        NavServiceHolder.getService(ApiComm.class)
                .queryMessageCount(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageCountResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageCountResponse messageCountResponse) {
                        // Type 1 is the message entry. Its red dot shows only when the response
                        // has content with an unread count above zero. Errors and empty responses
                        // leave the dot unchanged.
                        if (funcView != null)
                            funcView.setShowRedByType(1, messageCountResponse.getContent() != null && messageCountResponse.getContent().getUnreadNum() > 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @TrackEvent(eventName = "CalculateRouteActivity.onPause", timed = true)
    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause. The top-page marker is cleared and isCalculating is set to
        // true whether or not a calculation is running.
        NaviPageState.getInstance().setTopPage("");
        isCalculating = true;
        if (mapView != null) {
            mapView.onPause();
        }
        getTrespassPopup().dismiss();
    }

    @TrackEvent(eventName = "CalculateRouteActivity.onDestroy", timed = true)
    @Override
    protected void onDestroy() {
        // The popups are released before super.onDestroy(). The map is handled after it.
        ActLiftCycleObserver.getInstance().onDestroyed("CalculateRouteActivity");
        getTrespassPopup().release();
        if (loadingPanel != null) {
            loadingPanel.release();
        }
        buildGpsMessage().destroy();
        getNavigationParams().destroy();
        getNeedCompletePopup().destroy();

        disposables.clear();
        super.onDestroy();
        if (dataSource != null) {
            dataSource.onDestroy();
        }
        // With the native map enabled, only the location layer is turned off here.
        // mapView.onDestroy() is called only when the native map is disabled.
        if (mapView != null && NavConfig.Switches.isNativeMapEnabled()) {
            mapView.setMyLocationEnabled(false);
        }
        if (mapView != null && !NavConfig.Switches.isNativeMapEnabled()) {
            mapView.onDestroy();
        }

        // Unregistering from EventBus is the last step of teardown.
        EventBus.getDefault().unregister(this);
    }


    private void initViews() {
        bottomLayout = findViewById(R.id.rl_frag_route_title_container);
        // Every popup is anchored to the same bottom title container. The anchors must be set
        // before any popup is shown.
        getTrespassPopup().setAnchorView(bottomLayout);
        getNeedCompletePopup().setAnchorView(bottomLayout);
        buildGpsMessage().setAnchorView(bottomLayout);
        getSwitchTruckPopup().setAnchorView(bottomLayout);
        getNavigationParams().setAnchorView(bottomLayout);
        getNavigationParams().setListener(bottomPadding);

        // 功能按钮容器
        funcView = findViewById(R.id.map_func_view);
        // 设置功能按钮数据
        funcView.setItems(getRouteViewModel().isCarMode() ? carFuncItems : funcItems);
        // 功能设置点击事件
        funcView.setOnFuncItemClick(item -> {
            return handleFuncItemClick(((FuncViewItemBean) item));
        });
        // 价格组件容器
        estimateCostView = findViewById(R.id.estimate_cost_view);
        estimateCostView.setRootClick(() -> onEstimateCostClick());
        locateIcon = findViewById(R.id.iv_navigation_truck);
        contentLayout = findViewById(R.id.fl_navigation_cr_restriction);
        LinearLayout writeLocation = findViewById(R.id.ll_navigation_cr_location);
        LinearLayout carInfo = findViewById(R.id.ll_navigation_truck);
        carInfo.setVisibility(getRouteViewModel().isCarMode() ? View.GONE : View.VISIBLE);

        vehicleInfoView = findViewById(R.id.func_vehicle_info_view);
        vehicleInfoView.setVisibility(getRouteViewModel().isCarMode() ? View.VISIBLE : View.GONE);

        distanceView = findViewById(R.id.tv_navigation_truck);
        entranceWidget = findViewById(R.id.map_limit_entrance);
        zoomButtonView = findViewById(R.id.home_view_map_zoom);
        adView = findViewById(R.id.calculateAdvert);
        bindAdvertLifecycle();
        LinearLayout naviRefresh = findViewById(R.id.ll_navi_refresh);
        buttonBar = findViewById(R.id.ll_navi_setting);
        costTextView = findViewById(R.id.tv_select_strategy);

        buttonBar.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        writeLocation.setOnClickListener(this);
        carInfo.setOnClickListener(this);
        entranceWidget.setOnClickListener(this);
        naviRefresh.setOnClickListener(this);

        // This exposure is tracked only if the restriction entry (type 3) is visible when the
        // views are built. refreshVehicleInfo may hide it later.
        if (funcView.isVisibleByType(3)) {
            // 限行入口可见埋点
            EventTracker.trackEvent("navigation_guihua", "forbiddenZone");
        }

        sloganView = findViewById(R.id.tv_map_slogan);
        updateZoomButtonVisibility();

        bottomContainer = findViewById(R.id.cal_bottom_right_layout);
        bottomPlaceholderView = findViewById(R.id.bottom_placeholder_view);

        // Observers are registered after the views are looked up because their callbacks write
        // into estimateCostView and vehicleInfoView.
        observeViewModel();
    }

    /**
     * Item types map to actions as follows: 1 opens messages, 2 toggles traffic, 3 opens the
     * vehicle selector, 4 opens route settings, 6 opens route config, and 7 toggles gas stations.
     * Every click, including one with an unlisted type, is reported as consumed.
     */
    private Boolean handleFuncItemClick(FuncViewItemBean item) {
        switch (item.getType()) {
            case 1:
                openMessageCenter();
                break;
            case 2:
                toggleTraffic();
                break;
            case 3:
                showVehicleSelector();
                break;
            case 4:
                showRouteSettings();
                break;
            case 7:
                toggleGasStations();
                break;
            case 6:
                showRouteConfig();
                break;
        }
        return true;
    }

    private Unit onEstimateCostClick() {
        // 成本费用点击埋点
        DialogTracker.trackTap("navigation_guihua", "estimated_cost", "contents");
        calculateJumpCost();
        return null;
    }

    private void bindAdvertLifecycle() {
        adView.bindLifecycle(this);
    }

    private void observeViewModel() {
        getRouteViewModel().getEstimateList().observe(this, list -> selectEstimateCost(list));
        getRouteViewModel().getSelectedEstimate().observe(this, estimateCost -> showEstimateCost(estimateCost));
        getRouteViewModel().getEstimateIndex().observe(this, integer -> selectEstimateByIndex(integer));
        getRouteViewModel().getVehicleContent().observe(this, data -> applyVehicleContent(data));
        // 监听策略偏好设置
        getRouteViewModel().getRoutePlanSetting().observe(this, new androidx.lifecycle.Observer<RoutePlanSettingContent>() {
            @Override
            public void onChanged(RoutePlanSettingContent routePlanSettingContent) {
                // A null setting is ignored. Otherwise the setting is written into the current
                // init data, and the init data is re-posted so its observers see the change.
                if (routePlanSettingContent != null) {
                    CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
                    if (initData != null) {
                        initData.setRoutePlanSettingContent(routePlanSettingContent);
                        getRouteViewModel().getInitData().postValue(initData);
                        // 如果详情页已展示，再次刷新详情页
                        if ("route_detail_frag".equals(bottomPresenter.getCurrentTag()))
                            bottomPresenter.showFragment(RouteDetailFragType.INSTANCE, initData);
                    }
                }

            }
        });
    }

    private void selectEstimateCost(List<EstimateCost> data) {
        // 更新报价信息
        if (!CollectionUtils.isEmpty(data)) {
            // The selection follows the route chosen in NaviRouteManager. If that index is at or
            // past the end of the list, the first estimate is used. For example, with a list of 2
            // and an index of 3, entry 0 is selected.
            int selectedIndex = NaviRouteManager.getInstance().getSelectedIndex();
            // 默认选中第一个
            EstimateCost target = data.get(0);
            // 如果传过来的selectedIndex数组不越界，选中刚刚选中的路线
            if (selectedIndex < data.size())
                target = data.get(selectedIndex);
            getRouteViewModel().getSelectedEstimate().postValue(target);
        } else getRouteViewModel().getSelectedEstimate().postValue(null);

    }

    private void showEstimateCost(EstimateCost data) {
        // The view is shown only when the total fee is numeric. Any other value hides it, and no
        // exposure is tracked.
        if (data != null && StringUtils.isNumeric(data.getTotalFee())) {
            estimateCostView.setData(data.getTotalFee());
            estimateCostView.setShowUpdateIcon(getRouteViewModel().isShowUpdateIcon());
            // 成本费用曝光埋点
            Map<String, Object> extras = new HashMap<>();
            extras.put("price", data.getTotalFee());
            // When there is no navigation module, the exposure is sent with an empty cargo id.
            extras.put("cargo_id", navigationModule != null ? navigationModule.cargoId : "");
            DialogTracker.trackExposure("navigation_guihua", "estimated_cost", "contents", extras);
            estimateCostView.setVisibility(View.VISIBLE);
        } else {
            estimateCostView.setVisibility(View.GONE);
        }
    }

    private void selectEstimateByIndex(Integer index) {
        // 更新报价信息
        List<EstimateCost> data = getRouteViewModel().getEstimateList().getValue();
        // 刷新成本价格 index 越界了
        if (data == null || index >= data.size() || isSmallCar || getRouteViewModel().isCarMode()) {
            getRouteViewModel().getSelectedEstimate().postValue(null);
        } else {
            getRouteViewModel().getSelectedEstimate().postValue(data.get(index));
        }
    }

    private void applyVehicleContent(GetVehicleByCargoIdContent data) {
        if (data != null) {
            boolean mAvoidLoad = data.getAvoidLoad();
            boolean mAvoidRestriction = data.getAvoidRestriction();
            int mCarType = data.getCarType();
            boolean multipleRoute = data.getMultipleRoute();
            int strategy = data.getStrategy();
            GetVehicleByCargoIdVehicle mVehicleInfo = data.getVehicleInfo();
            // Vehicle dimensions are copied only when the response carries vehicle info. The
            // navigation setting below is updated in either case.
            if (mVehicleInfo != null) {
                if (vehicleInfoView != null) vehicleInfoView.setData(data.getVehicleInfo().getLength());
                defaultVehicleInfo.plateNumber = mVehicleInfo.getPlateNumber();                                                  // 车牌号码
                // Numeric fields are stored as strings by concatenating with an empty string. For
                // example, a car type of 2 becomes "2".
                defaultVehicleInfo.carType = mCarType + "";                                                                      // 车辆类型
                defaultVehicleInfo.isRestriction = mAvoidRestriction;
                defaultVehicleInfo.vehicleLength = mVehicleInfo.getLength() + "";                                                // 车辆长度
                defaultVehicleInfo.load = mVehicleInfo.getLoad() + "";                                                           // 载货量
                defaultVehicleInfo.mVehicleLoadSwitch = mAvoidLoad;                                                              // 载货量开关
                defaultVehicleInfo.vehicleAxis = mVehicleInfo.getAxis();                                                         // 车辆的轴数
                defaultVehicleInfo.totalWeight = mVehicleInfo.getWeight() + "";                                                  // 总重量
                defaultVehicleInfo.vehicleHeight = mVehicleInfo.getHeight() + "";                                                // 车辆高度
                defaultVehicleInfo.truckType = mVehicleInfo.getTruckType();
                defaultVehicleInfo.vehicleWidth = mVehicleInfo.getWidth() + "";                                                  // 车辆宽度
            }
            naviSetting.mAvoidRestriction = mAvoidRestriction;
            naviSetting.mSetVehicleLoadSwitch = mAvoidLoad;
            naviSetting.carType = mCarType;
            naviSetting.setNavRouteStrategy(strategy);
            // The boolean is stored as a "1"/"0" flag.
            if (navigationModule != null)
                navigationModule.multipleRoute = multipleRoute ? "1" : "0";
        }
    }

    private void updateZoomButtonVisibility() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        int navCalculateZoomBtnVisible = NavConfig.ZoomConfig.getZoomBtnVisible();
        int navCalculateZoomBtnStyle = NavConfig.ZoomConfig.getZoomBtnStyle();

        NavTracker.trackEvent("pv__build_brand", "brand:" + brand
                + "-----MANUFACTURER:" + manufacturer
                + "-----navCalculateZoomBtnVisible:" + navCalculateZoomBtnVisible);
        // 样式为1，或 VIVO 手机且配置可见时，显示缩放按钮
        if (navCalculateZoomBtnStyle == 1 || (brand.equalsIgnoreCase("VIVO") && navCalculateZoomBtnVisible == 1)) {
            zoomButtonView.setVisibility(View.VISIBLE);
        } else {
            zoomButtonView.setVisibility(View.GONE);
        }
    }

    private void refreshVehicleInfo() {
        vehicle = VehicleConfig.getCurrentVehicle();
        VehicleInfo vehicleInfo;
        // A small car reads the vehicle info stored under key "0". Any other vehicle, including
        // none at all, reads key "1". isSmallCar set here later decides whether cost estimates are
        // shown.
        if (vehicle != null && vehicle.isSmallCar()) {
            isSmallCar = true;
            vehicleInfo = VehicleConfig.getVehicleInfo("0");
            if (locateIcon != null) {
                locateIcon.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_ic_car_setting_small));
            }
        } else {
            isSmallCar = false;
            vehicleInfo = VehicleConfig.getVehicleInfo("1");
            if (locateIcon != null) {
                locateIcon.setBackground(ResUtils.getDrawable(R.drawable.nav_comm_ic_car_setting_truck));
            }
        }
        getRouteViewModel().getVehicleInfoData().postValue(vehicleInfo);

        // The restriction entry (type 3) is hidden for small cars.
        funcView.setVisibleByType(3, !isSmallCar);
        hasPlateNumber = vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.plateNumber);
        // A vehicle size counts only when both height and width parse to values above zero.
        // Unparseable text counts as 0, so a height of "3.2" with an empty width gives false.
        hasVehicleSize = vehicleInfo != null
                && NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0.0) > 0.0
                && NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0.0) > 0.0;

        // 选中限行状态
        if (UserSession.hasValidSession() && hasVehicleSize) {
            funcView.setSelectedByType(3, hasRestriction || hasEndLoad);
            funcView.setShowRedByType(3, false);
        } else {
            funcView.setShowRedByType(3, true);
        }

        if (vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            distanceView.setText(vehicleInfo.plateNumber);
        } else {
            // "--" is shown when there is no vehicle info or the plate is empty.
            distanceView.setText("--");
        }
    }


    private void initRoutePresenter() {
        routePresenter = new AddressLookupImpl();
        routePresenter.setListener(this);
        // The completion popup appears only when avoidHighway is false. It is delayed 300 ms on a
        // Handler bound to the calling thread's looper.
        if (!avoidHighway) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNeedCompletePopup().show();
                    EventTracker.trackEvent("navigation_guihua", "bubble");
                }
            }, 300L);
        }
    }

    @Override
    public void onBackPressed() {
        // When the lookup panel is showing, back only closes the panel. The screen stays open and
        // the stored values are not touched.
        if (routePresenter != null && routePresenter.isShowing()) {
            routePresenter.dismiss();
            return;
        }
        // Leaving the screen resets the two stored navigation values, removes the current marker
        // and finishes with RESULT_OK.
        SpHelper.open(AppContextHolder.getContext(), "nav_sp_name")
                .put("nav_from_load_des", false);
        SpHelper.open(AppContextHolder.getContext(), "nav_sp_name")
                .put("amh_rpn_value", "");
        if (currentMarker != null) {
            currentMarker.remove();
        }
        setResult(RESULT_OK);
        finish();
    }
}
