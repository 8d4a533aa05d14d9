/*
 * Defines the contract for a route planning and navigation screen, with the same calculateRoute,
 * onRouteSelected and drawRoute signatures as NavigationContract. Presenter takes route
 * calculation and refresh, gas station, pass-way point and reverse-geocode input, plus lifecycle
 * and back-press events, and can report messages, weather and state. View2 exposes the activity,
 * map view, vehicle data, settings and route view model, and shows route, gas, weather,
 * restriction and vehicle panels. The two sides share WayPoint lists and the AddressLookup
 * callback type from RegeocodeContract, while ordering rules are left to the implementations.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.api.rsp.RoutePlanGasListRes;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdContent;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.solnorix.phantom.plugin.amap.main.restriction.RestrictionOverlay;
import com.solnorix.phantom.plugin.amap.nav_net.model.RouteConfigInfo;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

import java.util.ArrayList;
import java.util.List;

public interface RouteNavigationContract {

    interface Presenter {

        void onCreate();

        void showGasStation(GasInfoBean gasInfoBean);

        void onRouteSelected(MBAMapNaviPathGroup mbAMapNaviPathGroup, List<WayPoint> wayPoints);

        void calculateRoute(MBLatLng startPoint, MBLatLng endPoint, List<MBLatLng> lstParkingPoint,
                            MBNaviSettingData settingData);

        /**
         * The AddressLookup argument has the same type that View2.getRegeocodeCallback returns, so
         * a caller can pass the view's own callback here.
         */
        void handleRegeocode(MBLatLng point, MBRegeocodeAddress result, RegeocodeContract.AddressLookup addressLookupCallback);

        void onGasSelected(GasInfoBean gasStationBean);

        void addPassWayPoint(MBLatLng center, PassWayPoint bean);

        void onResume();

        void onPause();

        void onDestroy();

        void onBackPressed();

        void onStop();

        void onRefresh();

        void hideLoading();

        boolean isRouteCalculating();

        boolean isRouteNavigating();

        void showMessage(String message);

        /**
         * isError is varargs, so callers may leave it out; the implementation then receives an
         * empty array and must pick its own default.
         */
        void showToast(String content, boolean... isError);

        void showWeather(WeatherAlongTheWayBean weatherAlongTheWay);

        void updateState(boolean isStateChanged, boolean isPause);

        void updateRoutes(boolean calculateRouteOnly, boolean isRefresh, List<WayPoint> wayPoints);

        /**
         * Like updateRoutes it takes calculateRouteOnly and the waypoint list, and it also adds
         * the start point, a panel flag and isAmended.
         */
        void refreshRoute(boolean calculateRouteOnly, boolean showNavigationPanel, List<WayPoint> wayPoints, MBLatLng startPoint, boolean isAmended);

        void setCurrentStep(int selectableIndex);

        void onNavigationStart();

        void onNavigationEnd();
    }

    interface View2 {

        void showRouteConfig(RouteConfigInfo routeConfigInfo);

        void showGasList(RoutePlanGasListRes gasInfoBean);

        void showAddress(String poiName);

        void showVehicle(Vehicle vehicle);

        void showVehicleInfo(VehicleInfoModel vehicleInfoModel);

        void showWeatherInfo(WeatherInfoByCityIdContent weatherInfoByCityIdContent);

        void showTips(boolean isYawLong, String content, boolean isFirstTipsInJourney, boolean isNightOrRain);

        void showRestriction(RestrictionOverlay restrictionOverlay);

        void showGasDetail(GasInfoBean scanGasInfoBean);

        void showPassWayPoints(List<PassWayPoint> passWays);

        void onTabChanged(int checkedId);

        void drawRoute(MBLatLng startLatlng, MBLatLng endPointLatlng, List<MBLatLng> lstParkingPoint);

        /**
         * Takes only the location, unlike NavigationContract.View2.updateLocation, which also
         * takes speed and bearing.
         */
        void updateLocation(MBMapLocation location);

        void onRestrictionCountChanged(int count);

        void setNightMode(boolean b);

        void setZoomLevel(int zoomLevel);

        void setMuted(boolean b);

        /**
         * Both getActivity2 and getActivity return a FragmentActivity, whereas the View2 of
         * NavigationContract declares only getActivity2.
         */
        FragmentActivity getActivity2();

        FragmentActivity getActivity();

        void showRouteDetail();

        void applySettings(MBNaviSettingData settingData);

        NavigationModule getNavigationModule();

        MBVehicleInfo getVehicleInfo();

        RegeocodeContract.AddressLookup getRegeocodeCallback();

        /**
         * View2 has its own isCalculating and isNavigating, separate from
         * Presenter.isRouteCalculating and isRouteNavigating.
         */
        boolean isCalculating();

        boolean isOffline();

        boolean isMapReady();

        boolean isTrafficEnabled();

        IMapView getMapView();

        void refreshMap();

        boolean isSimulating();

        void resetNavigation();

        void hideRouteSettings();

        CalculateRouteViewModel getCalculateRouteViewModel();

        void clearRoutes();

        PgcSettingResponse.SettingResult getPgcSettingResult();

        boolean isNavigating();

        void showFuelPanel();

        void hideFuelPanel();

        void showWeatherPanel();

        void hideWeatherPanel();

        void showRestrictionPanel();

        void hideRestrictionPanel();

        void showSettingsDialog();

        boolean isVoiceEnabled();

        void stopSimulation();

        /**
         * Takes the whole weather list as an ArrayList, while Presenter.showWeather takes a single
         * WeatherAlongTheWayBean.
         */
        void showWeatherList(ArrayList<WeatherAlongTheWayBean> weatherInfoList);

        /**
         * Takes a list of point lists, unlike drawRoute, which takes a start, an end and parking
         * points.
         */
        void drawRoutes(List<List<MBLatLng>> allPoints);
    }
}
