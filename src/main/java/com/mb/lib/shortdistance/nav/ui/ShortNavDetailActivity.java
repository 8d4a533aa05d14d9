/*
 * Runs the turn-by-turn navigation screen for one short-distance order. It takes the order id and
 * destination from the launching intent and shared route state, loads the map plugin if needed,
 * and embeds the navigation view; only after the map reports loaded does it wire the engine
 * listeners and send the first order query to the presenter. Answers come back through the
 * view-contract methods, which start navigation, place the destination marker and set up spoken
 * reminders. Engine callbacks, EventBus messages and dialog results feed a shared view model or
 * open dialogs, and within this class finish() is only called from exitNavi.
 */
package com.mb.lib.shortdistance.nav.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2;
import com.mb.lib.shortdistance.nav.api.rsp.RequisitionInfoData;
import com.mb.lib.shortdistance.nav.base.BaseNavigationActivity;
import com.mb.lib.shortdistance.nav.bean.DestinationDTO;
import com.mb.lib.shortdistance.nav.bean.Photo;
import com.mb.lib.shortdistance.nav.bean.PoiModel;
import com.mb.lib.shortdistance.nav.bean.RequisitionInfo;
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState;
import com.mb.lib.shortdistance.nav.config.NavConfig;
import com.mb.lib.shortdistance.nav.helper.NavDialogFacade;
import com.mb.lib.shortdistance.nav.listener.ConfirmListener;
import com.mb.lib.shortdistance.nav.listener.CountdownFinishListener;
import com.mb.lib.shortdistance.nav.manager.AudioFocusManager;
import com.mb.lib.shortdistance.nav.manager.BusinessMarker;
import com.mb.lib.shortdistance.nav.manager.BusinessMarkerManager;
import com.mb.lib.shortdistance.nav.manager.MapNavProvider;
import com.mb.lib.shortdistance.nav.manager.MarkerItem;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.manager.NavStateManager;
import com.mb.lib.shortdistance.nav.manager.OnMarkerClickListener;
import com.mb.lib.shortdistance.nav.model.request.QueryShortDistanceNav;
import com.mb.lib.shortdistance.nav.model.response.LCPushResponse;
import com.mb.lib.shortdistance.nav.model.response.OperationOrderResponse;
import com.mb.lib.shortdistance.nav.model.response.OrderModifyResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavPageSettingResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse;
import com.mb.lib.shortdistance.nav.model.response.ShortDistanceBroadcast;
import com.mb.lib.shortdistance.nav.mvp.ShortDistanceNavPresenter2;
import com.mb.lib.shortdistance.nav.mvp.ShortNavContract;
import com.mb.lib.shortdistance.nav.util.Logger;
import com.mb.lib.shortdistance.nav.util.NavDialogUtils;
import com.mb.lib.shortdistance.nav.util.StatusBarHelper;
import com.mb.lib.shortdistance.nav.util.event.IShortDistanceEvent;
import com.mb.lib.shortdistance.nav.util.event.NavSettingEvent;
import com.mb.lib.shortdistance.nav.util.router.bean.JumpNaviEnd;
import com.mb.lib.shortdistance.nav.util.router.bean.JumpPoiImageViewer;
import com.mb.lib.shortdistance.nav.util.router.bean.NavPoi;
import com.mb.lib.shortdistance.nav.util.router.bean.NaviInfo;
import com.mb.lib.shortdistance.nav.view.BusinessMarkerView;
import com.mb.lib.shortdistance.nav.view.OverSpeedView;
import com.mb.lib.shortdistance.nav.view.restriction.BottomRestrictionDialog;
import com.mb.lib.shortdistance.nav.view.restriction.CountdownToastDialog;
import com.mb.lib.shortdistance.nav.view.restriction.ImpreciseTipDialog;
import com.mb.lib.shortdistance.nav.view.restriction.OrderCancelDialog;
import com.mb.lib.shortdistance.nav.view.restriction.RestrictionDialog;
import com.mb.lib.shortdistance.router.ShortDistanceRouter;
import com.mb.lib.shortdistance.util.NavLog;
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBRouteOverlayOptions;
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions;
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteNotifyData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPath;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapModeCrossOverlay;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBParallelRoadListener;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener.IMBAMapNaviViewListener;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.commonbusiness.ymmbase.ui.widget.XWAlertDialog;
import com.solnorix.utils.io.PreferenceStore;
import com.solnorix.widget.toast.ToastUtil;
import com.lorvonix.lib.commonbusiness.ymmbase.util.YmmLogger;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.location.service.LocationInfo;
import com.lorvonix.lib.location.service.LocationService;
import com.lorvonix.lib.location.service.OnLocationResultListener;
import com.lorvonix.lib.log.statistics.Ymmlog;
import com.lorvonix.lib.permission.PermissionChecker;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.lorvonix.lib.tracker.service.pub.IPVTrack;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter's view contract, the activity is the countdown listener (onFinish exits
 * navigation), a confirm listener whose onConfirm does nothing, and the page-view tracking source
 * for the "shortdistance" module.
 */
public class ShortNavDetailActivity extends BaseNavigationActivity implements CountdownFinishListener, ConfirmListener,
        ShortNavContract.ShortNavView, IPVTrack
{

    /**
     * Holds the subscriptions that build destination markers off the main thread; onDestroy
     * disposes them so a late image load cannot deliver a marker to a page that is already gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created by the map service in initMapView and null until then; showContent,
     * showDestinationMarker and applySavedNaviSetting dereference it without a check, so they must
     * only run after the map has been created.
     */
    IMBAMapNaviView naviView;
    private FrameLayout mapContainer;
    /**
     * Built inside the map-loaded callback, so it is null before the map loads; the marker click
     * handler and showDestinationMarker both check for that.
     */
    private BusinessMarkerManager businessMarkerManager;

    /**
     * Handed to the dialog facade when the map finishes loading, so the facade's fragment views
     * can report back to this activity.
     */
    NaviViewController navStateListener = new NaviCallbackImpl(this);

    private IMapService mapService;
    private IMBAMapModeCrossOverlay modeCrossOverlay;
    private OverSpeedView overSpeedView;
    /**
     * Created in handleIntent before the map exists; every later use checks for null except
     * jumpToNaviEnd.
     */
    ShortNavContract.ShortNavPresenter presenter;
    /**
     * The shared navigation engine, fetched in the map-loaded callback; listener callbacks, voice
     * helpers and exitNavi all check it for null because they can fire before the map loads.
     */
    IMBAMapNav naviController;

    /**
     * Set from applyCarSetting's isBenz argument; beginNav uses it to choose which
     * startNaviWithPath overload starts the drive.
     */
    private boolean multiRoute;

    String diffOrder;

    /**
     * Page, module and business tags built in handleIntent; the same object is passed to the map
     * service when the view is created and to NavController when navigation starts.
     */
    private MBBizModel bizModel;

    /**
     * Server voice-prompt configuration parsed in showNavPageSetting; while it is null no
     * near-destination or overtime prompt can play.
     */
    ShortDistanceBroadcast broadcast;
    /**
     * Makes the near-destination prompt one-shot for the life of this activity; it is never reset.
     */
    private boolean frontAlerted;
    /**
     * Total route time read from the engine path in onStartNavi; it stays 0 if no path was
     * available, and it is compared with elapsed seconds, so it is handled as seconds.
     */
    private int estimatedTime;
    /**
     * Epoch seconds at onCreate; every duration logged by this page is now/1000 minus this value,
     * so it counts from page creation, not from the start of navigation.
     */
    private long startTime;
    /**
     * One-shot flag for the overtime voice prompt.
     */
    private volatile boolean timeTooLongNotified;
    /**
     * Last remaining distance from the engine; the exit logs divide it by 1000 with integer
     * division, so 1999 is logged as 1.
     */
    private int remainDistance;
    /**
     * Last remaining time from the engine, copied to NavStateManager on each update and logged on
     * exit.
     */
    private int remainTime;
    /**
     * Set on arrival so the onDestroy log reports exit type 2 instead of 1.
     */
    private boolean navEnded;
    /**
     * The most recent route-notice dialog; kept so a map theme change can restyle it and so the
     * imprecise-address tip can wait until it closes.
     */
    private RestrictionDialog routeNotifyDialog;
    private OrderCancelDialog lcPushDialog;
    /**
     * Destination coordinates, 0 until a destination is known; used for the business marker
     * position and as the end-page fallback.
     */
    private double endLat = 0;
    private double endLon = 0;
    /**
     * Path id chosen before this page opened, parsed from the "routeUID" extra; it stays 0 when
     * the extra is missing or not numeric, and beginNav matches it against the path group.
     */
    private Long routeId = 0L;
    /**
     * Never reassigned in this class, so request code 1003 always calls applyCarSetting with
     * isFromSetting true.
     */
    private boolean autoRefresh = true;


    /**
     * Bound to the main looper so the delayed imprecise-address tip is shown on the UI thread even
     * though it is scheduled from a location callback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarHelper.makeStatusBarTranslucent(this);
        StatusBarHelper.setStatusBarTextBlack(this, true);
        // Whole seconds are enough here because every consumer subtracts and logs seconds.
        startTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Guards the imprecise-address tip so it shows at most once, whichever path (direct or after
     * the route notice closes) reaches it first.
     */
    private boolean cardShown = false;

    /**
     * Last order content from showContent; beginNav's location callback reads it to decide whether
     * the destination needs the imprecise-address tip.
     */
    private QueryShotDistanceNavResponse.Content orderContent = null;
    /**
     * Request code for the system location settings screen; onActivityResult calls beginNav again
     * when the user comes back with this code.
     */
    private final int locationRequestCode = 10;

    @Override
    public int getLayoutId()
    {
        return R.layout.short_nav_detail;
    }

    /**
     * Distance below which the near-destination prompt plays: the server value when configured,
     * otherwise 500; the prompt itself also needs broadcast, so the 500 fallback only matters if
     * broadcast is set later.
     */
    private int getFrontDistance()
    {
        if (broadcast != null)
        {
            return broadcast.shortDistanceNavFrontDistance;
        }
        return 500;
    }

    /**
     * All values travel as strings; an isResume of "1" makes initView restore the destination of a
     * running navigation instead of using the route selection.
     */
    public static Intent createIntent(Context context, String orderId, String isResume, String isDiffOrder,
            String routeGroupTag, String routeUID)
    {
        Intent intent = new Intent(context, ShortNavDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isDiffOrder", isDiffOrder);
        intent.putExtra("routeGroupTag", routeGroupTag);
        intent.putExtra("routeUID", routeUID);
        intent.putExtra("is_resume", isResume);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent)
    {
        // With a null intent the extras are skipped, but the business model, presenter and
        // EventBus registration below are still set up.
        if (intent != null)
        {
            getViewModel().getNavData().setOrderId(intent.getStringExtra("orderId"));
            getViewModel().getNavData().setResume(intent.getStringExtra("is_resume"));

            diffOrder = intent.getStringExtra("isDiffOrder");

            String routeId = intent.getStringExtra("routeUID");
            // A null or non-numeric routeUID throws here and is only printed, leaving routeId at
            // 0, which then matches no path in beginNav.
            try
            {
                this.routeId = Long.parseLong(routeId);
            } catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        bizModel = new MBBizModel();
        bizModel.setPageName("shortNav");
        bizModel.setModuleName("shortNav");
        bizModel.setBizName("shortDistance");

        // The presenter takes this activity both as context and as its view, so its answers arrive
        // through the ShortNavView methods below.
        presenter = new ShortDistanceNavPresenter2(this, this);

        // Paired with unregister in onDestroy; EventBus throws when the same subscriber registers
        // twice, so this relies on handleIntent running once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView()
    {
        mapContainer = findViewById(R.id.fl_mapview);

        overSpeedView = findViewById(R.id.over_speed_view);

        String resume = getViewModel().getNavData().isResume();
        // A resumed navigation takes its destination from NavController's stored navigation data;
        // if that has no end POI, the name, address and coordinates stay unset.
        if (!TextUtils.isEmpty(resume) && "1".equals(resume))//恢复已有的导航
        {
            PoiModel endPoi = NavController.instance.getNavigationData().getEndPoi();
            if (endPoi != null)
            {
                getViewModel().getNavData().setPoiName(endPoi.getName());
                getViewModel().getNavData().setPoiAddress(endPoi.getAddress());
                endLat = endPoi.getLat();
                endLon = endPoi.getLon();
                getViewModel().getNavData().setEndPoint(new MBLatLng(endLat, endLon));
            }

        } else

        {
            // A fresh start copies the selected end POI into the view model and also stores it in
            // NavController, which is where a later resume reads it back from.
            if (RouteSelectionState.INSTANCE.getEndPoi() != null)
            {
                getViewModel().getNavData().setPoiName(RouteSelectionState.INSTANCE.getEndPoi().getName());
                getViewModel().getNavData().setPoiAddress(RouteSelectionState.INSTANCE.getEndPoi().getAddress());
                endLat = RouteSelectionState.INSTANCE.getEndPoi().getLat();
                endLon = RouteSelectionState.INSTANCE.getEndPoi().getLon();
                getViewModel().getNavData().setEndPoint(new MBLatLng(endLat, endLon));
                NavController.instance.getNavigationData().setEndPoi(RouteSelectionState.INSTANCE.getEndPoi());
            }

        }

        // Map setup starts only after the destination fields are filled in.
        loadMapPlugin();
    }

    @Override
    public void initListener()
    {

    }


    @Override
    public void initData()
    {

    }

    /**
     * If no plugin controller exists the page silently stays without a map; a loaded plugin builds
     * the view at once, otherwise it is built from the async load callback.
     */
    public void loadMapPlugin()
    {
        IPluginController pluginController = ApiManager.getImpl(IPluginController.class);
        if (pluginController == null)
        {
            return;
        }
        if (pluginController.hasLoadedPlugin("com.solnorix.phantom.plugin.ymm.map"))
        { // 检查插件是否已加载，没有加载需加载插件
            initMapView();
        }else {
            pluginController.loadPluginAsync("com.solnorix.phantom.plugin.ymm.map", new IPluginController.OnPluginLoadListener(){
                @Override
                public void onLoadFinish(String pluginId)
                {
                    initMapView();
                }
                // On failure only a toast is shown, telling the user the map plugin failed to load
                // and to leave and retry; the map view is never created.
                @Override
                public void onLoadFail(String pluginId, String errorInfo)
                {
                    //加载失败
                    Toast.makeText(ShortNavDetailActivity.this, "地图插件加载失败，请退出页面重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Creates and attaches the navigation view, but defers all configuration, listener wiring and
     * the first order query to the map-loaded callback, because options, overlays and markers need
     * a loaded map.
     */
    private void initMapView()
    {
        //获取地图服务
        mapService  = ApiManager.getImpl(IMapService.class);
        if (mapService == null){
            return;
        }

        // The service can return no view; in that case nothing is attached and the load callback
        // never runs.
        naviView = mapService.getMBNaviView(this, bizModel);

        if (naviView != null)
        {
            // The view is attached to the container before its onCreate is called at the end of
            // this method.
            mapContainer.addView(naviView.getNaviView());
            naviView.setOnMapLoadedListener(new IMBAMapNaviView.OnMapLoadedListener()
            {
                @Override
                public void onMapLoaded()
                {
                    // 设置导航页面的可选Feature
                    MBAMapNaviViewOptions options = new MBAMapNaviViewOptions();
                    //设置首次算路完成之后是否自动将规划路线转为灰色路线
                    options.setAfterRouteAutoGray(true);
                    options.setTrafficBarEnabled(false);
                    options.setCompassEnabled(false);
                    options.setRouteListButtonShow(false);
                    options.setAfterRouteAutoGray(true);
                    options.setAutoLockCar(true);
                    options.setTilt(25);

                    // 设置高德自带的夜景模式
                    options.setAutoNaviViewNightMode(true);

                    // Hides the engine's built-in layout; the page's own fragments supply the
                    // navigation UI instead.
                    options.setLayoutVisible(false);

                    options.setAutoChangeZoom(true);

                    // 设置车头起始线颜色
                    options.setLeaderLineColor(Color.RED);

                    // 地图放大级别
                    options.setZoom(16);

                    // 竖屏设置车标位置
                    if (getViewModel().isPortrait())
                    {
                        // The car anchor is given as fractions of the view width and height:
                        // portrait keeps it centred horizontally at 68% of the height, landscape
                        // moves it to 62% across and 60% down.
                        options.setPointToCenter(0.5, 0.68);
                    } else
                    {
                        options.setPointToCenter(0.62, 0.6);
                    }

                    // Right equals left in this Rect, so it describes insets rather than an area:
                    // 100 px on both sides, and 200 dp and 230 dp converted to pixels at top and
                    // bottom.
                    MBRouteOverlayOptions mbRouteOverlayOptions = new MBRouteOverlayOptions();
                    int top = DensityUtils.dp2px(ShortNavDetailActivity.this, 200);
                    int bottom = DensityUtils.dp2px(ShortNavDetailActivity.this, 230);
                    mbRouteOverlayOptions.setRect(new Rect(100, top, 100, bottom));
                    options.setRouteOverlayOptions(mbRouteOverlayOptions);
                    naviView.setViewOptions(options);
                    naviView.setAMapNaviViewListener(naviViewListener);
                    // Fetched here once; showModeCross uses it without a null check, so cross
                    // images are only handled after the map has loaded.
                    modeCrossOverlay = naviView.getMBAMapModeCrossOverlay();
                    // A click the business marker manager does not claim returns false so the map
                    // handles it in its default way.
                    naviView.setOnMarkerClickListener(new IMBAMapNaviView.OnMarkerClickListener()
                        {
                            @Override
                            public boolean onMarkerClick(IMapMarker marker)
                            {
                                // 如果业务标记管理器处理了点击，就返回 true
                                if (businessMarkerManager != null && businessMarkerManager.handleMarkerClick(marker))
                                {
                                    return true;
                                }
                                return false;
                            }
                        });

                    // Created after the click listener is set; until it exists every marker click
                    // falls through to the map.
                    businessMarkerManager = new BusinessMarkerManager(naviView, ShortNavDetailActivity.this, markerListener);

                    naviController = MapNavProvider.getDefaultNav();

                    //设置屏幕常亮
                    naviController.setScreenAlwaysBright(true);

                    // A plain engine navigation (source type 0) left running is stopped and
                    // NavController released before this page attaches its listeners, so old
                    // callbacks are not mixed into this session.
                    if (isAmapNaviRunning())
                    {
                        naviController.stopNavi();
                        NavController.instance.release();
                    }

                    // Both listeners added here are removed in onDestroy; they are fields, so the
                    // same instances are removed.
                    naviController.addAMapNaviListener(naviListener);

                    naviController.addParallelRoadListener(parallelRoadListener);

                    // Voice is enabled here and again after a new navigation starts in beginNav.
                    naviController.setUseInnerVoice(true, true);
                    naviController.setCameraInfoUpdateEnabled(true);
                    naviController.setTrafficInfoUpdateEnabled(true);
                    naviController.setTrafficStatusUpdateEnabled(true);

                    //设置多路线模式
                    int multipleRouteValue = NavConfig.RouteConfig.getMultipleRouteValue();
                    // Multiple-route mode is on only when the configured value is exactly 1; any
                    // other value turns it off.
                    naviController.setMultipleRouteNaviMode(multipleRouteValue == 1);

                    //由于导航仍然可能存在，所以这里我们需要告诉vm当前的数据
                    if (NavController.isStarted())
                    {
                        // A session that is still running gets its last guidance info and junction
                        // image pushed into the view model right away, so the UI has them before
                        // the next engine callback.
                        getViewModel().getNaviInfo().setValue(NavController.getNaviInfo());
                        getViewModel().getCross().setValue(NavController.getCross());
                    }

                    // Builds the page's fragment views for the current orientation, wired back
                    // through navStateListener.
                    NavDialogFacade.replaceFragmentView(ShortNavDetailActivity.this, getViewModel().isPortrait(),
                            navStateListener);

                    // Observers start only now because setTrafficProgressBar dereferences
                    // naviView.
                    observeViewModel();

                    if (presenter != null)
                    {
                        PoiModel endPoi = RouteSelectionState.INSTANCE.getEndPoi();
                        String endPoiName = "";
                        String endPoiAddress = "";

                        if (endPoi != null)
                        {
                            // The destination is sent as "lon,lat", longitude first; for example
                            // lon 120.1 and lat 30.2 become "120.1,30.2". Without an end POI both
                            // name and address are empty strings.
                            endPoiAddress = endPoi.getLon() + "," + endPoi.getLat();
                            endPoiName = endPoi.getName();
                        }
                        String orderId = getViewModel().getNavData().getOrderId();
                        QueryShortDistanceNav entity = new QueryShortDistanceNav(orderId, endPoiName,
                                endPoiAddress);

                       // First order query; the results come back through showContent,
                       // updateContent and the other view methods.
                       presenter.queryNavInfo(entity, false, false);
                    }
                }
            });
            // 创建导航
            naviView.onCreate(null);
        }
    }

    /**
     * All observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void observeViewModel()
    {
        getViewModel().getTrafficProgressBar().observe(this, this::setTrafficProgressBar);

        getViewModel().getScreenOrientation().observe(this, this::applyScreenOrientation);

        getViewModel().getRequisitionAction().observe(this, it -> {
            onRequisitionAction(it);
        });
    }

    /**
     * A null bar is ignored, so the view keeps whatever traffic bar it already had.
     */
    private void setTrafficProgressBar(ITrafficProgressBar it)
    {
        if (it == null)
        {
            return;
        }
        NavLog.info("setLazyTrafficProgressBarView it = $it");
        naviView.setLazyTrafficProgressBarView(it);
    }

    /**
     * Orientation changes from the view model are handed straight to the dialog facade, which owns
     * layout switching.
     */
    private void applyScreenOrientation(Integer it)
    {
        NavDialogFacade.setScreenOrientation(ShortNavDetailActivity.this, it);
    }

    /**
     * Handles requisition actions 1 to 4 from the view model: 1 and 3 show the second modification
     * text, 2 shows the modification text and re-routes to the requisition point, 4 shows the
     * cancellation text and exits when the dialog's callback fires; other values are ignored.
     * Dialogs are skipped when no requisition response is stored.
     */
    private void onRequisitionAction(int action)
    {
        QueryShortDistanceNav entity;
        RequisitionInfoData requisitionInfoResponse = getViewModel().getNavData().getRequisitionInfoResponse();
        // 4 is the theme used when the map has not yet reported a type; the same default appears
        // in the route-notice and push handlers.
        int mapType = 4;
        if (getViewModel().getMapType().getValue() != null)
        {
            mapType = getViewModel().getMapType().getValue();
        }
        boolean portrait = getViewModel().isPortrait();
        ShortNavDetailActivity activity = this;
        switch (action)
        {
            // Each action replaces requisitionDialog with a new dialog; the previous one is not
            // dismissed here.
            case 1:
                if (requisitionInfoResponse != null)
                {
                    requisitionDialog = new BottomRestrictionDialog();
                    requisitionDialog.setData(-1, requisitionInfoResponse.getToastTextModifyTwo(),
                            mapType, portrait, null);
                    requisitionDialog.show(this);
                }
                break;
            case 2:
                if (requisitionInfoResponse != null)
                {
                    requisitionDialog = new BottomRestrictionDialog();
                    requisitionDialog.setData(-1, requisitionInfoResponse.getToastTextModify(),
                            mapType, portrait, null);
                    requisitionDialog.show(this);
                }

                // Re-routing in action 2 runs only when requisition info exists, independently of
                // whether the dialog above was shown.
                RequisitionInfo requisitionInfo = getViewModel().getNavData().getRequisitionInfo();
                if (requisitionInfo != null)
                {
                    // Unparsable coordinates fall back to 0.0 through parseDouble.
                    double lat = parseDouble(requisitionInfo.getLat(), 0.0);
                    double lng = parseDouble(requisitionInfo.getLon(), 0.0);
                    MBNaviLatLng naviLatLng = new MBNaviLatLng(lat, lng);
                    List<MBNaviLatLng> list = new ArrayList<>();
                    list.add(naviLatLng);
                    // The route strategy is derived from the four saved avoid/prefer flags, so the
                    // new route follows the user's current navigation settings.
                    MBNaviSettingData naviSetting = NavController.instance.getNaviSetting();
                    int strategy = naviController.strategyConvert(naviSetting.isAvoidCongestion(),
                            naviSetting.isNoHighWay(), naviSetting.isAvoidCharge(), naviSetting.isHightWay());

                    if (presenter != null)
                    {
                        String orderId = getViewModel().getNavData().getOrderId();
                        String poiName = requisitionInfo.getPoiName();
                        String endPoi = naviLatLng.getLongitude() + "," + naviLatLng.getLatitude();
                        // Re-queries the order with the requisition point as the new destination,
                        // again in "lon,lat" order.
                        entity = new QueryShortDistanceNav(orderId, poiName, endPoi);

                        presenter.queryNavInfo(entity, false, true);
                    }

                    // The new destination is the only point in the list and no extra points are
                    // given.
                    naviController.calculateDriveRoute(list, null, strategy);

                    // The re-planning notice is both spoken and shown as a toast, so it reaches
                    // the user even when voice is muted.
                    naviController.playTTS("正在重新规划路线", true);
                    ToastUtil.showToast(AppContext.getContext(), "正在重新规划路线");
                }
                break;
            case 3:
                if (requisitionInfoResponse != null)
                {
                    requisitionDialog = new BottomRestrictionDialog();
                    requisitionDialog.setData(-1, requisitionInfoResponse.getToastTextModifyTwo(),
                            mapType, portrait, null);
                    requisitionDialog.show(this);
                }
                break;
            case 4:
                if (requisitionInfoResponse != null)
                {
                    requisitionDialog = new BottomRestrictionDialog();
                    requisitionDialog.setData(-1, requisitionInfoResponse.getToastTextCancel(),
                            mapType, portrait, () -> activity.delayExit());
                    requisitionDialog.show(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The short delay lets the dialog that triggered it finish closing before the engine stops and
     * the page finishes.
     */
    private void delayExit()
    {
        exitNavi(100);
    }

    /**
     * Only markers of type "type_business" carrying a DestinationDTO react; the image viewer opens
     * when at least one photo has a non-empty URL. Every click is reported as handled, so the map
     * never applies its default behaviour to a business marker.
     */
    private boolean onBusinessMarkerClick(IMapMarker marker, MarkerItem item)
    {
        if ("type_business".equals(item.getType()) && item.getBizData() instanceof DestinationDTO)
        {
            DestinationDTO destinationDTO = (DestinationDTO) item.getBizData();
            List<Photo> photos = destinationDTO.getPhotos();
            ArrayList<String> arrays = new ArrayList<>();
            if (photos != null)
            {
                for (Photo photo : photos)
                {
                    if (!TextUtils.isEmpty(photo.getUrl()))
                    {
                        arrays.add(photo.getUrl());
                    }
                }
            }
            if (arrays.size() > 0)
            {
                //跳转大图查看
                JumpPoiImageViewer info = new JumpPoiImageViewer();
                // The URL list only decides whether to open the viewer; the viewer receives the
                // original photo list.
                info.setImages(photos);

                YmmLogger.commonLog().page("SD_Custom_navigation").elementId("click_merchant_photo")
                        .tap()
                        .enqueue();
                ShortDistanceRouter.NaviRouter.startPoiImageViewer(ShortNavDetailActivity.this, info);
            }
        }
        return true;
    }

    private BottomRestrictionDialog requisitionDialog;

    /**
     * Forwards the view's show mode and map type to the view model; a map type change also
     * restyles the facade's dialogs and the current route-notice dialog.
     */
    private final IMBAMapNaviViewListener naviViewListener = new NaviViewListenerProxy()
    {
        @Override
        public void onNaviViewShowMode(int i)
        {
            getViewModel().getShowMode().setValue(i);
        }

        @Override
        public void onMapTypeChanged(int aMapNaviViewMapTyp)
        {

            getViewModel().getMapType().setValue(aMapNaviViewMapTyp);
            NavDialogFacade.notifyDialogsChanged(ShortNavDetailActivity.this, aMapNaviViewMapTyp);
            if (routeNotifyDialog != null)
            {
                routeNotifyDialog.applyTheme(aMapNaviViewMapTyp);
            }

        }
    };


    /**
     * Parallel-road status goes to the view model only; the page's UI reacts through its
     * observers.
     */
    private final IMBParallelRoadListener parallelRoadListener = new IMBParallelRoadListener()
    {
        @Override
        public void notifyParallelRoad(MBAMapNaviParallelRoadStatus mbAMapNaviParallelRoadStatus)
        {
            getViewModel().getParallelRoadStatus().setValue(mbAMapNaviParallelRoadStatus);
        }
    };

    /**
     * Speaks a custom prompt unless the broadcast mode is 0; with no mode reported yet it defaults
     * to 2 and speaks. The engine's own guidance speech is stopped first so it does not talk over
     * the prompt, then turned back on 5 seconds later.
     */
    final void playVoice(String str)
    {
        int level = 2;
        if (getViewModel().getBroadcastMode().getValue() != null)
        {
            level = getViewModel().getBroadcastMode().getValue();
        }
        if (level == 0)
        {
            return;
        }
        if (naviController == null)
        {
            return;
        }
        // Also stops guidance that was already muted; the delayed startSpeak below turns engine
        // speech back on regardless of the previous state.
        naviController.stopSpeak();
        Ymmlog.i("ShortNavDetailActivity", "play=" + naviController.playTTS(str, true));
        // Posted on the calling thread's looper, which must therefore have one; every caller here
        // runs on the main thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (naviController != null)
                    naviController.startSpeak();
            }
        }, 5000);
    }

    /**
     * Engine callbacks for this session; every UI result goes through the view model, dialogs or
     * the over-speed view.
     */
    private final IMBAMapNaviListener naviListener = new BaseNaviListener()
    {
        @Override
        public void updateCameraInfo(MBAMapNaviCameraInfo[] mbAMapNaviCameraInfos)
        {
            super.updateCameraInfo(mbAMapNaviCameraInfos);
            // The current speed limit from camera data is stored in the view model, where
            // checkOverSpeed reads it on each location update.
            int limitSpeed = NavDialogFacade.getLimitSpeed(ShortNavDetailActivity.this, mbAMapNaviCameraInfos);
            //获取车辆限速路况
            getViewModel().setLimitSpeed(limitSpeed);
        }

        @Override
        public void onStartNavi(int i)
        {
            super.onStartNavi(i);
            Ymmlog.i("ShortNavDetailActivity", "onStartNavi()");
            if (naviController == null)
            {
                return;
            }
            // With no path available estimatedTime stays 0, so the overtime prompt would fire
            // after just 30 minutes on the page.
            MBAMapNaviPath mbAMapNaviPath = naviController.getNaviPath();
            if (mbAMapNaviPath != null)
                estimatedTime = mbAMapNaviPath.getAllTime();
        }

        @Override
        public void onGetNavigationText(int type, String s)
        {
            super.onGetNavigationText(type, s);
            // Audio focus is requested for each guidance text, but only after the order content
            // has loaded and only when the voice-control setting is 1.
            if (presenter != null && presenter.getNavResponse() != null && presenter.getNavResponse().getContent() != null)
            {
                if (NavController.instance.getNaviSetting().navVoiceControl == 1)
                {
                    AudioFocusManager.INSTANCE.requestAudioFocus(ShortNavDetailActivity.this);
                }
            }
        }

        // Arrival in simulated navigation is handled the same way as real arrival: exit type 2 is
        // logged and a 2000 ms countdown dialog is shown with this activity as its listener, so
        // onFinish below ends the navigation.
        @Override
        public void onEndEmulatorNavi()
        {
            navEnded = true;
            YmmLogger.commonLog().page("").elementId("SD_Navi_Exit")
                    .param("mapReal-timeNavigatio", System.currentTimeMillis() / 1000 - startTime)
                    .param("Quit_Navi_Type", 2)
                    .param("Navi_eta", estimatedTime)
                    .param("Navi_remain_km", remainDistance / 1000)
                    .param("Navi_remain_Time", remainTime)
                    .tap()
                    .enqueue();
            CountdownToastDialog toastDialog = new CountdownToastDialog();
            toastDialog.setup("您已到达目的地，本次导航结束", 2000, ShortNavDetailActivity.this);
            toastDialog.show(ShortNavDetailActivity.this);
        }

        @Override
        public void onArriveDestination()
        {
            // Marks the trip as ended so the onDestroy log reports exit type 2 rather than a user
            // exit.
            navEnded = true;
            YmmLogger.commonLog().page("").elementId("SD_Navi_Exit")
                    .param("mapReal-timeNavigatio", System.currentTimeMillis() / 1000 - startTime)
                    .param("Quit_Navi_Type", 2)
                    .param("Navi_eta", estimatedTime)
                    .param("Navi_remain_km", remainDistance / 1000)
                    .param("Navi_remain_Time", remainTime)
                    .tap()
                    .enqueue();
            CountdownToastDialog toastDialog = new CountdownToastDialog();
            toastDialog.setup("您已到达目的地，本次导航结束", 2000, ShortNavDetailActivity.this);
            toastDialog.show(ShortNavDetailActivity.this);
        }

        @Override
        public void onNaviRouteNotify(MBAMapNaviRouteNotifyData routeNotifyData)
        {
            // Each notice creates a new dialog and replaces routeNotifyDialog, so later theme
            // changes and the imprecise-tip deferral only see the newest one.
            super.onNaviRouteNotify(routeNotifyData);
            Ymmlog.i("ShortNavDetailActivity", "onNaviRouteNotify()");
            if (routeNotifyData == null)
            {
                return;
            }
            int mapType = 4;
            if (getViewModel().getMapType().getValue() != null)
            {
                mapType = getViewModel().getMapType().getValue();
            }
            boolean portrait = getViewModel().isPortrait();
            routeNotifyDialog = new RestrictionDialog();
            routeNotifyDialog.setup(routeNotifyData.getNotifyType(), routeNotifyData.getReason(), routeNotifyData.getSubTitle(), mapType, portrait, ShortNavDetailActivity.this);
            routeNotifyDialog.show(ShortNavDetailActivity.this);
        }

        @Override
        public void onCalculateRouteFailure(MBAMapCalcRouteResult aMapCalcRouteResult)
        {
            Ymmlog.i("ShortNavDetailActivity", "onCalculateRouteFailure()");
        }

        @Override
        public void onCalculateRouteSuccess(MBAMapCalcRouteResult aMapCalcRouteResult)
        {
            Ymmlog.i("ShortNavDetailActivity", "onCalculateRouteSuccess()");
            if (aMapCalcRouteResult == null)
            {
                return;
            }
            String calculateType;
            // Maps the engine's calculation type to this service's code: 0 to 3 keep their value,
            // 4 becomes "5", 12 becomes "4", 14 becomes "10", and anything else "-1"; for example
            // engine type 12 gives calculateType "4" alongside amap type "12".
            switch (aMapCalcRouteResult.getCalcRouteType())
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    calculateType = "" + aMapCalcRouteResult.getCalcRouteType();
                    break;
                case 4:
                    calculateType = "5";
                    break;
                case 12:
                    calculateType = "4";
                    break;
                case 14:
                    calculateType = "10";
                    break;
                default:
                    calculateType = "-1";
                    break;
            }
            ReqAddCalculateRouteV2 addCalculateRouteV2 = new ReqAddCalculateRouteV2();
            addCalculateRouteV2.setCalculateType(calculateType);
            addCalculateRouteV2.setAmapCalculateType("" + aMapCalcRouteResult.getCalcRouteType());

        }

        @Override
        public void onLocationChange(MBAMapNaviLocation location)
        {
            // Each location update re-evaluates the over-speed warning against the last limit seen
            // from camera data.
            checkOverSpeed(location);

        }

        @Override
        public void onNaviInfoUpdate(MBNaviInfo aMapNaviInfo)
        {
            Ymmlog.i("ShortNavDetailActivity", "onNaviInfoUpdate----");
            if (aMapNaviInfo == null)
            {
                return;
            }
            remainDistance = aMapNaviInfo.getPathRetainDistance();
            // Fires on the first update where the remaining distance drops below the threshold and
            // a prompt configuration exists; for example with a 500 threshold, 480 remaining
            // triggers it once and it never repeats.
            if(remainDistance < getFrontDistance() && !frontAlerted && broadcast != null){
                frontAlerted = true;
                // The load-place text is chosen unless the current order button says otherwise;
                // see isToLoadAddress.
                if (isToLoadAddress()){
                    playVoice(broadcast.shortDistanceNavLoad);
                }else {
                    playVoice(broadcast.shortDistanceNavUnLoad);
                }
            }

            // Remaining time is also published to NavStateManager, shared state outside this page.
            remainTime = aMapNaviInfo.getPathRetainTime();
            NavStateManager.getInstance().setRemainTime(remainTime);
            // 已用时间比预估时间多出半小时
            if (!timeTooLongNotified && System.currentTimeMillis() / 1000 - startTime > estimatedTime + 30 * 60)
            {
                // Fires once when the seconds since page creation exceed the estimate plus 1800;
                // an estimate of 1200 s triggers it after 3000 s. The flag is set even when no
                // prompt text is configured, so it never retries.
                timeTooLongNotified = true;
                if (broadcast != null)
                {
                    playVoice(broadcast.shortDistanceNavTimeTooLong);
                }
            }
            // Published last, so observers see the update after the prompt checks have run.
            getViewModel().getNaviInfo().setValue(aMapNaviInfo);
        }

        @Override
        public void showModeCross(MBAMapModelCross aMapModelCross)
        {
            if (aMapModelCross == null)
            {
                return;
            }
            // The junction image is decoded asynchronously; crossInfo is only filled and published
            // when a bitmap arrives, and a null bitmap leaves the previous image in place.
            final MBAMapNaviCross crossInfo = new MBAMapNaviCross();
            modeCrossOverlay.createModelCrossBitMap(aMapModelCross.getPicBuf(),
                    new IMBAMapModeCrossOverlay.IMBOnCreateBitmapFinish()
                    {
                        @Override
                        public void onGenerateComplete(Bitmap bitmap, int length)
                        {
                            if (bitmap == null)
                            {
                                return;
                            }
                            crossInfo.setBitmap(bitmap);
                            crossInfo.setWidth(bitmap.getWidth());
                            crossInfo.setHeight(bitmap.getHeight());

                            getViewModel().getCross().setValue(crossInfo);
                            // Also stored in NavController so a page that reattaches to a running
                            // session can restore the image in its map-loaded callback.
                            NavController.setCross(crossInfo);
                        }
                    });
        }

        @Override
        public void hideModeCross()
        {
            // Only the view model is cleared; the copy stored in NavController is left as it was.
            getViewModel().getCross().setValue(null);
        }

        @Override
        public void onSelectRouteId(int i)
        {
        }

        @Override
        public void updataBackupPath(MBNaviPath[] aMapNaviPath)
        {
        }
    };

    /**
     * Applies the saved orientation and settings to the page before starting; reached from
     * hideLoading and from onRestartNavigation.
     */
    private void setupNavigation()
    {
        NavDialogFacade.setScreenOrientation(ShortNavDetailActivity.this, NavController.instance.getNaviSetting().mScreenOrientation);

        getViewModel().applyNaviSetting(NavController.instance.getNaviSetting());

        beginNav();
    }

    /**
     * Checks GPS and location permission, then takes one location fix before starting, so the
     * engine has a position first. A running navigation for this same order is reused instead of
     * restarted; only a new start picks the path, starts NavController and the engine, reports the
     * route and checks the volume. Both cases then show the destination marker and may schedule
     * the imprecise-address tip.
     */
    private void beginNav()
    {
        Ymmlog.i("ShortNavDetailActivity", "beginNav()");
        //检测GPS权限
        boolean gpsEnable = isGpsEnabled();
        boolean permission = hasLocationPermission();
        // Without GPS or permission the user is sent to the settings dialog, and onActivityResult
        // with code 10 calls beginNav again.
        if (!gpsEnable || !permission)
        {
            showLocationDialog("请打开定位权限");
            return;
        }
        // The start tip is skipped when resuming this order's running navigation.
        if (!isAllianceNaviRunning())
        {
            NavDialogUtils.showTip(this, "即将开始导航，已为您安排最优路线，请安全驾驶");
        }
        // Without a location service nothing after this point runs and navigation never starts.
        LocationService locationService = ApiManager.getImpl(LocationService.class);
        if (locationService != null)
            locationService.getLocationManager().locateOnce(ShortNavDetailActivity.this, "trade_short_nav", new OnLocationResultListener()
            {
                @Override
                public void onGetLocationResult(LocationInfo location)
                {
                    if (location != null)
                    {
                        // Settings are applied only after a fix arrives; a null location does
                        // nothing, including no marker and no tip.
                        applySavedNaviSetting();
                        if (!isAllianceNaviRunning())
                        {
                            MBAMapNaviPathGroup group = RouteSelectionState.INSTANCE.getGroup();
                            if (group != null)
                            {
                                List<MBAMapNaviPath> naviPaths = group.getNaviPaths();
                                if (naviPaths != null)
                                {
                                    // Selects the path whose id equals routeId; with no match, for
                                    // example routeId 0 after a failed parse, the existing
                                    // selection stays, and if several paths matched, the last one
                                    // would win.
                                    for (int index = 0; index < naviPaths.size(); index++)
                                    {
                                        if (naviPaths.get(index).getPathId() == routeId)
                                        {
                                            RouteSelectionState.INSTANCE.selectRoute(index, routeId);
                                        }
                                    }
                                }
                                // Starts even when no path matched, using whatever selection the
                                // group already had.
                                NavController.instance.startNavi(ShortNavDetailActivity.this, bizModel);
                                if (naviController != null)
                                {
                                    // multiRoute chooses between the two start calls; isBenz set
                                    // through applyCarSetting takes the group-only form.
                                    if (multiRoute)
                                    {
                                        naviController.startNaviWithPath(2, group);
                                    } else
                                    {
                                        naviController.startNaviWithPath(1, group, 1);
                                    }

                                    if (presenter != null)
                                    {
                                        // The initial route is reported with both calculation
                                        // types "0"; the main path is also stored in
                                        // NavController, where the end page later reads toll and
                                        // traffic-light counts.
                                        ReqAddCalculateRouteV2 addCalculateRouteV2 = new ReqAddCalculateRouteV2();
                                        addCalculateRouteV2.setCalculateType("0");
                                        addCalculateRouteV2.setAmapCalculateType("0");
                                        MBAMapNaviPath mbAMapNaviPath = group.getMainPath();
                                        NavController.setNaviPath(mbAMapNaviPath);
                                        presenter.addCalculateRoute(getViewModel().getNavData().getOrderId(), addCalculateRouteV2,
                                                naviController.getDeviceId(), mbAMapNaviPath);
                                    }

                                    //设置模拟导航速度
                                    naviController.setEmulatorNaviSpeed(120);
                                    naviController.setUseInnerVoice(true, true);
                                }
                            }

                            // The volume is only checked when this page starts a new navigation,
                            // not when it resumes one.
                            checkVolume();
                        }

                        // navId is refreshed from NavController after starting; jumpToNaviEnd
                        // prefers NavController's id again when it is non-empty.
                        navId = NavController.instance.getNavId();

                        if (presenter != null)
                        {
                            showDestinationMarker(presenter.getDestination());
                        }

                        // Address type 2 on the order's driver map is the only case that triggers
                        // the imprecise-address tip.
                        boolean needRequestLocationAgain = orderContent != null &&
                                orderContent.driverMapDTO != null &&
                                orderContent.driverMapDTO.addressType == 2;
                        if (needRequestLocationAgain)
                        {
                            // The 3-second delay gives the route-notice dialog a chance to appear
                            // first, so showImpreciseTipLater can wait for it.
                            mainHandler.postDelayed(() -> showImpreciseTipLater(), 3000);
                        }

                    }
                }

                // If a route notice is on screen, the tip is deferred until that dialog is
                // dismissed; otherwise it is shown at once. Either way showImpreciseTip's flag
                // keeps it to a single showing.
                private void showImpreciseTipLater()
                {
                    // 路线提示框仍在显示时，等它关闭后再弹出
                    if (routeNotifyDialog != null && routeNotifyDialog.getDialog() != null && routeNotifyDialog.getDialog().isShowing())
                    {
                        routeNotifyDialog.setDismissListener(di -> onRouteNotifyDismissed(di));
                    } else
                    {
                        showImpreciseTip(orderContent);
                    }
                }

                private void onRouteNotifyDismissed(DialogInterface di)
                {
                    showImpreciseTip(orderContent);
                }
            });

    }

    /**
     * Shows the imprecise-address card once per activity; tapping it asks the presenter to open
     * the order's URL.
     */
    private void showImpreciseTip(QueryShotDistanceNavResponse.Content content)
    {
        if (cardShown)
        {
            return;
        }
        cardShown = true;

        ImpreciseTipDialog dialog = new ImpreciseTipDialog();
        dialog.setData(content, view -> onImpreciseTipClick(view));
        dialog.show(this);
    }

    private void onImpreciseTipClick(View view)
    {
        if (presenter != null)
        {
            presenter.openUrl(getViewModel().getNavData().getOrderId());
        }
    }

    /**
     * Tells whether the engine is already driving this same order: any missing service, manager or
     * state counts as not running. beginNav uses it to skip the start tip and to reuse the session
     * instead of restarting it.
     */
    boolean isAllianceNaviRunning()
    {
        if (mapService == null)
        {
            return false;
        }
        INaviDriveManager navi = mapService.getNaviDriveManager();
        if (navi == null)
        {
            return false;
        }
        MBAMapNaviState naviState = navi.getNaviState();
        if (naviState == null)
        {
            return false;
        }

        // Only counts as running when the drive has source type 1 and the stored running order's
        // orderId is this order id.
        return naviState.isNaviDriving() && naviState.getNaviSourceType() == 1 &&
                !TextUtils.isEmpty(NavOrderManager.getCurrentNavUriString()) &&
                TextUtils.equals(NavOrderManager.getCurrentNavUri().getQueryParameter("orderId"), getViewModel().getNavData().getOrderId());
    }

    /**
     * True only for an engine drive of source type 0, which the map-loaded callback stops before
     * attaching this page.
     */
    private boolean isAmapNaviRunning()
    {
        if (mapService == null)
        {
            return false;
        }
        INaviDriveManager navi = mapService.getNaviDriveManager();
        if (navi == null)
        {
            return false;
        }
        MBAMapNaviState naviState = navi.getNaviState();
        if (naviState == null)
        {
            return false;
        }
        return naviState.isNaviDriving() && naviState.getNaviSourceType() == 0;
    }

    /**
     * Turns engine speech off for mode 0 and on for any other mode. When the change did not come
     * from the settings page, it also saves mode 0 or 2 in NavController and logs sound type 2 for
     * off and 0 for on; from settings, the caller saves the settings itself.
     */
    void switchVoice(boolean isFromSetting, int mbBroadcastMode)
    {
        if (naviController == null)
        {
            return;
        }
        if (mbBroadcastMode == 0)
        {
            naviController.stopSpeak();
            if (!isFromSetting)
            {
                MBNaviSettingData setting = NavController.instance.getNaviSetting();
                setting.mBroadcastMode = 0;
                NavController.instance.setNaviSetting(setting);

                YmmLogger.commonLog().page(getPageAlias())
                        .elementId("Navi_sound_setting")
                        .param("Navi_sound_type", 2)
                        .tap()
                        .enqueue();
            }

        } else
        {
            naviController.startSpeak();
            if (!isFromSetting)
            {
                MBNaviSettingData setting = NavController.instance.getNaviSetting();
                setting.mBroadcastMode = 2;
                NavController.instance.setNaviSetting(setting);

                YmmLogger.commonLog().page(getPageAlias())
                        .elementId("Navi_sound_setting")
                        .param("Navi_sound_type", 0)
                        .tap()
                        .enqueue();
            }

        }
    }

    /**
     * Called through the view contract with order content. On the first call it refreshes the
     * destination from the server (only if an end POI was already selected), moves the marker and
     * sets show mode 2; later calls confirm arrival with the resume flag. The content is then
     * stored for beginNav and published to the view model.
     */
    @Override
    public void showContent(QueryShotDistanceNavResponse.Content content, boolean isFirst)
    {
        Ymmlog.i("ShortNavDetailActivity", "updateOrderInf");

        if (isFirst)
        {
            DestinationDTO destinationDTO = content.destinationDTO;
            if (destinationDTO != null)
            {
                // Without a prior end POI the selection is not replaced, but the marker is still
                // drawn from the server destination.
                if (RouteSelectionState.INSTANCE.getEndPoi() != null)
                {
                    PoiModel model= new PoiModel(destinationDTO.getPoiName(), destinationDTO.getAddress(), destinationDTO.getLat(), destinationDTO.getLon());
                    RouteSelectionState.INSTANCE.setEndPoi(model);

                    endLat = RouteSelectionState.INSTANCE.getEndPoi().getLat();
                    endLon = RouteSelectionState.INSTANCE.getEndPoi().getLon();
                    getViewModel().getNavData().setPoiName(RouteSelectionState.INSTANCE.getEndPoi().getName());
                    getViewModel().getNavData().setPoiAddress(RouteSelectionState.INSTANCE.getEndPoi().getAddress());
                    getViewModel().getNavData().setEndPoint(new MBLatLng(endLat, endLon));
                }

                showDestinationMarker(content.destinationDTO);
            }
            naviView.setShowMode(2);
        } else
        {
            if (presenter != null)
            {
                presenter.confirmArrival(getViewModel().getNavData().isResume());
            }
        }
        orderContent = content;

        getViewModel().getOrderContent().setValue(content);

    }


    /**
     * With no order buttons the page exits when needRequest is set and otherwise does nothing;
     * with buttons, an action object must exist, and the first button is stored for
     * isToLoadAddress.
     */
    @Override
    public void updateContent(QueryShotDistanceNavResponse.Content content, boolean needRequest)
    {
        if (content == null)
        {
            return;
        }
        QueryShotDistanceNavResponse.DriverMapDTO driverMapDTO = content.driverMapDTO;
        if (driverMapDTO == null || driverMapDTO.list == null || driverMapDTO.list.isEmpty())
        {
            if (needRequest)
            {
                exitNavi(0);
            }
            return;
        }
        if (content.actionDTO == null)
        {
            return;
        }
        List<QueryShotDistanceNavResponse.OrderDetailButtonDTO> list = driverMapDTO.list;
        if (list == null || list.isEmpty())
        {
            return;
        }

        getViewModel().getNavData().setOrderDetailButtonDTO(list.get(0));
    }

    @Override
    public void showMessage(String msg)
    {
        toastMessage(msg);
    }

    public void showErrorMessage(String msg, int errorCode)
    {
        toastErrorMessage(msg, errorCode);
    }

    /**
     * Treats the trip as going to the load place unless an order button exists whose type is not
     * "arrivalLoadPlaceButton"; with no button stored it returns true.
     */
    final boolean isToLoadAddress()
    {
        QueryShotDistanceNavResponse.OrderDetailButtonDTO orderDetailButtonDTO = getViewModel().getNavData().getOrderDetailButtonDTO();
        if (orderDetailButtonDTO == null)
        {
            return true;
        }
        if ("arrivalLoadPlaceButton".equals(orderDetailButtonDTO.buttonType))
        {
            return true;
        }

        return false;
    }


    /**
     * Navigation starts from the presenter's hide-loading signal, so it only begins after the
     * presenter has finished its loading step.
     */
    @Override
    public void hideLoading()
    {
        setupNavigation();
    }

    /**
     * The positive button opens the system location settings with request code 10; cancelling just
     * closes the dialog, leaving navigation unstarted until beginNav runs again.
     */
    private void showLocationDialog(String content)
    {
        new XWAlertDialog.Builder(this)
                .setMessage(content)
                .setMessageGravity(Gravity.CENTER)
                .setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(Color.parseColor("#0154FE"))
                .setPositiveButton("去打开", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        openLocationSettings(ShortNavDetailActivity.this, locationRequestCode);
                    }
                })
                .create()
                .show();
    }

    /**
     * The context must be an Activity to receive the result; a failed cast or a missing settings
     * screen throws and is silently ignored.
     */
    public void openLocationSettings(Context context, int requestCode)
    {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try
        {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (Exception ex)
        {
        }
    }

    /**
     * Only the GPS provider counts; network location alone reports disabled.
     */
    public boolean isGpsEnabled()
    {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null)
        {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        return false;
    }

    /**
     * Requires both fine and coarse location permission without prompting; any error from the
     * check counts as no permission.
     */
    public boolean hasLocationPermission()
    {
        try
        {
            return PermissionChecker.checkWithOutRequest(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });
        } catch (Throwable throwable)
        {
            return false;
        }
    }

    /**
     * Applies the page settings: the comma-separated display choice and refresh count set the
     * interval config, and the broadcast JSON becomes the voice-prompt configuration. Gson returns
     * null for a null JSON string, leaving broadcast null and all custom prompts off.
     */
    @Override
    public void showNavPageSetting(QueryShotDistanceNavPageSettingResponse response)
    {
        if (response == null || response.content == null)
        {
            return;
        }
        // String.split always yields at least one element, so setIntervalConfig's empty-list case
        // is never reached from here; "1,2" gives two entries.
        setIntervalConfig(Arrays.asList(response.content.shortDistanceNavShowChoice.split(",")), response.content.shortDistanceNavRefreshCount);
        String shortDistanceNavBroadcast = response.content.shortDistanceNavBroadcast;
        broadcast = new Gson().fromJson(shortDistanceNavBroadcast, ShortDistanceBroadcast.class);
        if (broadcast != null)
        {
            NavStateManager.getInstance().setSurplusTime(broadcast.shortDistanceNavSurplusTime);
        }
    }

    /**
     * The presenter's show-loading signal ends the navigation immediately through exitNavi(0).
     */
    @Override
    public void showLoading()
    {
        exitNavi(0);
    }

    /**
     * Replaces all business markers with one for the destination. The engine's own end icon is
     * replaced by a 1x1 bitmap, which starts transparent, to hide it. The marker is built on an IO
     * thread because it loads an image synchronously, and added on the main thread.
     */
    public void showDestinationMarker(DestinationDTO destination)
    {
        if (destination == null)
        {
            return;
        }

        if (businessMarkerManager != null)
            businessMarkerManager.removeAllMarkers();
        //修改终点标记为不可见
        MBAMapNaviViewOptions options = naviView.getViewOptions();
        options.setEndPointBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        naviView.setViewOptions(options);

        Observable.just(destination).subscribeOn(Schedulers.io())
                .map(dto -> createBusinessMarker(dto))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessMarker>()
                {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        this.disposable = d;
                        // Tracked so onDestroy can cancel a marker still loading; onComplete
                        // removes it again so the composite does not keep finished work.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BusinessMarker marker)
                    {
                        businessMarkerManager.addMarker(marker);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                        disposables.remove(disposable);
                    }

                });

    }

    /**
     * Navigation id passed to the end page; set by the presenter through showToast and from
     * NavController.
     */
    private String navId;

    /**
     * Only stores the navigation id reported through the view contract; nothing is shown.
     */
    @Override
    public void showToast(String navId)
    {
        this.navId = navId;
    }

    /**
     * Blocks on the first photo's download, so it must run off the main thread; with no photos the
     * marker view gets a null bitmap.
     */
    private BusinessMarker createBusinessMarker(DestinationDTO destination) throws RuntimeException
    {
        // The marker uses the page's stored end coordinates, not the DTO's own latitude and
        // longitude.
        MBLatLng latLng = new MBLatLng(endLat, endLon);

        Bitmap bitmap = null;
        if (destination != null && destination.getPhotos() != null && destination.getPhotos().size() > 0)
        {
            Photo photo = destination.getPhotos().get(0);
            bitmap = ImageLoader.with(this).load(photo.getUrl()).centerCrop().loadBitmapSync();
        }

        BusinessMarkerView infoView = new BusinessMarkerView(this, destination, bitmap);
        BusinessMarker myTaskMarker = new BusinessMarker(this, latLng, false,
                destination, null, infoView);
        return myTaskMarker;
    }

    /**
     * Routes clicks the marker manager claims to onBusinessMarkerClick.
     */
    private final OnMarkerClickListener markerListener = (marker, item) -> onBusinessMarkerClick(marker, item);

    @Override
    protected void onSaveInstanceState(Bundle state)
    {
        super.onSaveInstanceState(state);

        if (naviView != null)
        {
            naviView.onSaveInstanceState(state);
        }
    }

    /**
     * Screen-always-on is restored here because onStop turns it off; NavController's
     * near-destination flag is cleared while the page is visible and set again in onDestroy.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if (naviView != null)
        {
            naviView.onResume();
        }
        if (naviController != null)
        {
            naviController.setScreenAlwaysBright(true);
        }
        NavController.setNearDestination(false);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (naviView != null)
        {
            naviView.onPause();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (naviController != null)
        {
            naviController.setScreenAlwaysBright(false);
        }
    }

    /**
     * Releases the map view, pending marker work, engine listeners and the EventBus registration,
     * then logs the stay with exit type 2 when the trip ended by arrival and 1 otherwise.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (naviView != null)
        {
            naviView.onDestroy();
        }


        if (disposables != null)
        {
            disposables.dispose();
        }

        if (naviController != null)
        {
            naviController.removeAMapNaviListener(naviListener);
            naviController.removeParallelRoadListener(parallelRoadListener);
        }

        NavController.setNearDestination(true);

        EventBus.getDefault().unregister(this);

        YmmLogger.commonLog().page(getPageAlias())
                .elementId("pageview_stay_duration")
                .param("mapReal-timeNavigatio", System.currentTimeMillis() / 1000 - startTime)
                .param("Quit_Navi_Type", navEnded ? 2 : 1)
                .param("Navi_eta", estimatedTime)
                .param("Navi_remain_km", remainDistance / 1000)
                .param("Navi_remain_Time", remainTime)
                .view()
                .enqueue();


    }

    @Override
    public String getPageAlias()
    {
        return "SD_Custom_navigation";
    }


    /**
     * Handles a settings change: speech is toggled without saving (isFromSetting true),
     * NavController applies the change to engine and view and calls back to take or release audio
     * focus according to voice control, and the new settings are saved last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IShortDistanceEvent event)
    {
        // The cast below relies on the module name; only NavSettingEvent is expected to carry that
        // name.
        if (event.EventMoudle().equals(NavSettingEvent.moudleName))
        {
            MBNaviSettingData mbNaviSettingData = ((NavSettingEvent) event).mbNaviSettingData;
            switchVoice(true, mbNaviSettingData.mBroadcastMode);
            NavController.instance.applySettingChange(mbNaviSettingData, naviController, naviView,
                    new Function1<MBNaviSettingData, Unit>()
                    {
                        @Override
                        public Unit invoke(MBNaviSettingData data)
                        {
                            if (data.navVoiceControl == 0)
                            {
                                AudioFocusManager.INSTANCE.abandonAudioFocus();
                            } else
                            {
                                AudioFocusManager.INSTANCE.requestAudioFocus(ShortNavDetailActivity.this);
                            }
                            return null;
                        }
                    });
            NavController.instance.setNaviSetting(mbNaviSettingData);
        }
    }

    /**
     * A push for this page's order uses the current-order message and passes this activity to the
     * dialog; a push for any other order uses the other message with no listener. Both show a
     * dialog and speak the message's voice text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LCPushResponse data)
    {
        if (data == null)
        {
            return;
        }

        int mapType = 4;
        if (getViewModel().getMapType().getValue() != null)
        {
            mapType = getViewModel().getMapType().getValue();
        }
        boolean portrait = getViewModel().isPortrait();
        if (!TextUtils.isEmpty(getViewModel().getNavData().getOrderId()) && getViewModel().getNavData().getOrderId().equals(data.orderId))
        {
            LCPushResponse.OrderMessage orderMessage = data.currentOrderMessage;
            lcPushDialog = new OrderCancelDialog();
            lcPushDialog.setup(orderMessage, mapType, portrait, this);
            lcPushDialog.show(this);
            playVoice(orderMessage.voiceText);
        } else
        {
            LCPushResponse.OrderMessage message = data.nonCurrentOrderMessage;
            lcPushDialog = new OrderCancelDialog();
            lcPushDialog.setup(message, mapType, portrait, null);
            lcPushDialog.show(this);
            playVoice(message.voiceText);
        }
    }

    /**
     * Order-modification pushes only ask the view model for requisition info; the requisition
     * dialogs are driven from what the view model publishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderModifyResponse data)
    {
        if (data == null)
        {
            return;
        }


        Ymmlog.i("OrderModify", "onPushData() >> shortdetailactivity, queryRequisitionInfo");
        getViewModel().queryRequisitionInfo(data);
    }


    /**
     * Back never leaves directly; it always asks through the exit dialog.
     */
    @Override
    public void onBackPressed()
    {
        showExitDialog();
    }

    /**
     * The dialog cannot be dismissed by tapping outside; confirming logs the exit with the load or
     * unload direction and calls exitNavi(0). Showing it also logs the remaining time kept in
     * NavStateManager.
     */
    final void showExitDialog()
    {
        new XWAlertDialog.Builder(this)
                .setTitle("是否退出导航")
                .setMessage("您当前导航还未结束，是否确认退出")
                .setNegativeButton("取消", (di, i) -> onExitCancel(di, i))
                .setPositiveTextColor(Color.parseColor("#666666"))
                .setPositiveButton("确认退出", (dialog, which) ->
                {
                    dialog.dismiss();
                    YmmLogger.commonLog().page(getPageAlias())
                            .elementId("Quit_Navigation_confirm")
                            .param("mapReal-timeNavigatio", System.currentTimeMillis() / 1000 - startTime)
                            .param("is_to_load_address", isToLoadAddress())
                            .param("is_to_unload_address", !isToLoadAddress())
                            .param("Quit_Navi_Type", 1)
                            .tap()
                            .enqueue();
                    exitNavi(0);
                })
                .setCancelable(false)
                .show();
        YmmLogger.commonLog().page(getPageAlias())
                .elementId("Navi_realtime_exit_dialog")
                .param("Navi_remain_Time", NavStateManager.getInstance().getSurplusTime())
                .tap()
                .enqueue();
    }

    /**
     * Static because it only closes the dialog and logs the cancel tap.
     */
    private static void onExitCancel(DialogInterface di, int i)
    {
        di.dismiss();
        YmmLogger.commonLog().page("SD_Custom_navigation")
                .elementId("Quit_Navigation_cancle")
                .tap()
                .enqueue();
    }

    /**
     * Stores the multi-route choice used when navigation starts, saves a preference flag when the
     * change came from settings, then passes the page mode to the presenter and confirms arrival
     * again.
     */
    public void applyCarSetting(boolean isFromSetting, Integer multipleRouteSetting, boolean isBenz)
    {
        multiRoute = isBenz;

        if (isFromSetting)
        {
            PreferenceStore.put(this, "nav", "carInf", true);
        }

        if (presenter != null)
        {
            presenter.setPageMode(multipleRouteSetting);
            presenter.confirmArrival(getViewModel().getNavData().isResume());
        }
    }

    /**
     * Result codes: 1001 carries an order operation result, 1002 re-confirms arrival, 10 is the
     * return from location settings, 1003 reapplies the car setting, and 1004 re-queries the order
     * with the current end POI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001)
        {
            handleOrderOperationResult(data);
        } else if (requestCode == 1002)
        {
            if (presenter != null)
            {
                presenter.confirmArrival(getViewModel().getNavData().isResume());
            }
        } else if (requestCode == locationRequestCode)
        {
            //从定位设置页返回，重新开始导航
            beginNav();
        } else if (requestCode == 1003)
        {
            applyCarSetting(autoRefresh, null, false);
        } else if (requestCode == 1004)
        {
            if (presenter != null)
            {
                PoiModel endPoi = RouteSelectionState.INSTANCE.getEndPoi();
                String endPoiName = "";
                String endPoiAddress = "";

                if (endPoi != null)
                {
                    endPoiAddress = endPoi.getLon() + "," + endPoi.getLat();
                    endPoiName = endPoi.getName();
                }
                String orderId = getViewModel().getNavData().getOrderId();
                QueryShortDistanceNav entity = new QueryShortDistanceNav(orderId, endPoiName, endPoiAddress);

                presenter.queryNavInfo(entity, false, true);
            }
        }
    }


    /**
     * The result's "params" extra is JSON; only a parsed response with confirm set ends the
     * navigation.
     */
    private void handleOrderOperationResult(Intent data)
    {
        if (data != null)
        {
            String extra = data.getStringExtra("params");
            OperationOrderResponse response = new Gson().fromJson(extra, OperationOrderResponse.class);
            if (response != null && response.confirm)
            {
                exitNavi(0);
            }
        }

    }


    /**
     * Several display choices give interval type 2; a single choice gives 0 when it is "1" and 1
     * otherwise. For example "1,2" gives 2, "1" gives 0 and "3" gives 1.
     */
    private void setIntervalConfig(List<String> choice, int time)
    {
        getViewModel().getNavData().setIntervalTime(time);
        if (choice.size() > 1)
        {
            getViewModel().getNavData().setIntervalType(2);
        } else if (choice.size() == 1)
        {
            String s = choice.get(0);
            if (s == null)
            {
                return;
            }
            int intervalType = s.equals("1") ? 0 : 1;
            getViewModel().getNavData().setIntervalType(intervalType);

        }
    }

    /**
     * Ends the session: if there is no guidance info or the remaining distance is within the
     * trigger distance (the server value, or 100 when none is known) the end page opens first. The
     * engine is then stopped and the page finished, immediately for 0 or after the given delay,
     * and the requisition page is opened without waiting for that delay.
     */
    private void exitNavi(int time)
    {
        MBNaviInfo naviInfo = NavController.getNaviInfo();
        int distance = 0;
        if (presenter != null)
        {
            QueryShotDistanceNavResponse.ConfDTO confDTO = presenter.getConfig();
            if (confDTO != null)
            {
                distance = confDTO.endPageTriggerDistance;
            } else
            {
                distance = 100;
            }
        } else
        {
            distance = 100;
        }

        // For example 80 remaining against a threshold of 100 opens the end page; 150 remaining
        // skips it.
        if (naviInfo == null || naviInfo.getPathRetainDistance() <= distance)
        {
            jumpToNaviEnd();
        }

        if (time == 0)
        {
            if (naviController != null)
            {
                naviController.stopNavi();

                NavController.instance.release();
            }
            finish();
        } else
        {

            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (naviController != null)
                    {
                        naviController.stopNavi();

                        NavController.instance.release();
                    }
                    finish();
                }
            }, time);
        }
        // Runs before a delayed finish fires, so the requisition page can open while this page is
        // still alive.
        jumpToRequisition();

    }

    /**
     * Called when the arrival countdown dialog finishes, ending navigation at once.
     */
    @Override
    public void onFinish()
    {
        exitNavi(0);
    }

    @Override
    public void onConfirm()
    {
    }

    /**
     * Opens a page the order's server answer names (an operation to confirm, the result of an
     * operation) for a result under the given request code.
     */
    @Override
    public void showStatus(String scheme, int requestCode)
    {
        ShortDistanceRouter.startForResult(this, scheme, requestCode);
    }

    /**
     * Ends the running navigation without leaving the page.
     */
    void releaseNavigation()
    {
        if (naviController != null)
        {
            naviController.stopNavi();
            NavController.instance.release();
        }
    }

    /**
     * Builds the end-page data: navigation id, order id, the destination (the presenter's, or the
     * page's stored name, address and coordinates with type "" and index 0), distance and driving
     * time from NavController, and toll and traffic-light counts from the stored path, or 0
     * without one.
     */
    private void jumpToNaviEnd()
    {
        JumpNaviEnd jumpNaviEnd = new JumpNaviEnd();

        String navId = NavController.instance.getNavId();
        if (navId != null && !navId.isEmpty())
        {
            this.navId = navId;
        }

        jumpNaviEnd.setNid(this.navId);

        jumpNaviEnd.setOrderId(getViewModel().getNavData().getOrderId());

        // The presenter is used without a null check here; exitNavi calls this method in both of
        // its presenter branches.
        DestinationDTO destinationDTO = presenter.getDestination();

        if (destinationDTO != null)
        {
            NavPoi poi = new NavPoi();
            poi.setName(destinationDTO.getPoiName());
            poi.setAddress(destinationDTO.getAddress());
            poi.setLat(destinationDTO.getLat());
            poi.setLon(destinationDTO.getLon());
            poi.setType(destinationDTO.getAddressType());
            poi.setIndex(destinationDTO.getAddressIndex());
            jumpNaviEnd.setEndPOI(poi);
        } else
        {
            NavPoi poi = new NavPoi();
            poi.setName(getViewModel().getNavData().getPoiName());
            poi.setAddress(getViewModel().getNavData().getPoiAddress());
            poi.setLat(endLat);
            poi.setLon(endLon);
            poi.setType("");
            poi.setIndex(0);
            jumpNaviEnd.setEndPOI(poi);
        }

        NaviInfo naviInfo = new NaviInfo();

        naviInfo.setDriveLength(NavController.getRouteDistance());
        // NavController's start time is in milliseconds; a start 95,000 ms ago gives 95 seconds,
        // and a start time of 0 gives 0.
        naviInfo.setDriveTime((int) (NavController.getStartTime() != 0 ? ((System.currentTimeMillis() - NavController.getStartTime()) / 1000) : 0));

        MBAMapNaviPath naviPath = NavController.getNaviPath();
        if (naviPath != null)
        {
            naviInfo.setTotalToll(naviPath.getTollCost());
            naviInfo.setTrafficLightCount(naviPath.getTrafficLightCount());
        } else
        {
            naviInfo.setTrafficLightCount(0);
            naviInfo.setTotalToll(0.0);
        }

        jumpNaviEnd.setNaviInfo(naviInfo);

        ShortDistanceRouter.NaviRouter.startNaviEnd(this, jumpNaviEnd);
    }

    /**
     * Opens the requisition page only when both the requisition info and an order-modification
     * push have been stored.
     */
    final void jumpToRequisition()
    {
        OrderModifyResponse orderModifyResponse = getViewModel().getNavData().getOrderModifyResponse();
        RequisitionInfoData requisitionInfoResponse = getViewModel().getNavData().getRequisitionInfoResponse();
        if (requisitionInfoResponse == null)
        {
            return;
        }
        String jumpUrl = requisitionInfoResponse.getJumpUrl();
        if (orderModifyResponse != null)
        {
            ShortDistanceRouter.NaviRouter.startUri(this, jumpUrl);
        }
    }

    /**
     * Re-runs the full start sequence, including the location checks, with the current saved
     * settings.
     */
    public void onRestartNavigation()
    {
        setupNavigation();
    }

    /**
     * Applies saved navigation mode, broadcast mode, speech on or off, and day/night mode to view
     * and engine, but only once order content has loaded. AUTO lets the view switch to night by
     * itself, DAY forces day and NIGHT forces night.
     */
    private void applySavedNaviSetting()
    {

        if (presenter != null && presenter.getNavResponse() != null && presenter.getNavResponse().getContent() != null)
        {
            MBNaviSettingData naviSetting = NavController.instance.getNaviSetting();
            //设置导航模式
            naviView.setNaviMode(naviSetting.mNaviMode);

            //设置广播模式
            naviController.setBroadcastMode(naviSetting.mBroadcastMode);

            //根据广播模式关闭或打开语音
            if (naviSetting.mBroadcastMode == 0)
            {
                naviController.stopSpeak();
            } else
            {
                naviController.startSpeak();
            }

            //设置夜间模式
            switch (naviSetting.mDayNightMode)
            {
                case AUTO:
                    MBAMapNaviViewOptions options = naviView.getViewOptions();
                    options.setAutoNaviViewNightMode(true);
                    options.setNaviNight(false);
                    naviView.setViewOptions(options);
                    break;
                case DAY:
                    MBAMapNaviViewOptions options2 = naviView.getViewOptions();
                    options2.setAutoNaviViewNightMode(false);
                    options2.setNaviNight(false);
                    naviView.setViewOptions(options2);
                    break;
                case NIGHT:
                    MBAMapNaviViewOptions options3 = naviView.getViewOptions();
                    options3.setAutoNaviViewNightMode(false);
                    options3.setNaviNight(true);
                    naviView.setViewOptions(options3);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Only a music-stream volume of exactly 0 counts as low; marking the check done lets observers
     * show or hide the low-volume hint.
     */
    private void checkVolume()
    {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logger.log("max:" + streamMaxVolume + "----------current：" + current);
        getViewModel().getNavData().setVoiceLow(current <= 0);

        getViewModel().getVolumeChecked().setValue(true);
    }

    /**
     * Shows the warning when a limit of at least 1 is known and the current speed reaches it; a
     * limit of 60 with speed 60.0 warns, and a limit of 0 (none known) always hides it.
     */
    private void checkOverSpeed(MBAMapNaviLocation location)
    {
        if (location == null)
        {
            return;
        }

        int speedLimit = getViewModel().getLimitSpeed();

        float currentSpeed = location.getSpeed();
        if (speedLimit >= 1 && speedLimit <= currentSpeed)
        {
            overSpeedView.showWarning();
        } else
        {
            overSpeedView.hideWarning();
        }
    }

    /**
     * 转换字符串转为double
     */
    private double parseDouble(String source, double defaultValue)
    {
        try
        {
            return Double.valueOf(source);
        } catch (NumberFormatException e1)
        {
            return defaultValue;
        }
    }


    /**
     * Groups this page's tracking under the "shortdistance" module.
     */
    @Override
    public TrackerModuleInfo getModuleInfo()
    {
        return new TrackerModuleInfo("shortdistance");
    }


}
