package com.solnorix.phantom.plugin.amap.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel;
import com.mb.lib.nav.biz.calculate.widget.FuncVehicleInfoView;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.storage.NavStorage;
import com.mb.lib.nav.lib.base.util.ext.CalendarExtKt;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.MapPluginLoader;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerTapListener;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchV2;
import com.mb.lib.nav.lib.common.router.bean.JumpNewInfoRetailReq;
import com.mb.lib.nav.lib.common.router.bean.NavInfoDetailMsg;
import com.mb.lib.nav.lib.common.util.EnvironmentHelper;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.view.LoadingDialog;
import com.solnorix.phantom.plugin.amap.common.observe.ActLiftCycleObserver;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.view.ChoosePointDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.string.StringUtils;
import com.solnorix.utils.collections.CollectionUtils;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：计算路线主界面
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener,
        RegeocodeContract.AddressLookup.RouteCalcListener,
        RouteNavigationContract.View2 {

    public boolean isFullScreen;
    private Vehicle vehicle;

    public final NaviSettingStore naviManager;//存取导航配置实例

    private volatile boolean isCancelled;

    private long lastClickTime;

    private long currentTime;

    private RelativeLayout bottomLayout;

    private FuncVehicleInfoView vehicleInfoView;

    private ChoosePointDialog addressDialog;

    private IMapView mapView;

    private IMapUtil mapUtil;

    private RegeocodeContract.AddressLookup.AddressLookupCallback routePresenter;

    private MarkerManager2 markerManager;

    private boolean dialogShowing;

    private long configLoadTime, endTime;
    private int calcCount;

    private boolean isPageVisible;

    private boolean isMapLoaded;

    private boolean isSmallCar;

    private boolean hasEndLoad;

    private boolean hasRestriction;

    private int selectedIndex;

    private boolean hasVehicleSize;

    private static final int REQUEST_CODE_SEARCH_ADDRESS = 111;//选择地址

    private LoadItemBean destinationItem;

    private boolean isCalculating;

    private final List<LoadItemBean> loadItems;

    private boolean isDestroyed;

    private boolean carInfoEditEnabled;

    private final Map<String, Object> trackParams;//公用的参数,埋点用到

    private final MarkerTapListener mapMarkerManager;

    private final CompositeDisposable disposables;

    private final int[] viewLocation;

    private void showAddressDialog() {
        addressDialog = new ChoosePointDialog(this, loadItems, new ChoosePointDialog.ChoosePointListener() {
            @Override
            public void onItemSelected(int position) {
                //跳转执行地址搜索
                EventTracker.trackEvent("navigation_guihua", "select_detailAdd");
                List<LoadItemBean> itemList = addressDialog.getLoadItems();
                // Returns with nothing changed when the list is empty, the position is past its
                // end or the row is null, so destinationItem and selectedIndex keep their old
                // values.
                if (CollectionUtils.isEmpty(itemList)
                        || position >= itemList.size()
                        || itemList.get(position) == null) {
                    return;
                }
                LoadItemBean item = itemList.get(position);
                // Both are set before the search page opens and are the only record here of which
                // row the search started from.
                destinationItem = item;
                selectedIndex = position;
                JumpNavMapSearchV2 searchParams = JumpNavMapSearchV2.build4ChoosePointDialog(item.addressNotDetail, new MBLatLng(item.lat, item.lng));
                NavRouter.NavPageRouter.openMapSearchForResult(CalculateRouteActivity.this, searchParams, REQUEST_CODE_SEARCH_ADDRESS);
            }

            @Override
            public void onConfirm() {
                EventTracker.trackEvent("navigation_guihua", "select_detailAdd_ready");
                List<LoadItemBean> items = addressDialog.getSelectedItems();
                // Confirming needs at least one chosen address; otherwise a toast is shown and the
                // dialog stays open.
                if (!hasChosenAddress(items)) {
                    ToastUtil.getInstance().show(getString(R.string.has_not_choose_address_tips));
                    return;
                }
                // Order: the dialog closes, the chosen items are applied, then the presenter plans
                // with navigationModule and the calculation starts.
                addressDialog.dismiss();
                applyChosenAddresses(items);
                routePresenter.planRoute(navigationModule);
                startRouteCalculation();
            }

            @Override
            public void onNotChoose() {
                EventTracker.trackEvent("navigation_guihua", "select_detailAdd_refuse");
                // Skipping the choice still starts the calculation, just without applying any
                // selected address.
                addressDialog.dismiss();
                startRouteCalculation();
            }
        });
        addressDialog.show();
        EventTracker.trackView("navigation_guihua", "select_detailAdd_view");
    }

    private void openPromptMessage(PgcSettingResponse.MessageTemplate messages) {
        JumpNewInfoRetailReq infoRetailReq = new JumpNewInfoRetailReq();
        //拼装InfoDetailMsg
        NavInfoDetailMsg infoDetailMsg = new NavInfoDetailMsg();
        infoDetailMsg.setContent(messages.content);
        // The create time is the local clock at the moment the prompt opens, formatted as
        // "yyyy-MM-dd HH:mm:ss".
        infoDetailMsg.setCreateTime(CalendarExtKt.formatTime(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss", Locale.CHINA));
        infoDetailMsg.setHead(messages.head);
        infoDetailMsg.setTitle(messages.title);
        infoRetailReq.setExtra(infoDetailMsg);
        // 防疲劳提示埋点
        EventTracker.trackEvent("navigation_guihua", "prompt_anti_fatigue_prompt");
        NavRouter.NavPageRouter.openNewInfoDetail(CalculateRouteActivity.this, infoRetailReq);
    }

    /**
     * 启动入口
     */
    public static void launchFromContext(Context context, NavigationModule module) {
        Bundle bundle = new Bundle();
        // The module is optional; without it initViews falls back to parseIntentParams.
        if (module != null) {
            bundle.putParcelable("KEY_MAV_MODULE", module);
        }
        Intent intent = new Intent(context, CalculateRouteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, NavigationModule module) {
        Bundle bundle = new Bundle();
        if (module != null) {
            bundle.putParcelable("KEY_MAV_MODULE", module);
        }
        Intent intent = new Intent(activity, CalculateRouteActivity.class);
        intent.putExtras(bundle);
        // The caller receives the result under request code 101.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The key must match the one used by both launch methods. If the extra is present but
        // parses to null, no field is set and parseIntentParams is not called either.
        if (getIntent().hasExtra("KEY_MAV_MODULE")) {
            navigationModule = getIntent().getParcelableExtra("KEY_MAV_MODULE");
            if (navigationModule != null) {
                extraData = navigationModule.extra;
                mapType = navigationModule.mMapType;
                // Only the value 1 turns the pop-up on; any other number leaves it off.
                autoShowForbiddenZone = navigationModule.autoShowForbiddenZonePop == 1;
                strategyType = navigationModule.strategyType;
                getRouteViewModel().setSelectedIndex(navigationModule.sType);
                getRouteViewModel().setPlanType(navigationModule.eType);
                getRouteViewModel().setOrderId(navigationModule.orderId);
                getRouteViewModel().setCargoId(navigationModule.cargoId);
                CalculateRouteViewModel.CommBtnConfigData commBtnConfigData = new CalculateRouteViewModel.CommBtnConfigData(navigationModule.bottomConfigBtnName, navigationModule.bottomConfigBtnJumpUrl);
                getRouteViewModel().getCommBtnConfig().setValue(commBtnConfigData);
                // Recalculating mode needs all three: a non-empty cargoId, client type one or 28,
                // and the online switch. It decides which branch initMap takes.
                getRouteViewModel().setRecalculating(StringUtils.isNotEmpty(navigationModule.cargoId)
                        && (EnvironmentHelper.isAppClientTypeOne() || EnvironmentHelper.isAppClientType28())
                        && NavConfig.OnlineConfig.isCalculateRouteCargoEnabled());
                if (navigationModule.start != null) {
                    getRouteViewModel().setStartPoint(navigationModule.start.latlng);
                }
                if (navigationModule.end != null) {
                    getRouteViewModel().setEndPoint(navigationModule.end.latlng);
                }
            }
        } else {
            parseIntentParams();
        }
        // 今天是否已记录过
        String touchDay = NavStorage.getTyped("calculate_touch_error_day", String.class);
        // True only when the stored day equals today's date string; a missing stored value gives
        // false.
        isCancelled = CalendarExtKt.formatTime(Calendar.getInstance(), "yyyy-MM-dd", Locale.CHINA).equals(touchDay);

        String source = NavRouter.getSource();
        Vehicle vehicle = VehicleConfig.getVehicle();
        // These locals hide the fields of the same name, so the vehicle and isSmallCar fields are
        // not set here.
        boolean isSmallCar = vehicle != null && vehicle.isSmallCar();
        trackParams.put("source", source);
        trackParams.put("is_car", isSmallCar);
        trackParams.put("track_isLogin", UserSession.hasValidSession());

        isCalculating = false;
        // A missing or unparseable config gives 0.
        configLoadTime = NumberParser.parseLongOrZero(VehicleConfig.getLoadTimeConfig());
        trackValues.put("order_id", getRouteViewModel().getOrderId());
        trackValues.put("cargo_id", getRouteViewModel().getCargoId());
        trackValues.put("is_car", isSmallCar);
        trackValues.put("track_isLogin", UserSession.hasValidSession());

        MapPluginLoader.loadPlugin(this, "com.solnorix.phantom.plugin.ymm.map", new MapPluginLoader.LoadCallback() {
            @Override
            public void onLoaded() {
                // 埋点增加设备id
                trackValues.put("deviceId", MapFacade.getDeviceId2());
            }

            @Override
            public void onFailed() {
                // On failure an empty deviceId is stored, so the key is present whichever callback
                // runs.
                trackValues.put("deviceId", "");
            }
        });

        currentTime = System.currentTimeMillis();
        naviSettingData = naviManager.getNaviSetting();
        // 加载生命周期监听事件
        ActLiftCycleObserver.getInstance().addActLifeSubscriber("CalculateRouteActivity", action -> {
            onLifecycleAction(action);
        });
        // EventBus keeps a reference to this activity until it is unregistered.
        EventBus.getDefault().register(this);

        LoadingDialog loadingDialog = new LoadingDialog(this);
        // If the map plugin is not loaded yet, the map is set up only after the asynchronous load
        // finishes. If that load fails, the dialog closes and initMap never runs.
        if (!((IPluginController) ApiManager.getImpl(IPluginController.class)).hasLoadedPlugin("com.solnorix.phantom.plugin.ymm.map")) {
            loadingDialog.show();
            ((IPluginController) ApiManager.getImpl(IPluginController.class)).loadPluginAsync("com.solnorix.phantom.plugin.ymm.map", new IPluginController.OnPluginLoadListener() {
                @Override
                public void onLoadFinish(String pluginName) {
                    loadingDialog.dismiss();
                    initMap(savedInstanceState);
                }

                @Override
                public void onLoadFail(String pluginName, String error) {
                    loadingDialog.dismiss();
                }
            });
            return;
        } else {
            initMap(savedInstanceState);
        }
    }

    private void onLifecycleAction(ActLiftCycleObserver.Action action) {
        switch (action) {
            case EVENT_SYS_SHUTDOWN:
            // A logout or system shutdown closes the page; every other action is ignored.
            case EVENT_USERLOGOUT:
                finish();
                return;

        }
    }

    private void initMap(Bundle savedInstanceState) {
        //初始化mapUtils
        mapUtil = MapFacade.getMapUtil2(getPageAlias());
        // The recalculating branch loads the vehicle by cargoId and counts a calculation. The
        // other branch switches the vehicle by truckType instead.
        if (getRouteViewModel().isRecalculating()) {
            getRouteViewModel().loadVehicleByCargoId();
            calcCount++;
            applyNavigationModule(navigationModule);
            initViewState();
            initPageViews();
            // applyNavigationModule has already run with the original, possibly null, module. A
            // blank module replaces it only afterwards, when it is null or has no end point.
            if (navigationModule == null || navigationModule.end == null) {
                navigationModule = new NavigationModule();
            }
            // An empty source falls back to the router's current source.
            if (TextUtils.isEmpty(navigationModule.source)) {
                navigationModule.source = NavRouter.getSource();
            }

            FrameLayout mapContainer = findViewById(R.id.mapContainer);
            NavLog.logDebug("NavConfigCenter.OnlineConfig.isCalculateRouteActivityUseTextureMapView() = " + NavConfig.OnlineConfig.isCalculateRouteActivityUseTextureMapView());
            mapView = MapFacade.getMapView(this, getPageAlias(), NavConfig.OnlineConfig.isCalculateRouteActivityUseTextureMapView());
            // With no map view, nothing below runs, including the map-loaded setup and onCreate.
            if (mapView != null) {
                mapContainer.addView(mapView.getMapView());
                // The listener is set before onCreate is forwarded, so it is in place before the
                // map starts loading.
                mapView.setOnMapLoadedListener(new IMapView.OnMapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        //初始化页面地图
                        initMapCamera();
                        //初始化路线规划presenter
                        initRoutePresenter();
                        //初始化定位
                        initLocation();
                        //初始化事件监听
                        initMapListeners();
                        //初始化车辆信息
                        initCarInfo();
                        //初始化地址拼装视图
                        initAddressView();
                        //初始化Marker
                        markerManager = new MarkerManager2(mapView, CalculateRouteActivity.this, mapMarkerManager);
                        //初始化加油站图层
                        initGasLayer();
                        initRouteSettings();
                    }
                });
                // The saved instance state is handed to the map view here.
                mapView.onCreate(savedInstanceState);
            }
        } else {
            if (null != navigationModule) {
                // A truckType is passed as a string; the second argument is false.
                switchVehicle(String.valueOf(navigationModule.truckType), false);
            }
            applyNavigationModule(navigationModule);
            initViewState();
            initPageViews();

            if (navigationModule == null || navigationModule.end == null) {
                navigationModule = new NavigationModule();
            }
            if (TextUtils.isEmpty(navigationModule.source)) {
                navigationModule.source = NavRouter.getSource();
            }

            FrameLayout mapContainer = findViewById(R.id.mapContainer);
            NavLog.logDebug("NavConfigCenter.OnlineConfig.isCalculateRouteActivityUseTextureMapView() = " + NavConfig.OnlineConfig.isCalculateRouteActivityUseTextureMapView());
            mapView = MapFacade.getMapView(this, getPageAlias(), NavConfig.OnlineConfig.isCalculateRouteActivityUseTextureMapView());
            if (mapView != null) {
                mapContainer.addView(mapView.getMapView());
                mapView.setOnMapLoadedListener(new IMapView.OnMapLoadedListener() {
                    // Unlike the recalculating branch, this one sets up the traffic layer and
                    // bottom bar instead of the camera and car info.
                    @Override
                    public void onMapLoaded() {
                        //初始化路况显示状态
                        initTrafficLayer();
                        //初始化路线规划presenter
                        initRoutePresenter();
                        //初始化定位
                        initLocation();
                        //初始化底部栏按钮
                        initBottomBar();
                        //初始化底部栏点击事件
                        initBottomClick();
                        //初始化地址拼装视图
                        initAddressView();
                        //初始化Marker
                        markerManager = new MarkerManager2(mapView, CalculateRouteActivity.this, mapMarkerManager);
                        //初始化加油站图层
                        initGasLayer();
                        initRouteSettings();
                    }
                });
                mapView.onCreate(savedInstanceState);
            }
        }
    }

}
