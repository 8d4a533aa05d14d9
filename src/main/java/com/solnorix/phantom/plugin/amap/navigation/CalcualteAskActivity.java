/*
 * Shows a map page that computes a route between the start, end and way points passed in the
 * launching intent, for the configured car or truck profile. Nothing is set up until the map
 * plug-in is loaded; after that, initPage creates the map view, reads the intent and asks for
 * location permission. startCalculate and calculateRoute then send the request to the navigation
 * service, which calls back the listener methods; these hop to the UI thread and either hand the
 * path group to the presenter or swap in a failure panel. navigationModule, naviSettings and
 * wayPoints are shared by the user actions, location updates and retries. clearRoute packs the
 * current points and vehicle into a result for the caller and finishes.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.ui.CalculateAskRouteFragment;
import com.mb.lib.nav.biz.calculate.ui.CalculateFailureFragment;
import com.mb.lib.nav.biz.calculate.ui.CalculateLoadingFragment;
import com.mb.lib.nav.lib.common.bean.NavTrackBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.ResultModel;
import com.mb.lib.nav.lib.common.bean.TruckInfoAsk;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.popup.RouteCompletePopup;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.common.observe.ActLiftCycleObserver;
import com.solnorix.phantom.plugin.amap.impl.lookup.AddressLookupImpl;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.view.PreferenceDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.io.PreferenceStore;
import com.solnorix.widget.toast.ToastUtil;
import com.lorvonix.lib.commonbusiness.ymmbase.invoke.ActivityInvoke;
import com.lorvonix.lib.commonbusiness.ymmbase.invoke.ActivityInvoker;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.permission.MbPermission;
import com.lorvonix.lib.permission.RequestResult;
import com.lorvonix.lib.plugin.service.IPluginController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 算路页面
 */
public class CalcualteAskActivity extends BaseNavActivity
        implements View.OnClickListener, RegeocodeContract.AddressLookupCallback, NavigationContract.View2, IMBAMapNaviIndependentRouteListener, ActivityInvoker {

    /**
     * Fetched from MapFacade in initPage, so it is null until the plug-in is loaded;
     * calculateRoute checks it before setting car info and before requesting a route.
     */
    private IMBAMapNav naviService;

    /**
     * Static, so every instance shares it; each startCalculate replaces it with a new random UUID
     * and passes the same id to NavTrackCollector as the session id.
     */
    public static String requestId = "";

    /**
     * Created in initPage only after the plug-in loads; onResume, onPause and onDestroy null-check
     * it because they can run before that.
     */
    private IMapView mapView;

    public final NaviSettingStore naviManager = NaviSettingStore.INSTANCE;

    private TextView truckPlateText;

    private ImageView trafficIcon;

    private FrameLayout mapContainer;

    /**
     * Snapshot taken once in initPage; every calculation passes it to the presenter and copies its
     * load switch and restriction flags into the vehicle info.
     */
    private MBNaviSettingData naviSettings;

    /**
     * Public and not assigned in this class; dismissLoading does nothing while it is null.
     */
    public RouteCompletePopup loadingHelper;

    /**
     * Spacer whose height setBottomPlaceholderHeight controls: 1 px while the loading or failure
     * panel shows, the route fragment's collapsed height after onNavigationEnd.
     */
    private View bottomPlaceholder;

    /**
     * Each calculateRoute clears both lists and adds exactly one point to each; they are read only
     * by the log line.
     */
    private final List<MBLatLng> searchStarts = new ArrayList<>();
    private final List<MBLatLng> searchEnds = new ArrayList<>();

    /**
     * Final and built with this view at construction, so it exists before initPage; calls on it
     * start from initPage onward.
     */
    private final NavigationContract.Presenter presenter = new CalculateRoutePresenter(this);

    /**
     * Created in initRouteController; it receives location fixes and activity results, and back
     * presses close it first while it is showing.
     */
    private RegeocodeContract.AddressLookup routeController; //算路用的回调

    /**
     * User way points rebuilt by each drawRoute and passed with every successful path group to
     * presenter.onRouteSelected.
     */
    private final List<WayPoint> wayPoints = new ArrayList<>();

    /**
     * Current request (start, end, way points, source); built in parseIntent, replaced by
     * updateNavigationModule, and reused by every recalculation.
     */
    private NavigationModule navigationModule;


    /**
     * Parsed from the "extra" JSON string; stays null when that extra is missing or empty.
     */
    private NavigationModule.ExtraInfo routeParams;

    /**
     * Maps a request code to the ActivityInvoke waiting for that result; onActivityResult looks it
     * up by code.
     */
    private final SparseArray<ActivityInvoke> activityInvokes = new SparseArray<>();

    /**
     * Only read and advanced by createRequestCode.
     */
    private int requestCodeCounter;

    /**
     * Last non-null location fix passed to updateLocation.
     */
    private MBMapLocation myLocation;
    /**
     * Last group passed to showRouteGroup, null included; updateLocation stops early while it
     * holds at least one path.
     */
    private MBAMapNaviPathGroup pathGroup;
    /**
     * startLatLng and endLatLng are set by startCalculate only when both points carry coordinates;
     * otherwise they keep their previous values, possibly null.
     */
    private MBLatLng startLatLng;
    private MBLatLng endLatLng;


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Everything that needs the map is deferred until the plug-in is available.
        loadMapPluginThenInit(savedInstanceState);
    }


    private void loadMapPluginThenInit(Bundle savedInstanceState) {
        String pluginId="com.solnorix.phantom.plugin.ymm.map";
        if (!ApiManager.getImpl(IPluginController.class).hasLoadedPlugin(pluginId)) {
            // initPage runs from the load callback; on failure only a toast shows, the page stays
            // without a map, and later lifecycle calls must tolerate the null fields.
            ApiManager.getImpl(IPluginController.class).loadPluginAsync(pluginId,
                    new IPluginController.OnPluginLoadListener() {
                        @Override
                        public void onLoadFinish(String s) {
                            // Left (back) while the plug-in was loading: nothing to set up.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            initPage(savedInstanceState);
                        }

                        @Override
                        public void onLoadFail(String s, String s1) {
                            ToastUtil.getInstance().show("load失败");
                        }
                    });
        } else {
            initPage(savedInstanceState);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters: settings and service first, then the map view; parseIntent and bindViews must
     * run before mapContainer.addView, and mapView.onCreate before the map view is added.
     */
    private void initPage(Bundle savedInstanceState) {
        naviSettings = naviManager.getNaviSetting();
        naviService =MapFacade.getMBAMapNav(getPackageName());
        mapView = MapFacade.getMapView(this, getPageAlias());

        // Registered under a fixed key that onDestroy uses again to unregister.
        ActLiftCycleObserver.getInstance().register("CalcualteAskActivity",
                CalcualteAskActivity.this::onLifecycleAction);
        parseIntent();
        bindViews();
        mapView.onCreate(savedInstanceState);
        mapContainer.addView(mapView.getMapView());
        mapView.setTrafficEnabled(true);
        // The plug-in may finish loading after onResume has already run with a null map, so the
        // map's onResume and the plate refresh are replayed here.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            mapView.onResume();
            refreshTruckInfo();
        }
        initPresenter();
        initRouteController();
        initSettingsView();

        // Asks for fine and coarse location; the presenter receives the same call whether access
        // is granted or denied, and denial only adds a toast.
        MbPermission.with(CalcualteAskActivity.this).request(new RequestResult() {
            @Override
            public void onGranted(List<String> list) {
                presenter.onPause();
            }

            @Override
            public void onDenied(List<String> list, List<String> list1) {
                ToastUtil.getInstance().show(R.string.label_permission_location_request);
                presenter.onPause();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * FINISH and FINISH_NAVI close this page; all other actions are ignored.
     */
    private void onLifecycleAction(ActLiftCycleObserver.Action action) {
        switch (action) {
            case FINISH:
            case FINISH_NAVI:
                finish();
                break;
            default:
                break;
        }
    }

    private void initPresenter() {
        presenter.onResume();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that bindViews and the fragment helpers look up.
        return R.layout.activity_navigation_calculate_ask;
    }

    @Override
    public boolean isNavigating() {
        // This page only plans routes, so it never reports itself as navigating.
        return false;
    }

    /**
     * Wires the truck bar, traffic, refresh and location areas to onClick, which dispatches on
     * view id.
     */
    private void bindViews() {

        LinearLayout bottombar = (LinearLayout) (findViewById(R.id.ll_navigation_truck)); //卡车设置背景
        mapContainer = (FrameLayout) findViewById(R.id.mapContainer); //获取地图容器
        truckPlateText = (TextView) findViewById(R.id.tv_navigation_truck); //车辆信息
        LinearLayout tafficLayout = (LinearLayout) findViewById(R.id.ll_navigation_cr_traffic); //交通状况背景
        LinearLayout refreshLayout = (LinearLayout) findViewById(R.id.ll_navi_refresh);
        LinearLayout locationLayout = (LinearLayout) findViewById(R.id.ll_navigation_cr_location);
        trafficIcon = (ImageView) findViewById(R.id.img_navigation_cr_traffic); //交通状况图标


        bottombar.setOnClickListener(this);
        tafficLayout.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);

        bottomPlaceholder = findViewById(R.id.bottom_placeholder_view);
    }

    @Override
    public String getPageAlias() {
        // Also used as the alias for the map view and as the page key when tracking start and end
        // points.
        return "nav_choose_route";
    }

    /**
     * Built with the current settings; a confirmation with the restriction flag stores settings
     * and restarts calculation, while a confirmation without it changes nothing.
     */
    private void initSettingsView() {
        PreferenceDialog dialog = new PreferenceDialog(this, naviSettings);
        dialog.setListener(new PreferenceDialog.PreferenceListener() {
            @Override
            public void onRestrictionPolicyClick() {

            }

            @Override
            public void onSettingConfirmed(MBNaviSettingData setting, boolean isRestrict) {
                if (isRestrict) {
                    naviManager.setNaviSetting(naviSettings);
                    startCalculate(navigationModule);
                }

            }
        });
    }

    private void initRouteController() {
        routeController = new AddressLookupImpl(); //(算路业务)
        routeController.setListener(this);
    }


    /**
     * 解析intent
     * 获取起终点参数
     */
    private void parseIntent() {
        Intent intent = getIntent();
        String source = NavRouter.getSource();

        // save amh-rpn
        if (intent != null && intent.getExtras() != null) {
            // Runs whenever the intent has extras, even without this key, in which case getString
            // yields null and that value is what gets stored.
            String extraValue = intent.getExtras().getString("amh-rpn");
            PreferenceStore.getInstance(AppContext.getContext(), "nav_sp_name").putString("amh_rpn_value", extraValue);
        }


        // A null intent gives an empty string, which skips the JSON parse below.
        String uriString = intent != null ? intent.getStringExtra("extra") : "";

        if (!TextUtils.isEmpty(uriString)) {
            // Gson maps the JSON onto ExtraInfo; malformed JSON makes Gson throw instead of
            // leaving routeParams null.
            routeParams = new Gson().fromJson(uriString, new TypeToken<NavigationModule.ExtraInfo>() {
            }.getType());
        }

        navigationModule = new NavigationModule();

        // Without ExtraInfo, start and end stay null, so startCalculate returns at once until
        // another call fills them.
        if (routeParams != null) {
            navigationModule.start = routeParams.getStart();
            navigationModule.end = routeParams.getEnd();
            navigationModule.wayPoints = routeParams.getPointList();
        }

        navigationModule.extra = routeParams;

        // getIntentString turns a missing key into "" for each of these fields.
        String exitUrl = getIntentString(intent, "exitUrl");//退出页url
        navigationModule.source = source;
        navigationModule.enableEditAddress = getIntentString(intent, "enableEditAddress");
        navigationModule.multipleRoute = getIntentString(intent, "multipleRoute");
        VehicleConfig.setExitUrl(exitUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView is null until initPage has run.
        if (mapView != null) {
            mapView.onResume();
            refreshTruckInfo();
        }
    }

    /**
     * 刷新车牌显示
     */
    private void refreshTruckInfo() {
        // A small car reads profile "0"; anything else, including no vehicle configured, reads
        // "1". The plate is shown when present, otherwise a settings prompt label.
        VehicleInfo vehicleInfo = null;
        Vehicle vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            vehicleInfo = VehicleConfig.getVehicleInfo("0"); //小车
        } else {
            vehicleInfo = VehicleConfig.getVehicleInfo("1"); //货车
        }
        if (vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            truckPlateText.setText(vehicleInfo.plateNumber);
        } else {
            truckPlateText.setText(R.string.label_navi_truck_settings);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        ActLiftCycleObserver.getInstance().unregister("CalcualteAskActivity");
    }

    /**
     * Gives "" for a null intent or an absent key, so callers never see a null from a missing
     * extra.
     */
    private String getIntentString(Intent intent, String config) {
        if (intent == null) {
            return "";
        }
        if (intent.hasExtra(config)) {
            return intent.getStringExtra(config);
        }
        return "";
    }


    /**
     * Returns the map view, which is null before initPage.
     */
    @Override
    public IMapView getNavigationParams() {
        return mapView;
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the lookup UI if it is showing; only a later back returns RESULT_OK
        // with no data and closes the page.
        if (routeController != null && routeController.isShowing()) {
            routeController.dismiss();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public FragmentActivity getActivity2() {
        return this;
    }

    /**
     * The new module replaces the old one before calculating, so retries and refreshes use it too.
     */
    @Override
    public void updateNavigationModule(NavigationModule module) {
        this.navigationModule = module;
        startCalculate(module);
    }

    /**
     * Needs both start and end; way points without coordinates are dropped, e.g. three way points
     * with one null latlng pass two MBLatLng values to the presenter.
     */
    private void startCalculate(NavigationModule module) {
        if (module == null || module.start == null || module.end == null) {
            return;
        }
        final Point start = module.start;
        final Point end = module.end;
        final List<MBLatLng> wayPoints = new ArrayList<>();
        // If either point lacks coordinates, the fields keep earlier values, so the presenter may
        // get a previous pair or null.
        if (start.latlng != null && end.latlng != null) {
            startLatLng = new MBLatLng(start.latlng.latitude, start.latlng.longitude);
            endLatLng = new MBLatLng(end.latlng.latitude, end.latlng.longitude);
        }
        if (module.wayPoints != null) {
            for (Point point : module.wayPoints) {
                if (point.latlng == null) {
                    continue;
                }
                wayPoints.add(new MBLatLng(point.latlng.latitude, point.latlng.longitude));
            }
        }
        // The loading panel replaces whatever the bottom container held before the presenter is
        // asked.
        showLoadingFragment();
        // A fresh id per calculation groups its tracking events.
        requestId = UUID.randomUUID().toString();
        NavTrackCollector.getInstance().setSourceAndSessionId(module.source, requestId);
        presenter.calculateRoute(startLatLng, endLatLng, wayPoints, naviSettings);
    }

    @Override
    public NavigationModule getNavigationModule() {
        return navigationModule;
    }


    /**
     * 更新位置
     */
    @Override
    public void updateLocation(MBMapLocation myMapLocation, double lastLat, double lastLng) {
        // A fix moves the camera there and zooms to 14. Without a fix, non-zero last coordinates
        // only move the camera and, if no start exists yet, become a start named as the current
        // location. Either coordinate being exactly 0 counts as unknown.
        if (myMapLocation != null) {
            myLocation = myMapLocation;
            mapView.moveCamera(MBCameraUpdate.build()
                    .setTarget(new MBLatLng(myMapLocation.getLatitude(), myMapLocation.getLongitude())));
            mapView.setZoom(14f);
        } else {
            if (lastLat != 0 && lastLng != 0) {
                mapView.moveCamera(MBCameraUpdate.build()
                        .setTarget(new MBLatLng(lastLat, lastLng)));
                if (navigationModule != null && navigationModule.start == null) {
                    navigationModule.start = new Point(getString(R.string.label_current_loc),
                            new MBLatLng(lastLat, lastLng));
                }
            }
        }

        // Once a route with at least one path is shown, location updates only move the camera.
        if (pathGroup != null && pathGroup.getNaviPaths() != null && pathGroup.getNaviPaths().size() > 0) {
            return;
        }

        // A fresh fix goes to the route controller; the fallback coordinates instead trigger
        // startCalculate, which still needs an end point.
        if (myMapLocation != null) {
            LogUtil.log("myamap", "updateMyLocation:"
                    + myMapLocation.getLatitude() + ":" + myMapLocation.getLongitude());
            double lat = myMapLocation.getLatitude();
            double lng = myMapLocation.getLongitude();
            notifyLocation(new MBLatLng(lat, lng));
        } else if (lastLat != 0 && lastLng != 0) {
            recalculate();
        }
    }

    /**
     * 通知定位
     *
     * @param point
     */
    private void notifyLocation(MBLatLng point) {
        // Forwards the fix to the route controller that initRouteController set up.
        routeController.onLocationChanged(point);
    }


    /**
     * 绘制路线
     * @param start 起点
     * @param end 终点
     * @param points 途经点
     */
    @Override
    public void drawRoute(MBLatLng start, MBLatLng end, List<MBLatLng> points) {
        // Each point becomes a "USER" way point kept for onRouteSelected; the same list then goes
        // to calculateRoute.
        wayPoints.clear();
        if (!CollectionUtils.isEmpty(points)) {
            for (MBLatLng point : points) {
                WayPoint wayPoint = new WayPoint();
                wayPoint.lat = point.latitude;
                wayPoint.lng = point.longitude;
                wayPoint.type = "USER";
                wayPoints.add(wayPoint);
            }
        }
        calculateRoute(start, end, points);
    }

    /**
     * 算路
     * @param start
     * @param end
     * @param passPoints
     */
    public void calculateRoute(MBLatLng start, MBLatLng end, List<MBLatLng> passPoints) {
        // May be reached from an async callback after the page is closing, so it stops before
        // touching views.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The presenter is started and the loading panel shown before the map is moved and the
        // request sent.
        presenter.start();
        showLoadingFragment();

        // Fits the camera to start and end with 100 dp padding on every side; way points are not
        // part of the bounds.
        int bottomPadding = DensityUtils.dip2px(getActivity2(), 100);
        List<MBLatLng> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        mapView.newLatLngBoundsRect(bottomPadding, bottomPadding, bottomPadding, bottomPadding, points);


        // carType "0" or "1" follows the same profile choice as refreshTruckInfo; with no stored
        // profile only carType is set and the other fields keep their defaults.
        MBVehicleInfo mapModuleVehicleInfo = new MBVehicleInfo();

        Vehicle vehicle = VehicleConfig.getVehicle();
        VehicleInfo vehicleInfo;
        if (vehicle != null && vehicle.isSmallCar()) {
            vehicleInfo = VehicleConfig.getVehicleInfo("0"); //小车
            mapModuleVehicleInfo.carType = "0";
        } else {
            vehicleInfo = VehicleConfig.getVehicleInfo("1"); //货车
            mapModuleVehicleInfo.carType = "1";
        }

        if (vehicleInfo != null) {
            mapModuleVehicleInfo.plateNumber = vehicleInfo.plateNumber;
            mapModuleVehicleInfo.totalWeight = vehicleInfo.totalWeight;
            mapModuleVehicleInfo.vehicleLength = vehicleInfo.vehicleLength;
            mapModuleVehicleInfo.vehicleWidth = vehicleInfo.vehicleWidth;
            mapModuleVehicleInfo.vehicleHeight = vehicleInfo.vehicleHeight;
            mapModuleVehicleInfo.mVehicleLoadSwitch = naviSettings.mSetVehicleLoadSwitch;
            // 限行设置
            mapModuleVehicleInfo.isRestriction = naviSettings.mAvoidRestriction;
            mapModuleVehicleInfo.truckType = vehicleInfo.truckType;
            mapModuleVehicleInfo.load = vehicleInfo.load;
            mapModuleVehicleInfo.vehicleAxis = vehicleInfo.vehicleAxis;
        }


        if (naviService != null) {
            naviService.setCarInfo(mapModuleVehicleInfo);
        }


        searchStarts.clear();
        searchEnds.clear();
        searchStarts.add(start);
        searchEnds.add(end);
        LogUtil.log("myamap", "calculate route strategy="
                + 0 + " search:"
                + searchStarts + "  " + searchEnds + "  " + passPoints);

        // Tracking uses the module's points, which can differ from the start and end arguments
        // handed in by the presenter.
        if (navigationModule != null) {
            NavTrackCollector.getInstance().setStartEndPoints(getPageAlias(), navigationModule.start, navigationModule.end);
        }

        // 设置起点
        MBLatLng startLatLng = new MBLatLng(start.getLatitude(), start.getLongitude());
        // Fresh MBLatLng objects are built, so the POIs do not share coordinate instances with the
        // caller's list.
        MBNaviPoi startPoi = new MBNaviPoi();
        startPoi.setCoordinate(startLatLng);
        // 设置终点
        MBLatLng endLatLng = new MBLatLng(end.getLatitude(), end.getLongitude());
        MBNaviPoi endPoi = new MBNaviPoi();
        endPoi.setCoordinate(endLatLng);
        // 设置途经点列表
        List<MBNaviPoi> poiList = new ArrayList<>();
        // Null entries in passPoints are skipped rather than sent as way points.
        for (MBLatLng passPoint : passPoints) {
            if (passPoint == null) {
                continue;
            }
            MBLatLng mbLatLng = new MBLatLng(passPoint.getLatitude(), passPoint.getLongitude());
            MBNaviPoi mbNaviPoi = new MBNaviPoi();
            mbNaviPoi.setCoordinate(mbLatLng);
            poiList.add(mbNaviPoi);
        }
        //进行算路
        if (naviService != null) {
            // 算路结果由 IMBAMapNaviIndependentRouteListener 回调通知
            naviService.independentCalculateRoute(
                    startPoi, endPoi, poiList,
                    0,
                    1,
                    this
            );
        }
    }

    /**
     * @param pathGroup
     * 算路成功
     */
    @Override
    public void onIndependentCalculateSuccess(MBAMapNaviPathGroup pathGroup) {

        // The service may call back off the main thread, and the result touches the presenter and
        // views, so it is posted to the UI thread.
        runOnUiThread(() -> showRouteGroup(pathGroup));

    }

    private void showRouteGroup(MBAMapNaviPathGroup pathGroup) {
        // A null group is stored too, which clears pathGroup and lets later location updates start
        // calculating again.
        this.pathGroup = pathGroup;
        if (pathGroup == null) {
            return;
        }
        presenter.onRouteSelected(pathGroup, wayPoints); //渲染路线
    }

    /**
     * 算路失败
     *
     * @param iCode
     */
    @Override
    public void onIndependentCalculateFail(MBAMapCalcRouteResult iCode) {
        // Posted to the UI thread for the same reason as the success callback.
        runOnUiThread(() -> showRouteFailure(iCode));
    }

    private void showRouteFailure(MBAMapCalcRouteResult iCode) {
        // Shows the failure panel built from the result.
        showResultFragment(iCode);
    }


    @Override
    public void clearRoute() {
        VehicleInfo vehicleInfo;
        Vehicle vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            vehicleInfo = VehicleConfig.getVehicleInfo("0"); //小车
        } else {
            vehicleInfo = VehicleConfig.getVehicleInfo("1"); //货车
        }
        Intent intent = new Intent();
        ResultModel resultModel = new ResultModel();
        Point endPoint = new Point();

        NavTrackBean.EndAddr endAddr = NavTrackCollector.getInstance().getEndAddr();
        // Names come from NavTrackCollector, not from the module; a missing address becomes "".
        endPoint.name = endAddr == null ? "" : endAddr.end_addr;
        endPoint.lat = navigationModule.end.latlng.latitude;
        endPoint.lon = navigationModule.end.latlng.longitude;
        // Marks the coordinates in this result as the GCJ-02 system.
        resultModel.coordinateType = "gcj02";
        resultModel.endPoint = endPoint;

        NavTrackBean.StartAddr startAddr = NavTrackCollector.getInstance().getStartAddr();
        // The start name is also written back into navigationModule.start before being copied.
        navigationModule.start.name = startAddr != null ? startAddr.start_addr : "";
        Point startPoint = new Point();
        startPoint.lat = navigationModule.start.latlng.latitude;
        startPoint.lon = navigationModule.start.latlng.longitude;
        startPoint.name = navigationModule.start.name;
        resultModel.startPoint = startPoint;

        List<Point> pointList = new ArrayList<>();
        if (navigationModule.wayPoints != null) {
            for (Point point : navigationModule.wayPoints) {
                Point p = new Point();
                p.name = point.name;
                p.lon = point.latlng.longitude;
                p.lat = point.latlng.latitude;
                pointList.add(p);
            }
        }
        resultModel.viapoints = pointList;
        // Uses the same small-car or truck profile chosen at the top of this method.
        TruckInfoAsk truckInfoAsk = TruckInfoAsk.convertToAsk(vehicleInfo);
        resultModel.truckInfo = truckInfoAsk;

        Bundle bundle = new Bundle();
        // The same model is returned twice: as a Parcelable inside "bundle" and as a JSON string
        // under "params".
        bundle.putParcelable("params", resultModel);
        intent.putExtra("bundle", bundle);
        intent.putExtra("params", JsonHelper.getInstance().toJson(resultModel));


        setResult(RESULT_OK, intent);
        finish();
    }

    public void dismissLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the route controller first, then to any invoke registered for that
        // code, then through the truck-settings check below.
        routeController.onActivityResult(requestCode, resultCode, data);
        // A page started for an ActivityInvoke hands its result to that invoke.
        ActivityInvoke invoke = activityInvokes.get(requestCode);
        if (invoke != null) {
            invoke.onActivityResult(requestCode, resultCode, data);
        }
        // 68: 车辆信息设置页返回
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK counts; a cancelled settings page leaves the plate text and route as
            // they were.
            if (requestCode == 68) {
                refreshTruckInfo();
                startCalculate(navigationModule);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_navigation_cr_location:
                presenter.onPause();
                break;

            case R.id.ll_navigation_cr_traffic:
                // Tip and icon are picked from the state before toggling: with traffic off, the
                // enable tip and enabled icon show, then traffic is turned on.
                ToastUtil.getInstance()
                        .show(!mapView.isTrafficEnabled() ? R.string.tip_traffic_enable : R.string.tip_traffic_disable);
                trafficIcon.setBackgroundResource(!mapView.isTrafficEnabled() ?
                        R.drawable.nav_comm_ic_traffic : R.drawable.nav_comm_ic_traffic_disable);
                mapView.setTrafficEnabled(!mapView.isTrafficEnabled());
                break;

            case R.id.ll_navigation_truck:
                EventTracker.trackEvent("navigation_guihua", "guihua_cheliangxinxishezhi");
                // The settings page opens only with a valid session, using the code handled in
                // onActivityResult; otherwise login opens and no recalculation follows.
                if (UserSession.hasValidSession()) {
                    NavRouter.NavPageRouter.openTruckSetting(CalcualteAskActivity.this, 68);
                } else {
                    NavRouter.LoginRouter.openLogin(CalcualteAskActivity.this);
                }
                break;
            case R.id.ll_navi_refresh:
                recalculate();
                break;
            default:
                break;
        }
    }

    /**
     * Recalculation reuses the current module and fails silently if it lacks a start or end.
     */
    private void recalculate() {
        startCalculate(navigationModule);
    }

    @Override
    public void startActivity(ActivityInvoke invoke, Intent intent, int requestCode) {
        // The invoke is stored before the launch so its result can be routed back in
        // onActivityResult.
        activityInvokes.put(requestCode, invoke);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void addActivityInvoke(int requestCode, ActivityInvoke invoke){
        activityInvokes.put(requestCode, invoke);
    }

    @Override
    public int createRequestCode() {
        // FragmentActivity only accepts request codes in the lower 16 bits, so the counter is
        // masked: 65535 gives 65535, the next call gives 65536 & 0xffff = 0, then 1.
        return (++requestCodeCounter) & 0xffff;
    }

    /**
     * Hides the route detail, shows the bottom container and puts a new loading fragment in it;
     * commitAllowingStateLoss keeps the swap from throwing when it runs after state is saved, such
     * as from an async callback.
     */
    public void showLoadingFragment() {
        setBottomPlaceholderHeight(1);
        findViewById(R.id.calculate_route_detail_fragment).setVisibility(View.GONE);
        findViewById(R.id.ll_navigation_cr_bottom_container).setVisibility(View.VISIBLE);
        Fragment fragment = CalculateLoadingFragment.newInstance();
        findViewById(R.id.ll_navigation_cr_bottom_container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_navigation_cr_bottom_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Same panel swap as the loading view, but with a failure fragment whose retry runs
     * startCalculate again on the current module.
     */
    public void showResultFragment(MBAMapCalcRouteResult result) {
        setBottomPlaceholderHeight(1);
        findViewById(R.id.calculate_route_detail_fragment).setVisibility(View.GONE);
        findViewById(R.id.ll_navigation_cr_bottom_container).setVisibility(View.VISIBLE);
        CalculateFailureFragment fragment = CalculateFailureFragment.newInstance(this, new CalculateFailureFragment.FailureData(result));
        fragment.setCallback((CalculateFailureFragment.RetryCallback) () -> {
            recalculate();
        });
        findViewById(R.id.ll_navigation_cr_bottom_container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_navigation_cr_bottom_container, fragment)
                .commitAllowingStateLoss();
        presenter.onDestroy();
    }

    /**
     * Reverses the loading and failure layout: the spacer takes the tagged route fragment's
     * collapsed height if that fragment exists, the detail area shows and the bottom container
     * hides.
     */
    @Override
    public void onNavigationEnd() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("calculate_ask_route_fragment_tag");
        if (fragment instanceof CalculateAskRouteFragment) {
            CalculateAskRouteFragment calculateAskRouteFragment = (CalculateAskRouteFragment) fragment;
            setBottomPlaceholderHeight(calculateAskRouteFragment.getCollapsedHeight());
        }
        findViewById(R.id.calculate_route_detail_fragment).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_navigation_cr_bottom_container).setVisibility(View.GONE);
    }

    @Override
    public void setBottomPlaceholderHeight(int height) {
        if (bottomPlaceholder != null) {
            ViewGroup.LayoutParams layoutParams = bottomPlaceholder.getLayoutParams();
            // Heights of zero or less become 1 px, e.g. 0 gives 1, so the spacer never drops to
            // zero height.
            layoutParams.height = height <= 0 ? 1 : height;
            bottomPlaceholder.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean isGpsCheckEnabled() {
        // Lets the base activity run its GPS check on this page.
        return true;
    }
}
