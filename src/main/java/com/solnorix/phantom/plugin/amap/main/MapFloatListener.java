/*
 * Handles taps on the home map's floating controls for MapActivity. Each handler records a
 * tracking event, then either calls into the activity's package-private fields and methods or
 * opens another page. Login-gated actions open the login page when there is no valid session. The
 * road-condition report builds a ReportBean, stores its JSON in memory under a random UUID, and
 * passes that UUID as the request's cache key. It chooses a page type and city list from the last
 * picked point, a reverse-geocoded location or nothing.
 */
package com.solnorix.phantom.plugin.amap.main;

import com.mb.lib.nav.biz.home.widget.HomeFloatListener;
import com.mb.lib.nav.lib.common.bridge.BridgeApp;
import com.mb.lib.nav.lib.common.dialog.FillTruckInfoDialog;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportAddressPoint;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportBean;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.RoutePoints;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.widget.toast.ToastUtil;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class MapFloatListener implements HomeFloatListener {
    /**
     * Activity whose presenter, mapView, floatViewWrapper, vehicleInfo, currentPoint,
     * currentAddress, adCode and restrictionEnabled are read or changed directly.
     */
    final MapActivity mapActivity;

    MapFloatListener(MapActivity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void onRouteClick() {
        EventTracker.trackClick("navigation_shouye", "map_luxian");
        // Saved route paths are cleared before the route page opens with no start or end.
        NaviRouteManager.getInstance().clearPaths();
        mapActivity.clearRoutePoints();
    }

    @Override
    public void onLocateClick() {
        EventTracker.trackClick("navigation_shouye", "map_dangqianweizhi");
        mapActivity.presenter.refreshMap();
    }

    @Override
    public void onZoomIn() {
        EventTracker.trackClick("navigation_shouye", "map_fangda");
        mapActivity.mapView.zoomIn(true);
    }

    @Override
    public void onZoomOut() {
        EventTracker.trackClick("navigation_shouye", "map_suoxiao");
        mapActivity.mapView.zoomOut(true);
    }

    @Override
    public void onTrafficToggle(boolean enable) {
        EventTracker.trackClick("navigation_shouye", "map_lukuangkaiguan");
        // The map's traffic layer and the button's selected state are set from the same flag so
        // they stay in step.
        ToastUtil.getInstance().show(enable ? R.string.tip_traffic_enable : R.string.tip_traffic_disable);
        mapActivity.mapView.setTrafficEnabled(enable);
        mapActivity.floatViewWrapper.setTRTrafficSelected(enable);
    }

    @Override
    public void onForbiddenZoneClick() {
        mapActivity.onForbiddenZoneClick();
    }

    /**
     * Three paths. With a picked point, page type 3 is used with currentAddress and adCode, and
     * the page opens at once (adCode may still be null). Without one but with a location, page
     * type 1 is used and the location is reverse geocoded. With neither, page type 1 opens with an
     * empty city list. A null presenter ends without opening anything.
     */
    @Override
    public void onRoadConditionClick() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("track_isLogin", UserSession.hasValidSession());
        EventTracker.trackEvent("navigation_shouye", "submit_roadCondition", map);
        if (!UserSession.hasValidSession()) {
            NavRouter.LoginRouter.openLogin(mapActivity);
            return;
        }
        mapActivity.onResumeCheck();
        ReqReportHomeWeb req = new ReqReportHomeWeb();
        ReportBean bean = new ReportBean();
        RoutePoints points = new RoutePoints();
        List<String> cityList = new ArrayList<>();
        // A fresh key per tap, tying the stored JSON to this request.
        String cachedKey = UUID.randomUUID().toString();
        req.setCacheKey(cachedKey);
        if (mapActivity.currentPoint != null) {
            bean.setCurrentPoint(new ReportAddressPoint(mapActivity.currentAddress,
                    String.valueOf(mapActivity.currentPoint.getLatitude()),
                    String.valueOf(mapActivity.currentPoint.getLongitude())));
            cityList.add(mapActivity.adCode);
            points.setStartPoint(new ReportAddressPoint(mapActivity.currentAddress,
                    String.valueOf(mapActivity.currentPoint.getLatitude()),
                    String.valueOf(mapActivity.currentPoint.getLongitude())));
            req.setPageType(3);
            bean.setRoutePoints(points);
            bean.setCityList(cityList);
            BridgeApp.Storage.saveInMemory(mapActivity, cachedKey, JsonUtil2.toJson(bean));
            NavRouter.NavPageRouter.openTrafficReportPage(mapActivity, req);
            return;
        }
        req.setPageType(1);
        if (mapActivity.presenter == null) {
            return;
        }
        MBMapLocation loc = mapActivity.presenter.getLocation();
        if (loc != null) {
            bean.setCurrentPoint(new ReportAddressPoint(loc.getAddress(),
                    String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude())));
            points.setStartPoint(new ReportAddressPoint(loc.getAddress(),
                    String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude())));
            // Passes two callback objects built from this listener and the same report data that
            // addCityAndSave and saveReport take.
            RegeocodeHelper.reverseGeocode(NavRouter.getSource(),
                    mapActivity.getPageAlias(), new MBLatLng(loc.getLatitude(), loc.getLongitude()),
                    new RegeocodeCallback(this, cityList, bean, points, cachedKey, req),
                    new ReportCallback(this, bean, points, cityList, cachedKey, req));
        } else {
            bean.setRoutePoints(points);
            bean.setCityList(cityList);
            BridgeApp.Storage.saveInMemory(mapActivity, cachedKey, JsonUtil2.toJson(bean));
            NavRouter.NavPageRouter.openTrafficReportPage(mapActivity, req);
        }
    }

    /**
     * Appends the resolved adCode to the city list, then stores the report and opens the page as
     * the other paths do.
     */
    Unit addCityAndSave(List cityList, ReportBean reportBean, RoutePoints routePoints,
                                          String cachedKey, ReqReportHomeWeb req, MBRegeocodeAddress address) {
        cityList.add(address.getAdCode());
        reportBean.setRoutePoints(routePoints);
        reportBean.setCityList(cityList);
        BridgeApp.Storage.saveInMemory(mapActivity, cachedKey, JsonUtil2.toJson(reportBean));
        NavRouter.NavPageRouter.openTrafficReportPage(mapActivity, req);
        return null;
    }

    /**
     * Stores the report with the city list as given, adding no city, and opens the page.
     */
    Unit saveReport(ReportBean reportBean, RoutePoints routePoints,
                                          List cityList, String cachedKey, ReqReportHomeWeb req, Integer code, String message) {
        reportBean.setRoutePoints(routePoints);
        reportBean.setCityList(cityList);
        BridgeApp.Storage.saveInMemory(mapActivity, cachedKey, JsonUtil2.toJson(reportBean));
        NavRouter.NavPageRouter.openTrafficReportPage(mapActivity, req);
        return null;
    }

    @Override
    public void onTrackClick() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("track_isLogin", UserSession.hasValidSession());
        EventTracker.trackEvent("navigation_shouye", "map_guiji", map);
        // The track list opens only when logged in, after resume data is cleared.
        if (UserSession.hasValidSession()) {
            mapActivity.onResumeCheck();
            NavRouter.NavPageRouter.openHistoryTraceList(mapActivity);
        } else {
            NavRouter.LoginRouter.openLogin(mapActivity);
        }
    }

    @Override
    public void onMessageClick() {
        NavRouter.NavPageRouter.openNavInfoCenter(mapActivity);
        EventTracker.trackClick("navigation_shouye", "message");
    }

    @Override
    public void onVehicleSettingClick() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("track_isLogin", UserSession.hasValidSession());
        EventTracker.trackEvent("navigation_shouye", "map_cheliangxinxishezhi", map);
        if (UserSession.hasValidSession()) {
            mapActivity.onResumeCheck();
            // Request code 68 makes MapActivity reload vehicle and restriction state on return.
            NavRouter.NavPageRouter.openTruckSetting(mapActivity, 68);
        } else {
            NavRouter.LoginRouter.openLogin(mapActivity);
        }
    }

    @Override
    public void onNearbyClick() {
        EventTracker.trackClick("navigation_shouye", "map-jinquchakan");
        // The nearby button only clears the map through the presenter.
        mapActivity.presenter.clearMap();
    }

    @Override
    public void onMaxHighWideClick() {
        EventTracker.trackClick("navigation_shouye", "click_maxHighWide");
        if (UserSession.hasValidSession()) {
            // Same size test as updateRestrictionState: both height and width must parse above 0.
            // Each tap flips restrictionEnabled, which the forbidden-zone popup also writes, and
            // passes the new value to the presenter.
            if (mapActivity.vehicleInfo != null && NumberParser.parseDoubleOr(mapActivity.vehicleInfo.vehicleHeight, 0.0) > 0.0
                    && NumberParser.parseDoubleOr(mapActivity.vehicleInfo.vehicleWidth, 0.0) > 0.0) {
                mapActivity.restrictionEnabled = !mapActivity.restrictionEnabled;
                mapActivity.presenter.setLocationEnabled(mapActivity.restrictionEnabled);
            } else {
                FillTruckInfoDialog dialog = new FillTruckInfoDialog(mapActivity);
                dialog.setFillTruckInfoAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EventTracker.trackClick("navigation_shouye", "click_fillTruckInfo");
                        NavRouter.NavPageRouter.openTruckSetting(mapActivity, 68);
                        dialog.dismiss();
                        return null;
                    }
                });
                dialog.show();

                EventTracker.trackEvent("navigation_shouye", "constraintFillHighWide");
            }
        } else {
            NavRouter.LoginRouter.openLogin(mapActivity);
        }
    }
}
