/*
 * Groups the interfaces that make up the main map screen. MainView is the host screen: it exposes
 * the activity, map view, container and layout ids, plus display operations. MapController is the
 * presenter side, covering lifecycle, camera, markers and location. MapLayoutListener toggles
 * individual screen regions and sets titles, and SearchListener and DialogListener are narrower
 * callbacks. LayoutControllerImpl reads MainView.getMainLayout and isRouteMode and drives the
 * MapLayoutListener setters. BaseMapPresenter implements the lifecycle and location parts of
 * MapController on top of MainView.getMapView. PoiPresenter builds marker overlays from
 * getActivity, getContainer and getMapView.
 */
package com.solnorix.phantom.plugin.amap.main.map;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.map.marker.LimitPoiOverlay;
import com.mb.lib.nav.lib.common.util.popup.TrespassPopup;
import com.solnorix.phantom.plugin.amap.common.model.SearchItem;
import com.solnorix.phantom.plugin.amap.main.model.MainLayout;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigContent;
import com.solnorix.phantom.plugin.amap.nav_net.model.UgcShowModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

import io.reactivex.Observable;

import java.util.List;

public interface MainMapContract {

    /**
     * Host screen; implementers hand out their activity and map pieces to the controllers and
     * presenters.
     */
    interface MainView {

        /**
         * LayoutControllerImpl uses this to check that the activity is not finishing and to look
         * up views by id.
         */
        FragmentActivity getActivity();

        void setLayoutState(StateEntry entry);

        void resetLayout();

        TrespassPopup getTitleBar();

        void dismissDialogs();

        void setZoomLevel(boolean zoomToSpan, float zoom);

        Observable<MBMapLocation> locationStream();

        void showPosition(String locName, double lat, double lng);

        void animateCamera(MBCameraUpdate update);

        /*
         * 展示车辆信息
         */
        void showVehicle(VehicleInfoModel vehicleInfoModel);

        /**
         * 展示限行
         */
        void showLimit(LimitInfoModel.LimitItem limitItem);

        boolean isFullScreen();

        void showConfig(NearlyConfigEntity data);

        void showRestrictions(String path, List<RestrictionRule> restrictionRules);

        void showMapTip(LimitPoiOverlay tip);

        void refresh();

        /**
         * In the MAIN layout state, the search region is visible only while this returns true.
         */
        boolean isRouteMode();


        /**
         * Target of the control, gesture and location-style setup performed in
         * BaseMapPresenter.onResume.
         */
        IMapView getMapView();

        /**
         * Passed to PoiMarkerOverlay as the container for POI markers.
         */
        FrameLayout getContainer();

        /**
         * Read once when LayoutControllerImpl is built; supplies mainFullContainerLayoutId and
         * bottomLayoutId.
         */
        MainLayout getMainLayout();
    }

    /**
     * Presenter side of the main map; BaseMapPresenter supplies onResume, onInit and
     * locationStream.
     */
    interface MapController {

        void onDestroy();

        // 初始化地图view
        void onResume();

        // 初始化地图
        void onInit();

        void setLayoutState(StateEntry state);

        void hideDialogs();

        void resetCamera();

        void startNavigation();

        void addMarkerAt(MBLatLng mbLatLng);

        void clearMap();

        void moveCamera(MBCameraPosition userTargetPosition);

        void moveToLatLng(MBLatLng mbLatLng);

        void setControlsVisible(boolean compass, boolean locateBtn);

        void setLocationEnabled(boolean enabled);

        void refreshMap();

        MBMapLocation getLocation();

        SearchItem getSearchItem();

        // 状态
        boolean isLoading();

        boolean isNavigating();

        boolean isOnline();

        boolean isMapReady();

        boolean onMarkerClick(IMapMarker marker);


        /**
         * In BaseMapPresenter this emits at most one fix and then completes; a failed request
         * leaves it open.
         */
        Observable<MBMapLocation> locationStream();
    }


    /**
     * Region toggles driven by LayoutControllerImpl through a weak reference, so the implementer
     * must be kept alive elsewhere.
     */
    interface MapLayoutListener {

        void setHeaderVisible(boolean visible);

        void setSubTitle(String subTitle);

        void setFooterVisible(boolean visible);

        void setBottomVisible(boolean visible);

        void setLocationVisible(boolean visible);

        void setTopVisible(boolean visible);

        void setSearchVisible(boolean visible);

        void setMarkerVisible(boolean visible);

        void setRouteVisible(boolean visible);

        void setMainTitle(String mainTitle);

        Context getContext();

    }

    // 地图搜索
    interface SearchListener {

        void onSearchText(String searchText);

        void onSearchClosed();

    }

    // Dialog
    interface DialogListener {

        void onDialogConfig(DialogConfigContent model);

        void onUgcShow(UgcShowModel model);

    }



}
