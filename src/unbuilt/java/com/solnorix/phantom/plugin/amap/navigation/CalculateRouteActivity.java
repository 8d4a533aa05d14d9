package com.solnorix.phantom.plugin.amap.navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.ForbidDetailFragType;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.LimitInfoFragType;
import com.mb.lib.nav.biz.calculate.fragtype.StartEndFragType;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.widget.EstimateCostView;
import com.mb.lib.nav.biz.calculate.widget.FuncVehicleInfoView;
import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerTapListener;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2.MarkerWrapper;
import com.mb.lib.nav.lib.common.map.marker.overlay.ForbiddenMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.GasStationMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.LimitMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.PassPointMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.StartEndMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.WeatherMarker;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.popup.TiedNoticePopup;
import com.mb.lib.nav.lib.common.widget.calculate.ForbidDetailFragment;
import com.mb.lib.nav.lib.common.widget.calculate.LimitDetailFragment;
import com.mb.lib.nav.lib.common.widget.calculate.StartEndFragment;
import com.mb.lib.nav.lib.common.widget.comm.popup.ForbiddenAreaPopup;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.nav.lib.common.widget.map.btn.MapZoomButtonViewHor;
import com.mb.lib.nav.lib.common.widget.map.func.FuncViewItemBean;
import com.mb.lib.nav.lib.common.widget.map.func.FuncViewItemFactory;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.mb.lib.nav.lib.base.util.ResUtils;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.AppContextHolder;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigContent;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.RegeocodeContract;
import com.solnorix.phantom.plugin.amap.navigation.view.ChoosePointDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.GuideConfigDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.PreferenceDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDiffDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.io.PreferenceStore;
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route-calculation page. It receives independent route results, handles map marker taps, and
 * implements the dialog, address lookup and route view contracts.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener, RegeocodeContract.AddressLookupCallback, RouteContract.RouteView {
    private IMapView mapView;
    private RegeocodeContract.AddressLookup routePresenter;
    private MBLatLng currentLatLng;
    private MBLatLng endLatLng;
    private PgcSettingResponse.SettingResult settingResult;
    private String sourceParam;
    private String endTipsName;
    private boolean dialogShowing;
    private MBVehicleInfo vehicleInfo;
    private int bottomOffset;
    private int mapPaddingTop;
    private boolean hasVehicleSize;
    private boolean isSmallCar;
    private boolean hasPlateNumber;
    private boolean isLongDragMap;
    private boolean isPageVisible;
    private long startTime;
    private long endTime;
    private boolean isSwitch;
    private boolean destinationInfo;
    private MBAMapNaviPathGroup naviPathGroup;
    private MBAMapCalcRouteResult calcResult;
    private IMapUtil mapUtil;
    private MapZoomButtonViewHor zoomButtonView;
    private MapHomeFuncView funcView;
    private RelativeLayout bottomContainer;
    private MarkerManager2 markerManager;
    private MarkerWrapper selectedMarker;
    private EstimateCostView estimateCostView;
    private boolean carInfoEditEnabled;
    private boolean isCalculating;
    private long lastClickTime;
    private long calculateStartTime;
    private long configLoadTime;
    private boolean rightsNoticeShowing;
    private TextView costTextView;
    private NavEntranceWidget entranceWidget;
    private RestrictionOverlay restrictionManager;
    private ForbiddenAreaPopup forbiddenAreaPopup;
    private FloatAdvertView advertView;
    private VehicleInfoDiffDialog pathSelectView;
    private VehicleInfoDialog cargoInfoDialog;
    private GuideConfigDialog guideConfigDialog;
    private LoadItemBean destinationItem;
    private DialogConfigContent dialogConfig;
    private View bottomPlaceholderView;
    private long currentTime;
    public RouteChangePopup loadingPanel;
    public boolean carSizeLimitSwitch;
    public boolean isFromOrder;
    public boolean restrict;
    private long createTime;
    private RelativeLayout bottomLayout;
    private FrameLayout contentLayout;
    private TextView sloganView;
    private ImageView locateIcon;
    private Vehicle vehicle;
    private FuncVehicleInfoView vehicleInfoView;
    private PreferenceDialog routeSummaryView;
    private ChoosePointDialog addressDialog;
    private LinearLayout buttonBar;
    private TextView distanceView;
    public final NaviSettingStore naviSettingStore = NaviSettingStore.INSTANCE;
    /**
     * Field initializers run in textual order. This switcher must stay above dataSource, which
     * receives it in its constructor.
     */
    private final FragSwitcher bottomPresenter = new FragSwitcher(this, R.id.calculate_bottom_view);  // 底部浮层 控制器
    private final RouteContract.RoutePresenter dataSource = new NavigationPresenter(this, bottomPresenter);
    private boolean routeLoaded = false;
    private boolean firstResume = true;
    private final List<WayPoint> wayPoints = new ArrayList<>();
    private final MBVehicleInfo defaultVehicleInfo = new MBVehicleInfo();
    private final DriverOrderStore driverOrderStore = new DriverOrderStore();
    private final int[] limitCounts = new int[2];
    public IMapMarker currentMarker = null;
    private boolean hasRestriction = true;
    private boolean hasEndLoad = true;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Map<String, Object> trackParams = new HashMap<>();
    private boolean avoidHighway = true;
    private boolean avoidTolls = true;
    private boolean hasStartTips = true;
    private final List<Integer> restrictZones = new ArrayList<>();
    private final List<LoadItemBean> loadItems = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean isFirstLaunch = true;
    private boolean isRefreshing = false;
    private boolean isHasGas = false;
    private boolean gasStationVisible = false;
    /**
     * The full item list and the compact item list are both built up front.
     */
    private final List<FuncViewItemBean> funcItems = FuncViewItemFactory.createFullItems();
    private final List<FuncViewItemBean> carFuncItems = FuncViewItemFactory.createCompactItems();
    /**
     * Converted from dp to pixels once, when the activity is constructed.
     */
    private final int panelHeight = ResUtils.dpToPx(420.0F);
    private volatile boolean isCancelled = false;
    private final List<GasInfoBean> filteredGasStations = new ArrayList<>();
    private final List<GasInfoBean> gasStations = new ArrayList<>();
    private long resumeToSearchTime = 0L;
    private long resumeToPreQueryTime = 0L;
    private MBNaviSettingData naviSetting = new MBNaviSettingData();

    /**
     * Forwards the template chosen in a tied notice popup to openPromptMessage.
     */
    private final TiedNoticePopup.TiedNoticeListener messageTemplateListener = template -> openPromptMessage(template);

    /**
     * 多路线独立算路监听
     */
    private final IMBAMapNaviIndependentRouteListener independentRouteListener = new IMBAMapNaviIndependentRouteListener() {
        @Override
        public void onIndependentCalculateSuccess(MBAMapNaviPathGroup data) {
            // Posted to the UI thread so the field writes and view updates below happen there,
            // whatever thread delivers the callback.
            runOnUiThread(() -> applyPathGroup(data));
        }

        private void applyPathGroup(MBAMapNaviPathGroup data) {
            // Stored before onCalculateSuccess runs so the success handling reads this group and
            // not an older one.
            naviPathGroup = data;
            onCalculateSuccess();
        }

        @Override
        public void onIndependentCalculateFail(MBAMapCalcRouteResult result) {
            runOnUiThread(() -> showCalcFailure(result));
        }

        private void showCalcFailure(MBAMapCalcRouteResult result) {
            calcResult = result;
            // Cleared before onCalculateFail so the failure handling already sees no end point
            // set.
            endPointSet = false;
            onCalculateFail(result);
        }
    };

    /**
     * 地图 marker实现
     */
    private final MarkerTapListener mapMarkerManager = new MarkerTapListener() {

        @Override
        public boolean onMarkerTap(IMapMarker iMapMarker, MarkerItem markerItem) {
            // A tap on an already selected marker is ignored, so the same detail is not reopened.
            if (markerItem.isSelected()) {
                return true;
            }

            // 点击带提示的起终点：以该点为目的地重新打开算路页
            if (markerItem.getType().equals("type_start_and_end") && markerItem.getData() instanceof PassWayPoint) {
                PassWayPoint tempData = (PassWayPoint) markerItem.getData();
                // navigationModule and its end point must be present. The end point's latlng is
                // read without a null check.
                if (tempData.isEnd && tempData.showTips && navigationModule != null && navigationModule.end != null) {
                    NavigationModule.ExtraInfo  extraInfo = new NavigationModule.ExtraInfo();
                    extraInfo.innerShowGoDestBtn = 0;
                    extraInfo.eNameIsFull = 0;
                    extraInfo.needPopTips = 0;

                    String name = navigationModule.end.name;
                    String lat = String.valueOf(navigationModule.end.latlng.latitude);
                    String lon = String.valueOf(navigationModule.end.latlng.longitude);
                    String naviType = String.valueOf(getCalculateRouteViewModel().getEndNaviType());
                    String orderId = navigationModule.orderId;
                    String source = navigationModule.source;

                    // The extra info has all three flags set to 0 and is passed as a JSON string
                    // in the scheme.
                    String startExtraInfoParam = new Gson().toJson(extraInfo);

                    String scheme = "wlqq://activity/calculate_route?navInnerJump=1&_module_=amap&source=" + source;
                    // route_scheme_params receives six values in this order: name, lat, lon, navi
                    // type, order id, and the extra-info JSON.
                    scheme += AppContextHolder.getContext().getString(R.string.route_scheme_params, name, lat, lon, naviType, orderId, startExtraInfoParam);
                    RouterUtil.navigateTo(scheme);

                    // The end-point jump records is_to_unload_address. The start-point jump below
                    // records nav_from_load_des instead.
                    PreferenceStore.open(AppContext.get(), "nav_sp_name").putBoolean("is_to_unload_address", true);

                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("source", source);

                    // The tap is tracked with the module's source, for both start and end jumps.
                    EventTracker.trackTapWithParams("navigation_guihua", "button_of_address", paramsMap);
                    return true;
                }

                // Same jump as above, but it uses the start point and its navi type.
                if (!tempData.isEnd && tempData.showTips && navigationModule != null && navigationModule.start != null) {
                    NavigationModule.ExtraInfo extraInfo = new NavigationModule.ExtraInfo();
                    extraInfo.innerShowGoDestBtn = 0;
                    extraInfo.eNameIsFull = 0;
                    extraInfo.needPopTips = 0;

                    String name = navigationModule.start.name;
                    String lat = String.valueOf(navigationModule.start.latlng.latitude);
                    String lon = String.valueOf(navigationModule.start.latlng.longitude);
                    String naviType = String.valueOf(getCalculateRouteViewModel().getStartNaviType());
                    String orderId = navigationModule.orderId;
                    String source = navigationModule.source;

                    String startExtraInfoParam = new Gson().toJson(extraInfo);

                    String scheme = "wlqq://activity/calculate_route?navInnerJump=1&_module_=amap&source=" + source;
                    scheme += getString(R.string.route_scheme_params, name, lat, lon, naviType, orderId, startExtraInfoParam);
                    RouterUtil.navigateTo(scheme);

                    PreferenceStore.open(AppContext.get(), "nav_sp_name").putBoolean("nav_from_load_des", true);

                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("source", source);

                    EventTracker.trackTapWithParams("navigation_guihua", "button_of_address", paramsMap);

                    return true;
                }

                // Only start and end markers that show tips relaunch the page. A start marker
                // without tips stops here and is never selected. An end marker without tips falls
                // through to the selection logic and ends in the last branch below.
                if (!tempData.isEnd) {
                    return true;
                }

            }

            // 还原上一个选中的 marker
            if (selectedMarker != null) {
                IMapMarker marker = selectedMarker.getMarker();
                MarkerItem data = selectedMarker.getData();
                if (marker != null) {
                    marker.remove();
                }
                // Without a marker manager, the previous marker is removed from the map only and
                // is not restored.
                if(markerManager != null && !data.getType().equals("type_select_poi")){
                    markerManager.removeMarker(data.getData().getMarkerTag());
                    data.setSelected(false);
                    markerManager.addMarker2(data);
                }
                selectedMarker = null;
            }

            // Order matters: the tapped marker is removed from the map and the manager and flagged
            // selected, then a selected variant of the same type is added. That variant is kept in
            // selectedMarker so the next tap can restore it.
            if (markerManager != null) {
                iMapMarker.remove();
                markerManager.removeMarker(iMapMarker.getId());
                markerItem.setSelected(true);

                // Weather hides the panel and keeps the selected marker even when the data is not
                // a WeatherAlongTheWayBean. The other types hide the panel only when their data
                // has the expected type.
                if (markerItem.getType().equals("type_weather")) {
                    setPanelVisible(false);
                    EventTracker.trackTap("navigation_guihua", "mapweather");
                    selectedMarker = markerManager.addMarker2(new WeatherMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    if (markerItem.getData() instanceof WeatherAlongTheWayBean) {
                        dataSource.showWeather((WeatherAlongTheWayBean) markerItem.getData());
                    }
                } else if (markerItem.getType().equals("type_gas_station")) {
                    // Zoom levels are carried over so the selected marker keeps the same
                    // visibility range as the one it replaces.
                    selectedMarker = markerManager.addMarker2(new GasStationMarker(markerItem.getLatLng(), true, markerItem.getData(), markerItem.getZoomLevels()));
                    if (markerItem.getData() instanceof GasInfoBean) {
                        setPanelVisible(false);
                        GasInfoBean gasInfo = (GasInfoBean) markerItem.getData();
                        // The detail is shown before tracking. The tracked tap carries the station
                        // id and refer id.
                        showGasStationDetail(gasInfo);
                        Map<String, Object> map = new HashMap<>();
                        map.put("station_id", gasInfo.getId());
                        map.put("refer_id", gasInfo.getReferId());
                        DialogTracker.trackTap("navigation_guihua", "gasstation_icon", "contents", map);
                    }
                } else if (markerItem.getType().equals("type_limit_width_height")) {
                    selectedMarker = markerManager.addMarker2(new LimitMarker(markerItem.getLatLng(), true, markerItem.getData(), markerItem.getZoomLevels()));
                    if (markerItem.getData() instanceof LimitInfoModel.LimitItem) {
                        setPanelVisible(false);
                        LimitInfoModel.LimitItem limitItem = (LimitInfoModel.LimitItem) markerItem.getData();
                        DialogTracker.trackDialogPv(200919);
                        // Limit details open in the bottom layer through the fragment switcher,
                        // wrapped as LimitInfoData.
                        bottomPresenter.showFragment(LimitInfoFragType.INSTANCE, new LimitDetailFragment.LimitInfoData(limitItem));
                    }
                } else if (markerItem.getType().equals("type_forbidden")) {
                    selectedMarker = markerManager.addMarker2(new ForbiddenMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    if (markerItem.getData() instanceof ForbiddenModel) {
                        setPanelVisible(false);
                        ForbiddenModel forbiddenItem = (ForbiddenModel) markerItem.getData();
                        DialogTracker.trackDialogPv(200920);
                        // Forbidden-area details open in the bottom layer, wrapped as
                        // ForbidInfoData.
                        bottomPresenter.showFragment(ForbidDetailFragType.INSTANCE, new ForbidDetailFragment.ForbidInfoData(forbiddenItem));
                    }
                } else if (markerItem.getType().equals("type_pass_point")) {
                    selectedMarker = markerManager.addMarker2(new PassPointMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    if (markerItem.getData() instanceof PassWayPoint) {
                        setPanelVisible(false);
                        PassWayPoint passWayPoint = (PassWayPoint) markerItem.getData();
                        DialogTracker.trackDialogPv(200926);
                        // The tapped pass point is handed to the presenter together with its map
                        // position.
                        dataSource.addPassWayPoint(markerItem.getLatLng(), passWayPoint);
                    }
                } else if (markerItem.getType().equals("type_start_and_end") && markerItem.getData() instanceof PassWayPoint
                        && ((PassWayPoint) markerItem.getData()).isEnd) {
                    selectedMarker = markerManager.addMarker2(new StartEndMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    bottomPresenter.showFragment(StartEndFragType.INSTANCE, new StartEndFragment.StartEndInfoData(getStartEndHost(), (PassWayPoint) markerItem.getData()));
                    setPanelVisible(false);
                }
            }

            // Every tap path returns true, including types that match no branch.
            return true;
        }
    };
}
