package com.solnorix.phantom.plugin.amap.navigation;

import android.Manifest;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.bean.NavAddress;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.panel.BottomPresenter;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.storage.NavStorage;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.base.util.ext.CalendarExtKt;
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean;
import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.map.marker.overlay.SelectPoiMarker;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.NavHelper;
import com.mb.lib.nav.lib.common.widget.map.btn.MapZoomButtonViewHor;
import com.solnorix.common.toast.ToastManager;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.observer.MapClickObserver;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.AddressLookup;
import com.solnorix.phantom.plugin.amap.navigation.view.GuideConfigDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.utils.collections.CollectionUtils;
import com.lorvonix.lib.advert.data.AdvertParams;
import com.lorvonix.lib.advert.data.frequency.AdvertFrequencyFilter;
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView;
import com.lorvonix.lib.permission.MbPermission;
import com.lorvonix.lib.permission.RequestResult;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Route planning page. It wires map gestures, markers, zoom buttons and location permission. It
 * builds the start, via and end list from the navigation params and re-runs route calculation on
 * resume when no path exists.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener, AddressLookup.RouteCalcListener, RouteContract.RouteView {

    private static final String REMOVE_CACHE_LABEL = "removeCache";
    /**
     * Storage key for the last day the zoom-button uv event was sent.
     */
    public static final String KEY_CALCULATE_ZOOM_BTN_TODAY = "calculate_zoom_btn_today";

    public RouteChangePopup routeChangePopup;
    public boolean isFullScreen;
    private int routeIndex;
    private final int panelHeight;
    private GuideConfigDialog guideConfigDialog;
    private final RouteContract.RoutePresenter routePresenter;
    private boolean isCalculating;
    private long startTime;
    private final BottomPresenter bottomPresenter;
    private String endTipsName;
    private IMapView mapView;
    private MarkerManager2 markerManager;
    private RestrictionOverlay restrictionManager;
    private long lastClickTime;
    private final List<LoadItemBean> loadItems;
    private boolean hasStartTips;
    private boolean showGoDestBtn;
    private boolean isFromOrder;
    private boolean avoidTolls;
    private boolean avoidHighway;
    private MarkerManager2.MarkerWrapper selectedMarker;
    private final CompositeDisposable disposables;
    private FrameLayout contentLayout;
    public final NaviSettingStore naviManager;
    private MapZoomButtonViewHor zoomButtonView;
    private boolean isLoading;
    private volatile boolean isCancelled;
    private long calculateStartTime;
    private FloatAdvertView advertView;
    private boolean isDestroyed;
    private boolean dialogShowing;
    private MBAMapNaviPathGroup naviPathGroup;
    private AddressLookup.AddressLookupCallback routeCallback;
    private TextView distanceView;
    private LinearLayout buttonBar;

    private void setupMapListeners() {
        // 设置地图点击事件监听
        mapView.setOnMapClickListener(this::handleMapClick);
        // 设置地图视角变化监听
        mapView.setOnCameraChangeListener(new IMapView.OnCameraChangeListener() {
            @Override
            public void onCameraChange(MBCameraPosition position) {
                // A null camera position is ignored instead of being passed to the marker manager.
                if (position == null) {
                    return;
                }
                if (markerManager != null) {
                    markerManager.onCameraChange(position);
                }
            }

            @Override
            public void onCameraChangeFinish(MBCameraPosition position) {
                if (position == null) {
                    return;
                }
                if (markerManager != null) {
                    markerManager.onCameraChangeFinish(position);
                }
            }
        });
        mapView.setOnMarkerClickListener(this::onMarkerClick);

        // 设置地图长按监听
        mapView.setOnMapLongClickListener(this::onMapLongClick);

        mapView.setOnMapTouchListener(new IMapView.OnMapTouchListener() {
            float lastZoomLevel = 0.0f;
            double lastSpace = 0.0;

            // Euclidean distance in pixels between two touch points. For example, (0,0) and (3,4)
            // give 5.0.
            private double distance(float x1, float y1, float x2, float y2) {
                double pow = Math.pow(x1 - x2, 2);
                double pow1 = Math.pow(y1 - y2, 2);
                return Math.sqrt(pow + pow1);
            }

            // Flags a pinch that did not zoom. Once the second finger goes down, the finger spread
            // and zoom level are recorded. A later two-finger move whose spread changed by more
            // than panelHeight pixels, while the zoom level is still the same and strictly between
            // 3 and 20, is reported once as a gesture error. Example: with panelHeight 300, a
            // spread of 200 at pointer-down and 550 now gives a move of 350, which is flagged if
            // the zoom is still 12.0.
            private void handleTouchEvent(MotionEvent event) {
                // Any exception, such as reading pointer data from an unexpected event, is only
                // printed so that touch handling on the map continues.
                try {
                    int action = event.getAction(); //事件触发方式
                    float zoomLevelNow = -1.0f;//地图当前缩放
                    double spaceNow = -1.0;//两个手指当前距离
                    double spaceMoved = -1.0;//两个手指移动的距离
                    boolean isZoomGesturesEnabled = false;//手势缩放有无
                    int cnt = event.getPointerCount(); //触摸的手指数量
                    float pressure = event.getPressure(); //接触事件的指针压力
                    float x1 = 0.0f, y1 = 0.0f, x2 = 0.0f, y2 = 0.0f; //触摸的像素坐标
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
                        // getAction() is not masked, so the pointer index stays in the high byte.
                        // 0x105 matches only ACTION_POINTER_DOWN for pointer index 1, meaning the
                        // second finger going down. It does not match a later pointer going down.
                        if (action == 0x105) { //多点触控
                            lastZoomLevel = zoomLevelNow;
                            lastSpace = spaceNow;
                        }
                        // Action 2 is ACTION_MOVE. Before any second finger goes down, lastSpace
                        // is still 0.0, so spaceMoved equals the whole current spread.
                        if (action == 2 && cnt == 2) {
                            if (Math.abs(spaceMoved) > panelHeight && zoomLevelNow < 20 && zoomLevelNow > 3) {
                                if (lastZoomLevel == zoomLevelNow) {
                                    // After this is set, no further events are checked, so the
                                    // error is tracked and the day stored at most once while it
                                    // stays true.
                                    isCancelled = true;
                                    NavLog.logError("Calculate_MapView_MotionEvent", "规划页面手势无效errorV4");
                                    NavTracker.trackEvent("规划页面手势无效errorV4", "规划页面手势无效error", null);
                                    NavStorage.putString("calculate_touch_error_day", CalendarExtKt.format(Calendar.getInstance(), "yyyy-MM-dd", Locale.CHINA));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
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

        // Without a start point, the route has to start from the current location, so location
        // permission is requested. The route is refreshed whether permission is granted or denied,
        // so the page still proceeds. Only denial shows a toast.
        if (navigationModule == null || navigationModule.start == null) {
            if (isActive()) {
                MbPermission.with(this).request(new RequestResult() {
                    @Override
                    public void onGranted(List<String> perms) {
                        if (routePresenter != null) {
                            routePresenter.onRefresh();
                        }
                    }

                    @Override
                    public void onDenied(List<String> fails, List<String> directFails) {
                        ToastManager.getInstance().show("请去【设置】开启定位相关权限");
                        if (routePresenter != null) {
                            routePresenter.onRefresh();
                        }
                    }
                }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});

            } else {
                // On the first pass, the page is marked active and an explanation dialog is shown
                // before the system request. Cancelling that dialog closes the page.
                setActive(true);
                NavHelper.showLocationPermissionDialog(new NavHelper.LocationPermissionCallback() {
                    @Override
                    public void onConfirm() {
                        MbPermission.with(CalculateRouteActivity.this)
                                .request(new RequestResult() {
                                    @Override
                                    public void onGranted(List<String> perms) {
                                        if (routePresenter != null) {
                                            routePresenter.onRefresh();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> fails, List<String> directFails) {
                                        ToastManager.getInstance().show("请去【设置】开启定位相关权限");
                                        if (routePresenter != null) {
                                            routePresenter.onRefresh();
                                        }
                                    }
                                }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, false);
            }
        } else {
            routePresenter.onRefresh();
        }
        zoomButtonView.setZoomInListener(this::onZoomIn);
        zoomButtonView.setZoomOutListener(this::onZoomOut);
    }

    private boolean onMarkerClick(IMapMarker marker) {
        return markerManager != null && markerManager.handleMarkerClick(marker);
    }

    private void handleMapClick(MBLatLng latLng) {
        String tables = bottomPresenter.getCurrentTag();
        // getCurrentTag() must not return null here, since equals is called on it. Clicking the
        // map while one of these panels is shown clears the routes.
        if (tables.equals("forbid_detail_frag")
                || tables.equals("weather_info_frag")
                || tables.equals("gas_info_frag")
                || tables.equals("epidemic_hint_frag")
                || tables.equals("start_end_frag")
        ) {
            clearRoutes();
        }
        MapClickObserver.getInstance().notifyClick("RestrictOverlay", latLng);
    }


    private void onMapLongClick(MBLatLng latLng) {
        // Other listeners are notified before the new marker is added. The previous selection is
        // restored so that only one long-press marker is on the map.
        MapClickObserver.getInstance().notifyClick("POI_MAP_CLEAR_LIS", latLng);
        if (markerManager != null) {
            // 清空之前地图上的选中点
            restoreSelectedMarker();
            // 地图长按标记
            SelectPoiMarker selectPoiMarker = new SelectPoiMarker(latLng, new BaseMarkerBean());
            selectedMarker = markerManager.addMarker(selectPoiMarker);
        }
        // 请求逆地址编码
        requestAddress(latLng);

    }

    /**
     * These are Kotlin listeners returning Unit, so Java returns null.
     */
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

    private void trackZoomClick(String type) {
        try {
            NavTracker.trackEvent("pv__calculate_zoom_btn", "pv_" + type);
            Calendar now = Calendar.getInstance();
            String today = CalendarExtKt.format(now, "yyyy-MM-dd", Locale.CHINA);
            String dayUV = (String) NavStorage.getOrDefault(KEY_CALCULATE_ZOOM_BTN_TODAY, "");
            // pv is tracked on every click. pageClick is tracked only while isLoading is false,
            // and isLoading is set right after, so later clicks skip both pageClick and the uv
            // check.
            if (!isLoading) {
                isLoading = true;
                NavTracker.trackEvent("pv__calculate_zoom_btn", "pageClick_" + type);
                // The stored value is formatted the same way as today, yyyy-MM-dd, so a plain
                // string compare detects a new day. The uv event is sent at most once per calendar
                // day. It is only checked inside the isLoading branch above.
                if (!today.equals(dayUV)) {
                    NavStorage.putString(KEY_CALCULATE_ZOOM_BTN_TODAY, today);
                    NavTracker.trackEvent("pv__calculate_zoom_btn", "uv_" + type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdvert() {
        advertView.setAdParams(new AdvertParams.Builder(new int[]{MapUtils.getClientCode("navigation_guihua")})
                .addFilter(new AdvertFrequencyFilter())
                .builder());

    }

    private void initRemoveCacheButton() {
        TextView btnRemoveCache = (TextView) findViewById(R.id.btn_remove_cache);
        // The cache-clearing button is shown and wired only when debug config is enabled.
        if (NavConfig.DebugConfig.isEnabled()) {
            btnRemoveCache.setVisibility(View.VISIBLE);
            btnRemoveCache.setOnClickListener(this::onRemoveCacheClick);
        } else {
            btnRemoveCache.setVisibility(View.GONE);
        }
    }

    private void onRemoveCacheClick(View ignore) {
        if (null != mapView) {
            NavTracker.trackEvent("tvRemoveCache_click", "tvRemoveCache_click", null);
            mapView.call(REMOVE_CACHE_LABEL, "", CalculateRouteActivity.this::showCacheResult);
        }
    }

    private void showCacheResult(String result) {
        NavTracker.trackEvent("tvRemoveCache_result", "tvRemoveCache_result_" + result, null);
        // Only the exact string "true" counts as success. A null or any other result shows the
        // failure toast.
        if ("true".equals(result)) {
            Toast.makeText(CalculateRouteActivity.this, "清理缓存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(CalculateRouteActivity.this, "清理缓存失败", Toast.LENGTH_SHORT).show();
        }
        NavLog.logDebug("result = " + result);
    }

    private void requestAddress(MBLatLng latLng) {
        RegeocodeHelper.reverseGeocode(NavRouter.getSource(), getPageAlias(),
                latLng, mbRegeocodeAddress -> onRegeocodeResult(latLng, mbRegeocodeAddress),
                CalculateRouteActivity::showRegeocodeFailure);
    }

    private Unit onRegeocodeResult(MBLatLng latLng, MBRegeocodeAddress mbRegeocodeAddress) {
        routePresenter.handleRegeocode(latLng, mbRegeocodeAddress, getRouteCallback());
        return null;
    }

    /**
     * A geocoding failure is only logged; the user is not told.
     */
    private static Unit showRegeocodeFailure(Integer code, String msg) {
        NavLog.logError("regeocodeSearch fail code = " + code + " , msg = " + msg);
        return null;
    }

    public AddressLookup.AddressLookupCallback getRouteCallback() {
        return routeCallback;
    }

    private void fillLoadItems(NavigationModule navParam) {
        if (navParam == null) {
            return;
        }
        // The list is cleared first, so repeated calls rebuild it instead of appending duplicates.
        // The resulting order is start, then via points in their given order, then end.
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
                // Null via points are skipped rather than added as empty items.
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
        // The end item is built earlier but added last, so it follows all via points.
        loadItems.add(endItem);
    }

    private void applyExtraConfig() {
        if (extraData != null) {
            showGoDestBtn = extraData.innerShowGoDestBtn == 1;

            if (navigationModule != null) {
                // Whenever extraData is present, wayPoints is overwritten, even if the list it
                // returns is empty.
                navigationModule.wayPoints = extraData.getPointList();
            }

            if (extraData.endNaviJumpConfig != null) {
                // Only non-empty values are saved, so an empty jump URL or title keeps whatever
                // was stored before.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, not only on first creation.
        startTime = System.currentTimeMillis();

        NaviPageState.getInstance().setTopPage("page_nav_route");

        if (mapView != null) {
            mapView.onResume();
        }
        // Recalculation happens only when a calculation was under way, navigation has not started
        // and there are still no paths. It is skipped for order-based entry or while a dialog is
        // open.
        if (!isNavigating() && isCalculating) {
            if (naviPathGroup == null
                    || naviPathGroup.getNaviPaths() == null
                    || naviPathGroup.getNaviPaths().size() == 0) {
                if (!isFromOrder && !dialogShowing) {
                    if (getRouteViewModel().isSettingLoaded()) {
                        calculateRoute(navigationModule);
                    } else {
                        // Settings are loaded from the store and applied first, so the
                        // recalculation uses them rather than unloaded defaults.
                        naviSettingData = naviManager.getNaviSetting();
                        applyNaviSetting(naviSettingData);
                        calculateRoute(navigationModule);
                    }
                }
            }
        }
        // Vehicle info is refreshed as long as settings are still reported as not loaded.
        if (!getRouteViewModel().isSettingLoaded()) {
            refreshVehicleInfo();
        }
        if (restrictionManager != null) {
            restrictionManager.refresh();
        }
        loadMessageCount();

        // Exposure state is collected and reported only when baseline is enabled.
        if (getNavigationParams().isBaseLineEnabled()) {
            boolean exposeGpsMessage = buildGpsMessage().isExposed();

            boolean exposureTrespass = getTrespassPopup().isExposed();

            getNavigationParams().updateExposure(exposeGpsMessage, exposureTrespass);
        }
    }

}
