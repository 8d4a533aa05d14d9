/*
 * Hosts the home map screen. onCreate shows a location-permission dialog and loads the map plug-in
 * if it is missing. initMap then builds the map view and query, reads the launch intent, wires the
 * views and map listeners, and picks the first layout state once location permission is answered.
 * A NaviPresenter created in the constructor holds the map logic and calls back through the
 * MainView and DialogListener methods here. MapFloatListener reads and writes the package-private
 * fields (presenter, mapView, floatViewWrapper, vehicleInfo, currentPoint, restrictionEnabled)
 * directly. Most views, mapView and mapQuery exist only after initMap, so lifecycle methods
 * null-check mapView before touching map objects.
 */
package com.solnorix.phantom.plugin.amap.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.home.widget.HomeFloatViewWrapper;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.MessageCountRequest;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.MessageCountResponse;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.voice.VoiceGuideHelper;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.config.version.VersionSwitch;
import com.mb.lib.nav.lib.common.dialog.FillTruckInfoDialog;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.map.marker.LimitPoiOverlay;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchV2;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.nav.lib.common.util.NavHelper;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.util.popup.TrespassPopup;
import com.mb.lib.nav.lib.common.widget.comm.WidthHeightDetailWidget;
import com.mb.lib.nav.lib.common.widget.comm.popup.ForbiddenAreaPopup;
import com.mb.lib.nav.lib.common.widget.home.HomeSearchTitleView;
import com.mb.lib.nav.lib.common.widget.home.ResumeNaviBar;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.view.LoadingDialog;
import com.solnorix.phantom.plugin.amap.common.model.SearchItem;
import com.solnorix.phantom.plugin.amap.common.observe.ActLiftCycleObserver;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.map.NaviPresenter;
import com.solnorix.phantom.plugin.amap.main.map.UgcDialogPresenter;
import com.solnorix.phantom.plugin.amap.main.model.ExtraSearchDetail;
import com.solnorix.phantom.plugin.amap.main.model.MainLayout;
import com.solnorix.phantom.plugin.amap.main.state.DefaultStateManager;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;
import com.solnorix.phantom.plugin.amap.main.state.StateManager;
import com.solnorix.phantom.plugin.amap.navi.vehicle.PlateLoadContract;
import com.solnorix.phantom.plugin.amap.navi.vehicle.PlateNumberLoader;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigContent;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigInfo;
import com.solnorix.phantom.plugin.amap.nav_net.model.UgcShowModel;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;
import com.solnorix.phantom.plugin.amap.navigation.FloatSlideActivity;
import com.solnorix.phantom.plugin.amap.navigation.view.GuideConfigDialog;
import com.solnorix.phantom.plugin.amap.resume.ResumeHelper;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.phantom.plugin.amap.util.VoiceInputController;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.MainThreadUtils;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.data.parse.ParseUtils;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.text.StringUtil;
import com.lorvonix.lib.advert.data.AdvertParams;
import com.lorvonix.lib.advert.data.frequency.AdvertFrequencyFilter;
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.permission.MbPermission;
import com.lorvonix.lib.permission.RequestResult;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.lorvonix.lib.voice.widget.VoiceWidgetManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements both presenter contracts, so the presenter can pull state from this activity (map
 * view, container, location stream, track values) and push UI changes back (restriction notices,
 * limit details, position, vehicle refresh).
 */
public class MapActivity extends MapControllerViewActivity implements MainMapContract.DialogListener, MainMapContract.MainView {
    
    // UI相关成员
    private FrameLayout mapContainer;
    /**
     * Package-private because MapFloatListener toggles its traffic button; updateRestrictionState
     * and the message-count callback also set its selection and red dot.
     */
    HomeFloatViewWrapper floatViewWrapper;
    private HomeSearchTitleView searchTitleView;
    
    // 地图相关成员
    IMapView mapView;
    /**
     * Null until initMap; reverseGeocode only checks it for null, so a reverse geocode requested
     * before initMap does nothing and sets no layout state.
     */
    private IMapQuery mapQuery;
    /**
     * Cached by locationStream on first use and cleared in onDestroy, so every caller during one
     * page life shares the same presenter stream.
     */
    private Observable<MBMapLocation> locationObservable;
    
    // 控制器
    final MainMapContract.MapController presenter;
    
    // 车辆相关成员
    private Vehicle vehicle;
    /**
     * Chosen by refreshVehicle: key "0" when the current vehicle is a small car, otherwise "1".
     * MapFloatListener also reads its height and width for the max height/width toggle.
     */
    VehicleInfo vehicleInfo;
    /**
     * Created in the constructor. refreshVehicle asks it to fetch the plate number whenever
     * vehicleInfo is null or has an empty plate.
     */
    private final PlateLoadContract.PlateLoadCallback stateHelper;
    
    // 数据和状态成员
    private String source;
    /**
     * Comes from the "main_source" extra, falling back to the "source" extra and then to an empty
     * string.
     */
    private String mainSource;
    /**
     * JSON text parsed as ExtraSearchDetail. When non-empty it can override the POI fields in
     * parseIntent, and locateOnStart reverse geocodes its lat/lng.
     */
    private String extra;
    private String address;
    private String id;
    private String name;
    private String poiType;
    private MBLatLng selectPoi;
    /**
     * Latest value passed to onUgcShow; isRouteMode returns true only when it is non-null with
     * isShow == 1.
     */
    UgcShowModel ugcShowModel;
    
    // 导航相关成员
    private Point startPoint;
    /**
     * startPoint and endPoint are only reset to null by clearRoutePoints before openCalculateRoute
     * passes them on, so the route page opens with no ends.
     */
    private Point endPoint;
    /**
     * Set from the popup's jointEnabled flag and flipped by MapFloatListener.onMaxHighWideClick,
     * which hands the new value to presenter.setLocationEnabled.
     */
    boolean restrictionEnabled = true;
    
    // 地址相关成员
    String currentAddress;
    /**
     * currentPoint, currentAddress and adCode describe the last picked position. The point comes
     * from select_poi, a long press or showPosition. The address and adCode arrive later from
     * onAddressResolved, so they can lag the point or stay null. MapFloatListener uses all three
     * for road-condition reports.
     */
    MBLatLng currentPoint;
    /**
     * Only set by onAddressResolved; MapFloatListener adds it to the report city list even if it
     * is still null.
     */
    String adCode;
    
    // 弹窗相关成员
    private boolean restrictionAlertShown;
    /**
     * Created in initViews and anchored to the search title. onPause and onDestroy reach it only
     * when mapView is non-null, since initMap creates both.
     */
    private TrespassPopup roadHelper;
    /**
     * Popup for the truck and height/width forbidden-zone switches; its callbacks keep the two
     * selection flags and restrictionEnabled in step.
     */
    private ForbiddenAreaPopup restrictionPopup;
    
    // 尺寸和详情相关成员
    private boolean hasVehicleSize;
    /**
     * Limit detail panel. When visible, the back handling hides it before doing anything else.
     */
    private WidthHeightDetailWidget limitDetailWidget;
    /**
     * Supplied by showMapTip; onPause calls restoreSelection(true) on it when present.
     */
    LimitPoiOverlay limitPoiOverlay;
    /**
     * From the "finish_activity" extra (false when absent). When true, onBackPressed takes a
     * shorter path that ends in finish.
     */
    private boolean finishOnBack;
    
    // 禁行区域状态
    private boolean forbiddenZoneTruckSelected = true;
    /**
     * Both flags start true and change only in the popup callback. updateRestrictionState marks
     * the restricted-area button selected when either is true, and they are passed back into
     * restrictionPopup.show as the current switch states.
     */
    private boolean forbiddenZoneHighSelected = true;
    
    // 语音相关成员
    private VoiceGuideHelper voiceHelper;
    /**
     * Voice search dialog. Its address result opens map search the same way as the search box
     * does.
     */
    private VoiceInputController voiceSearchHelper;
    
    // 数据存储
    private final HashMap<String, Object> trackValues = new HashMap<>();
    
    /**
     * Written only by onLoginResult, from the VersionSwitch.check callback in showConfig.
     */
    boolean loggedIn = false;

    /**
     * The presenter and plate loader are built before onCreate, with this activity serving as
     * context and as every listener role. Views and map objects do not exist yet, so the presenter
     * must not touch them at construction.
     */
    public MapActivity() {
        presenter = new NaviPresenter(this, this, this);
        stateHelper = new PlateNumberLoader(this);
    }

    /**
     * Clears the shared DefaultStateManager so the new page starts from an empty state stack. The
     * request code travels only as a string extra, because startActivity is used and parseIntent
     * reads it back with ParseUtils.parseInt. extra must not be null, since putString is called on
     * it.
     */
    public static void startWithRequestCode(Activity context, int requestCode, Bundle extra) {
        if (context != null) {
            DefaultStateManager.getInstance().clear();

            extra.putString("requestCode", String.valueOf(requestCode));
            Intent intent = new Intent(context, MapActivity.class);
            intent.putExtras(extra);
            context.startActivity(intent);
        }
    }

    /**
     * Also clears the shared state stack. The position is added only when non-null; the other
     * extras are added even when null. finish becomes finishOnBack in the new page.
     */
    public static void startWithPoi(Activity context, MBLatLng position, String name, String address, String id,
                                    String type, boolean finish) {
        if (context != null) {
            DefaultStateManager.getInstance().clear();

            Intent intent = new Intent(context, MapActivity.class);
            if (position != null) {
                intent.putExtra("select_poi", position);
            }
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            intent.putExtra("id", id);
            intent.putExtra("poi_type", type);
            intent.putExtra("finish_activity", finish);
            context.startActivity(intent);
        }
    }

    /**
     * Every call resets the returned Resources to a default Configuration (for example a font
     * scale of 1) and applies it. Layouts and dimensions therefore resolve against defaults rather
     * than the device's font-scale setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Copies launch extras into fields. Called from initMap and again after truck settings return
     * (request 68), so the same intent is read more than once.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String search = "";
        // The "search" extra is read only when the requestCode extra parses to 108. A non-empty
        // value opens FloatSlideActivity with it as the config type and finishes this page,
        // skipping the remaining fields.
        if (108 == ParseUtils.parseInt(intent.getStringExtra("requestCode"))) {
            search = intent.getStringExtra("search");
        }
        if (!TextUtils.isEmpty(search)) {
            NearlyConfigEntity entity = new NearlyConfigEntity();
            entity.type = search;
            FloatSlideActivity.start(this, entity, null, null);
            finish();
            return;
        }

        if (intent.getExtras() != null) {
            // source is taken from NavRouter rather than from the intent, and only when the intent
            // has extras.
            mainSource = intent.getExtras().getString("main_source");
            source = NavRouter.getSource();
        }
        if (TextUtils.isEmpty(mainSource)) {
            mainSource = getSourceFromIntent(intent);
        }
        extra = intent.getStringExtra("extra");
        selectPoi = intent.getParcelableExtra("select_poi");
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        address = intent.getStringExtra("address");
        poiType = intent.getStringExtra("poi_type");

        // The extra JSON replaces address, name and id only when all three of its address, name
        // and poiId are non-empty. poiType is taken from it only if the intent gave none. Example:
        // an extra with a name and address but an empty poiId leaves the intent's values
        // untouched.
        if (StringUtil.isNotEmpty(extra)) {
            ExtraSearchDetail search1 = JsonHelper.getInstance().fromJson(extra, ExtraSearchDetail.class);
            if (search1 != null && StringUtil.isNotEmpty(search1.address)
                    && StringUtil.isNotEmpty(search1.name)
                    && StringUtil.isNotEmpty(search1.poiId)) {
                address = search1.address;
                name = search1.name;
                id = search1.poiId;
                if (poiType == null || poiType.length() == 0) {
                    poiType = search1.type;
                }
            }
        }
        finishOnBack = intent.getBooleanExtra("finish_activity", false);

        // currentPoint is seeded only when both a position and an address were passed, so a road
        // report made before any long press can still use them.
        if (selectPoi != null && StringUtil.isNotEmpty(address)) {
            currentPoint = selectPoi;
            currentAddress = address;
        }

    }

    /**
     * Must run after parseIntent and before setupMapListeners, which adds the map to mapContainer
     * found here. refreshVehicle runs before updateRestrictionState because the latter reads
     * vehicleInfo and floatViewWrapper.
     */
    private void initViews() {
        floatViewWrapper = findView(R.id.home_float_view_wrapper);
        searchTitleView = findView(R.id.home_search_title);
        searchTitleView.setBackgroundResource(R.drawable.nav_comm_shape_white_corner_4);
        mapContainer = findView(R.id.mapContainer);
        EventTracker.trackEvent("navigation_shouye", "forbiddenZone");
        roadHelper = new TrespassPopup(this);
        roadHelper.setAnchorView(searchTitleView);

        voiceSearchHelper = new VoiceInputController(this, new VoiceInputController.VoiceInputListener() {
            @Override
            public void onAddressResult(String searchText) {
                EventTracker.trackClick("navigation_shouye", "map-sousuo");
                JumpNavMapSearchV2 bean = new JumpNavMapSearchV2();
                bean.setInnerSource("nav_home");
                bean.setFromScene("home");
                if (searchText != null) {
                    // Removes the full-width period from recognized text. The fixed "我的位置" text
                    // becomes an empty key so search opens blank, and null passes through as null.
                    searchText = searchText.replace("。", "");
                }
                bean.setSearchKey(searchText == null || !searchText.equals("我的位置") ? searchText : "");
                NavRouter.NavPageRouter.openMapSearch(MapActivity.this, bean);
            }

            @Override
            public void onVoiceError(int code, String message) {
            }
        });

        restrictionPopup = new ForbiddenAreaPopup(new ForbiddenAreaPopup.Callback2() {
            @Override
            public void onForbiddenStateChanged(boolean enable, boolean jointEnabled) {
                forbiddenZoneTruckSelected = enable;
                forbiddenZoneHighSelected = jointEnabled;
                restrictionEnabled = jointEnabled;
                if (presenter != null) {
                    if (presenter.isLoading()) {
                        presenter.setControlsVisible(true, jointEnabled);
                    } else {
                        presenter.setControlsVisible(enable, jointEnabled);
                    }
                }
            }

            @Override
            public void onForbiddenVisibilityChanged(boolean v) {
                // Forwards the popup's visibility to the restricted-area button's selected state.
                setTRRestrictedAreaSelected2(v);
            }

            @Override
            public void onPolicyClicked() {
                EventTracker.trackClick("navigation_shouye", "findRestrictions");
                NavRouter.NavPageRouter.openRestrictionArea(MapActivity.this);
                if (restrictionPopup != null) {
                    restrictionPopup.dismiss();
                }
            }
        });

        limitDetailWidget = findView(R.id.main_limit_detail);
        limitDetailWidget.setmFromPage(getPageAlias());
        limitDetailWidget.setListener(new WidthHeightDetailWidget.DismissListener() {
            @Override
            public void onDismiss() {
                if (presenter != null) {
                    presenter.onDestroy();
                }
            }
        });
        refreshVehicle();
        updateRestrictionState();

        // Tapping the bar restarts the last saved navigation; cancel runs onResumeCheck.
        ResumeNaviBar naviBar = findViewById(R.id.cl_resume_bar);
        naviBar.setClickListener(new ResumeNaviBar.NaviBarListener() {
            @Override
            public void onBarClick() {
                recoverNavigation();
            }

            @Override
            public void onCancelClick() {
                onResumeCheck();
            }
        });

        searchTitleView.setListener(new HomeSearchTitleView.OnSearchActionListener() {

            // Same as onSearchClicked, except it also runs onResumeCheck after opening search.
            @Override
            public void onSearchBoxClicked() {
                EventTracker.trackClick("navigation_shouye", "map-sousuo");
                JumpNavMapSearchV2 bean = new JumpNavMapSearchV2();
                bean.setInnerSource("nav_home");
                bean.setFromScene("home");
                String key = searchTitleView.getSearchKey();
                bean.setSearchKey(key != null && key.equals("我的位置") ? "" : key);
                NavRouter.NavPageRouter.openMapSearch(MapActivity.this, bean);

                onResumeCheck();
            }

            @Override
            public void onBackClicked() {
                EventTracker.trackClick("navigation_shouye", "map_fanhui");
                // When source is "ask-detail" the page finishes directly instead of going through
                // the onBackPressed checks.
                if ("ask-detail".equals(source)) {
                    finish();
                } else {
                    onBackPressed();
                }
            }

            @Override
            public void onSearchClicked() {
                EventTracker.trackClick("navigation_shouye", "map-sousuo");
                JumpNavMapSearchV2 bean = new JumpNavMapSearchV2();
                bean.setInnerSource("nav_home");
                bean.setFromScene("home");
                String key = searchTitleView.getSearchKey();
                bean.setSearchKey(key != null && key.equals("我的位置") ? "" : key);
                NavRouter.NavPageRouter.openMapSearch(MapActivity.this, bean);
            }

            @Override
            public void onVoiceClicked() {
                if (voiceHelper != null) {
                    voiceHelper.onVoiceClick();
                }
                EventTracker.trackClick("navigation_shouye", "click_voiceInput");
                // Voice input needs RECORD_AUDIO. The dialog opens only on grant; on denial a
                // toast is shown.
                MbPermission.with(MapActivity.this)
                        .request(new RequestResult() {
                            @Override
                            public void onGranted(List<String> permission) {
                                if (voiceSearchHelper != null) {
                                    voiceSearchHelper.setTrackingTag("navigation_shouye");
                                    voiceSearchHelper.showVoiceDialog();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permission, List<String> error) {
                                ToastUtil.getInstance().show(R.string.label_permission_location_request);
                            }
                        }, Manifest.permission.RECORD_AUDIO);
            }
        });

        // The listener keeps a reference to this activity and acts on its package-private fields.
        floatViewWrapper.setListener(new MapFloatListener(this));

        // Ads are limited to this page's client code and pass through a frequency filter.
        // loadContent runs only after the params are set.
        floatViewWrapper.setLastAdvertParams(new AdvertParams.Builder(
                new int[]{MapUtils.getClientCode(getPageAlias())})
                .addFilter(new AdvertFrequencyFilter())
                .builder()
        );
        floatViewWrapper.loadContent();
        FloatAdvertView advertView = floatViewWrapper.getHomeAdvert();
        // getHomeAdvert can return null, so the lifecycle binding is skipped in that case.
        if (advertView != null) {
            advertView.bindLifecycle(this);
        }
    }

    /**
     * Returns an empty string rather than null when the extra is absent.
     */
    private String getSourceFromIntent(Intent intent) {
        if (intent.hasExtra("source")) {
            return intent.getStringExtra("source");
        }
        return "";
    }

    /**
     * With finishOnBack set, dialogs are hidden first. Back is then consumed while
     * presenter.isOnline(); otherwise a visible limit panel is hidden, and failing that the page
     * finishes. Without finishOnBack, a visible limit panel is hidden, a loading state returns to
     * MAIN/INITIAL, and the page exits only when the map is ready; before that, back does nothing.
     * dismissDialogs also lands here.
     */
    @Override
    public void onBackPressed() {
        if (finishOnBack) {
            presenter.hideDialogs();
            if (presenter.isOnline()) {
                return;
            }
            if (limitDetailWidget != null
                    && limitDetailWidget.getVisibility() == View.VISIBLE) {
                limitDetailWidget.setVisibility(View.GONE);
                return;
            }
            finish();
            return;
        }
        if (limitDetailWidget != null
                && limitDetailWidget.getVisibility() == View.VISIBLE) {
            limitDetailWidget.setVisibleControl(View.GONE);
            return;
        }
        if (presenter.isLoading()) {
            presenter.setLayoutState(new StateEntry("MAIN", "INITIAL"));
            return;
        }
        if (presenter.isMapReady()) {
            exitPage();
        }
    }

    /**
     * Resets the presenter with onInit before closing.
     */
    private void exitPage() {
        presenter.onInit();
        finish();
    }

    /**
     * Example: for a small car, vehicleInfo uses key "0", the truck type is 0 and the
     * restricted-area button is hidden. For a null vehicle, key "1" is used and the type and
     * button are left as they were. A missing plate shows "--" while stateHelper loads it.
     */
    private void refreshVehicle() {
        vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            vehicleInfo = VehicleConfig.getVehicleInfo("0");
        } else {
            vehicleInfo = VehicleConfig.getVehicleInfo("1");
        }
        if (vehicleInfo == null || TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            stateHelper.loadPlateNumber();
            setMainTitle("--");
        } else {
            setMainTitle(vehicleInfo.plateNumber);
        }
        if (vehicle != null) {
            if (vehicle.isSmallCar()) {
                setTLTruckType2(0);
                setTRRestrictedAreaVisible2(false);
            } else {
                setTLTruckType2(1);
                setTRRestrictedAreaVisible2(true);
            }
        }
    }

    /**
     * Called from MapFloatListener. Logged in with a vehicle height and width, it shows the
     * forbidden-zone popup 90dp below the top of the root layout with the current switch states.
     * Logged in without sizes, it asks for truck info. Logged out, it shows a login dialog.
     */
    final void onForbiddenZoneClick() {
        EventTracker.trackClick("navigation_shouye", "click_forbiddenZone");
        if (UserSession.hasValidSession()) {
            if (hasVehicleSize) {
                RelativeLayout mainRoot = findView(R.id.rl_main_root);
                int offset = DensityUtils.dpToPx(this, 90);
                restrictionPopup.setSource("navigation_shouye");
                restrictionPopup.show(this, mainRoot, forbiddenZoneTruckSelected, forbiddenZoneHighSelected, offset);
            } else {
                FillTruckInfoDialog dialog = new FillTruckInfoDialog(this);
                dialog.setFillTruckInfoAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EventTracker.trackClick("navigation_shouye", "click_fillTruckInfo");
                        // Request code 68 is handled in onActivityResult, which reloads the
                        // vehicle and restriction state.
                        NavRouter.NavPageRouter.openTruckSetting(MapActivity.this, 68);
                        dialog.dismiss();
                        return null;
                    }
                });
                dialog.show();
            }
        } else {
            DialogConfigInfo info = new DialogConfigInfo();
            info.title = "提示";
            info.info = "享受您的专属禁区提醒（限高/宽、限重等），请先登录并填写您的货车信息。";
            info.buttonInfo = "去登录";
            // Tapping the button opens login whatever URL the dialog passes back.
            info.buttonUrl = "1";
            info.popupCode = 200901;
            new GuideConfigDialog(this, "", info,
                    new GuideConfigDialog.ConfigDialogListener() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onGotoUrl(String url) {
                            NavRouter.LoginRouter.openLogin(MapActivity.this);
                        }
                    }).show();
        }
    }

    /**
     * Called by MapFloatListener.onRouteClick, which also clears the route paths first.
     */
    final void clearRoutePoints() {
        startPoint = null;
        endPoint = null;
        openCalculateRoute();
    }

    /**
     * hasVehicleSize needs both height and width to parse above 0, with unparsable text counting
     * as 0. Example: height "4.2" and width "" give false. The red dot is hidden only when logged
     * in with sizes. In that case the button is selected if either forbidden-zone switch is on.
     */
    private void updateRestrictionState() {
        hasVehicleSize =
                vehicleInfo != null && NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0) > 0
                        && NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth,0) > 0;
        if (UserSession.hasValidSession() && hasVehicleSize) {
            if (forbiddenZoneTruckSelected || forbiddenZoneHighSelected) {
                floatViewWrapper.setTRRestrictedAreaSelected(true);
            } else {
                floatViewWrapper.setTRRestrictedAreaSelected(false);
            }
            setTRRestrictedAreaRedDotVisible2(false);
        } else {
            setTRRestrictedAreaRedDotVisible2(true);
        }
    }

    /**
     * @description 初始化页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers under the key "MapActivity" so a FINISH action closes this page; onDestroy
        // unregisters it. Map setup waits for the location-permission dialog; denial finishes the
        // page. The map plug-in is loaded asynchronously with a loading dialog when it is not yet
        // loaded.
        super.onCreate(savedInstanceState);
        ActLiftCycleObserver.getInstance().register("MapActivity", this::onLifecycleAction);
        trackValues.put("track_isLogin", UserSession.hasValidSession());
        NavHelper.showLocationPermissionDialog(new NavHelper.LocationPermissionCallback() {
            @Override
            public void onGranted() {
                LoadingDialog loadingDialog = new LoadingDialog(MapActivity.this);
                if (!ApiManager.getImpl(IPluginController.class).hasLoadedPlugin("com.solnorix.phantom.plugin.ymm.map")) {
                    loadingDialog.show();
                    ApiManager.getImpl(IPluginController.class).loadPluginAsync("com.solnorix.phantom.plugin.ymm.map", new IPluginController.OnPluginLoadListener() {
                        @Override
                        public void onLoadFinish(String s) {
                            loadingDialog.dismiss();
                            initMap(savedInstanceState);
                        }

                        @Override
                        public void onLoadFail(String s, String s1) {
                            // On load failure the dialog is dismissed and the page closes, because
                            // initMap never runs, so the map and views stay null.
                            loadingDialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    initMap(savedInstanceState);
                }
            }

            @Override
            public void onDenied() {
                finish();
            }
        }, true);

    }

    /**
     * Only the FINISH action is acted on; others are ignored.
     */
    private void onLifecycleAction(ActLiftCycleObserver.Action action) {
        if (ActLiftCycleObserver.Action.FINISH.equals(action)) {
            finish();
        }
    }

    /**
     * Order matters: the map view and query come first, parseIntent fills the fields that
     * locateOnStart reads, initViews finds mapContainer, and setupMapListeners attaches the map to
     * it. locateOnStart runs on both grant and denial, so an initial layout state is always
     * chosen.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = MapFacade.getMapView(this, getPageAlias());
        mapQuery = MapFacade.getMapQuery2(this, NavRouter.createBizModel());
        parseIntent();
        initViews();
        setupMapListeners(savedInstanceState);
        MbPermission.with(getActivity())
                .request(new RequestResult() {
                    @Override
                    public void onGranted(List<String> permission) {
                        locateOnStart();
                    }

                    @Override
                    public void onDenied(List<String> permission, List<String> error) {
                        ToastUtil.getInstance().show(R.string.label_permission_location_request);
                        locateOnStart();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        trackValues.put("source", NavRouter.getSource());
        trackValues.put("deviceId", MapFacade.INSTANCE.getDeviceId2());
    }

    private void setupMapListeners(Bundle savedInstanceState) {
        // The map receives onCreate before its view is added to the container, and both happen
        // before any listener is set.
        mapView.onCreate(savedInstanceState);
        mapContainer.addView(mapView.getMapView());

        mapView.setOnMapClickListener(new IMapView.OnMapClickListener() {
            @Override
            public void onMapClick(MBLatLng latLng) {
                presenter.addMarkerAt(latLng);
            }
        });

        mapView.setOnMapLongClickListener(new IMapView.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(MBLatLng latLng) {
                presenter.moveToLatLng(latLng);
                currentPoint = latLng;
                reverseGeocodeLatLng(latLng);
            }
        });

        mapView.setOnMarkerClickListener(new IMapView.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(IMapMarker marker) {
                return presenter.onMarkerClick(marker);
            }
        }, null);

        mapView.setOnCameraChangeListener(new IMapView.OnCameraChangeListener() {
            @Override
            public void onCameraChange(MBCameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(MBCameraPosition cameraPosition) {
                presenter.moveCamera(cameraPosition);
            }
        });

        // The presenter is resumed and navigation started only after the listeners are in place. A
        // UgcDialogPresenter for this activity is then closed and given the search text "sy".
        mapView.setTrafficEnabled(true);
        presenter.onResume();
        presenter.startNavigation();
        MainMapContract.SearchListener listener = new UgcDialogPresenter(this);
        listener.onSearchClosed();
        listener.onSearchText("sy");
    }

    /**
     * Priority: the extra JSON, then select_poi, then the MAIN/INITIAL state.
     */
    private void locateOnStart() {
        if (!TextUtils.isEmpty(extra)) {
            locateFromExtra();
        } else if (selectPoi != null) {
            reverseGeocode(selectPoi.latitude, selectPoi.longitude);
        } else {
            presenter.setLayoutState(new StateEntry("MAIN", "INITIAL"));
        }
    }

    /**
     * Only RESULT_OK results are handled. For 68 (truck settings), the intent, vehicle and
     * restriction state are reloaded, and the layout returns to the selected search item if the
     * presenter still has one, else to MAIN/INITIAL. For 101 and 105, the start location is chosen
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 68:
                    NavLog.logDebug("REQUEST_CODE_ONLY_SETTING");
                    parseIntent();
                    refreshVehicle();
                    updateRestrictionState();
                    if (presenter != null) {
                        SearchItem result = presenter.getSearchItem();
                        if (result != null) {
                            presenter.setLayoutState(new StateEntry("MAIN", "SEARCH_SELECT_POI", result));
                        } else {
                            presenter.setLayoutState(new StateEntry("MAIN", "INITIAL"));
                        }
                    }
                    break;
                case 101:
                case 105:
                    locateOnStart();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the notice flag and resets the presenter. roadHelper is destroyed only when
        // mapView exists, since initMap creates both. The "limit_guid_home" preference key is
        // removed each time the page is destroyed.
        restrictionAlertShown = false;
        presenter.onInit();
        if (mapView != null) {
            roadHelper.destroy();
            mapView.onDestroy();
        }
        locationObservable = null;
        ActLiftCycleObserver.getInstance().unregister("MapActivity");
        if (PreferenceStore.contains(AppContext.get(), "map_sp_guide", "limit_guid_home")) {
            PreferenceStore.remove(AppContext.get(), "map_sp_guide", "limit_guid_home");
        }
        VoiceWidgetManager.getInstance().close();
        if (voiceHelper != null) {
            voiceHelper.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
        refreshVehicle();
        NaviPageState.getInstance().setTopPage("map_home");
        VoiceWidgetManager.getInstance().initAsync(this);
        voiceHelper = new VoiceGuideHelper();
        // The title exists only once the map plug-in has loaded (initMap), which may come after
        // the first resume.
        if (searchTitleView != null) {
            voiceHelper.attach(searchTitleView.findViewById(R.id.home_search_voice_btn));
        }
        voiceHelper.show();
        presenter.resetCamera();
        loadMessageCount();
    }

    /**
     * Skipped when logged out. The request runs on the IO scheduler with results on the main
     * thread, and errors are ignored. The news red dot shows only when content is non-null and its
     * unread count is above 0, so a null content hides it.
     */
    private void loadMessageCount() {
        if (!UserSession.hasValidSession()) {
            return;
        }
        NavServiceHolder.getInstance().getService(ApiComm.class).queryMessageCount(new MessageCountRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageCountResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageCountResponse response) {
                        updateNewsRedDot(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void updateNewsRedDot(MessageCountResponse response) {
                        boolean dotVisible = response.getContent() != null &&
                                response.getContent().getUnreadNum() > 0;
                        if (floatViewWrapper != null) {
                            floatViewWrapper.setNewsButtonRedDotVisible(dotVisible);
                        }
                    }
                });
    }

    /**
     * Mirrors onResume: map objects pause only if initMap ran, the limit overlay restores its
     * selection, the top-page marker is cleared, and the voice guide is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            roadHelper.dismissNotice();
            mapView.onPause();
        }
        if (limitPoiOverlay != null) {
            limitPoiOverlay.restoreSelection(true);
        }
        NaviPageState.getInstance().setTopPage("");
        if (voiceHelper != null) {
            voiceHelper.hide();
        }
    }

    /**
     * Forwards saved state to the map view once it exists.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * Unchecked cast: the caller's target type decides T, so a mismatched view type fails with
     * ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    <T> T findView(int resId) {
        return (T) findViewById(resId);
    }

    /**
     * Launches route calculation with the current start and end points, which clearRoutePoints has
     * just set to null.
     */
    private void openCalculateRoute() {
        NavigationModule module = new NavigationModule();
        module.start = startPoint;
        module.end = endPoint;
        CalculateRouteActivity.launchFromContext(this, module);
    }

    /**
     * Keeps the overlay for onPause and hands it to the limit panel if the panel exists.
     */
    @Override
    public void showMapTip(LimitPoiOverlay overlay) {
        limitPoiOverlay = overlay;
        if (limitDetailWidget != null) {
            limitDetailWidget.setmLimitPoiOverlay(overlay);
        }
    }

    @Override
    public TrespassPopup getTitleBar() {
        return roadHelper;
    }

    /**
     * Returns the truck forbidden-zone switch state set by the restriction popup.
     */
    @Override
    public boolean isFullScreen() {
        return forbiddenZoneTruckSelected;
    }

    /**
     * Shown only when content is non-null and isShow is true; content.msg must then be non-null
     * because its popupCode is overwritten with 200900. The button opens truck settings with
     * request code 68.
     */
    @Override
    public void onDialogConfig(DialogConfigContent content) {
        if (content != null && content.isShow) {
            content.msg.popupCode = 200900;
            new GuideConfigDialog(this, getPageAlias(), content.msg, new GuideConfigDialog.ConfigDialogListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onGotoUrl(String url) {
                    EventTracker.trackClick("navigation_shouye", "click_guideBtn");
                    NavRouter.NavPageRouter.openTruckSetting(MapActivity.this, 68);
                }
            }).show();
            EventTracker.trackEvent("navigation_shouye", "newGuide");
        }
    }

    /**
     * A null model hides search; otherwise search is visible only when isShow == 1. After the
     * guide check with 52801, the value 52801 is stored under "report_guid52801" only when the
     * model's message is non-empty.
     */
    @Override
    public void onUgcShow(UgcShowModel ugcShow) {
        this.ugcShowModel = ugcShow;
        if (ugcShow == null) {
            setSearchVisible(false);
            return;
        }
        setSearchVisible(ugcShow.isShow == 1);
        PgcHelper.checkGuide(AppContext.get(), new PgcHelper.GuideCallback() {
            @Override
            public void onGuideShown() {
                if (!TextUtils.isEmpty(ugcShow.message)) {
                    PreferenceStore.put(AppContext.get(), "map_sp_guide", "report_guid52801",
                            52801);
                }
            }

            @Override
            public void onGuideHidden() {

            }
        }, 52801);
    }

    /**
     * Reads the saved navigation JSON from preferences and does nothing when it is empty. latitude
     * and longitude must be stored as strings because they are cast to String before parsing. Only
     * a destination is rebuilt and handed to NavigationActivity.
     */
    private void recoverNavigation() {
        String last = PreferenceStore.getString(AppContext.get(), "map_sp_endnav", "map_sp_nav_info", "");
        if (!TextUtils.isEmpty(last)) {
            HashMap navi = JsonUtil2.fromJson(last, HashMap.class);
            double latitude = ParseUtils.parseDouble((String) navi.get("latitude"));
            double longitude = ParseUtils.parseDouble((String) navi.get("longitude"));
            ReqStartNav nav = new ReqStartNav();
            ReqStartNav.Extra naviExtra = new ReqStartNav.Extra();
            naviExtra.setDestination(new ReqStartNav.Destination("", latitude, longitude, 0, null));
            nav.setExtra(naviExtra);
            NavigationActivity.start(this, nav, false, null);
            HashMap<String, Object> map = new HashMap<>();
            map.put("source", NavRouter.getSource());
            EventTracker.trackEvent("navigation_shouye", "recover_navi_click", map);
        }
    }

    /**
     * Clears saved resume data, then shows the top bar only when the top state is MAIN/INITIAL,
     * and always hides the location control. Several buttons call it before leaving the page.
     */
    final void onResumeCheck() {
        ResumeHelper.clearNavData();
        StateManager stateManager = DefaultStateManager.getInstance();
        if (stateManager != null) {
            StateEntry entry = stateManager.peek();
            if (entry != null && TextUtils.equals("MAIN", entry.prime) &&
                    TextUtils.equals("INITIAL", entry.child)) {
                setTopVisible(true);
            }
        }
        setLocationVisible(false);
    }

    /**
     * The "start_location" event is tracked only on the call that creates the cached stream.
     */
    @Override
    public Observable<MBMapLocation> locationStream() {
        if (locationObservable == null) {
            locationObservable = presenter.locationStream();
            EventTracker.trackClick("navigation_shouye", "start_location");
        }
        return locationObservable;

    }

    @Override
    public IMapView getMapView() {
        return mapView;
    }

    @Override
    public FrameLayout getContainer() {
        return mapContainer;
    }

    /**
     * An unparsable extra falls back to the MAIN/INITIAL state.
     */
    private void locateFromExtra() {
        ExtraSearchDetail searchDetail = JsonHelper.getInstance().fromJson(extra, ExtraSearchDetail.class);
        if (searchDetail == null) {
            presenter.setLayoutState(new StateEntry("MAIN", "INITIAL"));
            return;
        }
        reverseGeocode(searchDetail.lat, searchDetail.lng);
    }

    private void reverseGeocode(double lat, double lng) {
        if (mapQuery == null) {
            return;
        }
        RegeocodeHelper.reverseGeocode(NavRouter.getSource(), getPageAlias(), new MBLatLng(lat, lng),
                address -> onReverseGeocoded(lat, lng, (MBRegeocodeAddress) address));
    }

    /**
     * Uses the geocoded formatted address as the item's text, but id, name, address and type come
     * from the launch fields, not from the geocoder.
     */
    private Unit onReverseGeocoded(double lat, double lng, MBRegeocodeAddress address) {
        SearchItem search = new SearchItem("TYPE_AMAP", address.getFormatAddress(), 0, lat, lng);
        search.id = id;
        search.name = name;
        search.address = this.address;
        search.type = poiType;
        presenter.setLayoutState(new StateEntry("MAIN", "SEARCH_SELECT_POI", search));
        return null;
    }

    /**
     * The zoom is set to a fixed 14 right after the animation starts, whatever zoom the update
     * carried.
     */
    @Override
    public void animateCamera(MBCameraUpdate cameraUpdate) {
        mapView.animateCamera(cameraUpdate);
        mapView.setZoom(14);
    }

    @Override
    public MainLayout getMainLayout() {
        // Layout ids of the full-screen container and the bottom area.
        return new MainLayout(R.id.ll_map_main_full_container, R.id.ll_map_main_bottom_layout);
    }

    /**
     * Only dismisses the road notice.
     */
    @Override
    public void setLayoutState(StateEntry entry) {
        roadHelper.dismissNotice();
    }

    /**
     * Shows a notice only when there are rules, none has been shown yet, the presenter is
     * navigating and the vehicle is not a small car. The level is the rule count, for example 3
     * rules give level 3. The shown flag is set one second later, and only onDestroy clears it.
     */
    @Override
    public void showRestrictions(String type, List<RestrictionRule> rule) {
        if (CollectionUtils.isEmpty(rule)) {
            return;
        }
        int level = rule.size();
        if (restrictionAlertShown) {
            return;
        }
        if (!presenter.isNavigating()) {
            return;
        }
        if (vehicle != null && vehicle.isSmallCar()) {
            return;
        }
        roadHelper.showMainNotice(type, level, new TrespassPopup.TrespassPopupListener() {
            @Override
            public void onNoticeClick() {
                // Opening the notice details clears the map through the presenter.
                presenter.clearMap();
                EventTracker.trackClick("navigation_shouye", "map_xiaoxichakanxiangqing");
            }
        });
        MainThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                restrictionAlertShown = true;
            }
        }, 1000);
    }

    /**
     * INVISIBLE keeps the title's space in the layout, and level is applied as its alpha.
     */
    @Override
    public void setZoomLevel(boolean visible, float level) {
        searchTitleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        searchTitleView.setAlpha(level);
    }

    @Override
    public void resetLayout() {
        roadHelper.dismissNotice();
    }

    @Override
    public boolean isRouteMode() {
        return ugcShowModel != null && ugcShowModel.isShow == 1;
    }

    /**
     * Records a page view for dialog 200919 before filling the limit panel.
     */
    @Override
    public void showLimit(LimitInfoModel.LimitItem limitItem) {
        DialogTracker.trackDialogPv(200919);
        limitDetailWidget.setLimitItem(limitItem);
    }

    /**
     * The version check sets loggedIn asynchronously; any exception it throws is printed and
     * ignored, and the slide page opens either way.
     */
    @Override
    public void showConfig(NearlyConfigEntity config) {
        onResumeCheck();
        try {
            VersionSwitch.check("7.27.25", result -> onLoginResult((Boolean) result));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FloatSlideActivity.start(this, config, null, null);
    }

    private Unit onLoginResult(Boolean success) {
        loggedIn = success;
        return null;
    }

    /**
     * An empty address is ignored. Otherwise the title shows it with the search button instead of
     * voice (refresh does the reverse), and the point is reverse geocoded to update currentAddress
     * and adCode.
     */
    @Override
    public void showPosition(String address, double lat, double lng) {
        if (!TextUtils.isEmpty(address)) {
            searchTitleView.setTitleContent(address);
            searchTitleView.setSearchBtnVisible(true);
            searchTitleView.setVoiceVisible(false);
            currentPoint = new MBLatLng(lat, lng);
            reverseGeocodeLatLng(currentPoint);
        }
    }

    @Override
    public void refresh() {
        searchTitleView.setTitleContent("");
        searchTitleView.setSearchBtnVisible(false);
        searchTitleView.setVoiceVisible(true);
    }

    /**
     * Saves the vehicle only for a non-null response, but always refreshes from VehicleConfig.
     */
    @Override
    public void showVehicle(VehicleInfoModel res) {
        if (res != null) {
            TruckUtils.saveVehicle(res.content);
        }
        refreshVehicle();
    }

    /**
     * Goes through the full back handling, so it can finish the page.
     */
    @Override
    public void dismissDialogs() {
        onBackPressed();
    }

    /**
     * Returns the field itself, holding the login flag, source and device id.
     */
    @Override
    public Map<String, ?> getTrackValues() {
        return trackValues;
    }

    /**
     * A null point is ignored. Results update currentAddress and adCode through onAddressResolved.
     */
    private void reverseGeocodeLatLng(MBLatLng latLng) {
        if (latLng == null) {
            return;
        }
        RegeocodeHelper.reverseGeocode(NavRouter.getSource(), getPageAlias(), latLng,
                address -> onAddressResolved((MBRegeocodeAddress) address));
    }

    private Unit onAddressResolved(MBRegeocodeAddress address) {
        currentAddress = address.getFormatAddress();
        adCode = address.getAdCode();
        NavLog.logDebug("address = " + JsonUtil2.toJson(address));
        return null;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Used as the tracking page name and as the key for the map view, ads and limit panel.
     */
    @Override
    public String getPageAlias() {
        return "navigation_shouye";
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
