/*
 * Presenter for the truck route-planning screen. It turns a calculated path group into route list
 * items and map coordinates, draws them through a RouteOverlay, and reacts to route picks from the
 * bottom sheet or a tapped polyline by loading limit info, gas stations, weather along the way and
 * forbidden-road data for the picked path. Restriction areas around the start, end and via points
 * are fetched and drawn through a RestrictionOverlay, whose area events open the restriction info
 * fragment. Both overlays and all fragment callbacks exist only after onStop has run. Shared
 * fields such as selectedRouteIndex, naviPaths, the route item and coordinate lists and the
 * disposables set link these callbacks, while RxJava chains do geohash and network work on io
 * threads and deliver results on the Android main thread.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean;
import com.mb.lib.nav.biz.calculate.fragtype.DeletePassFragType;
import com.mb.lib.nav.biz.calculate.fragtype.EpidemicHintFragType;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.RestrictInfoFragType;
import com.mb.lib.nav.biz.calculate.fragtype.RouteDetailFragType;
import com.mb.lib.nav.biz.calculate.fragtype.SelectPoiFragType;
import com.mb.lib.nav.biz.calculate.fragtype.StartEndFragType;
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment;
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.biz.nav.OrderNavigationActivity;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.LimitPoiRequest;
import com.mb.lib.nav.lib.common.api.req.RoutePlanGasListReq;
import com.mb.lib.nav.lib.common.api.req.StrategyChangeRequest;
import com.mb.lib.nav.lib.common.api.req.calculate.WeatherAlongTheWayRequest;
import com.mb.lib.nav.lib.common.api.req.calculate.WeatherInfoByCityIdRequest;
import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.api.rsp.RoutePlanGasListRes;
import com.mb.lib.nav.lib.common.api.rsp.StrategyChangeModel;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.WeatherAlongTheWayResponse;
import com.mb.lib.nav.lib.common.api.rsp.WeatherInfoByCityIdResponse;
import com.mb.lib.nav.lib.common.api.rsp.calculate.RoutePlanSettingContent;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.bridge.BridgeApp;
import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector;
import com.mb.lib.nav.lib.common.manager.mbmap.services.NaviRouteHelper;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.Location;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.LatLngKeyBuilder;
import com.mb.lib.nav.lib.common.util.NavHelper;
import com.mb.lib.nav.lib.common.util.RestrictionAreaManager;
import com.mb.lib.nav.lib.common.util.TimeFormatUtils;
import com.mb.lib.nav.lib.common.widget.calculate.DeletePassFragment;
import com.mb.lib.nav.lib.common.widget.calculate.EpidemicHintFragment;
import com.mb.lib.nav.lib.common.widget.calculate.RestrictInfoFragment;
import com.mb.lib.nav.lib.common.widget.calculate.SelectPoiInfoFragment;
import com.mb.lib.nav.lib.common.widget.calculate.StartEndFragment;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.format.ColorFormatter;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.view.LoadingDialog;
import com.solnorix.phantom.plugin.amap.main.overlay.Insets;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.nav_net.MapConfigRequest;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.PeccancyAreaRequest;
import com.solnorix.phantom.plugin.amap.nav_net.RouteConfigRequest;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleGetRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.MapConfigModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionAreaModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RouteConfigInfo;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.RegeocodeContract;
import com.solnorix.phantom.plugin.amap.navigation.limit.LimitInfoStore;
import com.solnorix.phantom.plugin.amap.navigation.overlay.RouteOverlay;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviForbiddenInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLink;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviStep;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapRestrictionInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.util.BrandNames;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.vehicle.convert.CarTypeConverter;
import com.solnorix.widget.toast.ToastUtil;
import com.yinglan.scrolllayout.ScrollLayout;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class NavigationPresenter implements RouteNavigationContract.Presenter {

    /**
     * Padding in dp for three sides of the restriction overlay's bounds; getBoundsRect converts it
     * to pixels, e.g. 300 px at density 3.
     */
    private static final int RESTRICTION_PADDING_DP = 100;
    /**
     * Coordinate-count threshold for the weather request: routes with up to this many points are
     * sent whole, and it is also the divisor for routes of up to 1500 points (see
     * calcSampleInterval).
     */
    private static final int LIMIT_PAGE_SIZE = 1000;
    /**
     * Preference file and key read by buildNavigationTrackParams for the refer page name; the same
     * file also holds the two load/unload address flags.
     */
    private static final String AMH_RPN_KEY = "amh_rpn_value";
    private static final String NAV_SP = "nav_sp_name";

    /**
     * Holds the restriction area items from the last requestRestrictionAreas response and the
     * first selected rule; emptied before each new request and in onDestroy.
     */
    private final RestrictionAreaManager restrictionStore = new RestrictionAreaManager();
    private final RouteNavigationContract.View2 view;
    private final FragSwitcher fragmentRouter;
    /**
     * Caches the content of the latest non-empty limit response from onCreate; cleared before each
     * new set.
     */
    private final LimitInfoStore limitStore = new LimitInfoStore();
    /**
     * Turns coordinate lists into a key set for the limit request and a key string for the gas
     * station request.
     */
    private final LatLngKeyBuilder geohashHelper = new LatLngKeyBuilder();
    /**
     * Collects the weather, gas station and city weather subscriptions so refreshRoute,
     * onBackPressed and onDestroy can cancel them; the limit and strategy chains do not add
     * theirs, so clearing this set does not stop them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Via points of type "USER" from the last onRouteSelected, handed to NavTrackCollector;
     * emptied at the start of each call.
     */
    private final List<MBLatLng> userPassPoints = new ArrayList<>();
    private RouteOverlay routeOverlay;
    private RestrictionOverlay restrictionOverlay;
    /**
     * Paths offered on the sheet: the whole group, or only its first path while navigating or when
     * the module's multipleRoute is "0".
     */
    private List<MBAMapNaviPath> naviPaths;
    /**
     * Route index the sheet last reported; -1 means none. showRouteResult sets it back to -1 every
     * time routes are shown, so the first pick afterwards never returns early.
     */
    private int selectedRouteIndex = -1;
    /**
     * Copied from view.isCalculating() on each route pick; decides whether marker-named via and
     * end points get the special marker ids.
     */
    private boolean cargoMode;
    private boolean routeSelected;
    /**
     * Bottom sheet expansion state from updateState, set back to true on each route pick; a limit
     * response reopens the fuel panel only when it is true.
     */
    private boolean sheetExpanded = true;
    /**
     * Distance label of the last picked route, sent as the distance tracking parameter; null until
     * a route has been picked.
     */
    private String distanceText;
    /**
     * Via point count from the last calculateRoute call, sent as linesPointsNumber; 0 for a null
     * or empty list.
     */
    private int linesCount;
    /**
     * Copy of the last non-null calculateRoute start, used as the start marker position in
     * refreshRouteDisplay.
     */
    private MBLatLng startLatLng;
    /**
     * Mirrors the restriction toggle from updateState; while false, a fresh area response marks
     * rules as not loaded instead of drawing them.
     */
    private boolean restrictionEnabled = true;
    /**
     * Set once initLocationStyle has run; onRefresh requests a location fix only after that.
     */
    private boolean locationInited;
    /**
     * Makes the limit exposure event fire once per presenter, on the first non-empty limit
     * response.
     */
    private boolean maxHighWideTracked;

    /**
     * routeItems and routeCoords are filled together by buildRouteItems, one entry per non-null
     * path, so index i in both lists refers to the same path; the display copies are what the
     * overlays, the sheet and the limit lookup read.
     */
    private final List<RoutePathItemBean> routeItems = new ArrayList<>();
    private final List<RoutePathItemBean> displayRouteItems = new ArrayList<>();
    private final List<List<MBLatLng>> routeCoords = new ArrayList<>();
    private final List<List<MBLatLng>> displayRouteCoords = new ArrayList<>();
    /**
     * Per-path coordinates and traffic statuses keyed by path index, rebuilt by
     * buildRouteCoordIndex; for every key the two lists have the same length.
     */
    private final HashMap<Integer, List<MBLatLng>> routeCoordsByIndex = new HashMap<>();
    private final HashMap<Integer, List<Integer>> trafficByIndex = new HashMap<>();

    /**
     * Only stores the view and the fragment router; overlays and fragment callbacks are created
     * later by onStop.
     */
    public NavigationPresenter(RouteNavigationContract.View2 view, FragSwitcher fragmentRouter) {
        this.view = view;
        this.fragmentRouter = fragmentRouter;
    }

    /**
     * Creates both overlays and registers every fragment callback, in the variant onStop picks
     * when the view model is not recalculating. It differs from setupCalcRoute in opening the
     * epidemic hint, in clearing routes after leaving a restriction only when the loading fragment
     * is not on top, and in not writing the picked position into InitData. Each call builds new
     * overlays and registers the callbacks again.
     */
    private void setupCalcRouteWithEpidemic() {
        routeOverlay = new RouteOverlay(view.getMapView());
        // A tap on a route line is mapped to its list position by selectRouteFromPolyline.
        view.getMapView().setOnPolylineClickListener(polyline -> this.selectRouteFromPolyline(polyline));
        routeOverlay.setCallback(new RouteOverlay.RouteCallback() {
            // Runs once the overlay has drawn the routes: the sheet is rebuilt from the new items,
            // then the view draws the same coordinate lists.
            @Override
            public void onRoutesDrawn() {
                showRouteResult();
                view.drawRoutes(displayRouteCoords);
            }

            // Padding used when fitting routes on the map: the title bar height in pixels on top
            // and 186.5 dp for the bottom sheet, about 560 px at density 3.
            @Override
            public int[] getPadding() {
                return new int[]{
                        view.getActivity().findViewById(R.id.rl_frag_route_title_container).getHeight(),
                        DensityUtils.dpToPx(186.5F)
                };
            }
        });
        restrictionOverlay = new RestrictionOverlay(view.getMapView(), view.getActivity(), new RestrictionOverlay.Listener() {
            // Runs when the user enters a restriction area on the map; it is ignored while the
            // limit info fragment is on top. The rule and all stored areas are put into the view
            // model first, because showRestrictInfo reads them back from there.
            @Override
            public void onEnter(RestrictionRule r) {
                if (fragmentRouter.getCurrentTag().equals("limit_info_frag")) return;
                RestrictInfoFragment.RestrictInfoData data = new RestrictInfoFragment.RestrictInfoData(restrictionStore.getAreaItems(), r);
                view.getCalculateRouteViewModel().getRestrictInfo().setValue(data);
                EventTracker.trackClick("navigation_xianxingquyu", "xianxing_dituxuanxianxingqu");
                showRestrictInfo();
            }

            // Clears the chosen rule and redraws the overlay when any areas are stored; routes are
            // cleared only if the loading fragment is not the current one.
            @Override
            public void onNoRestriction() {
                restrictionStore.clearFirstSelectedRule();
                if (restrictionStore.getAreaItems().size() > 0) restrictionOverlay.refresh();
                if (!fragmentRouter.getCurrentTag().equals("loading_frag")) view.clearRoutes();
            }

            @Override
            public void onLeave(RestrictionRule r) {
            }
        }) {
            // Visible area for restriction fitting: the padding constant in pixels for three
            // arguments and a third of the screen size's y value for the second, e.g. 800 for a y
            // of 2400.
            @Override
            public Insets getBoundsRect() {
                int p = DensityUtils.dpToPx(AppContext.getContext(), RESTRICTION_PADDING_DP);
                return new Insets(p, DensityUtils.getScreenSize(AppContext.getContext()).y / 3, p, p);
            }
        };
        view.showRestriction(restrictionOverlay);

        // Raw map from fragment type to callback object, registered in one addCallbacks call at
        // the end of this method.
        HashMap callbacks = new HashMap<>();
        callbacks.put(RouteDetailFragType.INSTANCE, new CalculateRouteFragment.RouteFragmentCallback() {
            // Opens the epidemic hint list only when the route plan settings have loaded, and
            // passes false to setNightMode while the list shows.
            @Override
            public void onEpidemicHintClicked() {
                RoutePlanSettingContent content = view.getCalculateRouteViewModel().getRoutePlanSetting().getValue();
                if (content != null) {
                    DialogTracker.trackTap("navigation_guihua", "epidemic_hint", "bottomFunc");
                    fragmentRouter.showFragment(EpidemicHintFragType.INSTANCE,
                            new EpidemicHintFragment.EpidemicHintData(content.getEpidemicHintList()));
                    view.setNightMode(false);
                }
            }

            // Opens the configured bottom button link only when the button config has loaded.
            @Override
            public void onCommConfigClicked() {
                CalculateRouteViewModel.CommBtnConfigData data = view.getCalculateRouteViewModel().getCommBtnConfig().getValue();
                if (data != null) {
                    DialogTracker.trackTap("navigation_guihua", "Itu_button", "bottomFunc");
                    NavRouter.openUrl(view.getActivity(), data.getBottomConfigBtnJumpUrl());
                }
            }

            @Override
            public void onPathSelected(int position, RoutePathItemBean item) {
                // A result shows the sheet more than once (showRouteResult, showRouteDetail,
                // clearRoutes), each time as a new fragment that reports the selected route; each
                // gets the labels here, the one left on screen too, before a repeat pick returns.
                if (naviPaths != null && naviPaths.size() > 0) {
                    if (view.getNavigationModule() != null
                            && view.getNavigationModule().start != null
                            && view.getNavigationModule().end != null) {
                        Fragment fragment = view.getActivity().getSupportFragmentManager().findFragmentByTag("route_detail_frag");
                        if (fragment instanceof CalculateRouteFragment) {
                            CalculateRouteFragment detailFragment = (CalculateRouteFragment) fragment;
                            detailFragment.setOriginLabel(view.getNavigationModule().start.name);
                            detailFragment.setDestinationLabel(view.getNavigationModule().end.name);
                        }
                    }
                }
                // Picking the route that is already selected stops here, after the labels are set,
                // so the overlay update and the limit, gas and weather requests are not repeated.
                if (position == selectedRouteIndex) {
                    return;
                }

                // The pick goes to the view model, the overlay and NaviRouteManager first, because
                // every lookup below reads the selected path from NaviRouteManager.
                view.getCalculateRouteViewModel().getRouteCount().postValue(position);
                routeOverlay.selectRoute(position);
                NaviRouteManager.getInstance().selectPath(position);

                MBAMapNaviPath path = null;
                // Kept for the tracking parameters of the next navigation start; the text is
                // formatted from the item's distance.
                distanceText = view.getActivity().getString(R.string.lable_distance,
                        TimeFormatUtils.formatKilometers(item.getDistance()));

                routeSelected = true;
                // The map is refreshed only when moving from an earlier pick; the first pick after
                // showRouteResult, with the index at -1, skips it.
                if (selectedRouteIndex != position) {
                    if (selectedRouteIndex != -1) {
                        view.refreshMap();
                    }
                    selectedRouteIndex = position;
                }

                // Order matters: onCreate reads selectedRouteIndex set above for the limit query,
                // and cargoMode must be set before updatePassPoints and updateEndPoint choose
                // marker ids.
                onCreate();
                cargoMode = view.isCalculating();
                updatePassPoints();
                updateEndPoint();
                loadGasStations();
                view.showRestrictionPanel();
                // Fills the forbidden list for the selected path; its result is the first flag
                // passed to showTips.
                boolean shouldShowForbidden = checkForbiddenInfos();

                MBAMapNaviPath selected = NaviRouteManager.getInstance().getSelectedPath();
                if (selected != null) {
                    path = selected;
                }
                // Tips appear only when a selected path exists; the two flags are true when the
                // restriction title type is 3 or 4 respectively, and both false when the path has
                // no restriction info.
                if (path != null) {
                    MBAMapRestrictionInfo restriction = path.getRestrictionInfo();
                    if (restriction == null) {
                        view.showTips(shouldShowForbidden, path.getPathId() + "", false, false);
                    } else {
                        view.showTips(shouldShowForbidden,
                                path.getPathId() + "",
                                restriction.getTitleType() == 3,
                                restriction.getTitleType() == 4
                        );
                    }
                }

                // After the sheet fits the route, weather along the selected path is loaded
                // through onResume, but only once the map reports ready.
                routeOverlay.setAutoFit(true);
                sheetExpanded = true;
                if (view.isMapReady()) {
                    onResume();
                }
                view.isOffline();
            }

            // With a valid session and the traffic flag on, the vehicle is fetched first and the
            // mute flag travels through loadUserCenterVehicle; otherwise the flag goes straight to
            // the view.
            @Override
            public void onNavigate(boolean muted) {
                boolean hasTraffic = view.isTrafficEnabled();
                if (UserSession.hasValidSession() && hasTraffic) {
                    loadUserCenterVehicle(muted);
                } else {
                    view.setMuted(muted);
                }
            }

            // Changes the setting object returned by NaviSettingStore, setting the highway
            // preference to 0 and the no-highway preference to 4, then has the view apply it;
            // syncStrategyChange reads these fields for its sum.
            @Override
            public void onAvoidHighwayStrategy() {
                MBNaviSettingData setting = NaviSettingStore.INSTANCE.getNaviSetting();
                setting.mHighWayPre = 0;
                setting.mNoHighWayPre = 4;
                view.applySettings(setting);
            }

            @Override
            public void onPathDetailRequested(String eType, String position) {
                if (view.getActivity() != null) {
                    RouteDetailActivity.launch(view.getActivity(), eType, position);
                }
            }

            // Every scroll state except EXIT reopens the settings dialog.
            @Override
            public void onScrollStatusChanged(ScrollLayout.Status status) {
                if (status != ScrollLayout.Status.EXIT) {
                    view.showSettingsDialog();
                }
            }

            // Sheet height in dp is passed to the view to set the zoom.
            @Override
            public void onHeightChanged(int heightDp) {
                view.setZoomLevel(heightDp);
            }

            // Shows the station detail and tracks the tap with the station id and refer id.
            @Override
            public void onGasStationSelected(GasInfoBean item) {
                view.showGasDetail(item);
                Map<String, Object> params = new HashMap<>();
                params.put("station_id", item.getId());
                params.put("refer_id", item.getReferId());
                DialogTracker.trackTap("navigation_guihua", "gasstationlist_addwaydot", "contents", params);
            }
        });
        // Select POI panel: closing clears routes and turns night mode on; its pass and end
        // actions go to the view's regeocode callback, with false adding a via point and true the
        // end point.
        callbacks.put(SelectPoiFragType.INSTANCE, new SelectPoiInfoFragment.SelectPoiCallback() {
            @Override
            public void onClose() {
                view.clearRoutes();
                view.setNightMode(true);
            }

            @Override
            public void onSetPass(String address, MBLatLng latLng) {
                view.getRegeocodeCallback().addPoint(latLng, address, false, null);
            }

            @Override
            public void onSetEnd(String address, MBLatLng latLng) {
                view.getRegeocodeCallback().addPoint(latLng, address, true, null);
            }
        });
        // Delete pass panel: closing clears routes and turns night mode on, and deleting hands the
        // point to the regeocode callback.
        callbacks.put(DeletePassFragType.INSTANCE, new DeletePassFragment.OnDeletePassListener() {
            @Override
            public void onCloseClick() {
                view.clearRoutes();
                view.setNightMode(true);
            }

            @Override
            public void onDeletePassPoint(MBLatLng latLng) {
                view.getRegeocodeCallback().deletePoint(latLng);
            }
        });
        // Closing the start/end panel clears routes and turns night mode on, like the other close
        // actions.
        callbacks.put(StartEndFragType.INSTANCE, (StartEndFragment.StartEndCloseCallback) () -> openRouteInput());
        // Restriction info panel: closing tracks the dialog close, drops the chosen rule, redraws
        // any stored areas and clears routes; picking an entry loads that entry's areas into the
        // overlay by its id.
        callbacks.put(RestrictInfoFragType.INSTANCE, new RestrictInfoFragment.RestrictInfoCallback() {
            @Override
            public void onClose() {
                DialogTracker.trackDialogClose(200917, 1);
                restrictionStore.clearFirstSelectedRule();
                if (restrictionStore.getAreaItems().size() > 0) restrictionOverlay.refresh();
                view.clearRoutes();
            }

            @Override
            public void onSelect(long referId) {
                restrictionOverlay.loadAreas(referId);
            }
        });
        fragmentRouter.addCallbacks(callbacks);
    }

    /**
     * Finds the tapped line's index in the overlay's polyline list by id and writes it into the
     * sheet's InitData; the sheet is shown again with it only when the route detail fragment is on
     * top. If no id matches, the old position stays and the sheet is still shown again. Does
     * nothing before showRouteResult has set InitData.
     */
    private void selectRouteFromPolyline(IMapPolyline clickedPolyline) {
        NavLog.logDebug("onPolylineClick");
        if (clickedPolyline != null
                && routeOverlay != null && !CollectionUtils.isEmpty(routeOverlay.getPolylines())) {
            List<IMapPolyline> list = routeOverlay.getPolylines();
            if (view.getActivity() != null) {
                CalculateRouteFragment.InitData data = view.getCalculateRouteViewModel().getInitData().getValue();
                if (data != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        IMapPolyline p = list.get(i);
                        if (p != null && !TextUtils.isEmpty(p.getId()) && p.getId().equals(clickedPolyline.getId())) {
                            data.setPosition(i);
                            break;
                        }
                    }
                    if (fragmentRouter.getCurrentTag().equals("route_detail_frag")) {
                        fragmentRouter.showFragment(RouteDetailFragType.INSTANCE, data);
                    }
                }
            }
        }
    }

    /**
     * Clears routes and turns night mode on when the start/end panel closes.
     */
    private void openRouteInput() {
        view.clearRoutes();
        view.setNightMode(true);
    }

    /**
     * Variant of setupCalcRouteWithEpidemic that onStop picks while the view model is
     * recalculating: the epidemic hint does nothing, leaving a restriction always clears routes,
     * and a route pick also writes the position into InitData.
     */
    private void setupCalcRoute() {
        routeOverlay = new RouteOverlay(view.getMapView());
        view.getMapView().setOnPolylineClickListener(polyline -> this.selectRouteFromPolylineLegacy(polyline));
        routeOverlay.setCallback(new RouteOverlay.RouteCallback() {
            @Override
            public void onRoutesDrawn() {
                showRouteResult();
                view.drawRoutes(displayRouteCoords);
            }

            @Override
            public int[] getPadding() {
                return new int[]{
                        view.getActivity().findViewById(R.id.rl_frag_route_title_container).getHeight(),
                        DensityUtils.dpToPx(186.5F)
                };
            }
        });
        restrictionOverlay = new RestrictionOverlay(view.getMapView(), view.getActivity(), new RestrictionOverlay.Listener() {
            @Override
            public void onEnter(RestrictionRule r) {
                if (fragmentRouter.getCurrentTag().equals("limit_info_frag")) return;
                RestrictInfoFragment.RestrictInfoData data = new RestrictInfoFragment.RestrictInfoData(restrictionStore.getAreaItems(), r);
                view.getCalculateRouteViewModel().getRestrictInfo().setValue(data);
                EventTracker.trackClick("navigation_xianxingquyu", "xianxing_dituxuanxianxingqu");
                showRestrictInfo();
            }

            @Override
            public void onNoRestriction() {
                restrictionStore.clearFirstSelectedRule();
                if (restrictionStore.getAreaItems().size() > 0) restrictionOverlay.refresh();
                view.clearRoutes();
            }

            @Override
            public void onLeave(RestrictionRule r) {
            }
        }) {
            @Override
            public Insets getBoundsRect() {
                int p = DensityUtils.dpToPx(AppContext.getContext(), RESTRICTION_PADDING_DP);
                return new Insets(p, DensityUtils.getScreenSize(AppContext.getContext()).y / 3, p, p);
            }
        };
        view.showRestriction(restrictionOverlay);
        HashMap callbacks = new HashMap<>();
        callbacks.put(RouteDetailFragType.INSTANCE, new CalculateRouteFragment.RouteFragmentCallback() {
            @Override
            public void onCommConfigClicked() {
                CalculateRouteViewModel.CommBtnConfigData data = view.getCalculateRouteViewModel().getCommBtnConfig().getValue();
                if (data != null) {
                    DialogTracker.trackTap("navigation_guihua", "Itu_button", "bottomFunc");
                    NavRouter.openUrl(view.getActivity(), data.getBottomConfigBtnJumpUrl());
                }
            }

            @Override
            public void onPathSelected(int position, RoutePathItemBean item) {
                // A result shows the sheet more than once (showRouteResult, showRouteDetail,
                // clearRoutes), each time as a new fragment that reports the selected route; each
                // gets the labels here, the one left on screen too, before a repeat pick returns.
                if (naviPaths != null && naviPaths.size() > 0) {
                    if (view.getNavigationModule() != null
                            && view.getNavigationModule().start != null
                            && view.getNavigationModule().end != null) {
                        Fragment fragment = view.getActivity().getSupportFragmentManager().findFragmentByTag("route_detail_frag");
                        if (fragment instanceof CalculateRouteFragment) {
                            CalculateRouteFragment detailFragment = (CalculateRouteFragment) fragment;
                            detailFragment.setOriginLabel(view.getNavigationModule().start.name);
                            detailFragment.setDestinationLabel(view.getNavigationModule().end.name);
                        }
                    }
                }
                if (position == selectedRouteIndex) {
                    return;
                }

                // Unlike the other variant, the picked position is written into InitData and
                // posted again, so the sheet data follows the pick; a null InitData is posted as
                // null.
                CalculateRouteFragment.InitData current = view.getCalculateRouteViewModel().getInitData().getValue();
                if (current != null) {
                    current.setPosition(position);
                }
                view.getCalculateRouteViewModel().getInitData().postValue(current);
                view.getCalculateRouteViewModel().getRouteCount().postValue(position);
                routeOverlay.selectRoute(position);
                NaviRouteManager.getInstance().selectPath(position);

                MBAMapNaviPath path = null;
                distanceText = view.getActivity().getString(R.string.lable_distance,
                        TimeFormatUtils.formatKilometers(item.getDistance()));

                routeSelected = true;
                if (selectedRouteIndex != position) {
                    if (selectedRouteIndex != -1) {
                        view.refreshMap();
                    }
                    selectedRouteIndex = position;
                }

                onCreate();
                cargoMode = view.isCalculating();
                updatePassPoints();
                updateEndPoint();
                loadGasStations();
                view.showRestrictionPanel();
                boolean shouldShowForbidden = checkForbiddenInfos();

                MBAMapNaviPath selected = NaviRouteManager.getInstance().getSelectedPath();
                if (selected != null) {
                    path = selected;
                }
                if (path != null) {
                    MBAMapRestrictionInfo restriction = path.getRestrictionInfo();
                    if (restriction == null) {
                        view.showTips(shouldShowForbidden, path.getPathId() + "", false, false);
                    } else {
                        view.showTips(shouldShowForbidden,
                                path.getPathId() + "",
                                restriction.getTitleType() == 3,
                                restriction.getTitleType() == 4
                        );
                    }
                }

                routeOverlay.setAutoFit(true);
                sheetExpanded = true;
                if (view.isMapReady()) {
                    onResume();
                }
                view.isOffline();
            }

            @Override
            public void onNavigate(boolean muted) {
                boolean hasTraffic = view.isTrafficEnabled();
                if (UserSession.hasValidSession() && hasTraffic) {
                    loadUserCenterVehicle(muted);
                } else {
                    view.setMuted(muted);
                }
            }

            @Override
            public void onAvoidHighwayStrategy() {
                MBNaviSettingData setting = NaviSettingStore.INSTANCE.getNaviSetting();
                setting.mHighWayPre = 0;
                setting.mNoHighWayPre = 4;
                view.applySettings(setting);
            }

            @Override
            public void onPathDetailRequested(String eType, String position) {
                if (view.getActivity() != null) {
                    RouteDetailActivity.launch(view.getActivity(), eType, position);
                }
            }

            @Override
            public void onScrollStatusChanged(ScrollLayout.Status status) {
                if (status != ScrollLayout.Status.EXIT) {
                    view.showSettingsDialog();
                }
            }

            @Override
            public void onHeightChanged(int heightDp) {
                view.setZoomLevel(heightDp);
            }

            @Override
            public void onGasStationSelected(GasInfoBean item) {
                view.showGasDetail(item);
                Map<String, Object> params = new HashMap<>();
                params.put("station_id", item.getId());
                params.put("refer_id", item.getReferId());
                DialogTracker.trackTap("navigation_guihua", "gasstationlist_addwaydot", "contents", params);
            }

            @Override
            public void onEpidemicHintClicked() {
            }
        });
        callbacks.put(SelectPoiFragType.INSTANCE, new SelectPoiInfoFragment.SelectPoiCallback() {
            @Override
            public void onClose() {
                view.clearRoutes();
                view.setNightMode(true);
            }

            @Override
            public void onSetPass(String address, MBLatLng latLng) {
                view.getRegeocodeCallback().addPoint(latLng, address, false, null);
            }

            @Override
            public void onSetEnd(String address, MBLatLng latLng) {
                view.getRegeocodeCallback().addPoint(latLng, address, true, null);
            }
        });
        callbacks.put(DeletePassFragType.INSTANCE, new DeletePassFragment.OnDeletePassListener() {
            @Override
            public void onCloseClick() {
                view.clearRoutes();
                view.setNightMode(true);
            }

            @Override
            public void onDeletePassPoint(MBLatLng latLng) {
                view.getRegeocodeCallback().deletePoint(latLng);
            }
        });
        callbacks.put(StartEndFragType.INSTANCE, (StartEndFragment.StartEndCloseCallback) () -> openRouteInputLegacy());
        callbacks.put(RestrictInfoFragType.INSTANCE, new RestrictInfoFragment.RestrictInfoCallback() {
            @Override
            public void onClose() {
                DialogTracker.trackDialogClose(200917, 1);
                restrictionStore.clearFirstSelectedRule();
                if (restrictionStore.getAreaItems().size() > 0) restrictionOverlay.refresh();
                view.clearRoutes();
            }

            @Override
            public void onSelect(long cityId) {
                restrictionOverlay.loadAreas(cityId);
            }
        });
        fragmentRouter.addCallbacks(callbacks);
    }

    /**
     * Same id lookup as selectRouteFromPolyline, wired to the map by setupCalcRoute.
     */
    private void selectRouteFromPolylineLegacy(IMapPolyline clickedPolyline) {
        NavLog.logDebug("onPolylineClick");
        if (clickedPolyline != null
                && routeOverlay != null && !CollectionUtils.isEmpty(routeOverlay.getPolylines())) {
            List<IMapPolyline> list = routeOverlay.getPolylines();
            if (view.getActivity() != null) {
                CalculateRouteFragment.InitData data = view.getCalculateRouteViewModel().getInitData().getValue();
                if (data != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        IMapPolyline p = list.get(i);
                        if (p != null && !TextUtils.isEmpty(p.getId()) && p.getId().equals(clickedPolyline.getId())) {
                            data.setPosition(i);
                            break;
                        }
                    }
                    if (fragmentRouter.getCurrentTag().equals("route_detail_frag")) {
                        fragmentRouter.showFragment(RouteDetailFragType.INSTANCE, data);
                    }
                }
            }
        }
    }

    /**
     * Same close action as openRouteInput, used by the setupCalcRoute callbacks.
     */
    private void openRouteInputLegacy() {
        view.clearRoutes();
        view.setNightMode(true);
    }

    /**
     * Adds the station as a via point (false flag) at its coordinates, named by its name, or by
     * its address when the name is null or empty; the attached PassWayPoint carries the same
     * position.
     */
    @Override
    public void showGasStation(GasInfoBean station) {
        String locationName;
        if (station.getName() != null && station.getName().length() > 0) {
            locationName = station.getName();
        } else {
            locationName = station.getAddress();
        }
        PassWayPoint passWayPoint = new PassWayPoint();
        passWayPoint.latLng = new MBLatLng(station.getLat(), station.getLon());
        view.getRegeocodeCallback().addPoint(new MBLatLng(station.getLat(), station.getLon()), locationName, false, passWayPoint);
    }

    /**
     * Same as showGasStation but adds the station as the end point and, when NavTrackCollector
     * already has an end point, attaches the pass point to it.
     */
    @Override
    public void onGasSelected(GasInfoBean station) {
        String stationName;
        if (station.getName() != null && station.getName().length() > 0) {
            stationName = station.getName();
        } else {
            stationName = station.getAddress();
        }
        PassWayPoint passWayPoint = new PassWayPoint();
        passWayPoint.latLng = new MBLatLng(station.getLat(), station.getLon());
        view.getRegeocodeCallback().addPoint(new MBLatLng(station.getLat(), station.getLon()),
                stationName, true, passWayPoint);
        if (NavTrackCollector.getInstance().getEndPoint() != null) {
            NavTrackCollector.getInstance().getEndPoint().passWayPoint = passWayPoint;
        }
    }

    /**
     * Loads limit info along the selected route. It runs only when vehicle info exists for the
     * current vehicle kind ("0" for a small car, otherwise "1"), the vehicle is not a small car
     * and the view is simulating. On an io thread the selected route's coordinates become a key
     * set, joined into a LimitPoiRequest and sent to planningInfos; the response is applied on the
     * main thread.
     */
    @Override
    public void onCreate() {
        Vehicle vehicle = VehicleConfig.getVehicle();
        // With a null vehicle the ternary asks for info "1", and the vehicle == null test then
        // returns anyway.
        if ((vehicle != null && vehicle.isSmallCar()
                ? VehicleConfig.getVehicleInfo("0")
                : VehicleConfig.getVehicleInfo("1")) == null || vehicle == null) {
            return;
        }

        if (vehicle.isSmallCar()) {
            return;
        }

        if (!view.isSimulating()) {
            return;
        }

        Observable.just(displayRouteCoords)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<List<MBLatLng>>, Set<String>>() {
                    @Override
                    public Set<String> apply(List<List<MBLatLng>> routes) throws Exception {
                        Set<String> geohashs = new LinkedHashSet<String>();
                        // getOrNull gives null for -1 or any index past the list, which leaves the
                        // key set empty.
                        List<MBLatLng> currentList = CollectionsKt.getOrNull(displayRouteCoords, selectedRouteIndex);
                        if (currentList != null) {
                            geohashs = geohashHelper.toKeySet(currentList);
                        }
                        return geohashs;
                    }
                })
                .map(new Function<Set<String>, LimitPoiRequest>() {
                    @Override
                    public LimitPoiRequest apply(Set<String> geohashs) throws Exception {
                        LimitPoiRequest request = new LimitPoiRequest();
                        // Joins the keys and drops the final comma, e.g. keys k1 and k2 give
                        // "k1,k2".
                        StringBuilder data = new StringBuilder();
                        for (String item : geohashs) {
                            data.append(item);
                            data.append(",");
                        }
                        request.geohashPoints = data.subSequence(0, data.length() - 1).toString();
                        return request;
                    }
                })
                .flatMap(new Function<LimitPoiRequest, ObservableSource<LimitInfoModel>>() {
                    @Override
                    public ObservableSource<LimitInfoModel> apply(LimitPoiRequest request) throws Exception {
                        return NavServiceHolder.getInstance().getService(ApiComm.class).planningInfos(request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LimitInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LimitInfoModel limitInfoModel) {
                        // No content or an empty list resets the tab count to 0 and clears the
                        // limit info in the view model.
                        if (limitInfoModel.content == null || CollectionUtils.isEmpty(limitInfoModel.content.list)) {
                            view.onTabChanged(0);
                            view.getCalculateRouteViewModel().getLimitInfo().setValue(null);
                            return;
                        }

                        view.hideFuelPanel();
                        for (LimitInfoModel.LimitItem item : limitInfoModel.content.list) {
                            if (item == null) {
                                continue;
                            }
                            // opType "2" sets the left flag and "3" the right flag; an empty
                            // opType clears both, and any other value leaves the flags as
                            // received.
                            if (TextUtils.isEmpty(item.opType)) {
                                item.isLeftSelect = false;
                                item.isRightSelect = false;
                            } else {
                                if (item.opType.equals("2")) {
                                    item.isLeftSelect = true;
                                }
                                if (item.opType.equals("3")) {
                                    item.isRightSelect = true;
                                }
                            }
                        }
                        limitStore.clear();
                        limitStore.setLimitInfo(limitInfoModel.content);
                        if (!maxHighWideTracked) {
                            maxHighWideTracked = true;
                            EventTracker.trackExposure("navigation_guihua", "maxHighWide");
                        }
                        view.getCalculateRouteViewModel().getLimitInfo().setValue(limitInfoModel.content);
                        // Tab count is the full list size, null entries included; the fuel panel
                        // hidden above comes back only while the sheet is expanded.
                        view.onTabChanged(limitInfoModel.content.list.size());
                        if (sheetExpanded) {
                            view.showFuelPanel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onTabChanged(0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the restriction toggle and sheet state. Turning restrictions on shows rules already
     * loaded, or loads them from the stored areas; turning them off hides loaded, active rules.
     * The fuel panel follows the sheet state. Reads restrictionOverlay, which onStop creates.
     */
    @Override
    public void updateState(boolean restrictionEnabled, boolean sheetExpanded) {
        this.restrictionEnabled = restrictionEnabled;
        this.sheetExpanded = sheetExpanded;
        if (restrictionEnabled) {
            if (restrictionOverlay.isRulesLoaded()) {
                if (!restrictionOverlay.isActive()) {
                    restrictionOverlay.setVisibleAndNotify(true, null);
                }
            } else {
                loadRestrictionRules();
            }
        } else if (restrictionOverlay.isRulesLoaded() && restrictionOverlay.isActive()) {
            restrictionOverlay.setVisibleAndNotify(false, null);
        }

        if (sheetExpanded) {
            view.showFuelPanel();
        } else {
            view.hideFuelPanel();
        }
    }

    /**
     * Loads weather along the selected path. On an io thread the path's coordinates are thinned,
     * converted to Points and wrapped with the start, via and end points into one request; the
     * response list is shown on the main thread, and an empty one shows nothing. The loading
     * dialog is created first but shown only on subscribe and dismissed on error or completion.
     * The subscription joins disposables, so refreshRoute or onBackPressed cancel it.
     */
    @Override
    public void onResume() {
        LoadingDialog loadingDialog = new LoadingDialog(view.getActivity());
        if (NaviRouteManager.getInstance().getSelectedPath() == null) {
            return;
        }
        List<MBNaviLatLng> coords = NaviRouteManager.getInstance().getSelectedPath().getCoordList();
        if (coords == null) {
            return;
        }
        // collect gathers every kept coordinate into one list, so each call makes a single weather
        // request.
        Observable.fromIterable(coords)
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<MBNaviLatLng>() {
                    @Override
                    public boolean test(MBNaviLatLng item) throws Exception {
                        return shouldSampleCoord(coords, item);
                    }
                })
                .collect(ArrayList<MBNaviLatLng>::new, (coll, item) -> coll.add(item))
                .flatMapObservable(new Function<ArrayList<MBNaviLatLng>, ObservableSource<ArrayList<MBNaviLatLng>>>() {
                    @Override
                    public ObservableSource<ArrayList<MBNaviLatLng>> apply(ArrayList<MBNaviLatLng> list) throws Exception {
                        return Observable.just(list);
                    }
                })
                .map(new Function<ArrayList<MBNaviLatLng>, ArrayList<Point>>() {
                    @Override
                    public ArrayList<Point> apply(ArrayList<MBNaviLatLng> list) throws Exception {
                        return convertCoordsToPoints(list);
                    }
                })
                .map(new Function<ArrayList<Point>, WeatherAlongTheWayRequest>() {
                    @Override
                    public WeatherAlongTheWayRequest apply(ArrayList<Point> list) throws Exception {
                        return buildWeatherRequest(list);
                    }
                })
                .flatMap(new Function<WeatherAlongTheWayRequest, ObservableSource<WeatherAlongTheWayResponse>>() {
                    @Override
                    public ObservableSource<WeatherAlongTheWayResponse> apply(WeatherAlongTheWayRequest request) throws Exception {
                        return NavServiceHolder.getInstance().getService(ApiComm.class).queryWeatherAlongTheWay(request);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherAlongTheWayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WeatherAlongTheWayResponse weatherResponse) {
                        if (weatherResponse.getContent() == null
                                || CollectionUtils.isEmpty(weatherResponse.getContent().getList())) {
                            return;
                        }
                        view.showWeatherList(weatherResponse.getContent().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.getInstance().makeText(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Position counter for shouldSampleCoord during one collection; convertCoordsToPoints resets
     * it to 0 once the list is collected, ready for the next onResume.
     */
    int sampleIndex = 0;

    // Keeps the first and last coordinates and, on long routes, only every n-th one in between.
    private boolean shouldSampleCoord(List<?> items, MBNaviLatLng item) throws Exception {
        // Interval from the total count, e.g. 1200 points give 2, so positions 0, 2, 4 up to 1198
        // and the last position 1199 are kept; 1000 or fewer give 0 and keep every point.
        int interval = calcSampleInterval(items.size());
        // The position comes from sampleIndex, not from the item, so this relies on the filter
        // seeing the coordinates one at a time in list order.
        if (interval == 0 || sampleIndex == 0 || sampleIndex == items.size() - 1) {
            sampleIndex++;
            return true;
        }

        if (sampleIndex % interval != 0) {
            sampleIndex++;
            return false;
        }
        sampleIndex++;
        return true;
    }

    /**
     * Returns 0 for up to 1000 points; otherwise count / 1000 + 1 up to 1500 points and count /
     * 1500 + 1 above, e.g. 1500 gives 2 and 4500 gives 4.
     */
    private int calcSampleInterval(int count) {
        if (count <= LIMIT_PAGE_SIZE) return 0;
        int lineStep;
        if (count <= 1500) {
            lineStep = count / LIMIT_PAGE_SIZE;
        } else {
            lineStep = count / 1500;
        }
        return lineStep + 1;
    }

    /**
     * Builds the weather request: the sampled coordinates as the city list, the selected path's
     * start, via and end points in that order as the district list, and its city adcodes, an empty
     * list when absent. Returns null when no path is selected; RxJava's map does not accept null,
     * so the chain in onResume then ends in onError.
     */
    private WeatherAlongTheWayRequest buildWeatherRequest(ArrayList<Point> coordList) {
        if (NaviRouteManager.getInstance().getSelectedPath() == null) return null;

        MBAMapNaviPath selected = NaviRouteManager.getInstance().getSelectedPath();
        WeatherAlongTheWayRequest request = new WeatherAlongTheWayRequest();

        ArrayList<Point> points = new ArrayList<>();
        points.add(NavHelper.fromNaviLatLng(selected.getStartPoi()));
        points.addAll(NavHelper.fromNaviLatLngList(selected.getWayPoi()));
        points.add(NavHelper.fromNaviLatLng(selected.getEndPoi()));

        request.setCityList(coordList);
        request.setDistrictList(points);

        int[] adcodes = selected.getCityAdcodeList();
        ArrayList<Integer> list = new ArrayList<>();
        if (adcodes != null) {
            for (int code : adcodes) {
                list.add(code);
            }
        }
        request.setCityCodeList(list);
        return request;
    }

    /**
     * Also resets sampleIndex; this runs after collect has finished filtering, so the counter is
     * back at 0 for the next run.
     */
    private ArrayList<Point> convertCoordsToPoints(ArrayList<MBNaviLatLng> coordList) {
        sampleIndex = 0;
        return NavHelper.fromNaviLatLngList(coordList);
    }

    /**
     * Queries detailed weather for the tapped entry's city id and shows it with an exposure event;
     * a null response or an empty casts list shows a toast instead, and an error shows its
     * message. The subscription joins disposables.
     */
    @Override
    public void showWeather(WeatherAlongTheWayBean bean) {
        WeatherInfoByCityIdRequest req = new WeatherInfoByCityIdRequest();
        req.setCityId(bean.getQueryAddressId());
        NavServiceLocator.getService(ApiComm.class).queryWeatherInfoByCityId(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherInfoByCityIdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(WeatherInfoByCityIdResponse weatherInfo) {
                        if (weatherInfo == null || weatherInfo.getContent() == null
                                || CollectionUtils.isEmpty(weatherInfo.getContent().getCastsList())) {
                            ToastUtil.getInstance().makeText("无沿途天气信息");
                            return;
                        }
                        EventTracker.trackExposure("navigation_guihua", "weatherLayer");
                        view.showWeatherInfo(weatherInfo.getContent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.getInstance().makeText(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the via markers from the navigation module's way points, after showing the weather
     * panel in every case. When extra.showViapoints is 0 the module's own list is emptied, so
     * later reads such as fillPeccancyCoords see it empty too. Points with a marker name become
     * special markers only in cargoMode, all sharing one id and placed first; plain points get
     * "passpoint" when exactly one exists, else "passpoint" plus their index among plain points,
     * e.g. three give passpoint0 to passpoint2.
     */
    private void updatePassPoints() {
        view.showWeatherPanel();
        if (view.getNavigationModule() == null) return;
        List<Point> passPointsList = view.getNavigationModule().wayPoints;
        if (view.getNavigationModule().extra != null && view.getNavigationModule().extra.showViapoints == 0) {
            passPointsList.clear();
        }
        if (CollectionUtils.isEmpty(passPointsList)) return;
        List<PassWayPoint> pointList = new ArrayList<>();

        List<Point> cargoPoints = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        for (Point passWayPoint : passPointsList) {
            if (passWayPoint == null) {
                continue;
            }
            if (!TextUtils.isEmpty(passWayPoint.markerName)) {
                cargoPoints.add(passWayPoint);
            } else {
                points.add(passWayPoint);
            }
        }
        if (cargoMode) {
            for (int i = 0; i < cargoPoints.size(); i++) {
                if (cargoPoints.get(i) == null)
                    continue;
                Point point = cargoPoints.get(i);
                PassWayPoint wayPoint = new PassWayPoint();
                wayPoint.name = point.name;
                wayPoint.markerName = point.markerName;
                wayPoint.isLoadCargo = point.isLoadCargo;
                wayPoint.id = "specialMarker_passBy";
                wayPoint.latLng = point.latlng;
                pointList.add(wayPoint);
            }
        }
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i) == null)
                continue;
            Point point = points.get(i);
            PassWayPoint wayPoint = new PassWayPoint();
            wayPoint.name = point.name;
            if (points.size() == 1) {
                wayPoint.id = "passpoint";
            } else {
                wayPoint.id = "passpoint" + i;
            }
            wayPoint.latLng = point.latlng;
            pointList.add(wayPoint);
        }
        view.showPassWayPoints(pointList);
    }

    /**
     * Sends the end marker to the view model and reopens the settings dialog. The id is
     * "specialMarker_end" only in cargoMode with a marker name, which also copies the marker name
     * and load flag; every other case gets "passpointend". Nothing happens without a module or an
     * end point.
     */
    private void updateEndPoint() {
        if (view.getNavigationModule() == null) return;
        Point endPoint = view.getNavigationModule().end;
        if (endPoint == null) return;
        PassWayPoint wayPoint = new PassWayPoint();
        wayPoint.name = endPoint.name;
        if (cargoMode) {
            if (TextUtils.isEmpty(endPoint.markerName)) {
                wayPoint.id = "passpointend";
            } else {
                wayPoint.markerName = endPoint.markerName;
                wayPoint.isLoadCargo = endPoint.isLoadCargo;
                wayPoint.id = "specialMarker_end";
            }
        } else {
            wayPoint.id = "passpointend";
        }
        wayPoint.latLng = endPoint.latlng;
        wayPoint.isEnd = true;
        view.getCalculateRouteViewModel().getPassWayPointNext().setValue(wayPoint);
        view.showSettingsDialog();
    }

    /**
     * Starts a route calculation: resets the overlay's selection, records the via count and a copy
     * of the start, asks the view to draw, and, unless the view model is recalculating, fetches
     * restriction areas again. A null start keeps the previous startLatLng.
     */
    @Override
    public void calculateRoute(MBLatLng start, MBLatLng end, List<MBLatLng> viaPoints,
                               MBNaviSettingData setting) {
        if (routeOverlay != null) routeOverlay.resetSelection();
        linesCount = CollectionUtils.isEmpty(viaPoints) ? 0 : viaPoints.size();
        if (start != null) {
            startLatLng = new MBLatLng(start.latitude, start.longitude);
        }
        view.drawRoute(start, end, viaPoints);
        if (!view.getCalculateRouteViewModel().isRecalculating()) {
            requestRestrictionAreas();
        }
    }

    /**
     * Fetches route config for the given source and name flags and hands it to
     * view.showRouteConfig. nameIsFull needs at least two values, start first and end second;
     * fewer throw ArrayIndexOutOfBoundsException. A null result, or one arriving while
     * routeOverlay is null, is dropped.
     */
    @Override
    public void showToast(String source, boolean... nameIsFull) {
        RouteConfigRequest request = new RouteConfigRequest();
        request.sNameIsFull = nameIsFull[0];
        request.eNameIsFull = nameIsFull[1];
        request.source = source;
        MapOkApi.getRouteConfigInfo(request).enqueue(new CallbackAdapter<RouteConfigInfo>(view.getActivity()) {
            @Override
            public void onSuccess(RouteConfigInfo result) {
                handleRouteConfig(result);
            }

            private void handleRouteConfig(RouteConfigInfo result) {
                if (result == null || routeOverlay == null) {
                    return;
                }
                view.showRouteConfig(result);
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
                super.onError(call, error);
            }
        });
    }

    /**
     * Fetches map config of the given type and passes its content message to view.showAddress;
     * null models and errors are ignored.
     */
    @Override
    public void showMessage(String role) {
        MapConfigRequest request = new MapConfigRequest();
        request.type = role;
        MapOkApi.getMapConfigInfo(request).enqueue(new CallbackAdapter<MapConfigModel>(view.getActivity()) {
            @Override
            public void onSuccess(MapConfigModel model) {
                handleMapConfig(model);
            }

            private void handleMapConfig(MapConfigModel model) {
                if (model == null || model.content == null) return;
                view.showAddress(model.content.msg);
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
            }
        });
    }

    /**
     * Loads the user's vehicle for the current brand and passes it to view.showVehicleInfo;
     * without a valid session, on a null model or on error the view gets null.
     */
    @Override
    public void onPause() {
        if (!UserSession.hasValidSession()) {
            view.showVehicleInfo(null);
            return;
        }

        VehicleGetRequest req = new VehicleGetRequest();
        req.source = BrandNames.getBrandName();
        MapOkApi.getVehicle(req).enqueue(new CallbackAdapter<VehicleInfoModel>(view.getActivity()) {
            @Override
            public void onSuccess(VehicleInfoModel model) {
                handleVehicleInfo(model);
            }

            private void handleVehicleInfo(VehicleInfoModel model) {
                if (model == null) {
                    view.showVehicleInfo(null);
                    return;
                }
                view.showVehicleInfo(model);
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
                super.onError(call, error);
                LogUtil.logInfo("myamap-TruckNaviP", " get truck message error");
                view.showVehicleInfo(null);
            }
        });
        LogUtil.logInfo("myamap-TruckNaviP", " get truck message ");
    }

    /**
     * Fetches the user center vehicle before navigating: a vehicle flagged isPop is shown and the
     * mute flag is not applied; otherwise the flag goes to view.setMuted. On error only a toast
     * with the message appears, so setMuted is not called.
     */
    public void loadUserCenterVehicle(boolean muted) {
        VehicleGetRequest req = new VehicleGetRequest();
        req.source = BrandNames.getBrandName();
        MapOkApi.getUserCenterVehicle(req).enqueue(new CallbackAdapter<VehicleInfoModel>(view.getActivity()) {
            @Override
            public void onSuccess(VehicleInfoModel model) {
                handleUserCenterVehicle(model);
            }

            private void handleUserCenterVehicle(VehicleInfoModel model) {
                Vehicle vehicle = model.content;
                if (vehicle != null && vehicle.isPop) {
                    view.showVehicle(vehicle);
                    return;
                }
                view.setMuted(muted);
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
                super.onError(call, error);
                LogUtil.logInfo("myamap-TruckNaviP", " get truck message error");
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.getInstance().makeText(error.getMessage());
                }
            }
        });
        LogUtil.logInfo("myamap-TruckNaviP", " get truck message ");
    }

    /**
     * Drops stored areas, cancels the tracked subscriptions and releases the restriction overlay
     * if onStop created it.
     */
    @Override
    public void onDestroy() {
        restrictionStore.clear();
        disposables.clear();
        if (restrictionOverlay != null) {
            restrictionOverlay.destroy();
        }
    }

    /**
     * Cancels the weather, gas station and city weather subscriptions still running.
     */
    @Override
    public void onBackPressed() {
        disposables.clear();
    }

    /**
     * Turns the location button, zoom controls, rotation and tilt off and zoom gestures on, sets
     * the location style, then builds the overlays and fragment callbacks: setupCalcRoute while
     * the view model is recalculating, setupCalcRouteWithEpidemic otherwise. Each call creates new
     * overlays and registers the callbacks again.
     */
    @Override
    public void onStop() {
        view.getMapView().setMyLocationButtonEnabled(false);
        view.getMapView().setZoomControlsEnabled(false);
        view.getMapView().setRotateGesturesEnabled(false);
        view.getMapView().setTiltGesturesEnabled(false);
        view.getMapView().setZoomGesturesEnabled(true);
        initLocationStyle();
        if (view.getCalculateRouteViewModel().isRecalculating()) {
            setupCalcRoute();
        } else {
            setupCalcRouteWithEpidemic();
        }
    }

    /**
     * Sets the location marker style (type 5, no stroke, the location icon), turns the location
     * layer on and marks location as set up for onRefresh.
     */
    private void initLocationStyle() {
        MBLocationStyle style = MBLocationStyle.build();
        style.setLocationType(5)
                .setStrokeWidth(0.0F)
                .setBitmap(BitmapFactory.decodeResource(view.getActivity().getResources(), R.drawable.nav_comm_icon_location));
        view.getMapView().setMyLocationStyle(style);
        view.getMapView().setMyLocationEnabled(true);
        locationInited = true;
    }

    /**
     * The first call only sets up the location style; later calls request a single fix.
     */
    @Override
    public void onRefresh() {
        NavLog.logWarn("location mIsInit = " + locationInited, "SDX");
        if (!locationInited) {
            initLocationStyle();
            return;
        }
        requestLocationUpdate();
    }

    /**
     * One-shot fix that may use a cached location; success passes it to the view, failure passes
     * null and tracks the error code and message.
     */
    private void requestLocationUpdate() {
        MBLocationOption option = MBLocationOption.build();
        option.onceLocation(true);
        option.cacheEnable(true);
        MapFacade.getMapQuery2(AppContext.getContext(), NavRouter.createBizModel())
                .requestLocation(AppContext.getContext(), new IMapQuery.ILocationCallback() {
                    @Override
                    public void locSuccess(MBMapLocation loc) {
                        NavLog.logWarn("locSuccess", "SDX");
                        view.updateLocation(loc);
                    }

                    @Override
                    public void locFail(int error, String desc) {
                        NavLog.logWarn("locFail - " + error + " ， errorInfo =" + desc, "SDX");
                        view.updateLocation(null);
                        Map<String, Object> map = new HashMap<>();
                        map.put("errorCode", error);
                        map.put("errorInfo", desc);
                        EventTracker.trackExposure("navigation_guihua", "location_failed", map);
                    }
                }, option);
    }

    /**
     * Collects tracking parameters for starting navigation from preferences, NavTrackCollector and
     * presenter state. Start and end become "lat,lng" strings such as "1.5,2.5", or "" when the
     * point or its coordinates are missing. distance is the label of the last picked route and
     * linesPointsNumber the via count from calculateRoute; origin and destination names are added
     * only when the collector holds those addresses.
     */
    public Map<String, Object> buildNavigationTrackParams() {
        Map<String, Object> result = new HashMap<>();
        String refer = PreferenceStore.of(AppContext.getContext(), NAV_SP).getString(AMH_RPN_KEY);
        Point start = NavTrackCollector.getInstance().getStartPoint();
        String originLoc = start != null
                && NavTrackCollector.getInstance().getStartPoint().latlng != null
                ? NavTrackCollector.getInstance().getStartPoint().latlng.latitude + ","
                + NavTrackCollector.getInstance().getStartPoint().latlng.longitude
                : "";
        Point end = NavTrackCollector.getInstance().getEndPoint();
        String destLoc = end != null
                && NavTrackCollector.getInstance().getEndPoint().latlng != null
                ? NavTrackCollector.getInstance().getEndPoint().latlng.latitude + ","
                + NavTrackCollector.getInstance().getEndPoint().latlng.longitude
                : "";
        String source = NavRouter.getSource();
        result.put("refer_page_name", refer);
        result.put("linesPointsNumber", linesCount);
        if (NavTrackCollector.getInstance().getStartAddr() != null) {
            result.put("origin_name", NavTrackCollector.getInstance().getStartAddr().start_name);
            // is_curr_location is true only when the start name equals this fixed label exactly.
            result.put("is_curr_location", "我的位置".equals(NavTrackCollector.getInstance().getStartAddr().start_name));
        }
        result.put("origin_location", originLoc);
        if (NavTrackCollector.getInstance().getEndAddr() != null) {
            result.put("destination_name", NavTrackCollector.getInstance().getEndAddr().end_name);
        }
        result.put("destination_location", destLoc);
        result.put("distance", distanceText);
        result.put("source", source);
        result.put("is_modify_address", view.isVoiceEnabled());
        result.put("is_to_load_address", PreferenceStore.of(AppContext.getContext(), NAV_SP).getBoolean("nav_from_load_des", false));
        result.put("is_to_unload_address", PreferenceStore.of(AppContext.getContext(), NAV_SP).getBoolean("is_to_unload_address", false));
        result.put("is_olddriver", false);
        result.put("repeated_entry_navigation", ManualExitTrackKt.trackNextNavByMin(this));
        return result;
    }

    /**
     * Starts navigation through refreshRoute with MBLatLng's default position as the end and
     * isFull false, so endData and eType come from the end point and the plan type.
     */
    @Override
    public void updateRoutes(boolean hasDestination, boolean autoStart, List<WayPoint> userPassPoints) {
        refreshRoute(hasDestination, autoStart, userPassPoints, MBLatLng.createDefaultLatLng(), false);
    }

    /**
     * Leaves planning for a navigation screen, doing nothing without an activity. Tracked
     * subscriptions are cancelled first. endData, taken from the start point when isFull and from
     * the end point otherwise, is saved as JSON in preferences and in memory, with the car type
     * defaulting to "1". With showOrder set and the feature switch on, OrderNavigationActivity
     * starts; otherwise the route settings are hidden and NavigationActivity starts with the order
     * id and an end type.
     */
    @Override
    public void refreshRoute(boolean showOrder, boolean triggerLocate, List<WayPoint> wayPoints,
                             MBLatLng endLatLng, boolean isFull) {
        if (view.getActivity() == null) return;
        disposables.clear();

        Map<String, Object> params = buildNavigationTrackParams();
        params.put("lat", endLatLng.latitude);
        params.put("lng", endLatLng.longitude);
        params.put("wayPoints", wayPoints);
        Map<String, Object> endData = new HashMap<>();

        if (isFull) {
            Point start = NavTrackCollector.getInstance().getStartPoint();
            if (start != null) {
                endData.put("latitude", "" + start.latlng.latitude);
                endData.put("longitude", "" + start.latlng.longitude);
                endData.put("targetName", "" + start.name);
            }
            // eType is the view model's selected index for a full start and its plan type
            // otherwise; the same choice sets the destination end type in the second branch.
            params.put("eType", "" + view.getCalculateRouteViewModel().getSelectedIndex());
        } else {
            Point end = NavTrackCollector.getInstance().getEndPoint();
            if (end != null) {
                endData.put("latitude", "" + end.latlng.latitude);
                endData.put("longitude", "" + end.latlng.longitude);
                endData.put("targetName", "" + end.name);
            }
            params.put("eType", "" + view.getCalculateRouteViewModel().getPlanType());
        }
        // is_car is true only for car type "0".
        params.put("is_car", view.getVehicleInfo() != null && "0".equals(view.getVehicleInfo().carType));
        params.put("source", NavRouter.getSource());
        PreferenceStore.putValue(AppContext.getContext(), "map_sp_endnav", "map_sp_nav_info", (Object) JsonUtil2.toJson(endData));
        BridgeApp.Storage.saveInMemory(AppContext.getContext(), "map_sp_nav_info", JsonUtil2.toJson(endData));
        PreferenceStore.of(AppContext.getContext(), "map_sp_endnav")
                .putString("map_sp_car_type", view.getVehicleInfo() != null ? view.getVehicleInfo().carType : "1");
        EventTracker.trackExposure("navigation_guihua", "guihua_kaishidaohang", params);

        if (showOrder && NavConfig.featureSwitch.isEnabled()) {
            ReqStartNav req = new ReqStartNav();
            ReqStartNav.Extra extra = new ReqStartNav.Extra();
            // A destination is added only when both coordinates are strictly above 0; otherwise
            // the request carries via points only. This branch sets no end type or order id.
            if (endLatLng.latitude > 0 && endLatLng.longitude > 0) {
                extra.setDestination(new ReqStartNav.Destination("", endLatLng.latitude, endLatLng.longitude, 0, null));
            }
            // Each way point becomes a via Location with its name and coordinates, marked as a
            // full name.
            extra.setViapoints(CollectionsKt.map(wayPoints,
                    wp -> new Location(wp.wayPointName, wp.lat, wp.lng, Location.TYPE_VIA_POINT, Location.NAME_FULL, null)));
            req.setExtra(extra);
            OrderNavigationActivity.start(view.getActivity(), req, triggerLocate, params);
        } else {
            view.hideRouteSettings();
            ReqStartNav req = new ReqStartNav();
            ReqStartNav.Extra extra = new ReqStartNav.Extra();
            if (endLatLng.latitude > 0 && endLatLng.longitude > 0) {
                ReqStartNav.Destination dest = new ReqStartNav.Destination("",
                        endLatLng.latitude, endLatLng.longitude, 0, null);
                if (isFull) {
                    dest.setEndType(view.getCalculateRouteViewModel().getSelectedIndex());
                } else {
                    dest.setEndType(view.getCalculateRouteViewModel().getPlanType());
                }
                extra.setDestination(dest);
            }
            List<Location> viapoints = CollectionsKt.map(wayPoints,
                    wp -> new Location(wp.wayPointName, wp.lat, wp.lng, Location.TYPE_VIA_POINT, Location.NAME_FULL, null));
            extra.setOrderId(view.getCalculateRouteViewModel().getOrderId());
            extra.setViapoints(viapoints);
            req.setExtra(extra);
            NavigationActivity.start(view.getActivity(), req, triggerLocate, params);
        }
    }

    /**
     * Clears the drawn routes, hides the fuel panel and shows the restriction panel.
     */
    @Override
    public void hideLoading() {
        if (routeOverlay != null) routeOverlay.clearAll();
        view.hideFuelPanel();
        view.showRestrictionPanel();
    }

    /**
     * Step 0 moves the restriction overlay to the start point and 1 to the end point, either
     * passed as null when missing; step 2 stops simulation. Other values, or a missing overlay, do
     * nothing.
     */
    @Override
    public void setCurrentStep(int index) {
        if (restrictionOverlay != null) {
            Point start = NavTrackCollector.getInstance().getStartPoint();
            MBLatLng startLatLng = start != null
                    && NavTrackCollector.getInstance().getStartPoint().latlng != null
                    ? NavTrackCollector.getInstance().getStartPoint().latlng
                    : null;
            Point end = NavTrackCollector.getInstance().getEndPoint();
            MBLatLng endLatLng = end != null
                    && NavTrackCollector.getInstance().getEndPoint().latlng != null
                    ? NavTrackCollector.getInstance().getEndPoint().latlng
                    : null;
            switch (index) {
                case 0:
                    restrictionOverlay.updateLocation(startLatLng, true);
                    break;
                case 1:
                    restrictionOverlay.updateLocation(endLatLng, true);
                    break;
                case 2:
                    view.stopSimulation();
                    break;
            }
        }
    }

    /**
     * Takes a new path group; an empty one only shows a toast. The group goes to NaviRouteManager
     * and NaviRouteHelper and the overlay is cleared before the lists are rebuilt. While
     * navigating only the first path is kept and way points are ignored; otherwise "USER" way
     * points go to NavTrackCollector and every path is kept unless the module's multipleRoute is
     * "0". buildRouteItems must run before refreshRouteDisplay, which copies its lists.
     */
    @Override
    public void onRouteSelected(MBAMapNaviPathGroup pathGroup, List<WayPoint> wayPoints) {
        if (pathGroup == null || pathGroup.getNaviPaths() == null || pathGroup.getNaviPaths().size() == 0) {
            ToastUtil.getInstance().makeText(R.string.search_route_no_data).show();
            return;
        }

        userPassPoints.clear();
        NaviRouteManager.getInstance().setPathGroup(pathGroup);
        NaviRouteHelper.INSTANCE.setPathGroup(pathGroup);
        if (routeOverlay != null) {
            routeOverlay.clearAll();
        }
        view.resetNavigation();

        // The navigating branch returns before the NavTrackCollector updates and before night mode
        // is turned on.
        if (view.isNavigating()) {
            List<MBAMapNaviPath> navPaths = pathGroup.getNaviPaths();
            naviPaths = new ArrayList<>();
            if (navPaths != null && navPaths.size() > 0) {
                naviPaths.add(navPaths.get(0));
            }
            NaviRouteManager.getInstance().setPaths(naviPaths);
            buildRouteItems();
            refreshRouteDisplay();
            return;
        }

        if (!CollectionUtils.isEmpty(wayPoints)) {
            for (WayPoint wp : wayPoints) {
                if ("USER".equals(wp.type)) {
                    userPassPoints.add(new MBLatLng(wp.lat, wp.lng));
                }
            }
        }

        NaviRouteManager.getInstance().setPointList(NavTrackCollector.getInstance().getPoints());
        NavTrackCollector.getInstance().setLatLngs(userPassPoints);

        List<MBAMapNaviPath> allPaths = pathGroup.getNaviPaths();
        boolean showMultiple = view.getNavigationModule() == null
                || !TextUtils.equals(view.getNavigationModule().multipleRoute, "0");
        if (showMultiple) {
            naviPaths = allPaths;
        } else {
            naviPaths = new ArrayList<>();
            if (allPaths != null && allPaths.size() > 0) {
                naviPaths.add(allPaths.get(0));
            }
        }
        NaviRouteManager.getInstance().setPaths(naviPaths);
        buildRouteItems();
        refreshRouteDisplay();
        view.setNightMode(true);
    }

    /**
     * Rebuilds routeItems and routeCoords with one entry per non-null path, in the same order so
     * they stay index-aligned, and tracks each path. The tab name is the first comma part of the
     * labels, e.g. "a,b" gives "a"; the lights count is 0 when the list is null. An empty
     * naviPaths leaves both lists as they were.
     */
    private void buildRouteItems() {
        if (naviPaths == null || naviPaths.size() == 0) return;
        routeCoords.clear();
        routeItems.clear();

        for (MBAMapNaviPath path : naviPaths) {
            if (path == null) {
                continue;
            }
            trackRouteAvoidance(path);

            RoutePathItemBean item = new RoutePathItemBean();
            item.setToll(path.getTollCost());
            item.setDistance(path.getAllLength());
            item.setDuration(path.getAllTime());
            if (!TextUtils.isEmpty(path.getLabels())) {
                String[] splits = path.getLabels().split(",");
                if (splits != null && splits.length > 0) {
                    item.setTabName(splits[0]);
                }
            }
            List lights = path.getLightList();
            item.setLightsCount(lights != null ? lights.size() : 0);
            routeItems.add(item);

            List<MBLatLng> pathCoords = new ArrayList<>();
            List<MBNaviLatLng> naviCoords = path.getCoordList();
            if (naviCoords != null) {
                for (MBNaviLatLng nl : naviCoords) {
                    if (nl == null) continue;
                    pathCoords.add(new MBLatLng(nl.getLatitude(), nl.getLongitude()));
                }
            }
            routeCoords.add(pathCoords);
        }
    }

    /**
     * Sends up to three exposure events per path: is_limited 0 only when it has no limit infos,
     * is_forbidden 0 or 1, and is_restriction 1 for title types 3 or 4, 2 for 5 or 6 and 0
     * otherwise, skipped when the path has no restriction info.
     */
    private void trackRouteAvoidance(MBAMapNaviPath path) {
        if (path == null) return;
        if (CollectionUtils.isEmpty(path.getLimitInfos())) {
            Map<String, Object> m1 = new HashMap<>();
            m1.put("is_limited", 0);
            EventTracker.trackExposure("navigation_guihua", "avoid-limits", m1);
        }
        if (CollectionUtils.isEmpty(path.getForbiddenInfos())) {
            Map<String, Object> m2 = new HashMap<>();
            m2.put("is_forbidden", 0);
            EventTracker.trackExposure("navigation_guihua", "avoid-limits", m2);
        } else {
            Map<String, Object> m2 = new HashMap<>();
            m2.put("is_forbidden", 1);
            EventTracker.trackExposure("navigation_guihua", "avoid-limits", m2);
        }
        MBAMapRestrictionInfo ri = path.getRestrictionInfo();
        if (ri == null) return;
        if (ri.getTitleType() == 3 || ri.getTitleType() == 4) {
            Map<String, Object> m3 = new HashMap<>();
            m3.put("is_restriction", 1);
            EventTracker.trackExposure("navigation_guihua", "avoid-limits", m3);
        } else if (ri.getTitleType() == 5 || ri.getTitleType() == 6) {
            Map<String, Object> m3 = new HashMap<>();
            m3.put("is_restriction", 2);
            EventTracker.trackExposure("navigation_guihua", "avoid-limits", m3);
        } else {
            Map<String, Object> m3 = new HashMap<>();
            m3.put("is_restriction", 0);
            EventTracker.trackExposure("navigation_guihua", "avoid-limits", m3);
        }
    }

    /**
     * Sums the peccancy areas of all stored items, e.g. two items with 2 and 3 areas give 5; null
     * items and empty lists add nothing, and 0 is returned while routeOverlay is null.
     */
    private int countPeccancyAreas() {
        if (routeOverlay == null) return 0;
        ListIterator<RestrictionAreaItem> it = restrictionStore.getAreaItems().listIterator();
        if (it == null) return 0;
        int count = 0;
        while (it.hasNext()) {
            RestrictionAreaItem item = it.next();
            if (item == null) continue;
            if (!CollectionUtils.isEmpty(item.peccancyAreaList)) {
                count += item.peccancyAreaList.size();
            }
        }
        return count;
    }

    /**
     * Writes the count to the badge text, showing "0" for zero or negative values, makes the badge
     * visible and reports the raw count to the view. Nothing happens without an activity.
     */
    private void showRestrictionCount(int count) {
        if (view.getActivity() == null) return;

        TextView tvRestrictionCount = view.getActivity().findViewById(R.id.tv_navigation_cr_restriction_count);
        if (tvRestrictionCount != null) {
            tvRestrictionCount.setText(count > 0 ? String.valueOf(count) : String.valueOf(0));
        }

        if (view.getActivity().findViewById(R.id.fl_navigation_cr_restriction) != null) {
            view.getActivity().findViewById(R.id.fl_navigation_cr_restriction).setVisibility(View.VISIBLE);
            view.onRestrictionCountChanged(count);
        }
    }

    /**
     * Fetches restriction areas for the current start, end and via points. Stored areas, drawn
     * areas and the badge are cleared first, so a failed request leaves the badge hidden. On
     * success, equal items are kept once in first-seen order, the list is stored, rules are drawn
     * if restrictions are enabled, and the badge shows the peccancy area count; a null or empty
     * response, or a finishing or destroyed activity, shows 0.
     */
    private void requestRestrictionAreas() {
        restrictionStore.clear();
        if (restrictionOverlay != null) {
            restrictionOverlay.removeAll();
        }

        if (view.getActivity() != null &&
                view.getActivity().findViewById(R.id.fl_navigation_cr_restriction) != null) {
            view.getActivity().findViewById(R.id.fl_navigation_cr_restriction).setVisibility(View.GONE);
        }

        PeccancyAreaRequest request = new PeccancyAreaRequest();
        if (view.getVehicleInfo() != null) {
            request.carType = CarTypeConverter.toCarType(view.getVehicleInfo().carType);
        }
        // The key string is sent empty; positions go in coordList.
        request.geohashPoints = "";
        fillPeccancyCoords(request);

        MapOkApi.getRestrictionArea(request).enqueue(new CallbackAdapter<RestrictionAreaModel>(view.getActivity()) {
            @Override
            public void onSuccess(RestrictionAreaModel result) {
                handleRestrictionArea(result);
            }

            private void handleRestrictionArea(RestrictionAreaModel result) {
                if (result == null) {
                    showRestrictionCount(0);
                    return;
                }
                if (isNavigationUnavailable()) {
                    showRestrictionCount(0);
                    return;
                }
                if (CollectionUtils.isEmpty(result.content)) {
                    showRestrictionCount(0);
                    return;
                }
                List<RestrictionAreaItem> mergedItems = new ArrayList<>();
                for (RestrictionAreaItem item : result.content) {
                    if (item == null) {
                        continue;
                    }
                    if (mergedItems.contains(item)) {
                        continue;
                    }
                    mergedItems.add(item);
                }
                restrictionStore.setAreaItems(mergedItems);
                if (restrictionEnabled) {
                    loadRestrictionRules();
                } else {
                    // Marks rules as not loaded so that the next updateState with restrictions on
                    // calls loadRestrictionRules.
                    restrictionOverlay.setRulesLoaded(false);
                }
                int restrictionCount = countPeccancyAreas();
                showRestrictionCount(restrictionCount);
            }

            @Override
            public void onError(Call call, ErrorInfo error) {
            }
        });
    }

    /**
     * Flattens every stored area's rules into one list and reloads the overlay with them; with no
     * stored areas the overlay is left as it is. The result callback does nothing.
     */
    private void loadRestrictionRules() {
        List<RestrictionRule> rules = new ArrayList<>();
        List<RestrictionAreaItem> areas = restrictionStore.getAreaItems();
        if (CollectionUtils.isEmpty(areas)) return;
        for (RestrictionAreaItem item : areas) {
            if (item == null) continue;
            rules.addAll(item.convertToRestrictionRuleList());
        }
        if (restrictionOverlay != null) {
            restrictionOverlay.removeAll();
            restrictionOverlay.loadRules(rules, new RestrictionOverlay.Callback2<List<RestrictionRule>>() {
                @Override
                public void onResult(List<RestrictionRule> ruleList) {
                }
            });
        }
    }

    /**
     * Replaces the coordinate list with the start, the end and then each via point, in that order,
     * skipping points without coordinates.
     */
    private void fillPeccancyCoords(PeccancyAreaRequest request) {
        request.coordList = new ArrayList<>();
        if (NavTrackCollector.getInstance().getStartPoint() != null &&
                NavTrackCollector.getInstance().getStartPoint().latlng != null) {
            request.coordList.add(new PeccancyAreaRequest.CoordListBean(
                    NavTrackCollector.getInstance().getStartPoint().latlng.latitude,
                    NavTrackCollector.getInstance().getStartPoint().latlng.longitude));
        }
        if (NavTrackCollector.getInstance().getEndPoint() != null &&
                NavTrackCollector.getInstance().getEndPoint().latlng != null) {
            request.coordList.add(new PeccancyAreaRequest.CoordListBean(
                    NavTrackCollector.getInstance().getEndPoint().latlng.latitude,
                    NavTrackCollector.getInstance().getEndPoint().latlng.longitude));
        }
        if (view.getNavigationModule() != null && !CollectionUtils
                .isEmpty(view.getNavigationModule().wayPoints)) {
            List<Point> wayPoints = view.getNavigationModule().wayPoints;
            for (Point wp : wayPoints) {
                if (wp == null || wp.latlng == null) {
                    continue;
                }
                PeccancyAreaRequest.CoordListBean bean = new PeccancyAreaRequest.CoordListBean(wp.latlng.latitude, wp.latlng.longitude);
                request.coordList.add(bean);
            }
        }
    }

    /**
     * Opens the restriction info fragment with a copy of the data in the view model, skipping it
     * when none is set; night mode is turned off in both cases.
     */
    private void showRestrictInfo() {
        RestrictInfoFragment.RestrictInfoData data = view.getCalculateRouteViewModel()
                .getRestrictInfo().getValue();
        if (data != null) {
            fragmentRouter.showFragment(RestrictInfoFragType.INSTANCE,
                    new RestrictInfoFragment.RestrictInfoData(data.getItemList(), data.getSelectedRule()));
        }
        view.setNightMode(false);
    }

    /**
     * Opens the select POI panel for a tapped map point. The start passed along is the module's
     * start when the map facade has a path and a non-empty path list, else the current location
     * from the view model, else null.
     */
    @Override
    public void handleRegeocode(MBLatLng latLng, MBRegeocodeAddress result,
                                RegeocodeContract.AddressLookup callback) {
        MBLatLng startLatLng = null;
        MBMapLocation location = view.getCalculateRouteViewModel().getLocation();
        MBAMapNaviPath path = MapFacade.getMBAMapNav("navigation_guihua").getNaviPath();
        List paths = MapFacade.getMBAMapNav("navigation_guihua").getNaviPaths();
        if (path != null && paths != null && !paths.isEmpty() && view.getNavigationModule() != null
                && view.getNavigationModule().start != null) {
            startLatLng = view.getNavigationModule().start.latlng;
        } else if (location != null) {
            startLatLng = new MBLatLng(location.getLatitude(), location.getLongitude());
        }
        fragmentRouter.showFragment(SelectPoiFragType.INSTANCE,
                new SelectPoiInfoFragment.SelPoiInfoData(startLatLng, latLng, result));
    }

    /**
     * Reverse geocodes the point, then shows the delete pass panel with the module start, the pass
     * point and the address found.
     */
    @Override
    public void addPassWayPoint(MBLatLng latLng, PassWayPoint wayPoint) {
        RegeocodeHelper.reverseGeocode(NavRouter.getSource(),
                "navigation_guihua", latLng,
                address -> showDeletePassPoint(wayPoint, (MBRegeocodeAddress) address));
    }

    /**
     * Returns null in place of Kotlin's Unit for the geocode callback lambda.
     */
    private Unit showDeletePassPoint(PassWayPoint point, MBRegeocodeAddress address) {
        fragmentRouter.showFragment(DeletePassFragType.INSTANCE,
                new DeletePassFragment.PassInfoData(
                        view.getNavigationModule().start.latlng, point, address));
        return null;
    }

    /**
     * Rebuilds the route sheet after the overlay has drawn routes; returns early when no route
     * coordinates exist. It resets selectedRouteIndex to -1, builds InitData from the display
     * items, the multiple-route flag, NaviRouteManager's selected index, the ask-way config (only
     * when not recalculating), the recalculating flag and the loaded button and plan settings,
     * then shows the sheet, syncs the strategy hint, shows route detail and clears routes.
     */
    private void showRouteResult() {
        if (CollectionUtils.isEmpty(displayRouteCoords)) return;
        selectedRouteIndex = -1;

        PgcSettingResponse.AskWayConfig askWay = null;
        boolean hasAskWayConfig = view.getPgcSettingResult() != null
                && view.getPgcSettingResult().askWayConfig != null
                && !view.getCalculateRouteViewModel().isRecalculating();
        if (hasAskWayConfig) {
            askWay = view.getPgcSettingResult().askWayConfig;
        }

        int currIndex = NaviRouteManager.getInstance().getSelectedIndex();
        boolean showMultiple = view.getNavigationModule() == null
                || !TextUtils.equals(view.getNavigationModule().multipleRoute, "0");

        CalculateRouteViewModel vm = view.getCalculateRouteViewModel();
        vm.getInitData().setValue(new CalculateRouteFragment.InitData(
                displayRouteItems,
                showMultiple,
                currIndex,
                askWay,
                vm.isRecalculating(),
                vm.getCommBtnConfig().getValue(),
                vm.getRoutePlanSetting().getValue()));
        fragmentRouter.showFragment(RouteDetailFragType.INSTANCE, vm.getInitData().getValue());

        syncStrategyChange();
        view.showRouteDetail();
        view.clearRoutes();
    }

    /**
     * Asks for a strategy hint for the current start, end and via points. The four preference
     * fields are summed and the request is sent only when the sum is 0; e.g. after
     * onAvoidHighwayStrategy mNoHighWayPre is 4, so with the rest at 0 the sum is 4 and nothing is
     * sent. A non-empty text stores the response in InitData and posts it again; an error sets
     * InitData to null.
     */
    private void syncStrategyChange() {
        StrategyChangeRequest request = new StrategyChangeRequest();
        Point startPoint = NavTrackCollector.getInstance().getStartPoint();
        Point endPoint = NavTrackCollector.getInstance().getEndPoint();
        List<MBLatLng> viaPoints = NavTrackCollector.getInstance().getLatLngs();
        if (startPoint != null && startPoint.latlng != null) {
            StrategyChangeRequest.StrategyPoint sp = new StrategyChangeRequest.StrategyPoint();
            sp.lat = startPoint.latlng.getLatitude();
            sp.lng = startPoint.latlng.getLongitude();
            request.startPoint = sp;
        }
        if (endPoint != null && endPoint.latlng != null) {
            StrategyChangeRequest.StrategyPoint ep = new StrategyChangeRequest.StrategyPoint();
            ep.lat = endPoint.latlng.getLatitude();
            ep.lng = endPoint.latlng.getLongitude();
            request.endPoint = ep;
        }
        if (!CollectionUtils.isEmpty(viaPoints)) {
            List<StrategyChangeRequest.StrategyPoint> vaiPoints = new ArrayList<>();
            for (MBLatLng via : viaPoints) {
                if (via == null) continue;
                StrategyChangeRequest.StrategyPoint vp = new StrategyChangeRequest.StrategyPoint();
                vp.lat = via.getLatitude();
                vp.lng = via.getLongitude();
                vaiPoints.add(vp);
            }
            request.vaiPoint = vaiPoints;
        }
        MBNaviSettingData setting = NaviSettingStore.INSTANCE.getNaviSetting();
        request.strategyType = setting.mNoHighWayPre
                + setting.mAvoidChargePre
                + setting.mAvoidCongestionPre
                + setting.mHighWayPre;

        if (request.strategyType == 0) {
            ApiComm api = NavServiceLocator.getService(ApiComm.class);
            api.strategyContent(request).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<StrategyChangeModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(StrategyChangeModel rsp) {
                            if (rsp.content != null && !ColorFormatter.isEmpty(rsp.content.text)) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("source", NavRouter.getSource());
                                DialogTracker.trackExposure("navigation_guihua", "nonfast_view", "bottomFunc", params);
                                CalculateRouteFragment.InitData currData = view.getCalculateRouteViewModel().getInitData().getValue();
                                if (currData != null) {
                                    currData.setStrategyChangeModel(rsp);
                                }
                                view.getCalculateRouteViewModel().getInitData().setValue(currData);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.getCalculateRouteViewModel().getInitData().setValue(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Sets the geohash string and, when a selected path with coordinates exists, the longitude and
     * latitude of its first coordinate.
     */
    private RoutePlanGasListReq buildRoutePlanGasReq(String geohashPoint) {
        RoutePlanGasListReq req = new RoutePlanGasListReq();
        req.setGeoHashPoints(geohashPoint);
        MBAMapNaviPath path = NaviRouteManager.getInstance().getSelectedPath();
        if (path == null || CollectionUtils.isEmpty(path.getCoordList())) {
            return req;
        }
        req.setLon(((MBNaviLatLng) path.getCoordList().get(0)).getLongitude());
        req.setLat(((MBNaviLatLng) path.getCoordList().get(0)).getLatitude());
        return req;
    }

    /**
     * Loads gas stations along the selected path unless the view model is recalculating: on an io
     * thread the coordinates become one geohash string, the request is built and sent, and the
     * result goes to the view on the main thread. The subscription joins disposables.
     */
    private void loadGasStations() {
        if (view.getCalculateRouteViewModel().isRecalculating()) {
            return;
        }
        MBAMapNaviPath path = NaviRouteManager.getInstance().getSelectedPath();
        if (path == null || CollectionUtils.isEmpty(path.getCoordList())) {
            return;
        }
        Observable.just(path.getCoordList())
                .subscribeOn(Schedulers.io())
                .map(geohashHelper::toKeyString)
                .map(this::buildRoutePlanGasReq)
                .flatMap(req -> queryGasStations(req))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoutePlanGasListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoutePlanGasListRes res) {
                        view.showGasList(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the gas station list from the ApiComm service held by NavServiceHolder.
     */
    private static ObservableSource<RoutePlanGasListRes> queryGasStations(RoutePlanGasListReq req) throws Exception {
        ApiComm api = NavServiceHolder.getInstance().getService(ApiComm.class);
        return api.getRoutePlanGasList(req);
    }

    /**
     * True only while the restriction info fragment is on top; isRouteNavigating makes the same
     * test.
     */
    @Override
    public boolean isRouteCalculating() {
        return fragmentRouter.getCurrentTag().equals("restrict_info_frag");
    }

    @Override
    public boolean isRouteNavigating() {
        return fragmentRouter.getCurrentTag().equals("restrict_info_frag");
    }

    /**
     * Flattens each path's steps and links into one coordinate list keyed by path index, and
     * repeats each link's traffic status once per coordinate so both lists line up, e.g. a link of
     * 3 points with status 2 adds [2, 2, 2]. Null paths leave their index out of both maps; null
     * steps, links and coordinate lists are skipped.
     */
    private void buildRouteCoordIndex() {
        routeCoordsByIndex.clear();
        trafficByIndex.clear();
        List<MBAMapNaviPath> allPaths = NaviRouteManager.getInstance().getPaths();
        int sz = allPaths.size();
        for (int i = 0; i < sz; i++) {
            MBAMapNaviPath path = allPaths.get(i);
            if (path == null) continue;
            List<MBAMapNaviStep> steps = path.getSteps();
            List<MBLatLng> coords = new ArrayList<>();
            List<Integer> traffic = new ArrayList<>();
            if (steps != null) {
                for (MBAMapNaviStep step : steps) {
                    if (step == null) continue;
                    List<MBAMapNaviLink> links = step.getLinks();
                    if (links == null) continue;
                    for (MBAMapNaviLink link : links) {
                        if (link == null) continue;
                        List<MBNaviLatLng> lc = link.getCoords();
                        if (lc == null) continue;
                        coords.addAll(CollectionsKt.map(lc,
                                nl -> new MBLatLng(nl.getLatitude(), nl.getLongitude())));
                        int lsz = lc.size();
                        for (int j = 0; j < lsz; j++) {
                            traffic.add(link.getTrafficStatus());
                        }
                    }
                }
            }
            routeCoordsByIndex.put(i, coords);
            trafficByIndex.put(i, traffic);
        }
    }

    /**
     * Copies the built routes into the display lists, only when both are non-empty, indexes
     * per-link traffic for the overlay, and sets the start marker at startLatLng, with the module
     * start's marker name only while calculating. The routes then go to the route overlay and the
     * restriction overlay. Does nothing while routeOverlay is null.
     */
    private void refreshRouteDisplay() {
        if (routeOverlay == null) return;
        displayRouteCoords.clear();
        displayRouteItems.clear();
        if (!CollectionUtils.isEmpty(routeCoords)
                && !CollectionUtils.isEmpty(routeItems)) {
            displayRouteCoords.addAll(routeCoords);
            displayRouteItems.addAll(routeItems);
        }

        buildRouteCoordIndex();
        routeOverlay.setPointData(routeCoordsByIndex, trafficByIndex);

        PassWayPoint startPoint = new PassWayPoint();
        startPoint.latLng = startLatLng;
        if (view.isCalculating() && view.getNavigationModule() != null
                && view.getNavigationModule().start != null
                && !TextUtils.isEmpty(view.getNavigationModule().start.markerName)) {
            startPoint.markerName = view.getNavigationModule().start.markerName;
            startPoint.isLoadCargo = view.getNavigationModule().start.isLoadCargo;
            routeOverlay.setStartLabel(
                    view.getNavigationModule().start.markerName,
                    view.getNavigationModule().start.isLoadCargo);
        } else {
            routeOverlay.setStartLabel("", false);
            startPoint.markerName = "";
            startPoint.isLoadCargo = false;
        }
        view.getCalculateRouteViewModel().getPassWayPoint().setValue(startPoint);
        view.hideRestrictionPanel();
        routeOverlay.setRoutes(displayRouteCoords);
        if (restrictionOverlay != null) {
            restrictionOverlay.setPointGroups(displayRouteCoords);
        }
    }

    /**
     * Redraws the restriction areas when the restriction info fragment is on top and areas are
     * stored.
     */
    @Override
    public void onNavigationStart() {
        if (fragmentRouter.getCurrentTag().equals("restrict_info_frag")) {
            if (restrictionStore.getAreaItems().size() > 0) {
                restrictionOverlay.refresh();
            }
        }
    }

    /**
     * True when there is no activity or it is finishing or destroyed; restriction responses are
     * dropped in that case.
     */
    private boolean isNavigationUnavailable() {
        return view.getActivity() == null
                || view.getActivity().isFinishing()
                || view.getActivity().isDestroyed();
    }

    /**
     * Opens restriction info with every stored area and no selected rule and drops the chosen
     * rule, then loads the first area of the first item by its refer id when one exists. Returns
     * at once when the activity is finishing or destroyed.
     */
    @Override
    public void onNavigationEnd() {
        if (view.getActivity().isFinishing()
                || view.getActivity().isDestroyed()) {
            return;
        }
        List<RestrictionAreaItem> items = restrictionStore.getAreaItems();
        view.getCalculateRouteViewModel().getRestrictInfo().setValue(new RestrictInfoFragment.RestrictInfoData(items, null));
        showRestrictInfo();
        restrictionStore.clearFirstSelectedRule();
        if (!CollectionUtils.isEmpty(items)
                && items.get(0) != null
                && !CollectionUtils.isEmpty(items.get(0).peccancyAreaList)
                && items.get(0).peccancyAreaList.get(0) != null) {
            restrictionOverlay.loadAreas(items.get(0).peccancyAreaList.get(0).referId);
        }
    }

    /**
     * Copies each non-null forbidden info of the selected path into a ForbiddenModel list for the
     * view model and hides the weather panel when any exist; returns whether the path's list was
     * non-empty, and false with no selected path.
     */
    private boolean checkForbiddenInfos() {
        MBAMapNaviPath path = NaviRouteManager.getInstance().getSelectedPath();
        if (path == null) return false;
        boolean hasForbidden = !CollectionUtils.isEmpty(path.getForbiddenInfos());
        if (hasForbidden) {
            List<ForbiddenModel> forbiddenList = new ArrayList<>();
            List<MBAMapNaviForbiddenInfo> forbiddenInfos = path.getForbiddenInfos();
            for (int i = 0; i < forbiddenInfos.size(); i++) {
                if (forbiddenInfos.get(i) == null) {
                    continue;
                }
                ForbiddenModel fm = new ForbiddenModel();
                fm.forbiddenType = forbiddenInfos.get(i).getForbiddenType();
                fm.carTypeDesc = forbiddenInfos.get(i).getCarTypeDesc();
                fm.forbiddenTime = forbiddenInfos.get(i).getForbiddenTime();
                fm.roadName = forbiddenInfos.get(i).getRoadName();
                fm.nextRoadName = forbiddenInfos.get(i).getNextRoadName();
                fm.lat = forbiddenInfos.get(i).getLatitude();
                fm.lon = forbiddenInfos.get(i).getLongitude();
                forbiddenList.add(fm);
            }
            view.getCalculateRouteViewModel().getForbiddenList().setValue(forbiddenList);
            view.hideWeatherPanel();
        }
        return hasForbidden;
    }
}
