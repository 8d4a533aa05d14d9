/*
 * Defines the contract between a navigation screen's presenter and its view. Presenter receives
 * route requests, the chosen route with its waypoints, and the screen lifecycle. View2 supplies
 * the activity, map view and navigation module, and accepts route drawing, location updates and an
 * end-of-navigation signal. Only signatures are declared, so call order and threading are decided
 * by the implementations.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

import java.util.List;

/**
 * 导航页面Contract
 */
public interface NavigationContract {

    interface Presenter {

        void start();

        /**
         * The parking-point list has the same type as the one View2.drawRoute takes.
         */
        void calculateRoute(MBLatLng startPoint, MBLatLng endPoint, List<MBLatLng> lstParkingPoint, MBNaviSettingData settingData);

        void onResume();

        void onPause();

        void onDestroy();

        void onRouteSelected(MBAMapNaviPathGroup mbAMapNaviPathGroup, List<WayPoint> wayPoints);
    }

    interface View2 {

        IMapView getNavigationParams();

        FragmentActivity getActivity2();

        void drawRoute(MBLatLng startLatlng, MBLatLng endPointLatlng, List<MBLatLng> lstParkingPoint);

        void updateLocation(MBMapLocation location, double lastSpeed, double lastBearing);

        void setBottomPlaceholderHeight(int height);

        NavigationModule getNavigationModule();

        boolean isNavigating();

        void clearRoute();

        void onNavigationEnd();
    }
}
