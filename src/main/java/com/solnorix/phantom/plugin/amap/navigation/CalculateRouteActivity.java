/*
 * Runs the route-planning screen. It takes the launch data from the intent, makes sure the map
 * plugin is loaded, and builds the map view; presenters, listeners and markers are wired only once
 * the map reports it has loaded. Three startup callbacks (vehicle info, dialog config and the
 * planning settings) each add one to loadStep. When all three have arrived, dispatchNextStep opens
 * the guide, address or cargo-info prompt, or starts planning. Requests go through computeRoute to
 * the presenter held in dataSource. The drawRoute callback then runs the cargo-mode or
 * default-mode request, and results come back through independentRouteListener on the UI thread.
 * The bottom panel is swapped through bottomPresenter, and the panel tag it reports decides what
 * later taps close or refresh.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.ForbidDetailFragType;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.FragType;
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment;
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
import com.mb.lib.nav.lib.common.map.marker.overlay.WeatherOverlayMarker;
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
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.io.PreferenceStore;
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView;
import io.reactivex.disposables.CompositeDisposable;
import com.mb.lib.nav.biz.calculate.bean.NavAddress;
import com.mb.lib.nav.biz.calculate.fragtype.EpidemicHintFragType;
import com.mb.lib.nav.biz.calculate.fragtype.GasInfoFragType;
import com.mb.lib.nav.biz.calculate.fragtype.LoadErrorFragType;
import com.mb.lib.nav.biz.calculate.fragtype.LoadingFragType;
import com.mb.lib.nav.biz.calculate.fragtype.RouteDetailFragType;
import com.mb.lib.nav.biz.calculate.fragtype.WeatherInfoFragType;
import com.mb.lib.nav.biz.calculate.ui.CalculateFailureFragment;
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment;
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel;
import com.mb.lib.nav.biz.helper.NavConfigUpdater;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.storage.NavStorage;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.base.track.TrackEvent;
import com.mb.lib.nav.lib.base.track.TrackerAspect;
import com.mb.lib.nav.lib.base.util.ext.CalendarExtKt;
import com.mb.lib.nav.lib.base.util.rx.SafeObserver;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.MessageCountRequest;
import com.mb.lib.nav.lib.common.api.req.MessageUploadRequest;
import com.mb.lib.nav.lib.common.api.rsp.MessageCountResponse;
import com.mb.lib.nav.lib.common.api.rsp.RoutePlanGasListRes;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EpidemicInfo;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCost;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCostContent;
import com.mb.lib.nav.lib.common.api.rsp.calculate.GetVehicleByCargoIdContent;
import com.mb.lib.nav.lib.common.api.rsp.calculate.GetVehicleByCargoIdVehicle;
import com.mb.lib.nav.lib.common.api.rsp.calculate.RoutePlanSettingContent;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdContent;
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean;
import com.mb.lib.nav.lib.common.bean.NavTrackBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.config.NavgationAlertConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.FillTruckInfoDialog;
import com.mb.lib.nav.lib.common.dialog.nav.NavBackQuitDialog;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.OrderDestinationSelector;
import com.mb.lib.nav.lib.common.event.ForbiddenEvent;
import com.mb.lib.nav.lib.common.event.IMapEvent;
import com.mb.lib.nav.lib.common.event.TrespassEvent;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.MapPluginLoader;
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager;
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector;
import com.mb.lib.nav.lib.common.manager.mbmap.services.NaviRouteHelper;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.manager.report.NavigationReport;
import com.mb.lib.nav.lib.common.map.marker.overlay.SelectPoiMarker;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchV2;
import com.mb.lib.nav.lib.common.router.bean.JumpNewInfoRetailReq;
import com.mb.lib.nav.lib.common.router.bean.NavInfoDetailMsg;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqRouteCarSizeLimitList;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.nav.lib.common.router.bean.rsp.ResEstimateCostDetail;
import com.mb.lib.nav.lib.common.router.bean.rsp.RspRouteCarSizeLimitList;
import com.mb.lib.nav.lib.common.router.bean.trade.req.ReqJumpCostCalculate;
import com.mb.lib.nav.lib.common.util.EnvironmentHelper;
import com.mb.lib.nav.lib.common.util.NavHelper;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.util.navi.NaviSettingText;
import com.mb.lib.nav.lib.common.util.popup.TrespassPopup;
import com.mb.lib.nav.lib.common.util.popup.TtsSpeaker;
import com.mb.lib.nav.lib.common.widget.calculate.EpidemicHintFragment;
import com.mb.lib.nav.lib.common.widget.calculate.GasInfoFragment;
import com.mb.lib.nav.lib.common.widget.calculate.WeatherInfoFragment;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.network.response.BaseResponse;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils.ActivationChecker;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.view.LoadingDialog;
import com.solnorix.phantom.plugin.amap.common.observe.ActLiftCycleObserver;
import com.solnorix.phantom.plugin.amap.impl.lookup.AddressLookupImpl;
import com.solnorix.phantom.plugin.amap.main.map.UgcDialogPresenter;
import com.solnorix.phantom.plugin.amap.main.observer.MapClickObserver;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.RestrictionInfoRequest;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleInfoCompleteRequest;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleSwitchRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.CalculateInfoModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigInfo;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionTipsModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RouteConfigInfo;
import com.solnorix.phantom.plugin.amap.nav_net.model.UgcShowModel;
import com.solnorix.phantom.plugin.amap.navigation.view.RechooseDestinationDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RestrictionTipsDialog;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyItem;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyResult;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.phantom.plugin.amap.util.event.SeeLimitPointEvent;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.data.parse.ParseUtils;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.text.StringUtil;
import com.solnorix.widget.toast.ToastUtil;
import com.lorvonix.lib.advert.data.AdvertParams;
import com.lorvonix.lib.advert.data.frequency.AdvertFrequencyFilter;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.permission.MbPermission;
import com.lorvonix.lib.permission.RequestResult;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.tencent.matrix.trace.core.AppMethodBeat;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * 功能描述：计算路线主界面
 * <p>
 * Route-calculation page. It receives independent route results, handles map marker taps, and
 * implements the dialog, address lookup and route view contracts.
 * <p>
 * Route planning page. It wires map gestures, markers, zoom buttons and location permission. It
 * builds the start, via and end list from the navigation params and re-runs route calculation on
 * resume when no path exists.
 * <p>
 * Route-planning page. Most features come in two variants: a general one and a "Car" one that
 * drops the epidemic hint and reads the vehicle type from defaultVehicleInfo.
 * <p>
 * Route-planning screen. It shows the cost estimate, the vehicle summary and the function buttons
 * over the map. It serves as the view for route navigation and as the listener for address lookup
 * and route calculation.
 * <p>
 * Route-planning screen. It computes routes for the current vehicle, fills trackParams for the
 * result events, and handles vehicle switching, message upload and the traffic layer. trackParams
 * is reused across attempts, so any key not rewritten keeps its value from the previous attempt.
 * <p>
 * Route calculation page. Before a route is calculated, it checks the session, any running
 * navigation, the vehicle configuration and the distance from the start, and queries restriction
 * tips.
 * <p>
 * Route-planning screen that draws markers for the calculated routes and swaps the bottom panel
 * between route, gas station and forbidden-road details. At most one marker is shown as selected
 * at a time, held in selectedMarker. Every exit path of a method must call AppMethodBeat.o with
 * the same id passed to AppMethodBeat.i, so any new early return needs its own matching call.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener, RegeocodeContract.AddressLookupCallback, RouteNavigationContract.View2 {
    /**
     * Created in initMap by MapFacade and added to R.id.mapContainer. Its onMapLoaded callback is
     * where routePresenter, markerManager, the map listeners and the popup helpers get built, so
     * they are all null until the map has loaded.
     */
    private IMapView mapView;
    /**
     * An AddressLookupImpl built in initRoutePresenter, with this page as its listener. It is null
     * until the map has loaded, which is why onBackPressed checks it before asking whether it is
     * showing.
     */
    private RegeocodeContract.AddressLookup routePresenter;
    /**
     * Copy of the module's start coordinate, made by computeRoute and passed as the origin to
     * dataSource.calculateRoute.
     */
    private MBLatLng currentLatLng;
    /**
     * Copy of the module's end coordinate, made by computeRoute. The string-event handler reads it
     * to start navigation and returns early while it is still null.
     */
    private MBLatLng endLatLng;
    /**
     * Planning settings from PgcHelper.fetchSetting. They stay null until that callback delivers a
     * non-null result. The tied notice in onCalculateSuccess, the start-distance threshold in
     * calculateFromLocation and getPgcSettingResult all read them.
     */
    private PgcSettingResponse.SettingResult settingResult;
    /**
     * Filled from RouteConfigInfo.goDestBtnMsg when that text is non-empty. hideRestrictionPanel
     * puts it on the start marker as its tips name and shows the tips only when it is non-empty.
     */
    private String sourceParam;
    /**
     * Filled from RouteConfigInfo.goUnloadBtnMsg when non-empty. showSettingsDialog uses it as the
     * end marker's tips name.
     */
    private String endTipsName;
    /**
     * True when the address-completion dialog is due (set from the settings callback) or still
     * open (recomputed in onActivityResult). onResume skips recalculation while it is true.
     */
    private boolean dialogShowing;
    /**
     * Default-mode vehicle, rebuilt from VehicleConfig at the start of every calculateRoute.
     * getVehicleInfo returns it outside cargo mode, so it is null until the first default-mode
     * request.
     */
    private MBVehicleInfo vehicleInfo;
    private int bottomOffset;
    /**
     * Counts restriction-count callbacks since the last request: calculateRoute and
     * calculateRouteWithSetting reset it to 0 and onRestrictionCountChanged adds one.
     * refreshRouteUi shows the route notice only when it equals exactly 1, so only the first count
     * after a request can open the notice.
     */
    private int mapPaddingTop;
    /**
     * True when the stored vehicle info has both height and width parsing above 0. It decides
     * between the forbidden-area popup and the fill-truck-info dialog, and whether function button
     * 3 shows its red dot.
     */
    private boolean hasVehicleSize;
    /**
     * Written by refreshVehicleInfo, refreshVehicleInfo2, calculateRoute and
     * calculateRouteWithSetting. While true, estimates are cleared, the cargo-info prompt is
     * skipped and checkVehicleConfig does not look at the truck profile.
     */
    private boolean isSmallCar;
    /**
     * Whether the current vehicle info has a plate number. When the cargo prompt is due,
     * dispatchNextStep shows the cargo-info dialog if this is true and opens truck settings if it
     * is false.
     */
    private boolean hasPlateNumber;
    private boolean isLongDragMap;
    /**
     * Set in onDialogConfig from result.isShow. dispatchNextStep checks it first and shows the
     * guide dialog outside cargo mode.
     */
    private boolean isPageVisible;
    /**
     * Taken on every onResume. The first-calculation timings (resume to pre-query, resume to
     * search, total) are measured from it.
     */
    private long startTime;
    /**
     * Time of the latest success or failure callback. Result tracking measures durations up to it,
     * and hideRouteSettings stores it as the route timestamp.
     */
    private long endTime;
    private boolean isSwitch;
    private boolean destinationInfo;
    /**
     * Latest path group from a successful independent calculation, written on the UI thread. While
     * it holds at least one path, startRouteCalculation returns early and onResume does not
     * recalculate; failures leave it as it was.
     */
    private MBAMapNaviPathGroup naviPathGroup;
    /**
     * Latest failure result, stored before onCalculateFailed runs. That method reads the error
     * code, route type and detail from this field rather than from its argument.
     */
    private MBAMapCalcRouteResult calcResult;
    /**
     * Map utility for this page alias. calculateFromLocation uses it for the straight-line
     * distance between the current location and the planned start.
     */
    private IMapUtil mapUtil;
    private MapZoomButtonViewHor zoomButtonView;
    /**
     * Strip of function buttons addressed by item type: 1 messages, 2 traffic, 3 forbidden zone, 4
     * road report, 6 weather, 7 gas stations. Visibility, selection and red dots are set per type
     * from many places.
     */
    private MapHomeFuncView funcView;
    /**
     * Bottom-right container that setNightMode shows for true and hides for false. Marker taps
     * pass false while a detail panel is open.
     */
    private RelativeLayout bottomContainer;
    /**
     * Created in onMapLoaded with mapMarkerManager as its tap listener. Before that it is null, so
     * marker drawing and camera callbacks check it first.
     */
    private MarkerManager2 markerManager;
    /**
     * Wraps the drawn map marker together with its item. restoreSelectedMarker redraws the item
     * unselected before clearing it. clearWeather and toggleGasStations only drop the reference,
     * because they remove all markers of that type anyway.
     */
    private MarkerWrapper selectedMarker;
    private EstimateCostView estimateCostView;
    /**
     * True when the settings carry a carInfoEdit block. It is one of the conditions for the
     * cargo-info prompt in dispatchNextStep.
     */
    private boolean carInfoEditEnabled;
    /**
     * Set to false in initViews(Bundle) and to true on every onPause. onResume therefore
     * recalculates only after the page has been paused at least once.
     */
    private boolean isCalculating;
    /**
     * Set by computeRoute. The tracked 'duration' on success or failure is measured from this
     * moment.
     */
    private long lastClickTime;
    /**
     * Set by drawRoute just before the request. The tracked 'calculateDuration' is measured from
     * here, so it leaves out the presenter's own time before drawRoute.
     */
    private long calculateStartTime;
    /**
     * Parsed with parseLongOrZero from VehicleConfig.getLoadTimeConfig, so it is 0 when missing or
     * unparsable. The settings callback compares it with currentTime to decide whether the
     * cargo-info prompt is due.
     */
    private long configLoadTime;
    private boolean rightsNoticeShowing;
    /**
     * Shows the navigation-preference summary written by showSettingSummary. showSettingSummary
     * runs on startup, on preference changes and on some resumes.
     */
    private TextView costTextView;
    /**
     * Entrance to the width/height-limit list. Its count gates the list page in onClick, and
     * onTabChanged sets its number.
     */
    private NavEntranceWidget entranceWidget;
    /**
     * Restriction overlay handed over by showRestriction. onResume refreshes it when present.
     */
    private RestrictionOverlay restrictionManager;
    /**
     * Built by initCommonDialogHelper or its car variant once the map has loaded.
     * showForbiddenZoneEntry checks it for null before showing it.
     */
    private ForbiddenAreaPopup forbiddenAreaPopup;
    private FloatAdvertView advertView;
    /**
     * Vehicle-difference dialog from showVehicle. updateVehicleInfo dismisses it after a
     * successful server update.
     */
    private VehicleInfoDiffDialog pathSelectView;
    /**
     * Cargo-info prompt from showCargoInfoDialog. It is dismissed after a successful vehicle
     * update or vehicle switch, or when cancelled.
     */
    private VehicleInfoDialog cargoInfoDialog;
    private GuideConfigDialog guideConfigDialog;
    /**
     * Row picked in the address dialog. onActivityResult writes the first search result into this
     * same object and hands it back with selectedIndex, so the edit lands in loadItems as well.
     */
    private LoadItemBean destinationItem;
    /**
     * Dialog config from onDialogConfig. showGuideDialog reads its msg and sets popupCode on it
     * before showing.
     */
    private DialogConfigContent dialogConfig;
    /**
     * Placeholder under the map. setZoomLevel sets its height in pixels, for example 140 dp when
     * the failure panel is shown.
     */
    private View bottomPlaceholderView;
    /**
     * Taken in initViews(Bundle) and compared with configLoadTime in the settings callback. It is
     * not refreshed later, so the comparison uses the page's start time.
     */
    private long currentTime;
    /**
     * Route-change popup, rebuilt on each drawRoutes call. The previous one is released first, and
     * onDestroy releases the last.
     */
    public RouteChangePopup loadingPanel;
    // 是否开启车型规则
    public boolean carSizeLimitSwitch;
    /**
     * Set to true by computeRoute and to false by both result handlers, so it is true while a
     * request is pending. onResume will not start another calculation then.
     */
    public boolean isFromOrder;
    public boolean restrict;
    private long createTime;
    /**
     * Route title container, found in initRoutePresenter. The trespass, need-complete, GPS,
     * switch-truck and tied notice popups are anchored to it, and its measured height offsets the
     * forbidden-area popup.
     */
    private RelativeLayout bottomLayout;
    /**
     * Restriction entry view. The restriction policy click and stopSimulation open the restriction
     * details only when it has been found.
     */
    private FrameLayout contentLayout;
    /**
     * Slogan line. showAddress fills it and hides it when the address is empty.
     */
    private TextView sloganView;
    /**
     * Truck-settings button. refreshVehicleInfo and refreshVehicleInfo2 set its background to the
     * small-car or truck drawable.
     */
    private ImageView locateIcon;
    /**
     * Last Vehicle read from VehicleConfig, re-read in several methods. A small car here forces
     * true as the first argument to dataSource.updateState outside route navigation.
     */
    private Vehicle vehicle;
    /**
     * Vehicle summary shown only in cargo mode. applyVehicleContent sets it to the cargo vehicle's
     * length.
     */
    private FuncVehicleInfoView vehicleInfoView;
    /* 导航偏好 */
    private PreferenceDialog routeSummaryView;
    /**
     * Address-completion dialog over loadItems. showAddressDialog creates it, and onActivityResult
     * updates one of its rows after a map search.
     */
    private ChoosePointDialog addressDialog;
    /**
     * Preference button bar. It also anchors the route-change popup made in drawRoutes.
     */
    private LinearLayout buttonBar;
    /**
     * Truck button label, showing the plate number or '--' when there is none.
     */
    private TextView distanceView;
    //存取导航配置实例
    public final NaviSettingStore naviSettingStore = NaviSettingStore.INSTANCE;
    private final FragSwitcher bottomPresenter = new FragSwitcher(this, R.id.calculate_bottom_view);  // 底部浮层 控制器
    /**
     * Presenter for this view. It is built with bottomPresenter as well, and it is the route every
     * calculation, refresh and marker state update goes through.
     */
    private final RouteNavigationContract.Presenter dataSource = new NavigationPresenter(this, bottomPresenter);
    private boolean routeLoaded = false;
    private boolean firstResume = true;
    /**
     * User waypoints rebuilt by drawRoute, one per non-null point, each typed "USER". They go to
     * the presenter with each success and in the restart flows.
     */
    private final List<WayPoint> wayPoints = new ArrayList<>();
    /**
     * Cargo-mode vehicle, filled by applyVehicleContent from the cargo lookup. getVehicleInfo
     * returns it instead of vehicleInfo in cargo mode, and calculateRouteWithSetting sends it as
     * the car info.
     */
    private final MBVehicleInfo defaultVehicleInfo = new MBVehicleInfo();
    /**
     * Order state for the current driver. isNavigating needs an ongoing order here, and
     * planRouteTo reads its status and addresses.
     */
    private final DriverOrderStore driverOrderStore = new DriverOrderStore();
    /**
     * Index 1 holds the latest restriction count from onRestrictionCountChanged.
     * showRestrictionDetail shows a toast instead of details while it is 0 or less. Both slots go
     * to the route notice.
     */
    private final int[] limitCounts = new int[2];
    /**
     * Marker that onBackPressed removes from the map before finishing, if one was set.
     */
    public IMapMarker currentMarker = null;
    /**
     * Forbidden-area state, starting true. The forbidden popup's callbacks overwrite it, and it
     * feeds dataSource.updateState and the selected state of function button 3.
     */
    private boolean hasRestriction = true;
    /**
     * End-load half of the forbidden-area state, starting true. Whenever the popup reports it true
     * the route is recalculated, and a see-limit event sets it true.
     */
    private boolean hasEndLoad = true;
    /**
     * Cleared in onDestroy. The network calls in this class subscribe without adding to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    //公用的参数,埋点用到
    private final Map<String, Object> trackParams = new HashMap<>();
    /**
     * Set in fillLoadItems to eNameIsFull == 1, meaning the end name is complete. When false, the
     * need-complete popup is shown after map load. It must be true for the route notice and for
     * end-marker tips.
     */
    private boolean avoidHighway = true;
    /**
     * Only set here. It is passed with avoidHighway as the flag pair for dataSource.showToast.
     */
    private boolean avoidTolls = true;
    /**
     * Set in fillLoadItems to sNameIsFull == 1. It is one of the conditions for start-marker tips
     * in hideRestrictionPanel.
     */
    private boolean hasStartTips = true;
    /**
     * Zoom levels at which limit markers appear, from the settings' limitedWHMarkerShowZoomLevel
     * up to 20. For example, "15" gives 15 to 20 (six levels).
     */
    private final List<Integer> restrictZones = new ArrayList<>();
    /**
     * Start item, then each non-null via point in order, then the end item, as built by
     * fillLoadItems. The address dialog edits these objects, and updateLoadItems copies them back
     * into the module.
     */
    private final List<LoadItemBean> loadItems = new ArrayList<>();
    /**
     * Row index of destinationItem in the address dialog, used to update that row after search.
     */
    private int selectedIndex = -1;
    private boolean isFirstLaunch = true;
    /**
     * True when the cargo-info prompt interval has passed. The settings callback sets it and
     * dispatchNextStep reads it.
     */
    private boolean isRefreshing = false;
    /**
     * True while along-route weather markers are shown. showWeatherList sets it, clearWeather
     * clears it, handleWeatherClick toggles from it, and isMapReady returns it.
     */
    private boolean isHasGas = false;
    /**
     * Whether gas-station markers are switched on. Only toggleGasStations flips it.
     */
    private boolean gasStationVisible = false;
    /**
     * Function buttons for default mode. initViews picks between this list and the compact one by
     * mode.
     */
    private final List<FuncViewItemBean> funcItems = FuncViewItemFactory.createFullItems();
    /**
     * Compact function buttons used in cargo mode.
     */
    private final List<FuncViewItemBean> carFuncItems = FuncViewItemFactory.createCompactItems();
    /**
     * 420 dp in pixels. The touch listener uses it as the gap change that marks a pinch as
     * suspicious; on a 3x screen that is 1260 px.
     */
    private final int panelHeight = ResUtils.dpToPx(420.0F);
    /**
     * Once true, the touch listener stops checking pinches but still logs each event. It is set on
     * startup when today's date is already stored, or when a suspicious pinch is found. volatile
     * makes writes visible across threads.
     */
    private volatile boolean isCancelled = false;
    /**
     * Stations from the last list that are not exactly on a route point. Only these get map
     * markers.
     */
    private final List<GasInfoBean> filteredGasStations = new ArrayList<>();
    /**
     * Every station from the last successful list response. It goes into the route detail data and
     * the entrance tracking counts.
     */
    private final List<GasInfoBean> gasStations = new ArrayList<>();
    /**
     * Time from onResume to the first route request, recorded only while endPointSet is true and
     * tracked on the first success.
     */
    private long resumeToSearchTime = 0L;
    /**
     * Time from onResume to the point when all three startup callbacks arrived, recorded only
     * while endPointSet is true.
     */
    private long resumeToPreQueryTime = 0L;
    /**
     * Cargo-mode settings. applyVehicleContent fills it from the cargo data and
     * showCurrentPreference edits it. calculateRouteWithSetting converts it to a strategy and does
     * not write it to the store.
     */
    private MBNaviSettingData naviSetting = new MBNaviSettingData();
    /**
     * Command passed to mapView.call by the debug remove-cache button. The map replies through
     * showCacheResult.
     */
    private static final String REMOVE_CACHE_LABEL = "removeCache";
    /**
     * Storage key for the last day, as yyyy-MM-dd, on which a zoom click counted as a unique
     * visit.
     */
    public static final String KEY_CALCULATE_ZOOM_BTN_TODAY = "calculate_zoom_btn_today";
    /**
     * Request code for the map search opened from the address dialog. onActivityResult compares
     * against the literal 111.
     */
    private static final int REQUEST_CODE_SEARCH_ADDRESS = 111;//选择地址
    /**
     * Join-point factory for this class, used to build the static part that describes onStop.
     */
    private static final Factory weaveFactory = new Factory("CalculateRouteActivity.java", CalculateRouteActivity.class);
    /**
     * Static description of onStop (modifiers "4", no parameters, void). onStop passes it to
     * Factory.makeJP for each call.
     */
    private static final JoinPoint.StaticPart pointcutOnStop = weaveFactory.makeSJP(JoinPoint.METHOD_EXECUTION,
            weaveFactory.makeMethodSig("4", "onStop", "com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity", "", "", "", "void"), 0);
    /**
     * Copied from showWeatherButtonSwitch at the end of the settings callback. updateWeatherFunc
     * shows the weather button only when it is true.
     */
    public boolean isFullScreen;
    private int calcCount;
    /**
     * Holds the reviewPlanAddressSwitch setting. When true and some load item name is incomplete,
     * the address dialog becomes due.
     */
    private boolean isMapLoaded;
    /**
     * Holds whether routeStartEndIconConfig.showIconConfig is 1, and isPageDestroyed returns it.
     * calculateRoute's isDestroyed() call is Activity's method, not this field.
     */
    private boolean isDestroyed;
    private boolean isHasGas2;
    /**
     * True after the cargo dialog is cancelled or switched to small car, false after a confirm.
     * isTrafficEnabled returns it.
     */
    private boolean cargoInfoDismissed;
    private boolean cargoInfoDismissed2;
    private int routeIndex;
    /**
     * Set from extraData.innerShowGoDestBtn == 1 in applyExtraConfig.
     */
    private boolean showGoDestBtn;
    /**
     * Set on the first zoom click. Later clicks on the same page instance only count as page
     * views.
     */
    private boolean isLoading;
    /**
     * Seconds from carInfoEdit.timeInterval, or 0 when absent. The settings callback multiplies it
     * by 1000 to compare against millisecond times.
     */
    private long lastActionTime;
    /**
     * While true, onCalculateSuccess skips the tied notice and the estimate request.
     * resetRouteView clears it before each request.
     */
    private boolean hasShownRoute;
    private boolean applyDefaultPreference;
    private TextView tipView;
    /**
     * Not read or written elsewhere in this class.
     */
    public boolean flag;
    private int resultCode;
    private MBLatLng targetLatLng;
    /**
     * Copied from naviDriverCarInfoRequired. When true, checkVehicleConfig sends an incomplete
     * truck profile to truck settings instead of planning.
     */
    public boolean driverCarInfoRequired;
    private TextView titleView;
    private ImageView iconView;
    /**
     * Set when settings are applied. The next drawRoutes shows the route-change popup once and
     * clears it; a failure also clears it.
     */
    private boolean isRouteDrawn = false;
    /**
     * Counts the three startup callbacks: vehicle info, dialog config and the planning settings.
     * dispatchNextStep acts only at exactly 3 and then resets it to 0.
     */
    private int loadStep = 0;
    private int mapPaddingBottom;

    /**
     * A click on a tied-notice template opens it as a message detail page through
     * openPromptMessage.
     */
    private final TiedNoticePopup.TiedNoticeListener messageTemplateListener = template -> openPromptMessage(template);

    /**
     * 多路线独立算路监听
     */
    private final IMBAMapNaviIndependentRouteListener independentRouteListener = new IMBAMapNaviIndependentRouteListener() {
        @Override
        public void onIndependentCalculateSuccess(MBAMapNaviPathGroup data) {
            // runOnUiThread runs the block at once if already on the main thread and posts it
            // otherwise, so the path group and the views are only touched on the main thread.
            runOnUiThread(() -> applyPathGroup(data));
        }

        private void applyPathGroup(MBAMapNaviPathGroup data) {
            // Stored before onCalculateSuccess, which returns at once while the field is null.
            naviPathGroup = data;
            onCalculateSuccess();
        }

        @Override
        public void onIndependentCalculateFail(MBAMapCalcRouteResult result) {
            // Failures take the same main-thread handoff as successes.
            runOnUiThread(() -> showCalcFailure(result));
        }

        private void showCalcFailure(MBAMapCalcRouteResult result) {
            // Stored first because onCalculateFailed reads the error code, route type and detail
            // from this field.
            calcResult = result;
            // Cleared before onCalculateFailed so the failure handling already sees no end point
            // set.
            endPointSet = false;
            onCalculateFailed(result);
        }
    };

    /**
     * 地图 marker实现
     */
    private final MarkerTapListener mapMarkerManager = new MarkerTapListener() {

        @Override
        public boolean onMarkerTap(IMapMarker iMapMarker, MarkerItem markerItem) {
            // A tap on the marker that is already selected is consumed with no change.
            if (markerItem.isSelected()) {
                return true;
            }

            // 点击带提示的起终点：以该点为目的地重新打开算路页
            if (markerItem.getType().equals("type_start_and_end") && markerItem.getData() instanceof PassWayPoint) {
                PassWayPoint tempData = (PassWayPoint) markerItem.getData();
                // End marker with tips: reopen this page through the router with the module's end
                // as the new destination. All three ExtraInfo flags are 0; applyExtraConfig treats
                // innerShowGoDestBtn 0 as no go-destination button.
                if (tempData.isEnd && tempData.showTips && navigationModule != null && navigationModule.end != null) {
                    NavigationModule.ExtraInfo  extraInfo = new NavigationModule.ExtraInfo();
                    extraInfo.innerShowGoDestBtn = 0;
                    extraInfo.eNameIsFull = 0;
                    extraInfo.needPopTips = 0;

                    String name = navigationModule.end.name;
                    String lat = String.valueOf(navigationModule.end.latlng.latitude);
                    String lon = String.valueOf(navigationModule.end.latlng.longitude);
                    // The end branch passes the plan type (set from eType in initViews), while the
                    // start branch below passes the selected index (set from sType).
                    String naviType = String.valueOf(getCalculateRouteViewModel().getPlanType());
                    String orderId = navigationModule.orderId;
                    String source = navigationModule.source;

                    // ExtraInfo is serialised with Gson and, with name, lat, lon, type and order
                    // id, filled into the route_scheme_params format string appended to the
                    // scheme.
                    String startExtraInfoParam = new Gson().toJson(extraInfo);

                    String scheme = "wlqq://activity/calculate_route?navInnerJump=1&_module_=amap&source=" + source;
                    scheme += AppContext.getContext().getString(R.string.route_scheme_params, name, lat, lon, naviType, orderId, startExtraInfoParam);
                    RouterUtil.navigateTo(scheme);

                    // Sets is_to_unload_address in the nav_sp_name preferences. The start branch
                    // sets nav_from_load_des instead, which onBackPressed resets to false.
                    PreferenceStore.open(AppContext.get(), "nav_sp_name").putBoolean("is_to_unload_address", true);

                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("source", source);

                    EventTracker.trackClick("navigation_guihua", "button_of_address", paramsMap);
                    return true;
                }

                // Start marker with tips: same reopen as above but with the module's start as the
                // point.
                if (!tempData.isEnd && tempData.showTips && navigationModule != null && navigationModule.start != null) {
                    NavigationModule.ExtraInfo extraInfo = new NavigationModule.ExtraInfo();
                    extraInfo.innerShowGoDestBtn = 0;
                    extraInfo.eNameIsFull = 0;
                    extraInfo.needPopTips = 0;

                    String name = navigationModule.start.name;
                    String lat = String.valueOf(navigationModule.start.latlng.latitude);
                    String lon = String.valueOf(navigationModule.start.latlng.longitude);
                    String naviType = String.valueOf(getCalculateRouteViewModel().getSelectedIndex());
                    String orderId = navigationModule.orderId;
                    String source = navigationModule.source;

                    String startExtraInfoParam = new Gson().toJson(extraInfo);

                    String scheme = "wlqq://activity/calculate_route?navInnerJump=1&_module_=amap&source=" + source;
                    scheme += getString(R.string.route_scheme_params, name, lat, lon, naviType, orderId, startExtraInfoParam);
                    RouterUtil.navigateTo(scheme);

                    PreferenceStore.open(AppContext.get(), "nav_sp_name").putBoolean("nav_from_load_des", true);

                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("source", source);

                    EventTracker.trackClick("navigation_guihua", "button_of_address", paramsMap);

                    return true;
                }

                // Any other start marker is consumed here. Start markers without tips never reach
                // the selection code below; end markers without tips do.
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
                if(markerManager != null && !data.getType().equals("type_select_poi")){
                    markerManager.removeMarker(data.getData().getMarkerTag());
                    data.setSelected(false);
                    markerManager.addMarker2(data);
                }
                selectedMarker = null;
            }

            // Each branch below removes the tapped marker, redraws it in its selected style and
            // keeps the new wrapper as selectedMarker. All branches but the pass-point one then
            // open the matching bottom panel or weather view.
            if (markerManager != null) {
                iMapMarker.remove();
                markerManager.removeMarker(iMapMarker.getId());
                markerItem.setSelected(true);

                if (markerItem.getType().equals("type_weather")) {
                    // setNightMode(false) hides the bottom-right container while a detail panel is
                    // open.
                    setNightMode(false);
                    EventTracker.trackClick("navigation_guihua", "mapweather");
                    selectedMarker = markerManager.addMarker2(new WeatherOverlayMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    if (markerItem.getData() instanceof WeatherAlongTheWayBean) {
                        dataSource.showWeather((WeatherAlongTheWayBean) markerItem.getData());
                    }
                } else if (markerItem.getType().equals("type_gas_station")) {
                    // The gas marker keeps the tapped item's zoom levels. Only a GasInfoBean
                    // payload opens the station panel and is tracked with its station and refer
                    // ids.
                    selectedMarker = markerManager.addMarker2(new GasStationMarker(markerItem.getLatLng(), true, markerItem.getData(), markerItem.getZoomLevels()));
                    if (markerItem.getData() instanceof GasInfoBean) {
                        setNightMode(false);
                        GasInfoBean gasInfo = (GasInfoBean) markerItem.getData();
                        showGasStationDetail(gasInfo);
                        Map<String, Object> map = new HashMap<>();
                        map.put("station_id", gasInfo.getId());
                        map.put("refer_id", gasInfo.getReferId());
                        DialogTracker.trackTap("navigation_guihua", "gasstation_icon", "contents", map);
                    }
                } else if (markerItem.getType().equals("type_limit_width_height")) {
                    // Limit markers keep the item's zoom levels here. restoreSelectedMarker
                    // redraws them with restrictZones instead.
                    selectedMarker = markerManager.addMarker2(new LimitMarker(markerItem.getLatLng(), true, markerItem.getData(), markerItem.getZoomLevels()));
                    if (markerItem.getData() instanceof LimitInfoModel.LimitItem) {
                        setNightMode(false);
                        LimitInfoModel.LimitItem limitItem = (LimitInfoModel.LimitItem) markerItem.getData();
                        DialogTracker.trackDialogPv(200919);
                        bottomPresenter.showFragment(LimitInfoFragType.INSTANCE, new LimitDetailFragment.LimitInfoData(limitItem));
                    }
                } else if (markerItem.getType().equals("type_forbidden")) {
                    selectedMarker = markerManager.addMarker2(new ForbiddenMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    if (markerItem.getData() instanceof ForbiddenModel) {
                        setNightMode(false);
                        ForbiddenModel forbiddenItem = (ForbiddenModel) markerItem.getData();
                        DialogTracker.trackDialogPv(200920);
                        bottomPresenter.showFragment(ForbidDetailFragType.INSTANCE, new ForbidDetailFragment.ForbidInfoData(forbiddenItem));
                    }
                } else if (markerItem.getType().equals("type_pass_point")) {
                    selectedMarker = markerManager.addMarker2(new PassPointMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    if (markerItem.getData() instanceof PassWayPoint) {
                        setNightMode(false);
                        PassWayPoint passWayPoint = (PassWayPoint) markerItem.getData();
                        DialogTracker.trackDialogPv(200926);
                        // Pass points open no panel here; the point and its position go to the
                        // presenter.
                        dataSource.addPassWayPoint(markerItem.getLatLng(), passWayPoint);
                    }
                } else if (markerItem.getType().equals("type_start_and_end") && markerItem.getData() instanceof PassWayPoint
                        && ((PassWayPoint) markerItem.getData()).isEnd) {
                    selectedMarker = markerManager.addMarker2(new StartEndMarker(markerItem.getLatLng(), true, markerItem.getData()));
                    // The start/end panel gets the view model's start point together with the
                    // tapped end point.
                    bottomPresenter.showFragment(StartEndFragType.INSTANCE, new StartEndFragment.StartEndInfoData(getRouteViewModel().getStartPoint(), (PassWayPoint) markerItem.getData()));
                    setNightMode(false);
                }
            }

            // Every path through this listener returns true.
            return true;
        }
    };

    private void showAddressDialog() {
        // Address-completion dialog over loadItems. Picking a row opens map search for that row
        // with request code 111. Confirm needs every name complete, copies the items into the
        // module and restarts planning. Declining plans with the data as it is.
        addressDialog = new ChoosePointDialog(this, loadItems, new ChoosePointDialog.ChoosePointListener() {
            @Override
            public void onItemSelected(int position) {
                //跳转执行地址搜索
                EventTracker.trackEvent("navigation_guihua", "select_detailAdd");
                List<LoadItemBean> itemList = addressDialog.getLoadItems();
                // Guards against a stale position or a missing row before the search opens.
                if (CollectionUtils.isEmpty(itemList)
                        || position >= itemList.size()
                        || itemList.get(position) == null) {
                    return;
                }
                LoadItemBean item = itemList.get(position);
                destinationItem = item;
                selectedIndex = position;
                // The row's short address and coordinates seed the map search.
                JumpNavMapSearchV2 searchParams = JumpNavMapSearchV2.build4ChoosePointDialog(item.addressNotDetail, new MBLatLng(item.lat, item.lng));
                NavRouter.NavPageRouter.openMapSearchForResult(CalculateRouteActivity.this, searchParams, REQUEST_CODE_SEARCH_ADDRESS);
            }

            @Override
            public void onConfirm() {
                EventTracker.trackEvent("navigation_guihua", "select_detailAdd_ready");
                List<LoadItemBean> items = addressDialog.getSelectedItems();
                // allNamesFull fails only on an item whose nameIsFull is 0. The dialog stays open
                // with a toast until every picked item is complete.
                if (!allNamesFull(items)) {
                    ToastUtil.getInstance().show(getString(R.string.has_not_choose_address_tips));
                    return;
                }
                addressDialog.dismiss();
                updateLoadItems(items);
                // The lookup gets the updated module first. startRouteCalculation then returns
                // early if a path group already exists.
                routePresenter.planRoute(navigationModule);
                startRouteCalculation();
            }

            @Override
            public void onNotChoose() {
                EventTracker.trackEvent("navigation_guihua", "select_detailAdd_refuse");
                addressDialog.dismiss();
                startRouteCalculation();
            }
        });
        addressDialog.show();
        EventTracker.trackExposure("navigation_guihua", "select_detailAdd_view");
    }

    private void openPromptMessage(PgcSettingResponse.MessageTemplate messages) {
        // Builds a message-detail request from a tied-notice template. It is stamped with the
        // current time as yyyy-MM-dd HH:mm:ss in the China locale and tracked as the anti-fatigue
        // prompt.
        JumpNewInfoRetailReq infoRetailReq = new JumpNewInfoRetailReq();
        //拼装InfoDetailMsg
        NavInfoDetailMsg infoDetailMsg = new NavInfoDetailMsg();
        infoDetailMsg.setContent(messages.content);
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
        // The module travels under KEY_MAV_MODULE, which initViews(Bundle) looks for. When no
        // module is given, initViews falls back to parseIntentParams.
        Bundle bundle = new Bundle();
        if (module != null) {
            bundle.putParcelable("KEY_MAV_MODULE", module);
        }
        Intent intent = new Intent(context, CalculateRouteActivity.class);
        // On Android, FLAG_ACTIVITY_CLEAR_TASK only acts together with FLAG_ACTIVITY_NEW_TASK.
        // NEW_TASK is added only for non-activity contexts, which need it to start an activity at
        // all.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, NavigationModule module) {
        // Starts the page for result with request code 101 and no extra intent flags.
        Bundle bundle = new Bundle();
        if (module != null) {
            bundle.putParcelable("KEY_MAV_MODULE", module);
        }
        Intent intent = new Intent(activity, CalculateRouteActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Reads the launch data, seeds the view model and both tracking maps, and registers for
     * lifecycle and bus events. It then makes sure the map plugin is loaded before initMap. If the
     * plugin must load asynchronously, initMap runs from the finish callback and a load failure
     * leaves the page without a map.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent().hasExtra("KEY_MAV_MODULE")) {
            navigationModule = getIntent().getParcelableExtra("KEY_MAV_MODULE");
            if (navigationModule != null) {
                extraData = navigationModule.extra;
                mapType = navigationModule.mMapType;
                // autoShowForbiddenZonePop == 1 lets stopSimulation open the restriction details
                // once.
                autoShowForbiddenZone = navigationModule.autoShowForbiddenZonePop == 1;
                strategyType = navigationModule.strategyType;
                getRouteViewModel().setSelectedIndex(navigationModule.sType);
                getRouteViewModel().setPlanType(navigationModule.eType);
                getRouteViewModel().setOrderId(navigationModule.orderId);
                getRouteViewModel().setCargoId(navigationModule.cargoId);
                CalculateRouteViewModel.CommBtnConfigData commBtnConfigData = new CalculateRouteViewModel.CommBtnConfigData(navigationModule.bottomConfigBtnName, navigationModule.bottomConfigBtnJumpUrl);
                getRouteViewModel().getCommBtnConfig().setValue(commBtnConfigData);
                // Cargo mode needs a non-empty cargo id, one of two client types and the online
                // cargo switch. It picks the cargo branch in initMap and makes getVehicleInfo
                // return defaultVehicleInfo.
                getRouteViewModel().setRecalculating(StringUtil.isNotEmpty(navigationModule.cargoId)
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
        // If today's date, as yyyy-MM-dd in the China locale, equals the day a gesture error was
        // last stored, the pinch check is off for this page.
        isCancelled = CalendarExtKt.formatTime(Calendar.getInstance(), "yyyy-MM-dd", Locale.CHINA).equals(touchDay);

        String source = NavRouter.getSource();
        Vehicle vehicle = VehicleConfig.getVehicle();
        boolean isSmallCar = vehicle != null && vehicle.isSmallCar();
        // trackParams goes with route result events, while the inherited trackValues gets the
        // order, cargo and login fields for other tracking.
        trackParams.put("source", source);
        trackParams.put("is_car", isSmallCar);
        trackParams.put("track_isLogin", UserSession.hasValidSession());

        isCalculating = false;
        // Last prompt time, or 0 when missing; see the settings callback in updateLocation.
        configLoadTime = NumberParser.parseLongOrZero(VehicleConfig.getLoadTimeConfig());
        trackValues.put("order_id", getRouteViewModel().getOrderId());
        trackValues.put("cargo_id", getRouteViewModel().getCargoId());
        trackValues.put("is_car", isSmallCar);
        trackValues.put("track_isLogin", UserSession.hasValidSession());

        // Adds the device id to trackValues once the plugin loader reports back, or an empty
        // string on failure.
        MapPluginLoader.loadPlugin(this, "com.solnorix.phantom.plugin.ymm.map", new MapPluginLoader.LoadCallback() {
            @Override
            public void onLoaded() {
                // 埋点增加设备id
                trackValues.put("deviceId", MapFacade.INSTANCE.getDeviceId2());
            }

            @Override
            public void onFailed() {
                trackValues.put("deviceId", "");
            }
        });

        currentTime = System.currentTimeMillis();
        // Default-mode settings come from the shared store, and computeRoute passes them to the
        // presenter.
        naviSettingData = naviSettingStore.getNaviSetting();
        // 加载生命周期监听事件
        ActLiftCycleObserver.getInstance().register("CalculateRouteActivity", action -> {
            onLifecycleAction(action);
        });
        // Needed for the two @Subscribe handlers below. onDestroy unregisters it last.
        EventBus.getDefault().register(this);

        LoadingDialog loadingDialog = new LoadingDialog(this);
        // When the plugin is already loaded, initMap runs synchronously in the else branch.
        // Otherwise a loading dialog covers the wait and is dismissed on both success and failure.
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

    /**
     * The first location call only sets the location style; the map listeners' permission callback
     * then asks for the location.
     */
    private void initLocation() {
        dataSource.onRefresh();
    }

    /**
     * The cargo vehicle's route preference (recalculating) or the saved one.
     */
    private void initRouteSettings() {
        if (getRouteViewModel().isRecalculating()) {
            showCurrentPreference();
        } else {
            showDefaultPreference();
        }
    }

    /**
     * Back to the route result sheet, as when a detail panel over it is closed.
     */
    @Override
    public void clearRoutes() {
        showRouteDetail();
    }

    @Override
    public boolean isCalculating() {
        return isCalculating;
    }

    /**
     * Whether the route result sheet is the panel shown.
     */
    private void refreshRouteState(boolean shown) {
        hasShownRoute = shown;
    }

    /**
     * Finishes the page on system shutdown or user logout. Other actions are ignored.
     */
    private void onLifecycleAction(ActLiftCycleObserver.Action action) {
        switch (action) {
            case EVENT_SYS_SHUTDOWN:
            case EVENT_USERLOGOUT:
                finish();
                return;

        }
    }

    /**
     * Two setups, picked by cargo mode. Both build load items, apply the extra config, find views,
     * ensure navigationModule exists with a source and create the map view. Page wiring then waits
     * for onMapLoaded, and the order of calls inside it differs between the two branches.
     */
    private void initMap(Bundle savedInstanceState) {
        //初始化mapUtils
        mapUtil = MapFacade.getMapUtil2(getPageAlias());
        if (getRouteViewModel().isRecalculating()) {
            // Cargo mode asks the view model for the cargo's vehicle. applyVehicleContent copies
            // it into defaultVehicleInfo and naviSetting when the value arrives.
            getRouteViewModel().loadVehicleByCargoId();
            calcCount++;
            fillLoadItems(navigationModule);
            applyExtraConfig();
            initViews();
            // A missing module or end is replaced by an empty module, so later code sees a
            // non-null module. computeRoute still returns early while its start or end is null.
            if (navigationModule == null || navigationModule.end == null) {
                navigationModule = new NavigationModule();
            }
            if (TextUtils.isEmpty(navigationModule.source)) {
                navigationModule.source = NavRouter.getSource();
            }

            FrameLayout mapContainer = findViewById(R.id.mapContainer);
            NavLog.logDebug("NavConfigCenter.OnlineConfig.isCalculateRouteActivityUseTextureMapView() = " + NavConfig.OnlineConfig.isCalculateRouteActivityUseTextureMapView());
            // The online config flag picks the map view kind and is logged first. A null view
            // skips all page wiring.
            mapView = MapFacade.getMapView(this, getPageAlias(), NavConfig.OnlineConfig.isCalculateRouteActivityUseTextureMapView());
            if (mapView != null) {
                mapContainer.addView(mapView.getMapView());
                mapView.setOnMapLoadedListener(new IMapView.OnMapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        //初始化页面地图
                        registerCarFragments();
                        //初始化路线规划presenter
                        initRoutePresenter();
                        //初始化定位
                        initLocation();
                        //初始化事件监听
                        setupMapListeners();
                        //初始化车辆信息
                        initCommonDialogHelperForCar();
                        //初始化地址拼装视图
                        requestPageDialogs();
                        //初始化Marker
                        markerManager = new MarkerManager2(mapView, CalculateRouteActivity.this, mapMarkerManager);
                        //初始化加油站图层
                        initAdvert();
                        // In cargo mode the car fragments and car forbidden helper are used.
                        // Preferences are built last, so showSettingSummary can write into
                        // costTextView, which initViews has already found.
                        initRouteSettings();
                    }
                });
                mapView.onCreate(savedInstanceState);
            }
        } else {
            if (null != navigationModule) {
                // Default mode first reports the module's truck type to the server. With
                // showDialog false, neither success nor error does anything locally.
                switchVehicle(String.valueOf(navigationModule.truckType), false);
            }
            fillLoadItems(navigationModule);
            applyExtraConfig();
            initViews();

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
                    // In default mode the map listeners are set first, so location permission and
                    // refresh start before routePresenter and markerManager exist.
                    @Override
                    public void onMapLoaded() {
                        //初始化路况显示状态
                        setupMapListeners();
                        //初始化路线规划presenter
                        initRoutePresenter();
                        //初始化定位
                        initLocation();
                        //初始化底部栏按钮
                        registerBasicFragments();
                        //初始化底部栏点击事件
                        initCommonDialogHelper();
                        //初始化地址拼装视图
                        requestPageDialogs();
                        //初始化Marker
                        markerManager = new MarkerManager2(mapView, CalculateRouteActivity.this, mapMarkerManager);
                        //初始化加油站图层
                        initAdvert();
                        initRouteSettings();
                    }
                });
                mapView.onCreate(savedInstanceState);
            }
        }
    }

    // 更新载入点的经纬度
    private void updateLoadItems(List<LoadItemBean> list)
    {
        // Copies the edited items back into navigationModule. The first goes to start unless the
        // start is the current-location label, the last to end, each middle item to
        // extra.viapoints by position, then wayPoints is rebuilt. Fewer than two items or no
        // module changes nothing.
        if ( CollectionUtils.isEmpty(list) || list.size() < 2 ) return;
        if  ( navigationModule == null ) return;

        // size is the last index. With 4 items it is 3, so items 1 and 2 are the middle ones and
        // map to viapoints[0] and viapoints[1].
        int size = list.size()-1;
        LoadItemBean pointStart = list.get(0);
        if ( navigationModule.start != null && !getString(R.string.label_current_loc).equals(navigationModule.start.name)
                && pointStart != null )
        {
            navigationModule.start.lat = pointStart.lat;
            navigationModule.start.lon = pointStart.lng;
            navigationModule.start.latlng = new MBLatLng(pointStart.lat,pointStart.lng);
            navigationModule.start.name = pointStart.addressNotDetail;
            navigationModule.sNameIsFull = pointStart.nameIsFull;
        }

        LoadItemBean pointEnd = list.get(size);
        if ( navigationModule.end != null && pointEnd != null )
        {
            navigationModule.end.lat = pointEnd.lat;
            navigationModule.end.lon = pointEnd.lng;
            navigationModule.end.latlng = new MBLatLng(pointEnd.lat,pointEnd.lng);
            navigationModule.end.name = pointEnd.addressNotDetail;
            navigationModule.eNameIsFull = pointEnd.nameIsFull;
        }

        // size below 2 means exactly two items, start and end, with nothing in between.
        if ( size < 2 )
        {
            return;
        }

        List<LoadItemBean> works = new ArrayList<>();

        for ( int i = 0; i < list.size(); i++ )
        {
            if ( i == 0 || i == size )
                continue;

            works.add(list.get(i));
        }

        int worksCount = works.size();
        for ( int i = 0; i < worksCount; i++ )
        {
            LoadItemBean item = works.get(i);
            // A missing item or an empty via list skips the copy for that position only.
            if ( item == null || navigationModule.extra == null || CollectionUtils.isEmpty(navigationModule.extra.viapoints))
            {
                continue;
            }
            if (navigationModule.extra.viapoints.get(i) == null)
            {
                continue;
            }
            NavAddress address = navigationModule.extra.viapoints.get(i);
            address.lat = item.lat;
            address.lon = item.lng;
            address.name = item.addressNotDetail;
            address.nameIsFull = item.nameIsFull;
        }

        // Rebuilds the waypoint list from extra so the coordinates edited above reach planning.
        if ( navigationModule.extra != null )
            navigationModule.wayPoints = navigationModule.extra.getPointList();
    }

    // 是否所有地址名称都完整
    private boolean allNamesFull(List<LoadItemBean> list)
    {
        // Only nameIsFull == 0 counts as incomplete; null items and any other value pass, and an
        // empty or null list passes. For example, flags [1, null, 0] give false.
        if ( CollectionUtils.isEmpty(list) ) return true;

        for ( LoadItemBean item : list )
        {
            if ( item == null ) continue;

            if ( item.nameIsFull == 0 )
            {
                return false;
            }
        }
        return true;
    }

    // 展示默认选项
    private void showDefaultPreference()
    {
        // Default-mode preference dialog over naviSettingData. Only a confirm with isPreferenced
        // true takes effect: it saves to NaviSettingStore, updates the summary and recalculates.
        routeSummaryView = new PreferenceDialog(this, naviSettingData);
        showSettingSummary(naviSettingData);
        routeSummaryView.setListener(new PreferenceDialog.PreferenceListener()
        {
            @Override
            public void onSettingConfirmed( MBNaviSettingData naviSetData, boolean isPreferenced )
            {
                if ( isPreferenced )
                {
                    isFirstLaunch = false;
                    // Clearing the inherited avoidLimit keeps calculateRoute from saving the
                    // settings again on that account.
                    avoidLimit = false;
                    naviSettingData = naviSetData;
                    showSettingSummary(naviSetData);
                    NaviSettingStore.INSTANCE.setNaviSetting(naviSetData);
                    computeRoute(navigationModule);
                }
            }

            @Override
            public void onRestrictionPolicyClick()
            {
                EventTracker.trackEvent("navigation_guihua", "findRestrictions");
                NavRouter.NavPageRouter.openRestrictionArea(CalculateRouteActivity.this);
            }
        });
    }

    // 展示目前的操作
    private void showCurrentPreference()
    {
        // Cargo-mode preference dialog over naviSetting. Confirmed settings stay on this page and
        // are not written to NaviSettingStore.
        routeSummaryView = new PreferenceDialog(this, naviSetting);
        showSettingSummary(naviSetting);
        routeSummaryView.setListener(new PreferenceDialog.PreferenceListener()
        {
            @Override
            public void onSettingConfirmed( MBNaviSettingData naviSetData, boolean isPreferenced )
            {
                if ( isPreferenced )
                {
                    isFirstLaunch = false;
                    avoidLimit = false;
                    naviSetting = naviSetData;
                    showSettingSummary(naviSetData);
                    computeRoute(navigationModule);
                }
            }

            @Override
            public void onRestrictionPolicyClick()
            {
                EventTracker.trackEvent("navigation_guihua", "findRestrictions");
                NavRouter.NavPageRouter.openRestrictionArea(CalculateRouteActivity.this);
            }
        });
    }


    // 展示设置信息
    private void showSettingSummary(MBNaviSettingData naviSet)
    {
        // Writes the summary into costTextView. A summary over 6 characters keeps the first 6 plus
        // "...", an empty one shows the recommended label, and null leaves the text unchanged. For
        // example, 8 characters become 6 plus "...".
        StringBuilder setSummary = NaviSettingText.INSTANCE.describeSettings(naviSet);
        if ( null != setSummary )
        {
            if ( setSummary.length() > 6 )
            {
                StringBuilder sb = new StringBuilder();
                sb.append(setSummary.substring(0, 6));
                sb.append("...");
                costTextView.setText(sb);
            }
            else if ( setSummary.length() > 0 )
            {
                costTextView.setText(setSummary);
            }
            else
            {
                costTextView.setText(getString(R.string.preference_mb_recommend));
            }
        }
    }

    /**
     * Cargo mode returns defaultVehicleInfo. Otherwise vehicleInfo is returned, which is null
     * until calculateRoute first runs.
     */
    @Override
    public MBVehicleInfo getVehicleInfo()
    {
        return getRouteViewModel().isRecalculating() ? defaultVehicleInfo : vehicleInfo;
    }

    /**
     * Returns the settings-driven isDestroyed field, not Activity.isDestroyed().
     */
    public boolean isPageDestroyed()
    {
        return isDestroyed;
    }

    /**
     * One of the three startup steps. The fetched vehicle is saved when present, the vehicle UI is
     * refreshed, and dispatchNextStep checks whether all three steps are in.
     */
    @Override
    public void showVehicleInfo(VehicleInfoModel vehicleInfoEntity)
    {
        loadStep++;
        if ( vehicleInfoEntity != null )
        {
            TruckUtils.saveVehicle(vehicleInfoEntity.content);
        }
        refreshVehicleInfo();
        dispatchNextStep();
    }

    /**
     * Applies settings from outside the preference dialog. They are saved to the store and shown
     * in the summary and dialog, then the route is recalculated. isRouteDrawn makes the next
     * drawRoutes show the route-change popup.
     */
    @Override
    public void applySettings(MBNaviSettingData naviSetData)
    {
        isFirstLaunch = false;
        avoidLimit = false;
        isRouteDrawn = true;
        NaviSettingStore.INSTANCE.setNaviSetting( naviSetData );
        naviSettingData = naviSetData;

        showSettingSummary(naviSettingData);
        if ( routeSummaryView != null )
        {
            routeSummaryView.setSettingData(naviSettingData);
        }
        computeRoute(navigationModule);
    }

    // 初始化component
    private void registerBasicFragments()
    {
        // Maps each bottom panel type to its callback in default mode: gas, weather, limit, retry,
        // forbidden and epidemic. Most close actions return to the route detail through
        // clearRoutes.
        Map<FragType, BaseCalculateFragment.CalculateCallback> callbacks = new HashMap<>();

        // 气、油信息展示条浮层
        callbacks.put(GasInfoFragType.INSTANCE, new GasInfoFragment.GasInfoCallback()
        {
            // 点击条目（通过url）
            @Override
            public void onRootClickCallback( GasInfoBean bean )
            {
                Map<String, String> track2Map = new HashMap<>();
                track2Map.put("station_id", bean.getId());
                track2Map.put("refer_id", bean.getReferId());
                DialogTracker.trackTap("navigation_guihua", "gasstation_message", "contents", track2Map);

                NavRouter.openUrl(CalculateRouteActivity.this, bean.getStationUrl());
            }

            // 去这里
            @Override
            public void onGotoThereCallback( GasInfoBean bean )
            {
                Map<String, String> track1Map = new HashMap<>();
                track1Map.put("station_id", bean.getId());
                track1Map.put("refer_id", bean.getReferId());
                DialogTracker.trackTap("navigation_guihua", "hereto", "bottomFunc", track1Map);

                // "Go here" hands the station to the presenter's onGasSelected, unselects the
                // marker and shows the route detail.
                removeGasStationPassPoint(bean);
            }

            // 加入途经点
            @Override
            public void onAddPointCallback( GasInfoBean bean )
            {
                Map<String, String> track2Map = new HashMap<>();
                track2Map.put("station_id", bean.getId());
                track2Map.put("refer_id", bean.getReferId());
                DialogTracker.trackTap("navigation_guihua", "gasstation_addwaydot", "bottomFunc", track2Map);

                // "Add waypoint" goes through showGasDetail, which rejects a station already on
                // the route and a list of five or more points.
                showGasDetail(bean);
            }

            // 关闭按钮
            @Override
            public void onCloseCallback( GasInfoBean beanInfo )
            {
                DialogTracker.trackDialogClose(200922, 1);
                clearRoutes();
            }
        });

        // Captured so the lambdas below call this page's private handlers.
        CalculateRouteActivity thisAtivity = this;
        // 天气条目浮层 关闭天气浮层回调
        callbacks.put(WeatherInfoFragType.INSTANCE, (WeatherInfoFragment.WeatherInfoCloseCallback) () -> thisAtivity.onWeatherClosed());
        //限行详情浮层
        callbacks.put(LimitInfoFragType.INSTANCE, (LimitDetailFragment.LimitDetailCallback) () -> thisAtivity.onLimitClosed());
        //加载失败（重试）
        callbacks.put(LoadErrorFragType.INSTANCE, (CalculateFailureFragment.RetryCallback) () -> thisAtivity.refreshRoute());
        // 禁行详情
        callbacks.put(ForbidDetailFragType.INSTANCE, (ForbidDetailFragment.ForbidDetailCallback) () -> thisAtivity.onForbidClosed());
        // 疫情提示
        callbacks.put(EpidemicHintFragType.INSTANCE, new EpidemicHintFragment.EpidemicCallback()
        {
            @Override
            public void onClose()
            {
                clearRoutes();
            }

            @Override
            public void onItemClick( EpidemicInfo info )
            {
                // Epidemic types 0 and 1 are tracked separately; every type opens its link.
                if ( info.getEpidemicType() == 0 )
                {
                    DialogTracker.trackTap("navigation_guihua", "trip_icon", "popup");
                }
                else if ( info.getEpidemicType() == 1 )
                {
                    DialogTracker.trackTap("navigation_guihua", "risk_icon", "popup");
                }
                NavRouter.openUrl(CalculateRouteActivity.this, info.getEpidemicLink());
            }
        });

        bottomPresenter.setCallbacks(callbacks);

        // After the callbacks are registered, the presenter's onStop and onPause are called. The
        // car variant calls only onStop.
        dataSource.onStop();
        dataSource.onPause();
    }

    /**
     * Tracks the close. refreshWeatherPanel then unselects the marker and returns to the route
     * detail if the weather panel is still current.
     */
    private void onWeatherClosed()
    {
        EventTracker.trackEvent("navigation_guihua", "closeWeather");
        DialogTracker.trackDialogClose(200921, 1);
        refreshWeatherPanel();
    }

    /**
     * Unselects the limit marker before returning to the route detail.
     */
    private void onLimitClosed()
    {
        restoreSelectedMarker();
        clearRoutes();
    }

    private void onForbidClosed()
    {
        DialogTracker.trackDialogClose(200920, 1);
        clearRoutes();
    }

    // 初始化component（无疫情提示）
    private void registerCarFragments()
    {
        // Cargo-mode variant of the callback map, without an epidemic panel entry.
        Map<FragType, BaseCalculateFragment.CalculateCallback> callbacks = new HashMap<>();

        // 气、油信息展示条浮层
        callbacks.put(GasInfoFragType.INSTANCE, new GasInfoFragment.GasInfoCallback()
        {
            // 点击条目（通过url）
            @Override
            public void onRootClickCallback( GasInfoBean bean )
            {
                Map<String, String> track2Map = new HashMap<>();
                track2Map.put("station_id", bean.getId());
                track2Map.put("refer_id", bean.getReferId());
                DialogTracker.trackTap("navigation_guihua", "gasstation_message", "contents", track2Map);

                NavRouter.openUrl(CalculateRouteActivity.this, bean.getStationUrl());
            }

            // 去这里
            @Override
            public void onGotoThereCallback( GasInfoBean bean )
            {
                Map<String, String> track1Map = new HashMap<>();
                track1Map.put("station_id", bean.getId());
                track1Map.put("refer_id", bean.getReferId());
                DialogTracker.trackTap("navigation_guihua", "hereto", "bottomFunc", track1Map);

                removeGasStationPassPoint(bean);
            }

            // 加入途经点
            @Override
            public void onAddPointCallback( GasInfoBean bean )
            {
                Map<String, String> track2Map = new HashMap<>();
                track2Map.put("station_id", bean.getId());
                track2Map.put("refer_id", bean.getReferId());
                DialogTracker.trackTap("navigation_guihua", "gasstation_addwaydot", "bottomFunc", track2Map);

                showGasDetail(bean);
            }

            // 关闭按钮
            @Override
            public void onCloseCallback( GasInfoBean beanInfo )
            {
                DialogTracker.trackDialogClose(200922, 1);
                clearRoutes();
            }
        });

        CalculateRouteActivity thisAtivity = this;
        // 天气条目浮层 关闭天气浮层回调
        callbacks.put(WeatherInfoFragType.INSTANCE, (WeatherInfoFragment.WeatherInfoCloseCallback) () -> thisAtivity.onCarWeatherClosed());
        //限行详情浮层
        callbacks.put(LimitInfoFragType.INSTANCE, (LimitDetailFragment.LimitDetailCallback) () -> thisAtivity.onCarLimitClosed());
        //加载失败（重试）
        callbacks.put(LoadErrorFragType.INSTANCE, (CalculateFailureFragment.RetryCallback) () -> thisAtivity.refreshRoute());
        // 禁行详情
        callbacks.put(ForbidDetailFragType.INSTANCE, (ForbidDetailFragment.ForbidDetailCallback) () -> thisAtivity.onCarForbidClosed());

        bottomPresenter.setCallbacks(callbacks);

        // Only the presenter's onStop runs here, unlike the default variant, which also calls
        // onPause.
        dataSource.onStop();
    }

    private void onCarWeatherClosed()
    {
        EventTracker.trackEvent("navigation_guihua", "closeWeather");
        DialogTracker.trackDialogClose(200921, 1);
        refreshWeatherPanel();
    }

    private void onCarLimitClosed()
    {
        restoreSelectedMarker();
        clearRoutes();
    }

    private void onCarForbidClosed()
    {
        DialogTracker.trackDialogClose(200920, 1);
        clearRoutes();
    }

    // 请求规划页弹窗
    private void requestPageDialogs()
    {
        // Starts a UgcDialogPresenter bound to this page: onSearchClosed first, then onSearchText
        // with "guihua".
        MainMapContract.SearchListener presenter = new UgcDialogPresenter(this);
        presenter.onSearchClosed();
        presenter.onSearchText("guihua");
    }


    /*
    * 通用措施弹窗及操作，其中点击无任何操作
    * */
    private void initCommonDialogHelper()
    {
        // The popup reports forbidden-area state. The page stores it and pushes it to the
        // presenter, then recalculates whenever hasEndLoad is true.
        forbiddenAreaPopup = new ForbiddenAreaPopup(new ForbiddenAreaPopup.Callback2()
        {
            @Override
            public void onForbiddenStateChanged( final boolean hasRestriction, final boolean hasEndLoad )
            {
                CalculateRouteActivity.this.hasRestriction = hasRestriction;
                CalculateRouteActivity.this.hasEndLoad = hasEndLoad;

                if ( dataSource != null )
                {
                    // During route navigation the first flag is forced true. Otherwise it is true
                    // for a small car or when restriction is on.
                    if ( dataSource.isRouteNavigating() )
                    {
                        dataSource.updateState(true, hasEndLoad);
                    }
                    else
                    {

                        dataSource.updateState(( vehicle != null && vehicle.isSmallCar() )
                                || CalculateRouteActivity.this.hasRestriction, hasEndLoad);
                    }
                    if ( CalculateRouteActivity.this.hasEndLoad )
                    {
                        refreshRoute();
                    }
                }
            }

            @Override
            public void onForbiddenVisibilityChanged( boolean visible )
            {
                // Popup visibility is mirrored on function button 3.
                funcView.setSelectedByType(3, visible);
            }

            @Override
            public void onPolicyClicked()
            {
                //无操作
            }
        });
    }


    /*
    * 通用措施弹窗及操作，其中点击无任何操作
    * */
    private void initCommonDialogHelperForCar()
    {
        // Cargo-mode variant: small-car comes from defaultVehicleInfo.carType "0", and visibility
        // changes are not mirrored on the function strip.
        forbiddenAreaPopup = new ForbiddenAreaPopup(new ForbiddenAreaPopup.Callback2()
        {
            @Override
            public void onForbiddenStateChanged( final boolean hasRestriction, final boolean hasEndLoad )
            {
                CalculateRouteActivity.this.hasRestriction = hasRestriction;
                CalculateRouteActivity.this.hasEndLoad = hasEndLoad;

                if ( dataSource != null )
                {
                    if ( dataSource.isRouteNavigating() )
                    {
                        dataSource.updateState(true, hasEndLoad);
                    }
                    else
                    {

                        dataSource.updateState("0".equals(defaultVehicleInfo.carType) || CalculateRouteActivity.this.hasRestriction, hasEndLoad);
                    }
                    if ( CalculateRouteActivity.this.hasEndLoad )
                    {
                        refreshRoute();
                    }
                }
            }

            @Override
            public void onPolicyClicked()
            {

            }

            @Override
            public void onForbiddenVisibilityChanged( boolean visible )
            {

            }
        });
    }

    /**
     * Wires map clicks, camera changes, marker clicks, long presses and touches, and turns traffic
     * on. It then gets a location: with a start point in the module it refreshes at once,
     * otherwise it first goes through the permission flow. Zoom buttons are wired last.
     */
    private void setupMapListeners() {
        // 设置地图点击事件监听
        mapView.setOnMapClickListener(this::handleMapClick);
        // 设置地图视角变化监听
        mapView.setOnCameraChangeListener(new IMapView.OnCameraChangeListener() {
            @Override
            public void onCameraChange(MBCameraPosition position) {
                if (position == null) {
                    return;
                }
                if (markerManager != null) {
                    // Marker visibility follows the camera position, which lets zoom-ranged
                    // markers such as limits appear and hide.
                    markerManager.updateMarkersVisibility(position);
                }
            }

            @Override
            public void onCameraChangeFinish(MBCameraPosition position) {
                if (position == null) {
                    return;
                }
                if (markerManager != null) {
                    markerManager.logCameraPosition(position);
                }
            }
        });
        mapView.setOnMarkerClickListener(this::onMarkerClick);

        // 设置地图长按监听
        mapView.setOnMapLongClickListener(this::onMapLongClick);

        // Looks for pinches that do not zoom. When a second finger goes down, the zoom level and
        // finger gap are stored. On a two-finger move whose gap changed by more than panelHeight,
        // while zoom is strictly between 3 and 20 and equal to the stored level, a gesture error
        // is recorded once and today's date is stored.
        mapView.setOnMapTouchListener(new IMapView.OnMapTouchListener() {
            // These persist across touch events, from the second finger going down until the next
            // time it does.
            float lastZoomLevel = 0.0f;
            double lastSpace = 0.0;

            private double distance(float x1, float y1, float x2, float y2) {
                double pow = Math.pow(x1 - x2, 2);
                double pow1 = Math.pow(y1 - y2, 2);
                return Math.sqrt(pow + pow1);
            }

            private void handleTouchEvent(MotionEvent event) {
                try {
                    // getAction is compared raw, so pointer-index bits stay in the value.
                    int action = event.getAction(); //事件触发方式
                    float zoomLevelNow = -1.0f;//地图当前缩放
                    double spaceNow = -1.0;//两个手指当前距离
                    double spaceMoved = -1.0;//两个手指移动的距离
                    boolean isZoomGesturesEnabled = false;//手势缩放有无
                    int cnt = event.getPointerCount(); //触摸的手指数量
                    float pressure = event.getPressure(); //接触事件的指针压力
                    float x1 = 0.0f, y1 = 0.0f, x2 = 0.0f, y2 = 0.0f; //触摸的像素坐标
                    // Only the first two pointers are read. With three or more fingers the
                    // coordinates stay 0 and the gaps stay -1.
                    if (cnt == 2) {
                        x1 = event.getX(0);
                        y1 = event.getY(0);
                        x2 = event.getX(1);
                        y2 = event.getY(1);
                        spaceNow = distance(x1, y1, x2, y2);
                        spaceMoved = spaceNow - lastSpace;
                    } else if (cnt == 1) {
                        x1 = event.getX(0);
                        y1 = event.getY(0);
                    }
                    if (mapView != null) {
                        isZoomGesturesEnabled = mapView.isZoomGesturesEnabled();
                        zoomLevelNow = mapView.getZoomLevel();
                    }
                    // Every touch event is logged at error level, whether or not the check below
                    // runs.
                    NavLog.logError("Calculate_MapView_MotionEvent", "action = " + action +
                            " , pointerCount = " + cnt +
                            " , pressure = " + pressure +
                            ",x1 = " + x1 +
                            " , y1 = " + y1 +
                            " , x2 = " + x2 +
                            " , y2 = " + y2 +
                            " , spaceStart = " + lastSpace +
                            " , spaceNow = " + spaceNow +
                            " , spaceMoved = " + spaceMoved +
                            " , zoomLevelNow = " + zoomLevelNow +
                            ",zoomGesturesEnabled = " + isZoomGesturesEnabled + ", ;");
                    if (!isCancelled) {
                        // 0x105 is ACTION_POINTER_DOWN with pointer index 1, the second finger
                        // going down.
                        if (action == 0x105) { //多点触控
                            lastZoomLevel = zoomLevelNow;
                            lastSpace = spaceNow;
                        }
                        if (action == 2 && cnt == 2) {
                            // Action 2 is ACTION_MOVE. Example on a 3x screen (panelHeight 1260):
                            // gap 200 at the second finger, 1500 now, so it moved 1300. If the
                            // zoom is still the stored 12, the error is recorded.
                            if (Math.abs(spaceMoved) > panelHeight && zoomLevelNow < 20 && zoomLevelNow > 3) {
                                if (lastZoomLevel == zoomLevelNow) {
                                    isCancelled = true;
                                    NavLog.logError("Calculate_MapView_MotionEvent", "规划页面手势无效errorV4");
                                    NavTracker.trackEvent("规划页面手势无效errorV4", "规划页面手势无效error");
                                    NavStorage.putString("calculate_touch_error_day", CalendarExtKt.formatTime(Calendar.getInstance(), "yyyy-MM-dd", Locale.CHINA));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed and swallowed so they do not leave the touch
                    // callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTouch(MotionEvent event) {
                handleTouchEvent(event);
            }
        });
        // 开启路况显示
        mapView.setTrafficEnabled(true);

        // No start point means the current location is needed. If isActive is already set,
        // permissions are requested at once. Otherwise the explanation dialog comes first, and
        // declining it finishes the page, while a denied system request still refreshes.
        if (navigationModule == null || navigationModule.start == null) {
            if (isActive()) {
                MbPermission.with(this).request(new RequestResult() {
                    @Override
                    public void onGranted(List<String> perms) {
                        if (dataSource != null) {
                            dataSource.onRefresh();
                        }
                    }

                    @Override
                    public void onDenied(List<String> fails, List<String> directFails) {
                        ToastUtil.getInstance().show("请去【设置】开启定位相关权限");
                        if (dataSource != null) {
                            dataSource.onRefresh();
                        }
                    }
                }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});

            } else {
                // Set before the dialog so later requests skip the explanation.
                setActive(true);
                NavHelper.showLocationPermissionDialog(new NavHelper.LocationPermissionCallback() {
                    @Override
                    public void onGranted() {
                        MbPermission.with(CalculateRouteActivity.this)
                                .request(new RequestResult() {
                                    @Override
                                    public void onGranted(List<String> perms) {
                                        if (dataSource != null) {
                                            dataSource.onRefresh();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> fails, List<String> directFails) {
                                        ToastUtil.getInstance().show("请去【设置】开启定位相关权限");
                                        if (dataSource != null) {
                                            dataSource.onRefresh();
                                        }
                                    }
                                }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                }, false);
            }
        } else {
            dataSource.onRefresh();
        }
        // The zoom buttons take Kotlin lambdas, hence the Unit-returning handlers.
        zoomButtonView.setZoomInListener(this::onZoomIn);
        zoomButtonView.setZoomOutListener(this::onZoomOut);
    }

    /**
     * Delegates to markerManager, which calls mapMarkerManager. Until the manager exists, no click
     * is consumed.
     */
    private boolean onMarkerClick(IMapMarker marker) {
        return markerManager != null && markerManager.onMarkerClick(marker);
    }

    private void handleMapClick(MBLatLng latLng) {
        // A map tap closes any of five detail panels back to the route detail. The point is then
        // forwarded to the restriction overlay observer.
        String tables = bottomPresenter.getCurrentTag();
        if (tables.equals("forbid_detail_frag")
                || tables.equals("weather_info_frag")
                || tables.equals("gas_info_frag")
                || tables.equals("epidemic_hint_frag")
                || tables.equals("start_end_frag")
        ) {
            clearRoutes();
        }
        MapClickObserver.getInstance().dispatchClick("RestrictOverlay", latLng);
    }


    /**
     * Clears POI listeners, marks the pressed point with a selected POI marker, then
     * reverse-geocodes it. The address goes to the presenter with routePresenter as callback.
     */
    private void onMapLongClick(MBLatLng latLng) {
        MapClickObserver.getInstance().dispatchClick("POI_MAP_CLEAR_LIS", latLng);
        if (markerManager != null) {
            // 清空之前地图上的选中点
            restoreSelectedMarker();
            // 地图长按标记
            SelectPoiMarker selectPoiMarker = new SelectPoiMarker(latLng, new BaseMarkerBean());
            selectedMarker = markerManager.addMarker2(selectPoiMarker);
        }
        // 请求逆地址编码
        requestAddress(latLng);

    }

    private Unit onZoomIn(View it) {
        trackZoomClick("zoomIn");
        if (mapView != null) {
            mapView.zoomIn();
        }
        return null;
    }

    private Unit onZoomOut(View it) {
        trackZoomClick("zoomOut");
        if (mapView != null) {
            mapView.zoomOut();
        }
        return null;
    }

    /**
     * Every click counts a view event. Only the first click on this page instance counts a page
     * click, and if the stored day differs from today it also counts a unique visit and stores
     * today.
     */
    private void trackZoomClick(String type) {
        try {
            NavTracker.trackEvent("pv__calculate_zoom_btn", "pv_" + type);
            Calendar now = Calendar.getInstance();
            String today = CalendarExtKt.formatTime(now, "yyyy-MM-dd", Locale.CHINA);
            String dayUV = (String) NavStorage.getOrDefault(KEY_CALCULATE_ZOOM_BTN_TODAY, "");
            if (!isLoading) {
                isLoading = true;
                NavTracker.trackEvent("pv__calculate_zoom_btn", "pageClick_" + type);
                if (!today.equals(dayUV)) {
                    NavStorage.putString(KEY_CALCULATE_ZOOM_BTN_TODAY, today);
                    NavTracker.trackEvent("pv__calculate_zoom_btn", "uv_" + type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ads are filtered by frequency and keyed by the client code for this page alias.
     */
    private void initAdvert() {
        advertView.setAdParams(new AdvertParams.Builder(new int[]{MapUtils.getClientCode("navigation_guihua")})
                .addFilter(new AdvertFrequencyFilter())
                .builder());

    }

    /**
     * The remove-cache button shows only when debug is enabled.
     */
    private void initRemoveCacheButton() {
        TextView btnRemoveCache = (TextView) findViewById(R.id.btn_remove_cache);
        if (NavConfig.isDebugEnabled()) {
            btnRemoveCache.setVisibility(View.VISIBLE);
            btnRemoveCache.setOnClickListener(this::onRemoveCacheClick);
        } else {
            btnRemoveCache.setVisibility(View.GONE);
        }
    }

    private void onRemoveCacheClick(View ignore) {
        if (null != mapView) {
            NavTracker.trackEvent("tvRemoveCache_click", "tvRemoveCache_click");
            mapView.call(REMOVE_CACHE_LABEL, "", CalculateRouteActivity.this::showCacheResult);
        }
    }

    /**
     * The map's reply "true" means the cache was cleared; any other string is shown as failure.
     */
    private void showCacheResult(String result) {
        NavTracker.trackEvent("tvRemoveCache_result", "tvRemoveCache_result_" + result);
        if ("true".equals(result)) {
            Toast.makeText(CalculateRouteActivity.this, "清理缓存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(CalculateRouteActivity.this, "清理缓存失败", Toast.LENGTH_SHORT).show();
        }
        NavLog.logDebug("result = " + result);
    }

    private void requestAddress(MBLatLng latLng) {
        // Failures are only logged; success goes to the presenter through onRegeocodeResult.
        RegeocodeHelper.reverseGeocode(NavRouter.getSource(), getPageAlias(),
                latLng, mbRegeocodeAddress -> onRegeocodeResult(latLng, mbRegeocodeAddress),
                CalculateRouteActivity::showRegeocodeFailure);
    }

    private Unit onRegeocodeResult(MBLatLng latLng, MBRegeocodeAddress mbRegeocodeAddress) {
        dataSource.handleRegeocode(latLng, mbRegeocodeAddress, getRouteCallback());
        return null;
    }

    private static Unit showRegeocodeFailure(Integer code, String msg) {
        NavLog.logError("regeocodeSearch fail code = " + code + " , msg = " + msg);
        return null;
    }

    public RegeocodeContract.AddressLookup getRouteCallback() {
        return routePresenter;
    }

    /**
     * Rebuilds loadItems as start, each non-null via point, then end; a null module leaves the
     * list as it was. It also sets hasStartTips and avoidHighway from the start and end name
     * flags. For example, sNameIsFull 1 and eNameIsFull 0 give true and false.
     */
    private void fillLoadItems(NavigationModule navParam) {
        if (navParam == null) {
            return;
        }
        loadItems.clear();
        // startAddress
        LoadItemBean startItem = new LoadItemBean();
        startItem.nameIsFull = navParam.sNameIsFull;
        startItem.loadName = navParam.sAddressType;
        if (navParam.start != null) {
            startItem.addressNotDetail = navParam.start.name;
            startItem.lat = navParam.start.lat;
            startItem.lng = navParam.start.lon;
        }
        // Details start empty; a map search from the address dialog fills them.
        startItem.addressDetail = "";
        startItem.typeValue = navParam.sType;
        loadItems.add(startItem);

        hasStartTips = navParam.sNameIsFull == 1;

        // endAddress
        LoadItemBean endItem = new LoadItemBean();
        endItem.nameIsFull = navParam.eNameIsFull;
        endItem.loadName = navParam.eAddressType;
        if (navParam.end != null) {
            endItem.addressNotDetail = navParam.end.name;
            endItem.lat = navParam.end.lat;
            endItem.lng = navParam.end.lon;
        }
        endItem.addressDetail = "";
        endItem.typeValue = navParam.eType;
        avoidHighway = navParam.eNameIsFull == 1;

        if (navParam.extra != null && !CollectionUtils.isEmpty(navParam.extra.viapoints)) {
            for (NavAddress address : navParam.extra.viapoints) {
                if (address == null) {
                    continue;
                }
                LoadItemBean item = new LoadItemBean();
                item.nameIsFull = address.nameIsFull;
                item.loadName = address.addressType;
                item.addressNotDetail = address.name;
                item.addressDetail = "";
                item.typeValue = address.type;
                item.lat = address.lat;
                item.lng = address.lon;
                loadItems.add(item);
            }
        }
        loadItems.add(endItem);
    }

    /**
     * Applies the module's extra block: the go-destination flag, the waypoint list, and a
     * non-empty end-of-navigation URL and button title saved to VehicleConfig. A null block
     * changes nothing.
     */
    private void applyExtraConfig() {
        if (extraData != null) {
            showGoDestBtn = extraData.innerShowGoDestBtn == 1;

            if (navigationModule != null) {
                navigationModule.wayPoints = extraData.getPointList();
            }

            if (extraData.endNaviJumpConfig != null) {
                if (!TextUtils.isEmpty(extraData.endNaviJumpConfig.jumpUrl)) {
                    // 保存导航结束跳转链接
                    VehicleConfig.setEndNaviJumpUrl(extraData.endNaviJumpConfig.jumpUrl);
                }
                if (!TextUtils.isEmpty(extraData.endNaviJumpConfig.buttonTitle)) {
                    // 保存导航结束按钮文案
                    VehicleConfig.setEndNaviButtonTitle(extraData.endNaviJumpConfig.buttonTitle);
                }

            }


        }
    }

    /**
     * Restarts timing, marks this page on top and resumes the map. It then refreshes vehicle info,
     * the restriction overlay, the unread count and the popup positions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();

        NaviPageState.getInstance().setTopPage("page_nav_route");

        if (mapView != null) {
            mapView.onResume();
        }
        // Recalculates only after a pause, outside an order session, with no path, no pending
        // request and no address dialog due.
        if (!isNavigating() && isCalculating) {
            if (naviPathGroup == null
                    || naviPathGroup.getNaviPaths() == null
                    || naviPathGroup.getNaviPaths().size() == 0) {
                if (!isFromOrder && !dialogShowing) {
                    // Cargo vehicle content is cleared by every default-mode computeRoute, so
                    // default mode reloads and shows the stored settings first.
                    if (getRouteViewModel().getVehicleContent().getValue() != null) {
                        computeRoute(navigationModule);
                    } else {
                        naviSettingData = naviSettingStore.getNaviSetting();
                        showSettingSummary(naviSettingData);
                        computeRoute(navigationModule);
                    }
                }
            }
        }
        if (getRouteViewModel().getVehicleContent().getValue() == null) {
            refreshVehicleInfo();
        }
        if (restrictionManager != null) {
            restrictionManager.refresh();
        }
        loadMessageCount();

        // The tied notice is repositioned around the GPS and trespass popups.
        if (getNavigationParams().isShowing()) {
            boolean exposeGpsMessage = buildGpsMessage().isShowing();

            boolean exposureTrespass = getTrespassPopup().isShowing();

            getNavigationParams().updatePosition(exposeGpsMessage, exposureTrespass);
        }
    }

    /**
     * 获取消息未读状态
     */
    private void loadMessageCount() {
        // Only for logged-in users. An unread count above 0 lights the red dot on function button
        // 1, and errors are ignored.
        if (!UserSession.hasValidSession())
            return;

        MessageCountRequest request = new MessageCountRequest();
        NavServiceHolder.getInstance().getService(ApiComm.class)
                .queryMessageCount(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageCountResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageCountResponse messageCountResponse) {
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
        NaviPageState.getInstance().setTopPage("");
        isCalculating = true;
        if (mapView != null) {
            mapView.onPause();
        }
        getTrespassPopup().dismissNotice();
    }

    @TrackEvent(eventName = "CalculateRouteActivity.onDestroy", timed = true)
    @Override
    protected void onDestroy() {
        ActLiftCycleObserver.getInstance().unregister("CalculateRouteActivity");
        getTrespassPopup().destroy();
        if (loadingPanel != null) {
            loadingPanel.release();
        }
        buildGpsMessage().release();
        getNavigationParams().destroy();
        getNeedCompletePopup().release();

        disposables.clear();
        super.onDestroy();
        if (dataSource != null) {
            dataSource.onDestroy();
        }
        if (mapView != null && NavConfig.Switches.isNativeMapEnabled()) {
            mapView.setMyLocationEnabled(false);
        }
        if (mapView != null && !NavConfig.Switches.isNativeMapEnabled()) {
            mapView.onDestroy();
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Finds views, sends clicks to onClick, picks function items by mode and starts observing the
     * view model. The truck button shows only outside cargo mode and the vehicle-info view only
     * inside it.
     */
    private void initViews() {
        getNavigationParams().setListener(messageTemplateListener);

        // 功能按钮容器
        funcView = findViewById(R.id.map_func_view);
        // 设置功能按钮数据
        funcView.setItems(getRouteViewModel().isRecalculating() ? carFuncItems : funcItems);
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
        carInfo.setVisibility(getRouteViewModel().isRecalculating() ? View.GONE : View.VISIBLE);

        vehicleInfoView = findViewById(R.id.func_vehicle_info_view);
        vehicleInfoView.setVisibility(getRouteViewModel().isRecalculating() ? View.VISIBLE : View.GONE);

        distanceView = findViewById(R.id.tv_navigation_truck);
        entranceWidget = findViewById(R.id.map_limit_entrance);
        zoomButtonView = findViewById(R.id.home_view_map_zoom);
        advertView = findViewById(R.id.calculateAdvert);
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

        // Tracks exposure of the forbidden-zone entry when function button 3 starts visible.
        if (funcView.isVisibleByType(3)) {
            // 限行入口可见埋点
            EventTracker.trackEvent("navigation_guihua", "forbiddenZone");
        }

        sloganView = findViewById(R.id.tv_map_slogan);
        updateZoomButtonVisibility();

        bottomContainer = findViewById(R.id.cal_bottom_right_layout);
        bottomPlaceholderView = findViewById(R.id.bottom_placeholder_view);

        observeViewModel();
    }

    /**
     * Function type 1 opens messages, 2 toggles traffic, 3 opens the forbidden zone, 4 reports
     * road conditions, 6 toggles weather and 7 toggles gas stations. Other types do nothing; every
     * type returns true.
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
                showForbiddenZoneEntry();
                break;
            case 4:
                submitRoadCondition();
                break;
            case 7:
                toggleGasStations();
                break;
            case 6:
                handleWeatherClick();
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
        advertView.bindLifecycle(this);
    }

    /**
     * Cost flow: a new estimate list picks one cost, which showEstimateCost renders. A change of
     * selected route re-picks by index. Cargo vehicle content goes to applyVehicleContent.
     */
    private void observeViewModel() {
        getRouteViewModel().getEstimatedCosts().observe(this, list -> selectEstimateCost(list));
        getRouteViewModel().getEstimateCost().observe(this, estimateCost -> showEstimateCost(estimateCost));
        getRouteViewModel().getRouteCount().observe(this, integer -> selectEstimateByIndex(integer));
        getRouteViewModel().getVehicleContent().observe(this, data -> applyVehicleContent(data));
        // 监听策略偏好设置
        getRouteViewModel().getRoutePlanSetting().observe(this, new androidx.lifecycle.Observer<RoutePlanSettingContent>() {
            @Override
            public void onChanged(RoutePlanSettingContent routePlanSettingContent) {
                // New plan settings are merged into the current init data. The route detail is
                // re-shown at once if it is the current panel.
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

    /**
     * Picks the cost for the route NaviRouteManager has selected, falling back to the first when
     * the index is too large. For example, three costs and index 5 pick the first. An empty or
     * null list posts null, which hides the view.
     */
    private void selectEstimateCost(List<EstimateCost> data) {
        // 更新报价信息
        if (!CollectionUtils.isEmpty(data)) {
            int selectedIndex = NaviRouteManager.getInstance().getSelectedIndex();
            // 默认选中第一个
            EstimateCost target = data.get(0);
            // 如果传过来的selectedIndex数组不越界，选中刚刚选中的路线
            if (selectedIndex < data.size())
                target = data.get(selectedIndex);
            getRouteViewModel().getEstimateCost().postValue(target);
        } else getRouteViewModel().getEstimateCost().postValue(null);

    }

    /**
     * Shown only when the total fee is numeric, and tracked each time it is shown. Otherwise the
     * view is hidden.
     */
    private void showEstimateCost(EstimateCost data) {
        if (data != null && StringUtil.isNumeric(data.getTotalFee())) {
            estimateCostView.setData(data.getTotalFee());
            estimateCostView.setShowUpdateIcon(getRouteViewModel().getOilHasChanged());
            // 成本费用曝光埋点
            Map<String, Object> extras = new HashMap<>();
            extras.put("price", data.getTotalFee());
            extras.put("cargo_id", navigationModule != null ? navigationModule.cargoId : "");
            DialogTracker.trackExposure("navigation_guihua", "estimated_cost", "contents", extras);
            estimateCostView.setVisibility(View.VISIBLE);
        } else {
            estimateCostView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts null when the list is missing, the index is out of range, the vehicle is small or the
     * page is in cargo mode. For example, two costs and index 2 post null.
     */
    private void selectEstimateByIndex(Integer index) {
        // 更新报价信息
        List<EstimateCost> data = getRouteViewModel().getEstimatedCosts().getValue();
        // 刷新成本价格 index 越界了
        if (data == null || index >= data.size() || isSmallCar || getRouteViewModel().isRecalculating()) {
            getRouteViewModel().getEstimateCost().postValue(null);
        } else {
            getRouteViewModel().getEstimateCost().postValue(data.get(index));
        }
    }

    /**
     * Copies the cargo vehicle into defaultVehicleInfo and the avoid flags, car type and strategy
     * into naviSetting. Multi-route becomes "1" or "0" on the module; numbers become strings by
     * concatenation.
     */
    private void applyVehicleContent(GetVehicleByCargoIdContent data) {
        if (data != null) {
            boolean mAvoidLoad = data.getAvoidLoad();
            boolean mAvoidRestriction = data.getAvoidRestriction();
            int mCarType = data.getCarType();
            boolean multipleRoute = data.getMultipleRoute();
            int strategy = data.getStrategy();
            GetVehicleByCargoIdVehicle mVehicleInfo = data.getVehicleInfo();
            if (mVehicleInfo != null) {
                if (vehicleInfoView != null) vehicleInfoView.setData(data.getVehicleInfo().getLength());
                defaultVehicleInfo.plateNumber = mVehicleInfo.getPlateNumber();                                                  // 车牌号码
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
            if (navigationModule != null)
                navigationModule.multipleRoute = multipleRoute ? "1" : "0";
        }
    }

    private void updateZoomButtonVisibility() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        int navCalculateZoomBtnVisible = NavConfig.ZoomConfig.getZoomBtnVisible();
        int navCalculateZoomBtnStyle = NavConfig.ZoomConfig.getZoomBtnStyle();

        // Brand, manufacturer and the visibility config are tracked on every call.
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

    /**
     * Reads the stored vehicle and picks info type "0" for a small car or "1" otherwise. It then
     * updates the icon, the forbidden button, the plate and size flags, and the plate text.
     */
    private void refreshVehicleInfo() {
        vehicle = VehicleConfig.getVehicle();
        VehicleInfo vehicleInfo;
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
        getRouteViewModel().getVehicleInfo().postValue(vehicleInfo);

        // The forbidden-zone button is hidden for small cars.
        funcView.setVisibleByType(3, !isSmallCar);
        hasPlateNumber = vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.plateNumber);
        // For example, height "4.2" and width "0" give false, because both must parse above 0.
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
            distanceView.setText("--");
        }
    }


    /**
     * Creates routePresenter and anchors five popups to the route title container. When the end
     * name is incomplete, the need-complete popup shows 300 ms later on the main looper.
     */
    private void initRoutePresenter() {
        routePresenter = new AddressLookupImpl();
        routePresenter.setListener(this);
        bottomLayout = findViewById(R.id.rl_frag_route_title_container);
        getTrespassPopup().setAnchorView(bottomLayout);
        getNeedCompletePopup().setAnchor(bottomLayout);
        buildGpsMessage().setAnchor(bottomLayout);
        getSwitchTruckPopup().setAnchor(bottomLayout);
        getNavigationParams().setAnchorView(bottomLayout);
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

    /**
     * If the lookup's own UI is showing, back only closes it. Otherwise two stored flags are
     * reset, currentMarker is removed and the page finishes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (routePresenter != null && routePresenter.isShowing()) {
            routePresenter.dismiss();
            return;
        }
        PreferenceStore.open(AppContext.getContext(), "nav_sp_name")
                .put("nav_from_load_des", false);
        PreferenceStore.open(AppContext.getContext(), "nav_sp_name")
                .put("amh_rpn_value", "");
        if (currentMarker != null) {
            currentMarker.remove();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Default-mode request. It frames start and end, builds a fresh vehicle from VehicleConfig,
     * turns the stored preferences into a strategy (0 if anything throws) and fills the tracking
     * fields. Then it starts an independent calculation, trying once more if the first call
     * returns false.
     */
    public void calculateRoute(MBLatLng pStart, MBLatLng pEnd, List<MBLatLng> pPoints) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (pStart == null || pEnd == null) {
            return;
        }
        // Resets the restriction-count counter, so refreshRouteUi can show the route notice after
        // this request.
        mapPaddingTop = 0;
        dataSource.hideLoading();

        // Shows the loading panel and marks the route panel as not shown.
        resetRouteView();

        // 100 dp of padding on each side when fitting start and end, 300 px on a 3x screen.
        int mapPadding = DensityUtils.toPx(getActivity2(), 100);
        List<MBLatLng> latLngs = new ArrayList<>();
        latLngs.add(pStart);
        latLngs.add(pEnd);
        mapView.newLatLngBoundsRect(mapPadding, mapPadding, mapPadding, mapPadding, latLngs);

        // A new object per request, so getVehicleInfo returns this request's vehicle.
        vehicleInfo = new MBVehicleInfo();
        VehicleInfo vehicleInfo2 = null;
        vehicle = VehicleConfig.getVehicle();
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

        // Small cars get no estimate, so any old one is cleared right away.
        if (isSmallCar) {
            getRouteViewModel().getEstimateCost().postValue(null);
        }

        if (vehicleInfo2 != null) {
            vehicleInfo.plateNumber = vehicleInfo2.plateNumber;
            vehicleInfo.totalWeight = vehicleInfo2.totalWeight;
            vehicleInfo.vehicleLength = vehicleInfo2.vehicleLength;
            vehicleInfo.vehicleWidth = vehicleInfo2.vehicleWidth;
            vehicleInfo.vehicleHeight = vehicleInfo2.vehicleHeight;
            if (naviSettingData != null) {
                vehicleInfo.mVehicleLoadSwitch = naviSettingData.mSetVehicleLoadSwitch;
                vehicleInfo.isRestriction = naviSettingData.mAvoidRestriction;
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
        try {
            if (strategyType > 0 && applyDefaultPreference) {
                naviSettingData.setDefaultPreference(strategyType);
                naviSettingStore.setNaviSetting(naviSettingData);
            }

            // With avoidLimit set, the current settings are written back to the store before
            // converting.
            if (avoidLimit) {
                naviSettingStore.setNaviSetting(naviSettingData);
            }

            naviData.mAvoidCongestionPre = naviSettingData.mAvoidChargePre;
            naviData.mNoHighWayPre = naviSettingData.mNoHighWayPre;
            naviData.mAvoidChargePre = naviSettingData.mAvoidChargePre;
            naviData.mHighWayPre = naviSettingData.mHighWayPre;

            // The four preference flags become one strategy number, which is tracked and given to
            // NaviRouteManager.
            strategy = MapFacade.getMBAMapNav(getPageAlias()).strategyConvert(naviSettingData.isAvoidCongestion(),
                    naviSettingData.isNoHighWay(), naviSettingData.isAvoidCharge(), naviSettingData.isHightWay());
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 0;
        }

        trackParams.put("calculate_route_strategy", strategy);
        NaviRouteManager.getInstance().setPathType(strategy);
        trackParams.put("origin_location", pStart.latitude + "," + pStart.longitude);
        trackParams.put("destination_location", pEnd.latitude + "," + pEnd.longitude);

        if (navigationModule != null) {
            if (navigationModule.start != null) {
                trackParams.put("start_address", navigationModule.start.name);
            }
            if (navigationModule.end != null) {
                trackParams.put("end_address", navigationModule.end.name);
            }
            NavTrackCollector.getInstance().setStartEndPoints(getPageAlias(), navigationModule.start, navigationModule.end);
        }

        MBLatLng tStart = new MBLatLng(pStart.getLatitude(), pStart.getLongitude());
        MBNaviPoi start = new MBNaviPoi();
        start.setCoordinate(tStart);

        MBLatLng tEnd = new MBLatLng(pEnd.getLatitude(), pEnd.getLongitude());
        MBNaviPoi end = new MBNaviPoi();
        end.setCoordinate(tEnd);

        List<MBNaviPoi> pointList = new ArrayList<>();
        for (MBLatLng latLng : pPoints) {
            if (latLng == null) {
                continue;
            }
            MBLatLng tLatLng = new MBLatLng(latLng.getLatitude(), latLng.getLongitude());
            MBNaviPoi point = new MBNaviPoi();
            point.setCoordinate(tLatLng);
            pointList.add(point);
        }
        // endPointSet (inherited) marks the first measured request after resume. The time from
        // onResume to here is kept for the success event.
        if (endPointSet) {
            resumeToSearchTime = System.currentTimeMillis() - startTime;
        }
        // The config updater gets the strategy, the restriction and load switches, and the car
        // type as an int (0 if unparsable).
        NavConfigUpdater.INSTANCE.updateNavConfig(strategy, vehicleInfo.isRestriction, vehicleInfo.mVehicleLoadSwitch, NumberParser.parseIntOr(vehicleInfo.carType, 0));
        boolean success = NaviRouteHelper.calculateIndependentRoute(vehicleInfo,
                start, end, pointList, strategy, 1, independentRouteListener);
        NavTracker.trackEvent("test_independentCalculateRoute_4.1.140", "first", success ? 1.0 : 0.0);
        // 如果失败
        if (!success) {
            boolean success1 = NaviRouteHelper.calculateIndependentRoute(vehicleInfo,
                    start, end, pointList, strategy, 1, independentRouteListener);
            NavTracker.trackEvent("test_independentCalculateRoute_4.1.140", "second", success1 ? 1.0 : 0.0);
        }

        trackParams.put("preference_label", buildPreferenceText(naviSettingData));
    }

    /**
     * Cargo-mode request with defaultVehicleInfo and naviSetting. The flow matches calculateRoute,
     * with strategy 0 when naviSetting is null.
     */
    public void calculateRouteWithSetting(MBLatLng pStart, MBLatLng pEnd, List<MBLatLng> pPoints) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (pStart == null || pEnd == null) {
            return;
        }
        mapPaddingTop = 0;
        dataSource.hideLoading();

        resetRouteView();

        int mapPadding = DensityUtils.toPx(getActivity2(), 100);
        List<MBLatLng> latLngs = new ArrayList<>();
        latLngs.add(pStart);
        latLngs.add(pEnd);
        mapView.newLatLngBoundsRect(mapPadding, mapPadding, mapPadding, mapPadding, latLngs);

        int mStrategy = 0;
        if (naviSetting != null) {
            mStrategy = naviSetting.getNavRouteStrategy();
            defaultVehicleInfo.mVehicleLoadSwitch = naviSetting.mSetVehicleLoadSwitch;
            defaultVehicleInfo.isRestriction = naviSetting.mAvoidRestriction;
        }
        // Here small-car mode comes from defaultVehicleInfo.carType rather than from
        // VehicleConfig. This path also skips NavConfigUpdater and does not save settings.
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
        int strategy = naviSetting != null ?
                MapFacade.getMBAMapNav(getPageAlias()).strategyConvert(
                naviSetting.isAvoidCongestion(), naviSetting.isNoHighWay(),
                naviSetting.isAvoidCharge(), naviSetting.isHightWay()) : 0;
        NaviRouteManager.getInstance().setPathType(strategy);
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
            NavTrackCollector.getInstance().setStartEndPoints(getPageAlias(), navigationModule.start, navigationModule.end);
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

        trackParams.put("preference_label", buildPreferenceText(naviSetting));
    }


    /**
     * Handles a new path group. The first measured request logs its timings. The success tracking
     * is filled and the group and waypoints go to the presenter. Unless the route panel is already
     * flagged shown, the tied notice appears and the estimate is requested.
     */
    private void onCalculateSuccess() {
        if (naviPathGroup == null) {
            return;
        }
        // endPointSet is cleared here so only this first result logs the startup timings.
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
        trackParams.put("duration", endTime - lastClickTime);
        trackParams.put("calculateDuration", endTime - calculateStartTime);
        trackParams.put("errorCode", 0);
        List<MBAMapNaviPath> naviRoutes = naviPathGroup.getNaviPaths();
        StringBuilder builder = new StringBuilder();
        // Route ids are joined with commas, for example ids 101 and 102 give "101,102". Null paths
        // are skipped.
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
        if (!hasShownRoute) {
            boolean tiedShow = buildGpsMessage().isShowing();
            boolean tiedShowOnce = getTrespassPopup().isShowing();
            if (settingResult != null) {
                // The notice gets the route template, the GPS and trespass popup states and the
                // daily limit. Its text is uploaded with type 2 when it appears.
                getNavigationParams().show(settingResult.tiedNoticeRouteTemp, tiedShow, tiedShowOnce, settingResult.tiedNoticeTimesPerDay);
                if (getNavigationParams().isShowing()) {
                    uploadRouteMessage(getNavigationParams().getContent(), 2);
                }
            }
        }
        // The estimate is requested only when the module's showEstimateCost is non-zero; small
        // cars clear it instead.
        if (navigationModule != null && navigationModule.showEstimateCost != 0 && !hasShownRoute) {
            if (isSmallCar) {
                getRouteViewModel().getEstimateCost().postValue(null);
            } else {
                getRouteViewModel().requestEstimateCost();
            }
        }
    }

    /**
     * Uploads shown notice text for logged-in users. Callers pass 1 for the GPS and trespass
     * notices and 2 for the tied notice. A successful upload refreshes the unread count.
     */
    private void uploadRouteMessage(String content, int type) {
        if (!UserSession.hasValidSession() || StringUtil.isEmpty(content)) {
            return;
        }

        MessageUploadRequest request = new MessageUploadRequest(type);
        request.setBizName(NavRouter.createBizModel().getBizName());
        request.setContent(content);
        NavServiceLocator.getService(ApiComm.class).uploadMessage(request)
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
                            loadMessageCount();
                        }
                    }
                });
    }

    /**
     * Shows the failure panel with retry, fills failure tracking from calcResult, and sends the
     * same map to two events. routeId and errorMsg are reset only when calcResult is set.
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
        isRouteDrawn = false;
        EventTracker.trackEvent("truck_navi", "route_plan_result", trackParams);
    }

    /**
     * Reports the car type to the server. With showDialog, success closes the dialogs and saves
     * the type. It then refreshes the UI for small car ("0") or truck, refreshes the lookup and
     * recalculates. Errors show a toast only with showDialog.
     */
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
                    getSwitchTruckPopup().dismiss();
                    if (vehicle != null) {
                        vehicle.setCarType(type);
                        VehicleConfig.saveVehicle(vehicle);
                    }
                    if (TextUtils.equals(type, "0")) {
                        refreshVehicleInfo2();
                    } else {
                        updateVehicleEntrance();
                        refreshVehicleInfo();
                    }
                    if (routePresenter != null) {
                        routePresenter.refresh(navigationModule);
                    }
                    computeRoute(navigationModule);
                }
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
                super.onError(call, error);
                if (showDialog && error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.getInstance().showShortText(error.getMessage());
                }
            }
        });
    }

    private void openMessageCenter() {
        NavRouter.NavPageRouter.openNavInfoCenter(this);
        EventTracker.trackEvent("navigation_guihua", "message");
    }

    /**
     * The toast names the state the switch turns traffic to, then traffic is flipped.
     */
    private void toggleTraffic() {
        EventTracker.trackEvent("navigation_guihua", "lukuangkaiguan");
        ToastUtil.getInstance().showShortText(!mapView.isTrafficEnabled() ? R.string.tip_traffic_enable : R.string.tip_traffic_disable);

        funcView.setSelectedByType(2, mapView.isTrafficEnabled());
        mapView.setTrafficEnabled(!mapView.isTrafficEnabled());
    }

    /**
     * Logged-out users get a login prompt, logged-in users without a vehicle size get the
     * fill-truck-info dialog, and only the rest reach the forbidden-area popup. The popup is still
     * skipped when forbiddenAreaPopup is null or activation fails.
     */
    private void showForbiddenZoneEntry() {
        EventTracker.trackEvent("navigation_guihua", "click_forbiddenZone");
        if (UserSession.hasValidSession()) {
            if (hasVehicleSize) {
                RelativeLayout forbiddenContainer = findViewById(R.id.rl_route_root);
                // The popup is offset by the title container's measured height plus 35 dp.
                int skipHeight = bottomLayout.getMeasuredHeight() + DensityUtils.dp2px(this, 35);
                if (forbiddenAreaPopup != null) {
                    forbiddenAreaPopup.setSource("navigation_guihua");
                    if (ActivationChecker.isActivityAlive(getActivity2())) {
                        forbiddenAreaPopup.show(this, forbiddenContainer, hasRestriction, hasEndLoad, skipHeight);
                    }
                }
            } else {
                FillTruckInfoDialog dialog = new FillTruckInfoDialog(this);
                dialog.setFillTruckInfoAction(() -> {
                    EventTracker.trackEvent("navigation_guihua", "click_fillTruckInfo");
                    NavRouter.NavPageRouter.openTruckSetting(CalculateRouteActivity.this, 69);
                    dialog.dismiss();
                    return null;
                });
                dialog.show();
            }
        } else {
            // Logged-out users get a login guide. Its only action opens login whatever the button
            // url is.
            DialogConfigInfo bodyInfo = new DialogConfigInfo();
            bodyInfo.title = "提示";
            bodyInfo.info = "享受您的专属禁区提醒（限高/宽、限重等），请先登录并填写您的货车信息。";
            bodyInfo.buttonInfo = "去登录";
            bodyInfo.buttonUrl = "1";
            bodyInfo.popupCode = 200901;
            new GuideConfigDialog(this, "", bodyInfo, new GuideConfigDialog.ConfigDialogListener() {
                @Override
                public void onGotoUrl(String url) {
                    NavRouter.LoginRouter.openLogin(CalculateRouteActivity.this);
                }

                @Override
                public void onClose() {
                }
            }).show();
        }
    }

    /**
     * Turns weather on when no weather markers are shown and off when they are.
     */
    private void handleWeatherClick() {
        EventTracker.trackEvent("navigation_guihua", "weather");
        setWeatherEnabled(!isHasGas);
    }

    /**
     * Logged-in users get the report page built from the selected path if it has coordinates, else
     * from the lookup's address, else from start and end alone. Logged-out users get login.
     */
    private void submitRoadCondition() {
        //路况上报
        HashMap<String, Object> params = new HashMap<>();
        params.put("track_isLogin", UserSession.hasValidSession());
        EventTracker.trackEvent("navigation_guihua", "submit_roadCondition", params);
        if (UserSession.hasValidSession()) {
            MBAMapNaviPath path = NaviRouteManager.getInstance().getSelectedPath();
            if (path != null && path.getCoordList() != null && path.getCoordList().size() != 0) {
                NavigationReport.RouteReport.calculateRouteReport(getPageAlias(), null, getRouteViewModel().getStartPoint(), getRouteViewModel().getEndPoint(), this::openReportWithPath);
            } else if (routePresenter != null && routePresenter.getAddress() != null) {
                NavigationReport.RouteReport.calculateRouteReport(getPageAlias(), routePresenter.getAddress(), getRouteViewModel().getStartPoint(), getRouteViewModel().getEndPoint(), this::openReportWithSelected);
            } else {
                NavigationReport.RouteReport.calculateRouteReport(getPageAlias(), null, getRouteViewModel().getStartPoint(), getRouteViewModel().getEndPoint(), this::reportWithoutPath);
            }
        } else {
            NavRouter.LoginRouter.openLogin(this);
        }
    }

    private void openReportWithPath(ReqReportHomeWeb webUrl) {
        NavRouter.NavPageRouter.openTrafficReportPage(CalculateRouteActivity.this, webUrl);
    }

    private void openReportWithSelected(ReqReportHomeWeb webUrl) {
        NavRouter.NavPageRouter.openTrafficReportPage(CalculateRouteActivity.this, webUrl);
    }

    private void reportWithoutPath(ReqReportHomeWeb webUrl) {
        NavRouter.NavPageRouter.openTrafficReportPage(CalculateRouteActivity.this, webUrl);
    }

    /**
     * Click handler for the six views wired in initViews and the zoom-in id. The location button
     * repeats the permission flow from setupMapListeners, and the limit entrance opens the limit
     * list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_navigation_cr_restriction:
                // 路径查看详情
                showRestrictionDetail();
                break;
            case R.id.ll_navi_refresh:
                refreshRoute();
                EventTracker.trackEvent("navigation_guihua", "guihua_shuaxin");
                break;
            case R.id.ll_navi_setting:
                EventTracker.trackEvent("navigation_guihua", "guihua_pianhaoshezhi");
                if (routeSummaryView != null) {
                    routeSummaryView.show();
                }
                break;
            case R.id.ll_navigation_cr_location:
                if (isActive()) {
                    MbPermission.with(this).request(new RequestResult() {
                        @Override
                        public void onGranted(List<String> list) {
                            EventTracker.trackEvent("navigation_guihua", "guihua_dangqianweizhi");
                            dataSource.onRefresh();
                        }

                        @Override
                        public void onDenied(List<String> list, List<String> list1) {
                            ToastUtil.getInstance().show("请去【设置】开启定位相关权限");
                            dataSource.onRefresh();
                        }
                    }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                } else {
                    setActive(true);
                    NavHelper.showLocationPermissionDialog(new NavHelper.LocationPermissionCallback() {
                        @Override
                        public void onGranted() {
                            MbPermission.with(CalculateRouteActivity.this).request(new RequestResult() {
                                @Override
                                public void onGranted(List<String> list) {
                                    EventTracker.trackEvent("navigation_guihua", "guihua_dangqianweizhi");
                                    dataSource.onRefresh();
                                }

                                @Override
                                public void onDenied(List<String> list, List<String> list1) {
                                    ToastUtil.getInstance().show("请去【设置】开启定位相关权限");
                                    dataSource.onRefresh();
                                }
                            }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        }

                        @Override
                        public void onDenied() {
                            finish();
                        }
                    }, false);

                }
                break;
            case R.id.ll_navigation_cr_zoom_in:
                mapView.zoomIn();
                break;
            case R.id.ll_navigation_truck:
                // 货车预设
                HashMap<String, Object> params = new HashMap<>();
                params.put("track_isLogin", UserSession.hasValidSession());
                EventTracker.trackEvent("navigation_guihua", "guihua_cheliangxinxishezhi", params);
                if (UserSession.hasValidSession()) {
                    NavRouter.NavPageRouter.openTruckSetting(this, 69);
                } else {
                    NavRouter.LoginRouter.openLogin(this);
                }
                break;
            case R.id.map_limit_entrance:
                // 限高限宽入口
                EventTracker.trackEvent("navigation_guihua", "click_maxHighWide");
                if (UserSession.hasValidSession()) {
                    vehicle = VehicleConfig.getVehicle();
                    // Small cars read info type "0" and everything else type "1", matching
                    // refreshVehicleInfo.
                    VehicleInfo info = vehicle == null || !vehicle.isSmallCar() ? VehicleConfig.getVehicleInfo("1") : VehicleConfig.getVehicleInfo("0");
                    if (info != null && !(NumberParser.parseDoubleOr(info.vehicleHeight, 0.0) <= 0.0 || NumberParser.parseDoubleOr(info.vehicleWidth, 0.0) <= 0.0)) {
                        if (entranceWidget != null) {
                            // With limits on the route, the list opens for result 68 with the ids
                            // of all non-null limit items. With none, a toast says so.
                            if (entranceWidget.getmCount() > 0) {
                                ReqRouteCarSizeLimitList req = new ReqRouteCarSizeLimitList();
                                ReqRouteCarSizeLimitList.Extra extra = new ReqRouteCarSizeLimitList.Extra();
                                ArrayList<String> ids = new ArrayList<String>();
                                LimitInfoModel.LimitContent limitInfo = getRouteViewModel().getLimitInfo().getValue();
                                if (limitInfo != null && limitInfo.list != null) {
                                    for (LimitInfoModel.LimitItem item : limitInfo.list) {
                                        if (item != null) {
                                            ids.add(item.id);
                                        }
                                    }
                                }
                                extra.setIds(ids);
                                req.setExtra(extra);
                                // 沿途限行
                                NavRouter.NavPageRouter.openCarSizeLimitListForResult(CalculateRouteActivity.this, req, 68);
                            } else {
                                //toast
                                ToastUtil.getInstance().showRes(R.string.calculate_no_limit_tips);
                            }
                        }
                    } else {
                        //填充货车信息
                        FillTruckInfoDialog dialog = new FillTruckInfoDialog(this);
                        dialog.setFillTruckInfoAction(() -> {
                            EventTracker.trackEvent("navigation_guihua", "click_fillTruckInfo");
                            NavRouter.NavPageRouter.openTruckSetting(CalculateRouteActivity.this, 69);
                            dialog.dismiss();
                            return null;
                        });
                        dialog.show();
                        EventTracker.trackExposure("navigation_guihua", "constraintFillHighWide");
                    }
                } else {
                    NavRouter.LoginRouter.openLogin(this);
                }
                break;
        }
    }

    /**
     * On asks the presenter through its onResume; off clears the weather markers and state.
     */
    public void setWeatherEnabled(boolean enable) {
        if (enable) {
            dataSource.onResume();
        } else {
            clearWeather();
        }
    }

    /**
     * Drops the weather flag, pushes the forbidden state to the presenter, closes the weather
     * panel, removes weather markers and unselects button 6.
     */
    public void clearWeather() {
        isHasGas = false;
        if (dataSource.isRouteNavigating()) {
            dataSource.updateState(true, hasEndLoad);
        } else {
            dataSource.updateState((vehicle != null && vehicle.isSmallCar()) || hasRestriction, hasEndLoad);
        }

        refreshWeatherPanel();

        if (markerManager != null) {
            markerManager.removeMarkersByType("type_weather");
        }

        if (selectedMarker != null && selectedMarker.getData().getType().equals("type_weather")) {
            selectedMarker = null;
        }
        funcView.setSelectedByType(6, false);
    }

    /**
     * The panel view is tracked only when the weather panel is not already current.
     */
    @Override
    public void showWeatherInfo(WeatherInfoByCityIdContent infoContent) {
        boolean current = bottomPresenter.getCurrentTag().equals("weather_info_frag");
        if (!current) {
            DialogTracker.trackDialogPv(200921);
        }
        bottomPresenter.showFragment(WeatherInfoFragType.INSTANCE, new WeatherInfoFragment.WeatherInfoData(infoContent));
    }

    /**
     * Returns the weather-markers flag.
     */
    @Override
    public boolean isMapReady() {
        return isHasGas;
    }

    /**
     * True shows the bottom-right container and false hides it. Before initViews finds it, this
     * does nothing.
     */
    @Override
    public void setNightMode(boolean isNightMode) {
        if (bottomContainer != null) {
            if (isNightMode) {
                bottomContainer.setVisibility(View.VISIBLE);
            } else {
                bottomContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unselects the marker and returns to the route detail only if the weather panel is current.
     */
    public void refreshWeatherPanel() {
        restoreSelectedMarker();
        boolean current = bottomPresenter.getCurrentTag().equals("weather_info_frag");
        if (current) {
            clearRoutes();
        }
    }

    /**
     * Marks weather on and adds one unselected marker per entry; an empty list changes nothing.
     * The presenter gets false as the second state flag.
     */
    @Override
    public void showWeatherList(ArrayList<WeatherAlongTheWayBean> weatherList) {
        if (weatherList.isEmpty()) {
            return;
        }

        isHasGas = true;
        funcView.setSelectedByType(6, true);

        List<MarkerItem> markers = new ArrayList<>();
        List<MBNaviLatLng> naviPoints = NaviRouteManager.getInstance().getRoutePoints();
        for (WeatherAlongTheWayBean bean : weatherList) {
            // a weather point lying exactly on a route point counts as passing the waypoint
            boolean isPassPoint = false;
            for (MBNaviLatLng point : naviPoints) {
                if (bean.getLat() == point.getLatitude() && bean.getLon() == point.getLongitude()) {
                    isPassPoint = true;
                }
            }
            bean.setPassWayPoint(isPassPoint);
            MarkerItem weatherItem = new WeatherOverlayMarker(new MBLatLng(bean.getLat(), bean.getLon()),
                    false, bean);
            markers.add(weatherItem);
        }

        if (dataSource.isRouteNavigating()) {
            dataSource.updateState(true, false);
        } else {
            dataSource.updateState((vehicle != null && vehicle.isSmallCar()) || hasRestriction, false);
        }

        if (markerManager != null) {
            markerManager.addMarkers(markers);
        }
    }

    /**
     * The weather button shows only when the settings allow it and show is true.
     */
    private void updateWeatherFunc(boolean show) {
        funcView.setVisibleByType(6, isFullScreen && show);
    }

    //重新规划
    private void refreshRoute() {
        computeRoute(navigationModule);
    }

    /**
     * Joins the active preferences with "|" in a fixed order: avoid tolls, avoid congestion,
     * highway, no highway. For example, tolls plus no highway gives the two labels with "|"
     * between them. None, or null data, gives the no-preference text.
     */
    private String buildPreferenceText(MBNaviSettingData data) {
        StringBuilder builder = new StringBuilder();
        String preferenceText = getString(R.string.no_preference);
        if (data == null) {
            return preferenceText;
        }
        if (data.isAvoidCharge()) {
            builder.append(getString(R.string.btn_avoid_chagges));
        }
        if (data.isAvoidCongestion()) {
            if (builder.toString().length() > 0) {
                builder.append("|");
                builder.append(getString(R.string.btn_avoid_congestion));
            } else {
                builder.append(getString(R.string.btn_avoid_congestion));
            }
        }

        if (data.isHightWay()) {
            if (builder.toString().length() > 0) {
                builder.append("|");
                builder.append(getString(R.string.btn_highway));
            } else {
                builder.append(getString(R.string.btn_highway));
            }
        }

        if (data.isNoHighWay()) {
            if (builder.toString().length() > 0) {
                builder.append("|");
                builder.append(getString(R.string.btn_no_highway));
            } else {
                builder.append(getString(R.string.btn_no_highway));
            }
        }

        if (!TextUtils.isEmpty(builder.toString())) {
            preferenceText = builder.toString();
        }
        return preferenceText;
    }

    /**
     * When far from the planned start, offers a new start or end. Either choice replaces
     * navigationModule, turns multi-route on and queries restriction tips for the described point
     * with type 1 (start) or 2 (end).
     */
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

    /**
     * Logged-out branch of the restart flow: routes are updated with no vehicle or distance
     * checks.
     */
    private void calculateDirectly(boolean isFromNavi) {
        AppMethodBeat.i(518646);
        this.dataSource.updateRoutes(isNavigating(), isFromNavi, this.wayPoints);
        AppMethodBeat.o(518646);
    }

    /**
     * Small cars and complete truck profiles continue to the location check. An incomplete truck
     * profile opens truck settings (result 69) when driver car info is required, and continues
     * otherwise.
     */
    private void checkVehicleConfig(boolean isFromNavi) {
        AppMethodBeat.i(518647);
        if (this.isSmallCar) {
            calculateFromLocation(isFromNavi);
        } else if (VehicleConfig.isIncomplete(VehicleConfig.getVehicleInfo("1"))) {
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
     * Entry of the restart flow; setMuted passes its flag here. Logged out goes direct, running
     * navigation data asks whether to switch, and anything else goes to the vehicle check.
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

    /**
     * Continue resumes the running navigation: the short-distance page for source type 1,
     * otherwise NavigationActivity with resume "1". Go stops navigation and carries on with the
     * vehicle check.
     */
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
                if (ApiManager.getImpl(IMapService.class).getNaviDriveManager().getNaviState().getNaviSourceType() == 1) {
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
                MbMapManager.stopNavi();
                CalculateRouteActivity.this.checkVehicleConfig(isFromNavi);
                AppMethodBeat.o(517761);
            }
        });
        DialogTracker.trackDialogPv(200909);
        dialog.show();
        AppMethodBeat.o(518649);
    }

    /**
     * Coordinates 0,0 and type 0 mean: query for the module end, then do a plain route update.
     */
    private void calculateRouteWithDefaults(boolean isFromNavi) {
        AppMethodBeat.i(518650);
        queryRestrictionTips(isFromNavi, 0.0d, 0.0d, 0);
        AppMethodBeat.o(518650);
    }

    /**
     * Sends the current location (type 0), the target (type 9) and each waypoint (type 2). A hit
     * on a restricted area with time ranges opens a dialog offering policy or continue. Any other
     * response, or an error, goes straight to recalculateByIndex.
     */
    private void queryRestrictionTips(final boolean isComeFromNavi, double paramLat, double paramLng, final int calculateType) {
        AppMethodBeat.i(518651);
        if (this.navigationModule == null) {
            AppMethodBeat.o(518651);
            return;
        }
        RestrictionInfoRequest request = new RestrictionInfoRequest();
        List<RestrictionInfoRequest.RequestContent> coordList = new ArrayList<>();
        MBMapLocation location = getRouteViewModel().getLocation();
        // Both coordinates must be above 0, so a location with a negative latitude or longitude is
        // left out.
        if (location != null && location.getLatitude() > 0.0d && location.getLongitude() > 0.0d) {
            RestrictionInfoRequest.RequestContent content = new RestrictionInfoRequest.RequestContent();
            content.lat = location.getLatitude();
            content.lon = location.getLongitude();
            content.locationType = 0;
            coordList.add(content);
        }
        // A 0,0 point means no point was picked, so the module end is used when it has one.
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
                            // The policy button only opens the restriction details; planning
                            // continues only through the continue button.
                            if (CalculateRouteActivity.this.contentLayout != null) {
                                CalculateRouteActivity.this.showRestrictionDetail();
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

    /**
     * Type 0 updates routes, type 1 refreshes from the start (last argument true) and type 2 from
     * the end (false). A missing point or any other type does nothing.
     */
    private void recalculateByIndex(int calculateType, boolean isComeFromNavi) {
        AppMethodBeat.i(518652);
        MBLatLng startLatLng = this.navigationModule != null && this.navigationModule.start != null ? this.navigationModule.start.latlng : null;
        MBLatLng endLatLng = this.navigationModule != null && this.navigationModule.end != null ? this.navigationModule.end.latlng : null;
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

    /**
     * With a location and a start, the straight-line distance is compared with the settings'
     * startPointMinimumDistance, or 0 when absent. For example, threshold "500" and distance 800
     * open the rechoose dialog, while 300 plans with defaults.
     */
    private void calculateFromLocation(boolean isFromNavi) {
        AppMethodBeat.i(518653);
        MBMapLocation currentLocation = getRouteViewModel().getLocation();
        if (currentLocation == null) {
            calculateRouteWithDefaults(isFromNavi);
        } else if (this.navigationModule != null && this.navigationModule.start != null) {
            MBLatLng mapLatLng = new MBLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            MBLatLng navLatLng = new MBLatLng(this.navigationModule.start.latlng.latitude, this.navigationModule.start.latlng.longitude);
            float distance = this.mapUtil.calculateLineDistance(mapLatLng, navLatLng);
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
        // True only with an ongoing order and the module source equal to the fence navigation push
        // source.
        boolean navigating = this.driverOrderStore.hasOngoingOrder() && "en_ymm_driver_fence_navigation_push".equals(this.navigationModule.source);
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
        getTrespassPopup().dismissNotice();
        AppMethodBeat.o(518655);
    }

    @Override
    public RegeocodeContract.AddressLookup getRegeocodeCallback() {
        RegeocodeContract.AddressLookup addressCallback;
        AppMethodBeat.i(518656);
        addressCallback = getRouteCallback();
        AppMethodBeat.o(518656);
        return addressCallback;
    }

    /**
     * Runs the base class's onStop; handleStop calls it in place of super.onStop().
     */
    public void super$onStop() {
        super.onStop();
    }

    /**
     * Body of onStop, run through the aspect: base stop first, then the trespass notice is
     * dismissed.
     */
    static final void handleStop(CalculateRouteActivity calculateRouteActivity, JoinPoint joinPoint) {
        AppMethodBeat.i(518777);
        calculateRouteActivity.super$onStop();
        calculateRouteActivity.getTrespassPopup().dismissNotice();
        AppMethodBeat.o(518777);
    }

    // The body runs through the tracker aspect, which calls back into handleStop.
    @Override
    @TrackEvent(eventName = "CalculateRouteActivity.onStop", timed = true)
    protected void onStop() {
        try {
            AppMethodBeat.i(518657);
            // Runtime exceptions are rethrown as they are; other Throwables, Errors included, are
            // wrapped in RuntimeException.
            JoinPoint joinPoint = Factory.makeJP(pointcutOnStop, this, this);
            TrackerAspect aspect = TrackerAspect.getInstance();
            Object[] args = {this, joinPoint};
            aspect.trackCall(new RouteActivityAspectC(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(518657);
        } catch (Throwable th) {
            throw th instanceof RuntimeException ? (RuntimeException) th : new RuntimeException(th);
        }
    }

    /**
     * Empty messages keep the previous tip names.
     */
    @Override
    public void showRouteConfig(RouteConfigInfo item) {
        AppMethodBeat.i(518658);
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
        if (!TextUtils.isEmpty(address)) {
            this.sloganView.setText(address);
            this.sloganView.setVisibility(View.VISIBLE);
        } else {
            this.sloganView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(518659);
    }

    /**
     * The panel view is tracked only when the limit panel is not already current. The marker is
     * unselected; the second call finds nothing left to do.
     */
    public void showLimitInfo(LimitInfoModel.LimitItem item) {
        AppMethodBeat.i(518660);
        if (!this.bottomPresenter.getCurrentTag().equals("limit_info_frag")) {
            DialogTracker.trackDialogPv(200919);
        }
        this.bottomPresenter.showFragment(LimitInfoFragType.INSTANCE, new LimitDetailFragment.LimitInfoData(item));
        restoreSelectedMarker();
        resetMarkerSelection();
        AppMethodBeat.o(518660);
    }

    @Override
    public void onTabChanged(int index) {
        AppMethodBeat.i(518661);
        // Shows the index on the entrance, or -1 when truck info is missing, has non-positive
        // height or width, or the user is logged out.
        int realIndex = VehicleConfig.getVehicleInfo("1") == null || NumberParser.parseDoubleOr(VehicleConfig.getVehicleInfo("1").vehicleHeight, 0.0d) <= 0.0d || NumberParser.parseDoubleOr(VehicleConfig.getVehicleInfo("1").vehicleWidth, 0.0d) <= 0.0d || !UserSession.hasValidSession() ? -1 : index;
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
        if (this.markerManager != null) {
            this.markerManager.clearMarkers();
        }
        AppMethodBeat.o(518662);
    }

    @Override
    public PgcSettingResponse.SettingResult getPgcSettingResult() {
        return this.settingResult;
    }

    /**
     * routePresenter must have been created, which happens after map load.
     */
    @Override
    public boolean isVoiceEnabled() {
        AppMethodBeat.i(518663);
        boolean d = this.routePresenter.isVoiceEnabled();
        AppMethodBeat.o(518663);
        return d;
    }

    /**
     * Re-shows the GPS notice for this result, uploads its text when shown and repositions the
     * other two popups. On success the key "routeId" plus arg ends up true whenever it was missing
     * or true.
     */
    @Override
    public void showTips(boolean isSuccess, String arg, boolean routeAvailableStatus, boolean isRestrictedArea) {
        AppMethodBeat.i(518664);
        buildGpsMessage().dismiss();
        buildGpsMessage().showForRoute(isSuccess, arg, routeAvailableStatus, isRestrictedArea);
        if (buildGpsMessage().isShowing()) {
            uploadRouteMessage(buildGpsMessage().getNoticeText(), 1);
        }
        boolean isAllReadyShow = buildGpsMessage().isShowing();
        getTrespassPopup().refreshPosition(isAllReadyShow);
        boolean currentGuidanceStatus = getTrespassPopup().isShowing();
        getNavigationParams().updatePosition(isAllReadyShow, currentGuidanceStatus);
        if (isSuccess && PreferenceStore.getBoolean(AppContext.getContext(), "map_sp_route_new", "routeId" + arg, true)) {
            PreferenceStore.put(AppContext.getContext(), "map_sp_route_new", "routeId" + arg, true);
        }
        AppMethodBeat.o(518664);
    }

    /**
     * One of the three startup steps; isPageVisible comes from the config's isShow.
     */
    @Override
    public void onDialogConfig(DialogConfigContent result) {
        AppMethodBeat.i(518665);
        this.loadStep++;
        this.isPageVisible = result != null && result.isShow;
        this.dialogConfig = result;
        dispatchNextStep();
        AppMethodBeat.o(518665);
    }

    /**
     * Returns with no dialog config. Going on opens truck settings (result 69); closing dismisses
     * the dialog and starts planning.
     */
    private void showGuideDialog() {
        AppMethodBeat.i(518666);
        if (this.dialogConfig == null) {
            AppMethodBeat.o(518666);
            return;
        }
        this.dialogConfig.msg.popupCode = 200900;
        this.guideConfigDialog = new GuideConfigDialog(this, "", this.dialogConfig.msg, new GuideConfigDialog.ConfigDialogListener() {
            @Override
            public void onGotoUrl(String url) {
                AppMethodBeat.i(518375);
                EventTracker.trackClick("navigation_guihua", "click_guideBtn");
                NavRouter.NavPageRouter.openTruckSetting(CalculateRouteActivity.this, 69);
                AppMethodBeat.o(518375);
            }

            @Override
            public void onClose() {
                AppMethodBeat.i(518376);
                CalculateRouteActivity.this.guideConfigDialog.dismiss();
                CalculateRouteActivity.this.startRouteCalculation();
                AppMethodBeat.o(518376);
            }
        });
        this.guideConfigDialog.show();
        EventTracker.trackExposure("navigation_guihua", "newGuide");
        AppMethodBeat.o(518666);
    }

    private void showCargoInfoDialog() {
        // Prompt prefilled with the default truck info. Cancel plans at once, confirm plans after
        // a successful server update, and the small-car switch goes through switchVehicle with its
        // dialog handling. The prompt time is recorded.
        VehicleInfo vehicleInfo = VehicleConfig.getDefaultVehicleInfo("1");

        (cargoInfoDialog =
                new VehicleInfoDialog(this, vehicleInfo, new VehicleInfoDialog.VehicleConfirmListener() {
                    @Override
                    public void onCancel() {
                        EventTracker.trackClick("navigation_guihua", "cargoinfofill-close");
                        cargoInfoDialog.dismiss();
                        startRouteCalculation();
                        cargoInfoDismissed = true;
                    }

                    @Override
                    public void onConfirm(String carType, VehicleInfo vehicleInfo, String reselect) {
                        Map extraMaps = new HashMap<>();
                        extraMaps.put("cargoinfo", reselect);
                        EventTracker.trackEvent("navigation_guihua", "cargoinfofill-submit", extraMaps);
                        updateVehicleInfo(carType, vehicleInfo);
                        cargoInfoDismissed = false;
                    }

                    @Override
                    public void onSwitchSmallCar() {
                        switchVehicle("0", true);
                        cargoInfoDismissed = true;
                    }
                })).show();
        EventTracker.trackEvent("navigation_guihua", "cargoinfofill-view");
        VehicleConfig.setLastPromptTime(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        // Vehicle-difference prompt. Confirm updates the vehicle and recalculates at once;
        // changing type switches the vehicle, which recalculates on success.
        pathSelectView = new VehicleInfoDiffDialog(this, vehicle, new VehicleInfoDiffDialog.Listener() {
            @Override
            public void onClose() {
                EventTracker.trackClick("navigation_guihua", "vehicleConfirmCloseBtn");
            }

            @Override
            public void onVehicleInfoConfirmed(String carType, VehicleInfo vehicleInfo, String reselect) {
                EventTracker.trackClick("navigation_guihua", "vehicleConfirmBaseBtn");
                updateVehicleInfo(carType, vehicleInfo);
                computeRoute(navigationModule);
            }

            @Override
            public void onCarTypeChanged(boolean isSmall) {
                String carType = isSmall ? "0" : "1";
                switchVehicle(carType, true);
            }
        });
        pathSelectView.show();
        EventTracker.trackEvent("navigation_guihua", "vehicleConfirm");
        VehicleConfig.setLastPromptTime(String.valueOf(System.currentTimeMillis()));
    }

    private void updateVehicleInfo(String carType, VehicleInfo vehicle) {
        // Needs a session and a vehicle. Weight, width and height are sent only for non-small cars
        // and only when non-empty.
        if (!UserSession.hasValidSession() || vehicle == null) {
            return;
        }
        VehicleInfoCompleteRequest request = new VehicleInfoCompleteRequest();
        request.plateNumber = vehicle.plateNumber;
        if (!vehicle.isSmallCar()) {
            if (!TextUtils.isEmpty(vehicle.totalWeight)) {
                request.weight = ParseUtils.parse(vehicle.totalWeight);
            }
            if (!TextUtils.isEmpty(vehicle.vehicleWidth)) {
                request.width = ParseUtils.parse(vehicle.vehicleWidth);
            }
            if (!TextUtils.isEmpty(vehicle.vehicleHeight)) {
                request.height = ParseUtils.parse(vehicle.vehicleHeight);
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
                // saveVehicleInfo takes truck info first and small-car info second. The type not
                // being edited gets its defaults.
                if (vehicle.isSmallCar()) {
                    VehicleInfo defaultBigVehicleInfo = VehicleConfig.getDefaultVehicleInfo("1");
                    TruckUtils.saveVehicleInfo(defaultBigVehicleInfo, vehicle, vehicle.carType);
                } else {
                    VehicleInfo defaultSmallVehicleInfo = VehicleConfig.getDefaultVehicleInfo("0");
                    TruckUtils.saveVehicleInfo(vehicle, defaultSmallVehicleInfo, vehicle.carType);
                }

                //切换车型需要重新计算路线
                startRouteCalculation();
                refreshVehicleInfo();
            }

            @Override
            public void onError(Call call, ErrorInfo errorInfo) {
                super.onError(call, errorInfo);
                if (errorInfo != null && !TextUtils.isEmpty(errorInfo.getMessage())) {
                    ToastUtil.getInstance().show(errorInfo.getMessage());
                }
            }
        });
    }

    /**
     * Stores the location, centres the map at zoom 14 and fills a missing start with the
     * current-location label. It then fetches the planning settings, the third startup step; a
     * null location still fetches them.
     */
    @Override
    public void updateLocation(MBMapLocation loc) {
        if (loc != null) {
            getRouteViewModel().setLocation(loc);
            setDefaultLatLng(new MBLatLng(loc.getLatitude(), loc.getLongitude()));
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
                loadStep++;
                // A null result turns the prompts off and starts planning without going through
                // dispatchNextStep.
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
                isDestroyed = null != result.routeStartEndIconConfig
                        && result.routeStartEndIconConfig.showIconConfig == 1;
                if (null != result.carInfoEdit) {
                    lastActionTime = NumberParser.parseLongOrZero(result.carInfoEdit.timeInterval);
                }

                // The cargo prompt is due when no time was recorded or more than lastActionTime
                // seconds have passed. For example, interval "86400" and a gap of 172,800,000 ms
                // exceed 86,400,000, so it is due.
                if (configLoadTime == 0 || Math.abs(currentTime - configLoadTime) > lastActionTime * 1000) {
                    isRefreshing = true;
                } else {
                    isRefreshing = false;
                }

                vehicle = VehicleConfig.getVehicle();
                // Launch speech plays only for trucks: text-to-speech when voiceSwitch is false,
                // the popup's voice otherwise.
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

                // For example, "15" gives zooms 15 to 20; an unparsable value gives 0 to 20, 21
                // levels.
                int showZoomLevel = NumberParser.parseIntOrZero(result.limitedWHMarkerShowZoomLevel);
                restrictZones.clear();
                for (int index = showZoomLevel; index <= 20; index++) {
                    restrictZones.add(index);
                }
                getTrespassPopup().setVoiceEnabled(result.restrictedAreaSpeechSwitch);
                carSizeLimitSwitch = result.carSizeLimitsSwitch;
                driverCarInfoRequired = result.naviDriverCarInfoRequired;
                // The limit entrance is hidden for small cars and in cargo mode, and otherwise
                // follows carSizeLimitSwitch. Small cars also lose function button 3.
                if (vehicle != null && vehicle.isSmallCar()) {
                    entranceWidget.setVisibility(View.GONE);
                    funcView.setVisibleByType(3, false);
                } else if (getRouteViewModel().isRecalculating()) {
                    entranceWidget.setVisibility(View.GONE);
                } else if (carSizeLimitSwitch) {
                    entranceWidget.setVisibility(View.VISIBLE);
                } else {
                    entranceWidget.setVisibility(View.GONE);
                }
                dialogShowing = isMapLoaded && !allNamesFull(loadItems);
                dispatchNextStep();
                // Set after dispatchNextStep, so a dialog opened there sees the previous value.
                isFullScreen = result.showWeatherButtonSwitch;
            }
        });

    }

    /**
     * Runs only when all three startup steps are in, then resets the count. The guide dialog wins,
     * then the address dialog, then the cargo prompt or truck settings, otherwise planning starts.
     */
    private void dispatchNextStep() {
        if (loadStep != 3) {
            return;
        }

        if (endPointSet) {
            resumeToPreQueryTime = System.currentTimeMillis() - startTime;
        }

        if (isPageVisible && !getRouteViewModel().isRecalculating()) {
            showGuideDialog();
        } else if (dialogShowing) {
            showAddressDialog();
        } else if (!isSmallCar && carInfoEditEnabled
                && isRefreshing && !getRouteViewModel().isRecalculating()) {
            if (hasPlateNumber) {
                showCargoInfoDialog();
            } else {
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
        refreshRouteState(false);
        // An existing path group means nothing is planned again.
        if (naviPathGroup != null && naviPathGroup.getNaviPaths() != null &&
                naviPathGroup.getNaviPaths().size() > 0) {
            return;
        }

        // With a known location planning goes through planRouteTo; otherwise the lookup calculates
        // from a null point.
        if (getRouteViewModel().getLocation() != null) {
            double latitude = getRouteViewModel().getLocation().getLatitude();
            double longitude = getRouteViewModel().getLocation().getLongitude();
            planRouteTo(new MBLatLng(latitude, longitude));
        } else {
            routePresenter.calculate(null);
        }
    }

    /**
     * In an order session, status 6 clears the end to an empty Point and hands the module over
     * without calculating. A single address becomes the end; several open the selector, whose
     * error finishes the page. Otherwise the lookup calculates from the location.
     */
    private void planRouteTo(MBLatLng latLng) {
        if (isNavigating()) {
            YmmOrderStatus orderStatus = driverOrderStore.getOrderStatus();
            if(orderStatus.status==6){
                navigationModule.end=new Point();
                routePresenter.setNavigationModule(navigationModule);
                return;
            }
            List<YmmOrderStatus.Address> addressOfOrder = orderStatus.address;
            if (!CollectionUtils.isEmpty(addressOfOrder)) {
                if (navigationModule.start == null) {
                    Point startPoint = new Point();
                    startPoint.latlng = latLng;
                    startPoint.name = getString(R.string.label_current_loc);
                    navigationModule.start = startPoint;
                }
                if (addressOfOrder.size() == 1) {
                    navigationModule.end =
                            new Point(addressOfOrder.get(0).name, new MBLatLng(addressOfOrder.get(0).lat, addressOfOrder.get(0).lon));
                    routePresenter.setNavigationModule(navigationModule);
                    routePresenter.calculate(latLng);
                } else {
                    OrderDestinationSelector orderSelector = new OrderDestinationSelector(this, 0, orderStatus);
                    orderSelector.selectDestination()
                            .subscribeWith(new SafeObserver<YmmOrderStatus.Address>() {
                                @Override
                                public void onNext(YmmOrderStatus.Address address) {
                                    super.onNext(address);
                                    // Choosing the "end" address also sends the load notification
                                    // for the order.
                                    if (ObjectHelper.equals(address.type, "end")) {
                                        OrderDestinationSelector.requestLoadNotify(CalculateRouteActivity.this, driverOrderStore.getOrderId());
                                    }
                                    navigationModule.end = new Point(address.name, new MBLatLng(address.lat, address.lon));
                                    routePresenter.setNavigationModule(navigationModule);
                                    routePresenter.calculate(latLng);
                                }


                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LogUtil.log("CalculateRouteActivity", "msg = " + e.getMessage());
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

    /**
     * The first call with showWeatherDefault 1 turns weather on and resets the flag to 0. Later
     * calls toggle weather. Every call returns true.
     */
    @Override
    public boolean isOffline() {
        if (navigationModule != null && navigationModule.showWeatherDefault == 1) {
            setWeatherEnabled(true);
            navigationModule.showWeatherDefault = 0;
        } else {
            handleWeatherClick();
        }
        return true;
    }

    @Override
    public void setMuted(boolean muted) {
        checkNavigationState(muted);
    }

    /**
     * Stores the new count and counts the callback, so refreshRouteUi can open the notice on the
     * first one.
     */
    @Override
    public void onRestrictionCountChanged(int len) {
        mapPaddingTop++;
        limitCounts[1] = len;
        refreshRouteUi();
    }

    /**
     * Opens the restriction details once when the launch asked for it, then clears the flag.
     */
    @Override
    public void stopSimulation() {
        if (autoShowForbiddenZone&&contentLayout!=null) {
            showRestrictionDetail();
            autoShowForbiddenZone = false;
        }
    }

    @Override
    public void drawRoutes(final List<List<MBLatLng>> records) {
        // A new popup is created on every call but is shown only if isRouteDrawn was set. The flag
        // is then cleared so it does not show again. The previous call's popup is closed first.
        if (loadingPanel != null) {
            loadingPanel.release();
        }
        loadingPanel = new RouteChangePopup(CalculateRouteActivity.this, buttonBar);
        if (isRouteDrawn) {
            loadingPanel.show();
        }
        isRouteDrawn = false;
        refreshRouteState(true);
    }

    /**
     * Skipped for small cars. The route notice opens only on the first count callback after a
     * request, while the page is not finishing and avoidHighway is true. Shown text is uploaded
     * and the tied notice repositioned.
     */
    public void refreshRouteUi() {
        if (getVehicleInfo() != null && TextUtils.equals(getVehicleInfo().carType, "0")) {
            return;
        }
        boolean panelExpanded = buildGpsMessage().isShowing();
        if (mapPaddingTop == 1 && !isFinishing() && avoidHighway) {
            TrespassPopup popup = getTrespassPopup();
            popup.showRouteNotice(panelExpanded, limitCounts[0], limitCounts[1],
                    new TrespassPopup.TrespassPopupListener() {
                        @Override
                        public void onNoticeClick() {
                            dataSource.onNavigationEnd();
                            EventTracker.trackClick("navigation_guihua", "guihua_xiaoxichakanxiangqing");
                        }
                    });
        }
        if (getTrespassPopup().isShowing()) {
            uploadRouteMessage(getTrespassPopup().getNoticeText(), 1);
        }
        boolean isShowingPop = getTrespassPopup().isShowing();
        if (getNavigationParams().isShowing()) {
            getNavigationParams().updatePosition(panelExpanded, isShowingPop);
        }
    }

    /**
     * Adds "naviRoutes", a JSON list of distance, toll, time and labels per path. With no paths
     * the key is not touched, so an earlier value stays; a null JSON result is tracked and still
     * stored.
     */
    private void fillNaviRoutes(Map<String, Object> params) {
        if (naviPathGroup == null || naviPathGroup.getNaviPaths() == null ||
                naviPathGroup.getNaviPaths().size() == 0) {
            return;
        }
        List<MBAMapNaviPath> naviPaths = naviPathGroup.getNaviPaths();
        naviPaths = naviPaths == null ? new ArrayList<MBAMapNaviPath>() : naviPaths;
        List<CalculateInfoModel> referTarget = new ArrayList<>();
        for (MBAMapNaviPath item : naviPaths) {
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
        String routes = JsonUtil2.toJson(referTarget);
        if (routes == null) {
            NavTracker.trackEvent("CalculateRouteActivity.wrapParams() toJson Failed monitor",
                    "CalculateRouteActivity.wrapParams() toJson Failed monitor");
        }
        params.put("naviRoutes", routes);
    }

    /**
     * Central recalculation, needing both start and end. It sets the view model points, clears
     * cargo content in default mode, selects path 0 and marks a request pending. Coordinates and
     * waypoints go to the collector, the loading panel is shown and a fresh session id is set.
     */
    private void computeRoute(NavigationModule module) {
        if (module == null || module.start == null || module.end == null) {
            return;
        }
        getRouteViewModel().setStartPoint(module.start.latlng);
        getRouteViewModel().setEndPoint(module.end.latlng);
        if (!getRouteViewModel().isRecalculating()) {
            getRouteViewModel().getVehicleContent().setValue(null);
        }
        NaviRouteManager.getInstance().selectPath(0);

        lastClickTime = System.currentTimeMillis();
        isFromOrder = true;
        //类型对应进行赋值
        Point start = module.start;
        Point end = module.end;

        //设置轨迹起点和终点
        List<MBLatLng> points = new ArrayList<>();
        if (start.latlng != null && end.latlng != null) {
            currentLatLng = new MBLatLng(start.latlng.latitude, start.latlng.longitude);
            endLatLng = new MBLatLng(end.latlng.latitude, end.latlng.longitude);
        }

        if (module.wayPoints != null) {
            for (Point wayPoint : module.wayPoints) {
                points.add(new MBLatLng(wayPoint.latlng.latitude, wayPoint.latlng.longitude));
            }
            NavTrackCollector.getInstance().setPoints(module.wayPoints);
        }

        resetRouteView();
        if (navigationModule != null) {
            NavTrackCollector.getInstance().setSourceAndSessionId(navigationModule.source, UUID.randomUUID().toString());
        }
        // The toast is skipped only when the start is named "我的位置".
        if (TextUtils.isEmpty(module.start.name) || !module.start.name.equals("我的位置")) {
            dataSource.showToast(module.source, new boolean[] {avoidTolls, avoidHighway});
        }
        getTrespassPopup().dismissNotice();
        // naviSettingData goes to the presenter in both modes; drawRoute then picks the request
        // type.
        dataSource.calculateRoute(currentLatLng, endLatLng, points, naviSettingData);
        dataSource.setCurrentStep(NumberParser.parseIntOrZero(mapType));
    }

    /**
     * Rebuilds the user waypoints and times the request. Order and cargo ids are refreshed in the
     * tracking, then cargo or default mode is picked.
     */
    @Override
    public void drawRoute(MBLatLng start, MBLatLng end, List<MBLatLng> points) {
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
        if (getRouteViewModel().isRecalculating()) {
            calculateRouteWithSetting(start, end, points);
        } else {
            calculateRoute(start, end, points);
        }
    }

    /**
     * Request codes: 111 fills the picked address row, 69 refreshes the vehicle after truck
     * settings, 68 handles the limit list, and 70 handles the cost page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recomputed on every result, so a closed address dialog no longer blocks onResume.
        dialogShowing = addressDialog != null && addressDialog.isShowing();
        if (dialogShowing && resultCode == RESULT_OK && requestCode == 111
                && data != null && data.getExtras() != null) {
            // The first POI from the search replaces the row's coordinates and names and marks it
            // complete.
            SearchNearbyResult nearbyResult = JsonUtil2.fromJson(data.getStringExtra("params"), SearchNearbyResult.class);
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
            if (addressDialog != null) {
                addressDialog.updateItem(destinationItem, selectedIndex);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 69) {
            updateVehicleEntrance();
            refreshVehicleInfo();
            computeRoute(navigationModule);
        }
        if (requestCode == 68) {
            // The presenter's onCreate runs for every limit-list return; only a vehicle change
            // recalculates.
            dataSource.onCreate();
            if (resultCode == RESULT_OK && data != null && data.hasExtra("params")) {
                RspRouteCarSizeLimitList carSizeLimitList = JsonUtil2
                        .fromJson(data.getStringExtra("params"), RspRouteCarSizeLimitList.class);
                if (carSizeLimitList != null && carSizeLimitList.getVehicleChangeFlag()) {
                    computeRoute(navigationModule);
                    updateVehicleEntrance();
                    refreshVehicleInfo();
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 70 && data != null && data.hasExtra("params")) {
            ResEstimateCostDetail estimateCostDetail = JsonUtil2.fromJson(data.getStringExtra("params"), ResEstimateCostDetail.class);
            if (estimateCostDetail != null && "1".equals(estimateCostDetail.getVehicleChangeFlag())) {
                computeRoute(navigationModule);
                updateVehicleEntrance();
                refreshVehicleInfo();
            } else if (estimateCostDetail != null && "1".equals(estimateCostDetail.getEstimateChangeFlag())) {
                getRouteViewModel().requestEstimateCost();
            }
        }
    }

    /**
     * Small-car version of refreshVehicleInfo, used after switching to small car. It also hides
     * the limit entrance and forbidden button.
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
        hasVehicleSize = vehicleInfo != null
                && NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0.0) > 0
                && NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0.0) > 0;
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
     * Hides the limit entrance for small cars. For trucks it shows the forbidden button and, with
     * the limit switch on outside cargo mode, the entrance.
     */
    private void updateVehicleEntrance() {
        vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            entranceWidget.setVisibility(View.GONE);
            funcView.setVisibleByType(3, false);
        } else {
            funcView.setVisibleByType(3, true);
            if (carSizeLimitSwitch && !getRouteViewModel().isRecalculating()) {
                entranceWidget.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Takes a new module, notifies the presenter and recalculates.
     */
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

    /**
     * Returns the cargo-dialog dismissed flag.
     */
    @Override
    public boolean isTrafficEnabled() {
        return cargoInfoDismissed;
    }

    /**
     * Function button 4 shows only for isShow 1. A shown guide stores its id when the model has a
     * message.
     */
    @Override
    public void onUgcShow(final UgcShowModel model) {
        if (model == null) {
            funcView.setVisibleByType(4, false);
            return;
        }
        funcView.setVisibleByType(4, model.isShow == 1);
        PgcHelper.checkGuide(AppContext.getContext(), new PgcHelper.GuideCallback() {
            @Override
            public void onGuideShown() {
                if (!TextUtils.isEmpty(model.message)) {
                    PreferenceStore.put(AppContext.getContext(), "map_sp_guide", "report_guid52801", 52801);
                }
            }

            @Override
            public void onGuideHidden() {

            }
        }, 52801);
    }

    /**
     * Forbidden events reposition the popups and pass their type to the presenter. Trespass events
     * only reposition. See-limit events centre on the limit, select its marker and open its panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMapEvent event) {
        if (event.EventMoudle().equals(ForbiddenEvent.moudleName)) {
            NavLog.logVerbose("ForbiddenEvent", "CalculateRouteActivity");
            ForbiddenEvent event1 = (ForbiddenEvent) event;
            boolean isOpenGPS = buildGpsMessage().isShowing();
            getTrespassPopup().refreshPosition(isOpenGPS);
            boolean isRunning = getTrespassPopup().isShowing();
            getNavigationParams().updatePosition(isOpenGPS, isRunning);
            dataSource.setCurrentStep(event1.forbiddenType);
        } else if (event.EventMoudle().equals(TrespassEvent.moudleName)) {
            boolean isOpenGPS = buildGpsMessage().isShowing();
            boolean isRunning = getTrespassPopup().isShowing();
            getNavigationParams().updatePosition(isOpenGPS, isRunning);
        } else if (event.EventMoudle().equals(SeeLimitPointEvent.moudleName)) {
            NavLog.logVerbose("SeeLimitPointEvent", "CalculateRouteActivity");
            SeeLimitPointEvent event1 = (SeeLimitPointEvent) event;
            NavTracker.trackEvent("SeeLimitPointEvent.moudleName event 监控",
                    "SeeLimitPointEvent.moudleName event 监控");
            if (event1.mLimitItem != null) {
                MBLatLng mbLatLng = new MBLatLng(NumberParser.parseDoubleOr(event1.mLimitItem.lat, 0.0),
                        NumberParser.parseDoubleOr(event1.mLimitItem.lon, 0.0));
                mapView.moveCamera(MBCameraUpdate.build().setTarget(mbLatLng));
                // The new selected marker replaces selectedMarker; showLimitInfo then unselects it
                // again through restoreSelectedMarker.
                selectedMarker = markerManager.addMarker2(new LimitMarker(mbLatLng, true, event1.mLimitItem, restrictZones));
                hasEndLoad = true;
                dataSource.updateState(hasRestriction, true);
                showLimitInfo(event1.mLimitItem);
            }
        }
    }

    /**
     * Every string event is tracked. Only the re-route message starts navigation to the last end
     * point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        NavTracker.trackPageView("Calculate_onEvent__" + msg);
        if (!TextUtils.isEmpty(msg) && TextUtils.equals(msg, "baiduReRoute")) {
            if (endLatLng == null) return;
            hideRouteSettings();
            ReqStartNav reqParams = new ReqStartNav();
            ReqStartNav.Extra extra = new ReqStartNav.Extra();
            extra.setDestination(new ReqStartNav.Destination("", endLatLng.latitude, endLatLng.longitude, 0, null));
            reqParams.setExtra(extra);
            NavRouter.NavPageRouter.startNav(this, reqParams);
        }
    }

    /**
     * Copies the route key, timestamp, start and end names, and points into NaviRouteManager
     * before navigation starts.
     */
    @Override
    public void hideRouteSettings() {
        NaviRouteManager.getInstance().setRouteKey(NaviSettingText.INSTANCE.describeSettingsPipe(naviSettingData));
        NaviRouteManager.getInstance().setTimestamp(endTime);
        NavTrackBean.StartAddr startAddr1 = NavTrackCollector.getInstance().getStartAddr();
        String addr1 = null;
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
        refreshRouteState(false);
    }

    /**
     * Shows the failure panel with retry, repositions the popups and sets the placeholder to 140
     * dp.
     */
    public void showRouteResult(MBAMapCalcRouteResult result) {
        buildGpsMessage().dismiss();
        boolean isOpenGPS = buildGpsMessage().isShowing();
        getTrespassPopup().refreshPosition(isOpenGPS);
        boolean isRunning = getTrespassPopup().isShowing();
        getNavigationParams().updatePosition(isOpenGPS, isRunning);
        bottomPresenter.showFragment(LoadErrorFragType.INSTANCE, new CalculateFailureFragment.FailureData(result));
        refreshRouteState(true);
        setZoomLevel(DensityUtils.dp2px(AppContext.getContext(), 140));

        dataSource.hideLoading();
    }

    /**
     * With no restrictions a toast is shown. While a calculation is running and neither
     * restriction panel is current, it returns to the route detail; otherwise the presenter ends
     * navigation. Both paths update the state.
     */
    private void showRestrictionDetail() {
        EventTracker.trackClick("navigation_guihua", "map-jinquchakan");
        if (limitCounts[1] <= 0) {
            ToastUtil.getInstance().show(R.string.calculate_no_restriction_tips);
        } else {
            if (dataSource.isRouteCalculating()
                    && !bottomPresenter.getCurrentTag().equals("restrict_info_frag")
                    && !bottomPresenter.getCurrentTag().equals("limit_info_frag")) {
                clearRoutes();
                dataSource.updateState(vehicle != null && vehicle.isSmallCar() || hasRestriction, hasEndLoad);
            } else {
                dataSource.onNavigationEnd();
                dataSource.updateState(true, hasEndLoad);
            }
        }
    }

    /**
     * Tracks station counts, flips gas visibility and syncs button 7. Turning on draws markers and
     * refreshes the route detail data; turning off removes them and returns to the route detail.
     */
    private void toggleGasStations() {
        Map<String, Object> trackMap = new HashMap<>();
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
        if (selectedMarker != null && selectedMarker.getData().getType().equals("type_gas_station")) {
            selectedMarker = null;
        }
        if (gasStationVisible) {
            addGasStationMarkers();
            CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
            if (initData != null) {
                initData.setGasList(gasStations);
                Integer position = getRouteViewModel().getRouteCount().getValue();
                initData.setPosition(position != null ? position : 0);
            }
            if (bottomPresenter.getCurrentTag().equals("route_detail_frag")) {
                bottomPresenter.showFragment(RouteDetailFragType.INSTANCE, initData);
            }
        } else {
            if (markerManager != null) {
                markerManager.removeMarkersByType("type_gas_station");
            }

            CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
            if (initData != null) {
                initData.setGasList(null);
            }
            clearRoutes();
        }
    }

    /**
     * Keeps every station and filters out those exactly on route points. Button 7 shows only for a
     * non-empty list, and markers are drawn only when the button is visible and selected.
     */
    @Override
    public void showGasList(RoutePlanGasListRes response) {
        filteredGasStations.clear();
        gasStations.clear();
        funcView.setSelectedByType(7, gasStationVisible);
        if (response.isSuccess() && response.getContent() != null && !CollectionUtils.isEmpty(response.getContent().getList())) {
            gasStations.addAll(response.getContent().getList());
            funcView.setVisibleByType(7, true);
            List<MBNaviLatLng> routePoints = NaviRouteManager.getInstance().getRoutePoints();
            // keep only the stations that are not already route points
            for (GasInfoBean gasInfoBean : response.getContent().getList()) {
                if (!CollectionUtils.isEmpty(routePoints)) {
                    boolean isEquals = false;
                    for (MBNaviLatLng routePoint : routePoints) {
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

            if (funcView.isVisibleByType(7) && funcView.isSelectedByType(7)) {
                addGasStationMarkers();
                CalculateRouteFragment.InitData initData = getRouteViewModel().getInitData().getValue();
                if (initData != null) {
                    initData.setGasList(gasStations);
                    Integer position = getRouteViewModel().getRouteCount().getValue();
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

    /**
     * Replaces all gas markers with one per filtered station at the current camera position. An
     * empty filtered list leaves the map unchanged.
     */
    private void addGasStationMarkers() {
        AppMethodBeat.i(518698);
        if (CollectionUtils.isEmpty(filteredGasStations)) {
            AppMethodBeat.o(518698);
            return;
        }
        DialogTracker.trackExposure("navigation_guihua", "gasstation_icon", "contents");

        List<MarkerItem> list = new ArrayList<>();
        for (GasInfoBean bean : filteredGasStations) {
            GasStationMarker gasStationMarker = new GasStationMarker(new MBLatLng(bean.getLat(), bean.getLon()), false, bean, bean.getZoomLv());
            list.add(gasStationMarker);
        }
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_gas_station");
            markerManager.setCameraPosition(mapView.getCameraPosition());
            markerManager.addMarkers(list);
        }
        AppMethodBeat.o(518698);
    }

    /**
     * Exposure is tracked each time; the panel view is counted only when gas is not already the
     * current panel.
     */
    public void showGasStationDetail(GasInfoBean bean) {
        AppMethodBeat.i(518699);
        Map<String, String> param = new HashMap<>();
        param.put("station_id", bean.getId());
        param.put("refer_id", bean.getReferId());
        DialogTracker.trackExposure("navigation_guihua", "gasstation_message", "contents", param);
        if (!bottomPresenter.getCurrentTag().equals("gas_info_frag")) {
            DialogTracker.trackDialogPv(200922);
        }
        bottomPresenter.showFragment(GasInfoFragType.INSTANCE, new GasInfoFragment.GasInfoData(bean));
        AppMethodBeat.o(518699);
    }

    public void resetMarkerSelection() {
        AppMethodBeat.i(518700);
        restoreSelectedMarker();
        AppMethodBeat.o(518700);
    }

    @Override
    public CalculateRouteViewModel getCalculateRouteViewModel() {
        AppMethodBeat.i(518701);
        CalculateRouteViewModel viewModel = getRouteViewModel();
        AppMethodBeat.o(518701);
        return viewModel;
    }

    /**
     * Rejects a station already on the route or a route with five or more points, with a toast.
     * For example, five points reject any station. Otherwise the presenter gets it and the route
     * detail returns.
     */
    @Override
    public void showGasDetail(GasInfoBean bean) {
        AppMethodBeat.i(518702);
        List<MBNaviLatLng> passPoints = NaviRouteManager.getInstance().getRoutePoints();
        if (CollectionUtils.isEmpty(passPoints)) {
            AppMethodBeat.o(518702);
            return;
        }
        boolean isSamePoint = false;
        boolean isOverLimit = passPoints.size() >= 5;
        for (MBNaviLatLng latLng : passPoints) {
            if (bean.getLon() == latLng.getLongitude() && bean.getLat() == latLng.getLatitude()) {
                isSamePoint = true;
            }
        }
        if (isSamePoint) {
            ToastUtil.getInstance().makeText(com.solnorix.phantom.plugin.amap.R.string.calculate_passpoint_same).show();
            AppMethodBeat.o(518702);
            return;
        }
        if (isOverLimit) {
            ToastUtil.getInstance().makeText(com.solnorix.phantom.plugin.amap.R.string.calculate_passpoint_over).show();
            AppMethodBeat.o(518702);
            return;
        }
        dataSource.showGasStation(bean);
        resetMarkerSelection();
        showRouteDetail();
        AppMethodBeat.o(518702);
    }

    /**
     * Hands the station to the presenter's onGasSelected, unselects the marker and returns to the
     * route detail.
     */
    public void removeGasStationPassPoint(GasInfoBean bean) {
        AppMethodBeat.i(518703);
        dataSource.onGasSelected(bean);
        resetMarkerSelection();
        showRouteDetail();
        AppMethodBeat.o(518703);
    }

    /**
     * Sets the bottom placeholder height in pixels.
     */
    @Override
    public void setZoomLevel(int height) {
        AppMethodBeat.i(518704);
        if (bottomPlaceholderView != null) {
            ViewGroup.LayoutParams layoutParams = bottomPlaceholderView.getLayoutParams();
            // Keep at least one pixel so the placeholder never collapses completely
            layoutParams.height = height <= 0 ? 1 : height;
            bottomPlaceholderView.setLayoutParams(layoutParams);
        }
        AppMethodBeat.o(518704);
    }

    /**
     * Unselects the marker, shows the route detail with the current init data and flags the route
     * panel as shown.
     */
    @Override
    public void showRouteDetail() {
        AppMethodBeat.i(518705);
        restoreSelectedMarker();
        bottomPresenter.showFragment(RouteDetailFragType.INSTANCE, getRouteViewModel().getInitData().getValue());
        refreshRouteState(true);
        AppMethodBeat.o(518705);
    }

    @Override
    protected boolean isGpsCheckEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return com.solnorix.phantom.plugin.amap.R.layout.activity_navigation_calculate_route;
    }

    @Override
    public String getPageAlias() {
        return "navigation_guihua";
    }

    @Override
    protected void initData() {
    }

    // Redraws the currently selected marker in its unselected form and clears the selection
    public void restoreSelectedMarker() {
        // Limit items are redrawn with restrictZones. Items with no matching payload or type, such
        // as long-press POIs, are not redrawn.
        AppMethodBeat.i(518707);
        if (selectedMarker != null) {
            IMapMarker marker = selectedMarker.getMarker();
            MarkerItem markerItem = selectedMarker.getData();
            if (marker != null) {
                marker.remove();
                if (markerManager != null) {
                    markerManager.removeMarker(marker.getId());
                }
            }
            markerItem.setSelected(false);
            if (markerManager != null) {
                if (markerItem.getData() instanceof GasInfoBean) {
                    markerManager.addMarker2(new GasStationMarker(markerItem.getLatLng(), false, markerItem.getData(), markerItem.getZoomLevels()));
                }
                if (markerItem.getData() instanceof WeatherAlongTheWayBean) {
                    markerManager.addMarker2(new WeatherOverlayMarker(markerItem.getLatLng(), false, markerItem.getData()));
                }

                if (markerItem.getData() instanceof LimitInfoModel.LimitItem) {
                    markerManager.addMarker2(new LimitMarker(markerItem.getLatLng(), false, markerItem.getData(), restrictZones));
                }

                if (markerItem.getType().equals("type_forbidden")) {
                    markerManager.addMarker2(new ForbiddenMarker(markerItem.getLatLng(), false, markerItem.getData()));
                }

                if (markerItem.getData() instanceof PassWayPoint) {
                    if (markerItem.getType().equals("type_pass_point")) {
                        markerManager.addMarker2(new PassPointMarker(markerItem.getLatLng(), false, markerItem.getData()));
                    } else if (markerItem.getType().equals("type_start_and_end")) {
                        markerManager.addMarker2(new StartEndMarker(markerItem.getLatLng(), false, markerItem.getData()));
                    }
                }
            }
            selectedMarker = null;
        }
        AppMethodBeat.o(518707);
    }

    /**
     * Redraws the width/height-limit markers from the view model's limit list. Nothing happens for
     * small cars or empty lists.
     */
    @Override
    public void showFuelPanel() {
        AppMethodBeat.i(518708);
        LimitInfoModel.LimitContent content = getRouteViewModel().getLimitInfo().getValue();
        if (content == null) {
            AppMethodBeat.o(518708);
            return;
        }
        List<LimitInfoModel.LimitItem> list = content.list;
        if (CollectionUtils.isEmpty(list)) {
            AppMethodBeat.o(518708);
            return;
        }
        Vehicle vehicle = VehicleConfig.getVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            AppMethodBeat.o(518708);
            return;
        }
        List<MarkerItem> list1 = new ArrayList<>();
        for (LimitInfoModel.LimitItem limitItem : list) {
            if (limitItem != null) {
                LimitMarker limitMarker = new LimitMarker(new MBLatLng(Double.parseDouble(limitItem.lat), Double.parseDouble(limitItem.lon)), false, limitItem, restrictZones);
                list1.add(limitMarker);
            }
        }
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_limit_width_height");
            markerManager.setCameraPosition(mapView.getCameraPosition());
            markerManager.addMarkers(list1);
        }
        AppMethodBeat.o(518708);
    }

    /**
     * Removes every width/height-limit marker.
     */
    @Override
    public void hideFuelPanel() {
        AppMethodBeat.i(518709);
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_limit_width_height");
        }
        AppMethodBeat.o(518709);
    }

    /**
     * Removes every pass-point marker.
     */
    @Override
    public void showWeatherPanel() {
        AppMethodBeat.i(518710);
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_pass_point");
        }
        AppMethodBeat.o(518710);
    }

    /**
     * Replaces the forbidden markers with one per non-null entry. An empty list changes nothing.
     */
    @Override
    public void hideWeatherPanel() {
        AppMethodBeat.i(518711);
        List<ForbiddenModel> forbiddenList = getRouteViewModel().getForbiddenList().getValue();
        if (CollectionUtils.isEmpty(forbiddenList)) {
            AppMethodBeat.o(518711);
            return;
        }
        List<MarkerItem> list = new ArrayList<>();
        for (ForbiddenModel model : forbiddenList) {
            if (model != null) {
                ForbiddenMarker forbiddenMarker = new ForbiddenMarker(new MBLatLng(model.lat, model.lon), false, model);
                list.add(forbiddenMarker);
            }
        }
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_forbidden");
            markerManager.addMarkers(list);
        }
        AppMethodBeat.o(518711);
    }

    /**
     * Removes every forbidden marker.
     */
    @Override
    public void showRestrictionPanel() {
        AppMethodBeat.i(518712);
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_forbidden");
        }
        AppMethodBeat.o(518712);
    }

    /**
     * Replaces the pass-point markers with one per non-null point. An empty list changes nothing.
     */
    @Override
    public void showPassWayPoints(List<PassWayPoint> passWayPoints) {
        AppMethodBeat.i(518713);
        if (CollectionUtils.isEmpty(passWayPoints)) {
            AppMethodBeat.o(518713);
            return;
        }
        List<MarkerItem> list = new ArrayList<>();
        for (PassWayPoint p : passWayPoints) {
            if (p != null) {
                PassPointMarker passPointMarker = new PassPointMarker(p.latLng, false, p);
                list.add(passPointMarker);
            }
        }
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_pass_point");
            markerManager.addMarkers(list);
        }
        AppMethodBeat.o(518713);
    }

    /**
     * Draws the start marker. Tips show only with a start tips name, a complete start name and
     * outside cargo mode.
     */
    @Override
    public void hideRestrictionPanel() {
        AppMethodBeat.i(518714);
        boolean isShowTips = !TextUtils.isEmpty(sourceParam) && hasStartTips && !getRouteViewModel().isRecalculating();
        PassWayPoint point = getRouteViewModel().getPassWayPoint().getValue();
        if (point == null || point.latLng == null) {
            AppMethodBeat.o(518714);
            return;
        }
        point.showTips = isShowTips;
        point.tipsName = sourceParam;
        StartEndMarker startEndMarker = new StartEndMarker(point.latLng, false, point);
        if (markerManager != null) {
            markerManager.addMarker2(startEndMarker);
        }
        AppMethodBeat.o(518714);
    }

    /**
     * Draws the end marker. Its tips name and tips flag are set only when an end exists, the end
     * name is complete and an end tips name was configured.
     */
    @Override
    public void showSettingsDialog() {
        AppMethodBeat.i(518715);
        PassWayPoint point = getRouteViewModel().getPassWayPointNext().getValue();
        if (point == null || point.latLng == null) {
            AppMethodBeat.o(518715);
            return;
        }
        if (navigationModule != null && navigationModule.end != null && avoidHighway && !TextUtils.isEmpty(endTipsName)) {
            point.tipsName = endTipsName;
            point.showTips = !getRouteViewModel().isRecalculating();
        }

        StartEndMarker startEndMarker = new StartEndMarker(point.latLng, false, point);
        if (markerManager != null) {
            markerManager.addMarker2(startEndMarker);
        }
        AppMethodBeat.o(518715);
    }

    /**
     * Selects the first forbidden area, opens its panel and centres the map on it at zoom 16.
     */
    public void showForbiddenDetail() {
        AppMethodBeat.i(518716);
        List<ForbiddenModel> forbiddenList = getRouteViewModel().getForbiddenList().getValue();
        if (forbiddenList == null || forbiddenList.size() <= 0) {
            AppMethodBeat.o(518716);
            return;
        }
        ForbiddenModel model = forbiddenList.get(0);
        if (model != null && markerManager != null) {
            restoreSelectedMarker();
            markerManager.removeMarker(model.getMarkerTag());
            selectedMarker = markerManager.addMarker2(new ForbiddenMarker(new MBLatLng(model.lat, model.lon), true, model));
            refreshRouteState(false);
            DialogTracker.trackDialogPv(200920);
            bottomPresenter.showFragment(ForbidDetailFragType.INSTANCE,
                    new ForbidDetailFragment.ForbidInfoData(model));

            MBCameraUpdate update = MBCameraUpdate.build().isNewPosition(false).setTarget(new MBLatLng(model.lat, model.lon));
            mapView.animateCamera(update);
            mapView.setZoom(16.0F);
        }

        AppMethodBeat.o(518716);
    }

    /**
     * Opens the cost page for result 70 with the selected route position, the estimates, the
     * selected path's ends and the waypoints, plus the strategy and flags from naviSettingData. A
     * waypoint uses lat/lon when both are above 0, else its latlng.
     */
    private void calculateJumpCost() {
        AppMethodBeat.i(518717);
        ReqJumpCostCalculate req = new ReqJumpCostCalculate();
        Integer integer = getRouteViewModel().getRouteCount().getValue();
        int position = integer == null ? 0 : integer;
        req.setPosition(position);
        EstimateCostContent estimateCostContent = new EstimateCostContent(getRouteViewModel().getEstimatedCosts().getValue(),
                getRouteViewModel().getOilHasChanged());
        req.setContent(estimateCostContent);
        MBAMapNaviPath mapNaviPath = NaviRouteManager.getInstance().getSelectedPath();
        if (mapNaviPath != null) {
            MBNaviLatLng naviStartLatLng = mapNaviPath.getStartPoi();
            MBNaviLatLng naviEndLatLng = mapNaviPath.getEndPoi();
            if (naviStartLatLng != null) {
                req.setStartPoi(new MBLatLng(naviStartLatLng.getLatitude(), naviStartLatLng.getLongitude()));
            }
            if (naviEndLatLng != null) {
                req.setEndPoi(new MBLatLng(naviEndLatLng.getLatitude(), naviEndLatLng.getLongitude()));
            }
        }
        List<Point> pointList = NaviRouteManager.getInstance().getPointList();
        List<MBLatLng> mbLatLngList = new ArrayList<>();
        for (Point point : pointList) {
            if (point != null) {
                if (point.lat > 0 && point.lon > 0) {
                    mbLatLngList.add(new MBLatLng(point.lat, point.lon));
                } else if (point.latlng != null) {
                    mbLatLngList.add(point.latlng);
                }
            }
        }

        req.setWayPois(mbLatLngList);
        if (naviSettingData != null) {
            req.setStrategy(naviSettingData.getNavRouteStrategy());
            req.setETARestriction(naviSettingData.mAvoidRestriction);
            req.setLoadIgnore(naviSettingData.mSetVehicleLoadSwitch);
        }
        req.setCargoId(getRouteViewModel().getCargoId());
        NavLog.logDebug("jumpCostCalculate req = " + JsonUtil2.toJson(req));
        NavRouter.CostCalculateRouter.openCostCalculateForResult(this, req, 70);
        AppMethodBeat.o(518717);
    }


    @Override
    public FragmentActivity getActivity2() {
        return this;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
