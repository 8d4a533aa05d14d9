package com.solnorix.phantom.plugin.amap.navigation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.fragtype.ForbidDetailFragType;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.GasInfoFragType;
import com.mb.lib.nav.biz.calculate.fragtype.RouteDetailFragType;
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.util.json.JsonUtils2;
import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCostContent;
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherAlongTheWayBean;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerManager2;
import com.mb.lib.nav.lib.common.map.marker.overlay.ForbiddenMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.GasStationMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.LimitMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.PassPointMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.StartEndMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.WeatherMarker;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.trade.req.ReqJumpCostCalculate;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.widget.calculate.ForbidDetailFragment;
import com.mb.lib.nav.lib.common.widget.calculate.GasInfoFragment;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;
import com.solnorix.phantom.plugin.amap.navigation.AddressLookup;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route-planning screen that draws markers for the calculated routes and swaps the bottom panel
 * between route, gas station and forbidden-road details. At most one marker is shown as selected
 * at a time, held in selectedMarker. Every exit path of a method must call AppMethodBeat.o with
 * the same id passed to AppMethodBeat.i, so any new early return needs its own matching call.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener,
        MainMapContract.DialogListener, AddressLookup.RouteCalcListener, CalculateRouteContract.RouteView {
    private final CalculateRouteContract.RoutePresenter routePresenter;
    private IMapView mapView;
    private View bottomPlaceholderView;


    private MarkerManager2 markerManager;
    private MarkerManager2.MarkerWrapper selectedMarker;

    private final MBVehicleInfo defaultVehicleInfo;

    private final DriverOrderStore orderNaviDialog;
    private int mapPaddingTop;
    private int mapPaddingBottom;
    private boolean isCalculating;
    private boolean isFirstLaunch;
    private long configLoadTime;
    private long currentTime;
    private boolean avoidHighway;

    private boolean hasStartTips;
    private PgcSettingResponse.SettingResult settingResult;
    private MBLatLng endLatLng;
    private String endTipsName;

    private String sourceParam;
    private boolean isRouteDrawn;

    private boolean isFromOrder;

    private final List<Integer> limitIds;
    private final List<GasInfoBean> filteredGasStations;
    private MBVehicleInfo vehicleInfo;
    private final FragSwitcher fragmentManager;

    private final List<WayPoint> wayPoints;

    /**
     * Does nothing when no stations passed the filter. Existing gas station markers are removed
     * first, so calling this again replaces them instead of adding duplicates.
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

    public void showGasStationDetail(GasInfoBean bean) {
        AppMethodBeat.i(518699);
        Map<String, String> param = new HashMap<>();
        param.put("station_id", bean.getId());
        param.put("refer_id", bean.getReferId());
        DialogTracker.trackExposure("navigation_guihua", "gasstation_message", "contents", param);
        // The dialog page view is counted only when the gas info panel is not already showing, so
        // tapping another station while it is open is not counted again.
        if (!fragmentManager.getCurrentTag().equals("gas_info_frag")) {
            DialogTracker.trackDialogPv(200922);
        }
        fragmentManager.showFragment(GasInfoFragType.INSTANCE, new GasInfoFragment.GasInfoData(bean));
        AppMethodBeat.o(518699);
    }

    public void resetMarkerSelection() {
        AppMethodBeat.i(518700);
        restoreSelectedMarker();
        AppMethodBeat.o(518700);
    }

    @Override
    public CalculateRouteViewModel getCalculateViewModel() {
        AppMethodBeat.i(518701);
        CalculateRouteViewModel viewModel = getRouteViewModel();
        AppMethodBeat.o(518701);
        return viewModel;
    }

    @Override
    public void addGasStationPassPoint(GasInfoBean bean) {
        AppMethodBeat.i(518702);
        // With no pass point list at all, this returns without any toast.
        List<MBNaviLatLng> passPoints = NaviRouteManager.getInstance().getPassPoints();
        if (CollectionUtils.isEmpty(passPoints)) {
            AppMethodBeat.o(518702);
            return;
        }
        boolean isSamePoint = false;
        // Five existing pass points is the cap, so a sixth is refused.
        boolean isOverLimit = passPoints.size() >= 5;
        for (MBNaviLatLng latLng : passPoints) {
            // Coordinates must match exactly, as doubles, to count as a duplicate. A station a
            // tiny distance away is treated as a new point.
            if (bean.getLon() == latLng.getLongitude() && bean.getLat() == latLng.getLatitude()) {
                isSamePoint = true;
            }
        }
        // When a duplicate is found, the duplicate toast is shown instead of the limit toast, even
        // if the limit is also reached.
        if (isSamePoint) {
            ToastHelper.getInstance().makeText(com.solnorix.phantom.plugin.amap.R.string.calculate_passpoint_same).show();
            AppMethodBeat.o(518702);
            return;
        }
        if (isOverLimit) {
            ToastHelper.getInstance().makeText(com.solnorix.phantom.plugin.amap.R.string.calculate_passpoint_over).show();
            AppMethodBeat.o(518702);
            return;
        }
        // The selection is cleared and the route panel shown again only after the presenter has
        // taken the point.
        routePresenter.addPassPoint(bean);
        resetMarkerSelection();
        showRouteDetail();
        AppMethodBeat.o(518702);
    }

    public void removeGasStationPassPoint(GasInfoBean bean) {
        AppMethodBeat.i(518703);
        routePresenter.removePassPoint(bean);
        resetMarkerSelection();
        showRouteDetail();
        AppMethodBeat.o(518703);
    }

    @Override
    public void setBottomPlaceholderHeight(int height) {
        AppMethodBeat.i(518704);
        if (bottomPlaceholderView != null) {
            ViewGroup.LayoutParams layoutParams = bottomPlaceholderView.getLayoutParams();
            // Keep at least one pixel so the placeholder never collapses completely
            layoutParams.height = height <= 0 ? 1 : height;
            bottomPlaceholderView.setLayoutParams(layoutParams);
        }
        AppMethodBeat.o(518704);
    }

    @Override
    public void showRouteDetail() {
        AppMethodBeat.i(518705);
        // The selection is cleared first, so no marker stays highlighted while the route panel is
        // open.
        restoreSelectedMarker();
        fragmentManager.showFragment(RouteDetailFragType.INSTANCE, getRouteViewModel().getSelectedRouteInfo().getValue());
        refreshRouteState(true);
        AppMethodBeat.o(518705);
    }

    @Override
    public void clearMapOverlays() {
        AppMethodBeat.i(518706);
        getRouteOverlay().clearAll();
        getMarkerOverlay().clear();
        getLabelOverlay().clear();
        AppMethodBeat.o(518706);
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
        AppMethodBeat.i(518707);
        // The marker is redrawn by type. Gas, weather, limit and pass-way data are matched by
        // their data class. Forbidden markers are matched by the type string alone, and
        // PassWayPoint data is split into pass point or start/end by its type. Any other kind is
        // removed and not drawn again. markerItem is assumed non-null whenever selectedMarker is
        // set.
        if (selectedMarker != null) {
            IMapMarker marker = selectedMarker.getMapMarker();
            MarkerItem markerItem = selectedMarker.getItem();
            if (marker != null) {
                marker.remove();
                if (markerManager != null) {
                    markerManager.removeMarker(marker.getId());
                }
            }
            // The item is marked unselected even when markerManager is null, although no marker is
            // redrawn in that case.
            markerItem.setSelected(false);
            if (markerManager != null) {
                if (markerItem.getData() instanceof GasInfoBean) {
                    markerManager.addMarker2(new GasStationMarker(markerItem.getLatLng(), false, markerItem.getData(), markerItem.getZoomLevels()));
                }
                if (markerItem.getData() instanceof WeatherAlongTheWayBean) {
                    markerManager.addMarker2(new WeatherMarker(markerItem.getLatLng(), false, markerItem.getData()));
                }

                if (markerItem.getData() instanceof LimitInfoModel.LimitItem) {
                    markerManager.addMarker2(new LimitMarker(markerItem.getLatLng(), false, markerItem.getData(), limitIds));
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
        // Small cars get no width/height limit markers.
        Vehicle vehicle = VehicleConfig.getCurrentVehicle();
        if (vehicle != null && vehicle.isSmallCar()) {
            AppMethodBeat.o(518708);
            return;
        }
        List<MarkerItem> list1 = new ArrayList<>();
        for (LimitInfoModel.LimitItem limitItem : list) {
            if (limitItem != null) {
                // lat and lon arrive as strings and must parse as doubles. A null or malformed
                // value throws here.
                LimitMarker limitMarker = new LimitMarker(new MBLatLng(Double.parseDouble(limitItem.lat), Double.parseDouble(limitItem.lon)), false, limitItem, limitIds);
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

    @Override
    public void hideFuelPanel() {
        AppMethodBeat.i(518709);
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_limit_width_height");
        }
        AppMethodBeat.o(518709);
    }

    @Override
    public void showWeatherPanel() {
        AppMethodBeat.i(518710);
        // Opening this panel removes the pass point markers.
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_pass_point");
        }
        AppMethodBeat.o(518710);
    }

    @Override
    public void hideWeatherPanel() {
        AppMethodBeat.i(518711);
        // Closing this panel redraws the forbidden-road markers from the view model, replacing any
        // that are already drawn. With no list, nothing changes.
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

    @Override
    public void showRestrictionPanel() {
        AppMethodBeat.i(518712);
        if (markerManager != null) {
            markerManager.removeMarkersByType("type_forbidden");
        }
        AppMethodBeat.o(518712);
    }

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

    @Override
    public void hideRestrictionPanel() {
        AppMethodBeat.i(518714);
        // The start tip shows only when a source name exists, hasStartTips is set and the route is
        // not being recalculated.
        boolean isShowTips = !TextUtils.isEmpty(sourceParam) && hasStartTips && !getRouteViewModel().isRecalculating();
        PassWayPoint point = getRouteViewModel().getPassWayPoint().getValue();
        if (point == null || point.latLng == null) {
            AppMethodBeat.o(518714);
            return;
        }
        // This changes the PassWayPoint held by the view model in place, so the tip state stays on
        // that object for later reads.
        point.showTips = isShowTips;
        point.tipsName = sourceParam;
        StartEndMarker startEndMarker = new StartEndMarker(point.latLng, false, point);
        if (markerManager != null) {
            markerManager.addMarker2(startEndMarker);
        }
        AppMethodBeat.o(518714);
    }

    @Override
    public void showSettingsDialog() {
        AppMethodBeat.i(518715);
        PassWayPoint point = getRouteViewModel().getPassWayPointNext().getValue();
        if (point == null || point.latLng == null) {
            AppMethodBeat.o(518715);
            return;
        }
        // The end tip is overwritten only when an end is set, avoidHighway is true and endTipsName
        // is non-empty. Otherwise the point keeps whatever tip fields it already had.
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

    @Override
    public void showForbiddenDetail() {
        AppMethodBeat.i(518716);
        List<ForbiddenModel> forbiddenList = getRouteViewModel().getForbiddenList().getValue();
        if (forbiddenList == null || forbiddenList.size() <= 0) {
            AppMethodBeat.o(518716);
            return;
        }
        // Only the first forbidden entry is shown in detail.
        ForbiddenModel model = forbiddenList.get(0);
        if (model != null && markerManager != null) {
            // The previous selection is restored before this marker is replaced, so only one
            // marker is drawn as selected. The unselected forbidden marker is then removed by its
            // tag, and a selected copy takes its place.
            restoreSelectedMarker();
            markerManager.removeMarker(model.getMarkerTag());
            selectedMarker = markerManager.addMarker2(new ForbiddenMarker(new MBLatLng(model.lat, model.lon), true, model));
            // false here, where showRouteDetail passes true, because the forbidden detail panel
            // replaces the route panel.
            refreshRouteState(false);
            DialogTracker.trackDialogPv(200920);
            fragmentManager.showFragment(ForbidDetailFragType.INSTANCE,
                    new ForbidDetailFragment.ForbidInfoData(model));

            // The camera moves to the forbidden point first, and then the zoom is fixed at 16.
            MBCameraUpdate update = MBCameraUpdate.build().isNewPosition(false).setTarget(new MBLatLng(model.lat, model.lon));
            mapView.animateCamera(update);
            mapView.setZoom(16.0F);
        }

        AppMethodBeat.o(518716);
    }

    private void calculateJumpCost() {
        AppMethodBeat.i(518717);
        ReqJumpCostCalculate req = new ReqJumpCostCalculate();
        // The route count is sent as the position, with 0 when it has no value yet.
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
        // Explicit lat/lon is used only when both values are above zero. Otherwise the stored
        // latlng is used, and points with neither are left out. pointList must not be null here.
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
        // Strategy and avoid flags are sent only when navigation settings have been loaded.
        // Otherwise the request keeps its defaults.
        if (naviSettingData != null) {
            req.setStrategy(naviSettingData.getNavRouteStrategy());
            req.setETARestriction(naviSettingData.mAvoidRestriction);
            req.setLoadIgnore(naviSettingData.mSetVehicleLoadSwitch);
        }
        req.setCargoId(getRouteViewModel().getCargoId());
        NavLog.logDebug("jumpCostCalculate req = " + JsonUtils2.toJson(req));
        // 70 is the request code the cost calculation result comes back with.
        NavRouter.CostCalculateRouter.openCostCalculateForResult(this, req, 70);
        AppMethodBeat.o(518717);
    }


    @Override
    public FragmentActivity getActivity2() {
        return this;
    }


}
