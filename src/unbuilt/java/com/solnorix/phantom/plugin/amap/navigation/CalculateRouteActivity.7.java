package com.solnorix.phantom.plugin.amap.navigation;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.WeatherInfoFragType;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdContent;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.FillTruckInfoDialog;
import com.mb.lib.nav.lib.common.manager.report.NavigationReport;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.map.marker.overlay.WeatherMarker;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqRouteCarSizeLimitList;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NavHelper;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.mb.lib.nav.lib.common.widget.calculate.WeatherInfoFragment;
import com.mb.lib.nav.lib.common.widget.comm.popup.ForbiddenAreaPopup;
import com.mb.lib.nav.lib.common.widget.map.NavEntranceWidget;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.solnorix.common.toast.ToastHelper;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigInfo;
import com.solnorix.phantom.plugin.amap.navigation.view.GuideConfigDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.PreferenceDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.ui.DensityUtils;
import com.lorvonix.lib.advert.view.vfloat.FloatAdvertView;
import com.lorvonix.lib.permission.MbPermission;
import com.lorvonix.lib.permission.RequestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Route-planning screen that wires map markers, weather, restriction entry points and route
 * reports to the RouteNavigationContract presenter held in dataSource.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.MainView, RegeocodeContract.AddressLookup.Listener, RouteNavigationContract.View2 {

    private final RouteNavigationContract.Presenter dataSource;

    private IMapView mapView;
    private NavEntranceWidget entranceWidget;
    private boolean isFromOrder;
    private boolean hasEndLoad;
    private MapHomeFuncView funcView;
    private MarkerManager2 markerManager;
    private GuideConfigDialog routeBottomView;
    private long startTime;

    private final FragSwitcher bottomPresenter;
    private RelativeLayout bottomContainer;
    private RelativeLayout bottomLayout;
    private VehicleInfoDialog cargoInfoDialog;
    private ImageView locateIcon;

    private PreferenceDialog routeSummaryView;
    private RegeocodeContract.AddressLookup.AddressLookupCallback routePresenter;
    private MarkerManager2.MarkerWrapper selectedMarker;

    public RouteChangePopup loadingPanel;
    public boolean isFullScreen;
    private int resultCode;
    private boolean hasVehicleSize;
    private Vehicle vehicle;
    private boolean isHasGas;
    private boolean hasRestriction;
    private ForbiddenAreaPopup dialogHelper;
    private FloatAdvertView advertView;
    private String endTipsName;
    private int selectedIndex;

    /**
     * Logged-out users get a login prompt, logged-in users without a vehicle size get the
     * fill-truck-info dialog, and only the rest reach the forbidden-area popup. The popup is still
     * skipped when dialogHelper is null or activation fails.
     */
    private void showForbiddenZoneEntry() {
        EventTracker.track("navigation_guihua", "click_forbiddenZone");
        if (UserSession.hasValidSession()) {
            if (hasVehicleSize) {
                RelativeLayout forbiddenContainer = findViewById(R.id.rl_route_root);
                // Offsets the popup by the bottom panel's measured height plus 35dp, e.g. 400px +
                // 35dp at density 3 = 505px. The measured height is 0 until the panel has been
                // laid out.
                int skipHeight = bottomLayout.getMeasuredHeight() + DensityUtils.dp2px(this, 35);
                if (dialogHelper != null) {
                    dialogHelper.setSource("navigation_guihua");
                    if (ActivationChecker.isActivated(getActivity2())) {
                        dialogHelper.show(this, forbiddenContainer, hasRestriction, hasEndLoad, skipHeight);
                    }
                }
            } else {
                FillTruckInfoDialog dialog = new FillTruckInfoDialog(this);
                dialog.setFillTruckInfoAction(() -> {
                    EventTracker.track("navigation_guihua", "click_fillTruckInfo");
                    // Request code 69 is also used by the truck-preset button, so both paths
                    // return through the same result code.
                    NavRouter.NavPageRouter.openTruckSetting(CalculateRouteActivity.this, 69);
                    dialog.dismiss();
                    return null;
                });
                dialog.show();
            }
        } else {
            DialogConfigInfo bodyInfo = new DialogConfigInfo();
            bodyInfo.title = "提示";
            bodyInfo.info = "享受您的专属禁区提醒（限高/宽、限重等），请先登录并填写您的货车信息。";
            bodyInfo.buttonInfo = "去登录";
            bodyInfo.buttonUrl = "1";
            bodyInfo.popupCode = 200901;
            new GuideConfigDialog(this, "", bodyInfo, new GuideConfigDialog.ConfigDialogListener() {
                @Override
                public void onGotoUrl(String url) {
                    // The url argument is ignored; any button tap opens the login page.
                    NavRouter.LoginRouter.openLogin(CalculateRouteActivity.this);
                }

                @Override
                public void onClose() {
                }
            }).show();
        }
    }

    private void handleWeatherClick() {
        EventTracker.track("navigation_guihua", "weather");
        // isHasGas is true while weather markers are shown, so a tap hides them. Otherwise
        // dataSource.onResume() is called to load them.
        setWeatherEnabled(!isHasGas);
    }

    private void submitRoadCondition() {
        //路况上报
        HashMap<String, Object> params = new HashMap<>();
        params.put("track_isLogin", UserSession.hasValidSession());
        EventTracker.trackWithParams("navigation_guihua", "submit_roadCondition", params);
        if (UserSession.hasValidSession()) {
            MBAMapNaviPath path = NaviRouteManager.getInstance().getSelectedPath();
            // A selected path with coordinates sends no address. Otherwise the presenter's address
            // is sent if one exists, else none. All three callbacks open the same report page.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_navigation_cr_restriction:
                // 路径查看详情
                showRouteDetail();
                break;
            case R.id.ll_navi_refresh:
                refreshRoute();
                EventTracker.track("navigation_guihua", "guihua_shuaxin");
                break;
            case R.id.ll_navi_setting:
                EventTracker.track("navigation_guihua", "guihua_pianhaoshezhi");
                if (routeSummaryView != null) {
                    routeSummaryView.show();
                }
                break;
            case R.id.ll_navigation_cr_location:
                // Whether the location permission is granted or denied, the route is refreshed
                // either way.
                if (isActive()) {
                    MbPermission.with(this).request(new RequestResult() {
                        @Override
                        public void onGranted(List<String> list) {
                            EventTracker.track("navigation_guihua", "guihua_dangqianweizhi");
                            dataSource.onRefresh();
                        }

                        @Override
                        public void onDenied(List<String> list, List<String> list1) {
                            ToastHelper.getInstance().show("请去【设置】开启定位相关权限");
                            dataSource.onRefresh();
                        }
                    }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                } else {
                    // Marked active before the explanation dialog, so the next tap requests the
                    // permission directly.
                    setActive(true);
                    NavHelper.showLocationPermissionDialog(new NavHelper.LocationPermissionCallback() {
                        @Override
                        public void onGranted() {
                            MbPermission.with(CalculateRouteActivity.this).request(new RequestResult() {
                                @Override
                                public void onGranted(List<String> list) {
                                    EventTracker.track("navigation_guihua", "guihua_dangqianweizhi");
                                    dataSource.onRefresh();
                                }

                                @Override
                                public void onDenied(List<String> list, List<String> list1) {
                                    ToastHelper.getInstance().show("请去【设置】开启定位相关权限");
                                    dataSource.onRefresh();
                                }
                            }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        }

                        @Override
                        public void onDenied() {
                            // Declining the explanation dialog closes the whole screen.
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
                EventTracker.trackWithParams("navigation_guihua", "guihua_cheliangxinxishezhi", params);
                if (UserSession.hasValidSession()) {
                    NavRouter.NavPageRouter.openTruckSetting(this, 69);
                } else {
                    NavRouter.LoginRouter.openLogin(this);
                }
                break;
            case R.id.map_limit_entrance:
                // 限高限宽入口
                EventTracker.track("navigation_guihua", "click_maxHighWide");
                if (UserSession.hasValidSession()) {
                    vehicle = VehicleConfig.getCurrentVehicle();
                    // A null vehicle is treated like a non-small car and uses the "1" profile.
                    VehicleInfo info = vehicle == null || !vehicle.isSmallCar() ? VehicleConfig.getVehicleInfo("1") : VehicleConfig.getVehicleInfo("0");
                    // Height and width must both parse to a value above zero. Text that fails to
                    // parse falls back to 0.0, so it counts as missing truck info and shows the
                    // fill dialog.
                    if (info != null && !(NumberParser.parseDoubleOr(info.vehicleHeight, 0.0) <= 0.0 || NumberParser.parseDoubleOr(info.vehicleWidth, 0.0) <= 0.0)) {
                        if (entranceWidget != null) {
                            // With no limits on the route a toast is shown instead of the list. A
                            // null entranceWidget makes the tap do nothing.
                            if (entranceWidget.getmCount() > 0) {
                                ReqRouteCarSizeLimitList req = new ReqRouteCarSizeLimitList();
                                ReqRouteCarSizeLimitList.Extra extra = new ReqRouteCarSizeLimitList.Extra();
                                ArrayList<String> ids = new ArrayList<String>();
                                // The limit info value may be null, and null items are skipped, so
                                // the request can carry an empty id list.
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
                                ToastHelper.getInstance().showRes(R.string.calculate_no_limit_tips);
                            }
                        }
                    } else {
                        //填充货车信息
                        FillTruckInfoDialog dialog = new FillTruckInfoDialog(this);
                        dialog.setFillTruckInfoAction(() -> {
                            EventTracker.track("navigation_guihua", "click_fillTruckInfo");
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

    public void setWeatherEnabled(boolean enable) {
        if (enable) {
            dataSource.onResume();
        } else {
            clearWeather();
        }
    }

    public void clearWeather() {
        // Cleared before updateState so the presenter sees weather as off.
        isHasGas = false;
        // While navigating the first flag is always true. Otherwise it follows small-car or
        // restriction state.
        if (dataSource.isRouteNavigating()) {
            dataSource.updateState(true, hasEndLoad);
        } else {
            dataSource.updateState((vehicle != null && vehicle.isSmallCar()) || hasRestriction, hasEndLoad);
        }

        refreshWeatherPanel();

        if (markerManager != null) {
            markerManager.removeMarkersByType("type_weather");
        }

        // Drops the reference when the selected marker was one of the weather markers just
        // removed. getData() is assumed non-null here.
        if (selectedMarker != null && selectedMarker.getData().getType().equals("type_weather")) {
            selectedMarker = null;
        }
        // Type 6 is the weather entry in funcView; funcView is used without a null check.
        funcView.setSelectedByType(6, false);
    }

    @Override
    public void showWeatherInfo(WeatherInfoByCityIdContent infoContent) {
        // Counts a dialog view only when switching to the weather fragment, not when it is
        // refreshed in place. getCurrentTag() must not be null.
        boolean current = bottomPresenter.getCurrentTag().equals("weather_info_frag");
        if (!current) {
            DialogTracker.trackDialogPv(200921);
        }
        bottomPresenter.showFragment(WeatherInfoFragType.INSTANCE, new WeatherInfoFragment.WeatherInfoData(infoContent));
    }

    @Override
    public boolean isMapReady() {
        // Returns the weather-shown flag.
        return isHasGas;
    }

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

    public void refreshWeatherPanel() {
        restoreSelectedMarker();
        boolean current = bottomPresenter.getCurrentTag().equals("weather_info_frag");
        // Routes are cleared only while the weather fragment is the current bottom panel.
        if (current) {
            clearRoutes();
        }
    }

    @Override
    public void showWeatherList(ArrayList<WeatherAlongTheWayBean> weatherList) {
        // An empty list leaves the previous weather flag and markers untouched.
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
                // Exact double comparison, so only identical coordinates match. The scan continues
                // after a match, which does not change the result.
                if (bean.getLat() == point.getLatitude() && bean.getLon() == point.getLongitude()) {
                    isPassPoint = true;
                }
            }
            bean.setPassWayPoint(isPassPoint);
            MarkerItem weatherItem = new WeatherMarker(new MBLatLng(bean.getLat(), bean.getLon()),
                    false, bean);
            markers.add(weatherItem);
        }

        if (dataSource.isRouteNavigating()) {
            // Unlike clearWeather, the second flag is always false here.
            dataSource.updateState(true, false);
        } else {
            dataSource.updateState((vehicle != null && vehicle.isSmallCar()) || hasRestriction, false);
        }

        if (markerManager != null) {
            // Markers are built even when markerManager is null but are then not shown.
            markerManager.addMarkers(markers);
        }
    }

    private void updateWeatherFunc(boolean show) {
        // The weather entry is visible only in full screen, whatever show says.
        funcView.setVisibleByType(6, isFullScreen && show);
    }

    //重新规划
    private void refreshRoute() {
        calculateRoute(navigationModule);
    }

    /**
     * Joins the chosen preferences with "|" in the fixed order charge, congestion, highway, no
     * highway. For example, avoid-charge plus highway gives "<avoid charges>|<highway>". A null
     * setting or no flags set gives the no-preference text.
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
            // A separator is added only when some text already precedes, so there is never a
            // leading "|".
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

}
