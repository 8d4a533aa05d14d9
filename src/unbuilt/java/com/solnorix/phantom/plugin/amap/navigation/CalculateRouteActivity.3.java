package com.solnorix.phantom.plugin.amap.navigation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.nav.biz.calculate.BaseCalculateActivity;
import com.mb.lib.nav.biz.calculate.bean.NavAddress;
import com.mb.lib.nav.biz.calculate.fragtype.EpidemicHintFragType;
import com.mb.lib.nav.biz.calculate.fragtype.ForbidDetailFragType;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.GasInfoFragType;
import com.mb.lib.nav.biz.calculate.fragtype.LimitInfoFragType;
import com.mb.lib.nav.biz.calculate.fragtype.LoadErrorFragType;
import com.mb.lib.nav.biz.calculate.fragtype.WeatherInfoFragType;
import com.mb.lib.nav.biz.calculate.ui.CalculateFailureFragment;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.calculate.EpidemicInfo;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.navi.NaviSettingText;
import com.mb.lib.nav.lib.common.widget.calculate.EpidemicHintFragment;
import com.mb.lib.nav.lib.common.widget.calculate.ForbidDetailFragment;
import com.mb.lib.nav.lib.common.widget.calculate.GasInfoFragment;
import com.mb.lib.nav.lib.common.widget.calculate.LimitDetailFragment;
import com.mb.lib.nav.lib.common.widget.calculate.WeatherInfoFragment;
import com.mb.lib.nav.lib.common.widget.comm.popup.ForbiddenAreaPopup;
import com.mb.lib.nav.lib.common.widget.map.func.MapHomeFuncView;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.map.UgcDialogPresenter;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.phantom.plugin.amap.navigation.RegeocodeContract;
import com.solnorix.phantom.plugin.amap.navigation.view.PreferenceDialog;
import com.solnorix.phantom.plugin.amap.navigation.view.RouteChangePopup;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route-planning page. Most features come in two variants: a general one and a "Car" one that
 * drops the epidemic hint and reads the vehicle type from defaultVehicleInfo.
 */
public class CalculateRouteActivity extends BaseCalculateActivity implements View.OnClickListener
        , MainMapContract.DialogListener
        , RegeocodeContract.RouteCalcListener, RouteContract.RouteView
{
    private RouteChangePopup loadingPanel;

    private ForbiddenAreaPopup dialogHelper;

    private TextView costTextView;

    /* 导航偏好 */
    private PreferenceDialog routeSummaryView;

    private MapHomeFuncView funcView;
    private RelativeLayout bottomLayout;

    private boolean isHasGas;
    private boolean isHasGas2;

    private Vehicle vehicle;
    private boolean cargoInfoDismissed;
    private boolean cargoInfoDismissed2;

    public VehicleInfoDialog cargoInfoDialog;
    private MBVehicleInfo vehicleInfo;
    private MBNaviSettingData naviSetting;

    private boolean hasRestriction;
    private boolean hasEndLoad;

    private final List<LoadItemBean> loadItems;

    private boolean isDestroyed;
    private boolean isCalculating;
    private boolean hasStartTips;
    private boolean carInfoEditEnabled, hasPlateNumber;
    private boolean isMapLoaded;
    private boolean isFirstLaunch, isRouteDrawn;
    private boolean isPageVisible;
    public boolean isFromOrder;

    private String endTipsName;
    private IMapUtil mapUtil;

    private int vehicleRequestCount;

    private MBAMapNaviPathGroup naviPathGroup;
    private MBAMapCalcRouteResult calcResult;

    public IMapMarker currentMarker;
    private final MBVehicleInfo defaultVehicleInfo;

    private final FragSwitcher bottomPresenter;
    private final RouteContract.RoutePresenter dataSource;


    // 更新载入点的经纬度
    private void updateLoadItems(List<LoadItemBean> list)
    {
        // Needs at least a start and an end item. Null, empty or single-item lists leave
        // navigationModule untouched.
        if ( CollectionUtils.isEmpty(list) || list.size() < 2 ) return;
        if  ( navigationModule == null ) return;

        // Index of the last item, which is the end point. For a list of 4, size is 3: items 1 and
        // 2 are via points and item 3 is the end.
        int size = list.size()-1;
        LoadItemBean pointStart = list.get(0);
        // A start labelled as the current location keeps its own coordinates. Only a named start
        // is overwritten by the first load item.
        if ( navigationModule.start != null && !getString(R.string.label_current_loc).equals(navigationModule.start.name)
                && pointStart != null )
        {
            navigationModule.start.lat = pointStart.lat;
            navigationModule.start.lon = pointStart.lng;
            navigationModule.start.latlng = new MBLatLng(pointStart.lat,pointStart.lng);
            navigationModule.start.name = pointStart.addressNotDetail;
            navigationModule.sNameIsFull = pointStart.nameIsFull;
        }

        // The end is always taken from the last item, even when the start was skipped above.
        LoadItemBean pointEnd = list.get(size);
        if ( navigationModule.end != null && pointEnd != null )
        {
            navigationModule.end.lat = pointEnd.lat;
            navigationModule.end.lon = pointEnd.lng;
            navigationModule.end.latlng = new MBLatLng(pointEnd.lat,pointEnd.lng);
            navigationModule.end.name = pointEnd.addressNotDetail;
            navigationModule.eNameIsFull = pointEnd.nameIsFull;
        }

        // Two items (size 1) mean start and end only, so there are no via points to copy.
        if ( size < 2 )
        {
            return;
        }

        List<LoadItemBean> works = new ArrayList<>();

        // Collects the middle items in order, leaving out the first and the last.
        for ( int i = 0; i < list.size(); i++ )
        {
            if ( i == 0 || i == size )
                continue;

            works.add(list.get(i));
        }

        int worksCount = works.size();
        // Via points are matched to middle items by position. The work item at index i writes into
        // viapoints.get(i), so both lists must stay in the same order.
        for ( int i = 0; i < worksCount; i++ )
        {
            LoadItemBean item = works.get(i);
            if ( item == null || navigationModule.extra == null || CollectionUtils.isEmpty(navigationModule.extra.viapoints))
            {
                continue;
            }
            // A null slot in viapoints is skipped, so its address keeps its old values.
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

        // wayPoints is rebuilt from extra after the via-point edits, so that it reflects the new
        // coordinates.
        if ( navigationModule.extra != null )
            navigationModule.wayPoints = navigationModule.extra.getPointList();
    }

    // 是否所有地址名称都完整
    private boolean allNamesFull(List<LoadItemBean> list)
    {
        // An empty or null list counts as all names full.
        if ( CollectionUtils.isEmpty(list) ) return true;

        for ( LoadItemBean item : list )
        {
            // Null items are ignored rather than treated as incomplete.
            if ( item == null ) continue;

            // A nameIsFull of 0 marks an incomplete name. Any other value counts as full.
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
        // The dialog starts from naviSettingData. A confirmed choice is also written to
        // NaviSettingStore, unlike showCurrentPreference.
        routeSummaryView = new PreferenceDialog(this, naviSettingData);
        showSettingSummary(naviSettingData);
        routeSummaryView.setListener(new PreferenceDialog.PreferenceListener()
        {
            @Override
            public void onSettingConfirmed( MBNaviSettingData naviSetData, boolean isPreferenced )
            {
                // Dismissing without a preference leaves the flags and settings unchanged.
                if ( isPreferenced )
                {
                    isFirstLaunch = false;
                    avoidLimit = false;
                    naviSettingData = naviSetData;
                    access$6500(CalculateRouteActivity.this,naviSetData);
                    // Persists the choice through NaviSettingStore before the route is
                    // recalculated.
                    NaviSettingStore.INSTANCE.setNaviSetting(naviSetData);
                    access$6400(CalculateRouteActivity.this,navigationModule);
                }
            }

            @Override
            public void onRestrictionPolicyClick()
            {
                EventTracker.track("navigation_guihua", "findRestrictions");
                NavRouter.Pages.openRestrictionArea(CalculateRouteActivity.this);
            }
        });
    }

    // 展示目前的操作
    private void showCurrentPreference()
    {
        // The dialog starts from this page's naviSetting. A confirmed choice is kept only in that
        // field and is not saved to NaviSettingStore.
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
                    access$6500(CalculateRouteActivity.this,naviSetData);
                    access$6400(CalculateRouteActivity.this,navigationModule);
                }
            }

            @Override
            public void onRestrictionPolicyClick()
            {
                EventTracker.track("navigation_guihua", "findRestrictions");
                NavRouter.Pages.openRestrictionArea(CalculateRouteActivity.this);
            }
        });
    }


    // 展示设置信息
    private void showSettingSummary(MBNaviSettingData naviSet)
    {
        // A null summary leaves costTextView unchanged.
        StringBuilder setSummary = NaviSettingText.INSTANCE.describeSettings(naviSet);
        if ( null != setSummary )
        {
            // Longer summaries are cut to 6 characters plus "...". An 8-character summary shows
            // its first 6 characters followed by "...". An empty summary shows the
            // recommended-preference label instead.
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

    @Override
    public MBVehicleInfo getVehicleInfo()
    {
        // The route view model decides whether the default vehicle or the loaded vehicle info is
        // reported.
        return getRouteViewModel().useDefaultVehicle() ? defaultVehicleInfo : vehicleInfo;
    }

    @Override
    public boolean isPageDestroyed()
    {
        return isDestroyed;
    }

    @Override
    public void onVehicleInfoLoaded(VehicleInfoModel vehicleInfoEntity)
    {
        // Counts every callback, including ones with a null entity.
        vehicleRequestCount++;
        if ( vehicleInfoEntity != null )
        {
            // Only a non-null entity updates the truck data. The refresh and the next step run
            // either way.
            TruckUtils.applyVehicle(vehicleInfoEntity.content);
        }
        refreshVehicleInfo();
        dispatchNextStep();
    }

    @Override
    public void onNaviSettingLoaded(MBNaviSettingData naviSetData)
    {
        // Loaded settings clear the first-launch and avoid-limit flags before the route is
        // recalculated.
        isFirstLaunch = false;
        avoidLimit = false;
        isRouteDrawn = true;
        // Stored globally and kept locally so that the summary text and an open preference dialog
        // show the same setting.
        NaviSettingStore.INSTANCE.setNaviSetting( naviSetData );
        naviSettingData = naviSetData;

        showSettingSummary(naviSettingData);
        if ( routeSummaryView != null )
        {
            routeSummaryView.updateSetting(naviSettingData);
        }
        // Recalculates with the new settings after the UI has been updated.
        calculateRoute(navigationModule);
    }

    // 初始化component
    private void registerBasicFragments()
    {
        // Callbacks are keyed by each fragment type's INSTANCE, so FragSwitcher can find the
        // handler for each bottom panel.
        Map<Object, Object> callbacks = new HashMap<>();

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
                // Closing the gas panel also clears the drawn routes.
                DialogTracker.trackDialogClose(200922, 1);
                clearRoutes();
            }
        });

        // The lambdas call back through this local reference to the page's own close handlers.
        CalculateRouteActivity thisAtivity = this;
        // 天气条目浮层 关闭天气浮层回调
        callbacks.put(WeatherInfoFragType.INSTANCE, (WeatherInfoFragment.WeatherInfoCloseCallback) () -> thisAtivity.onWeatherClosed());
        //限行详情浮层
        callbacks.put(LimitInfoFragType.INSTANCE, (LimitDetailFragment.LimitDetailCallback) () -> thisAtivity.onLimitClosed());
        //加载失败（重试）
        callbacks.put(LoadErrorFragType.INSTANCE, (CalculateFailureFragment.RetryCallback) () -> thisAtivity.onCargoInfoClosed());
        // 禁行详情
        callbacks.put(ForbidDetailFragType.INSTANCE, (ForbidDetailFragment.ForbidDetailCallback) () -> thisAtivity.onForbidClosed());
        // 疫情提示
        callbacks.put(EpidemicHintFragType.INSTANCE, new EpidemicHintFragment.EpidemicHintCallback()
        {
            @Override
            public void onCloseCallback()
            {
                clearRoutes();
            }

            @Override
            public void onEpidemicLinkClick( EpidemicInfo info )
            {
                // Only epidemic types 0 and 1 are tracked. Any other type opens the link without
                // tracking.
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

        // Callbacks must be set before loading starts, so that panels shown by the load already
        // have their handlers.
        bottomPresenter.setCallbacks(callbacks);

        // onStop is called on the data source before loadData in this variant.
        dataSource.onStop();
        dataSource.loadData();
    }

    private void onWeatherClosed()
    {
        EventTracker.track("navigation_guihua", "closeWeather");
        DialogTracker.trackDialogClose(200921, 1);
        closeWeatherPanel();
    }

    /**
     * The selected marker is restored before the routes are cleared.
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
        // Same as registerBasicFragments but with no epidemic hint callback.
        Map<Object, Object> callbacks = new HashMap<>();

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
        callbacks.put(LoadErrorFragType.INSTANCE, (CalculateFailureFragment.RetryCallback) () -> thisAtivity.onCargoInfoClosed());
        // 禁行详情
        callbacks.put(ForbidDetailFragType.INSTANCE, (ForbidDetailFragment.ForbidDetailCallback) () -> thisAtivity.onCarForbidClosed());

        bottomPresenter.setCallbacks(callbacks);

        // This variant calls onStop only. It does not start loadData.
        dataSource.onStop();
    }

    private void onCarWeatherClosed()
    {
        EventTracker.track("navigation_guihua", "closeWeather");
        DialogTracker.trackDialogClose(200921, 1);
        closeWeatherPanel();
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
        MainMapContract.DialogPresenter presenter = new UgcDialogPresenter(this);
        presenter.init();
        presenter.requestDialogs("guihua");
    }


    /*
    * 通用措施弹窗及操作，其中点击无任何操作
    * */
    private void initCommonDialogHelper()
    {
        dialogHelper = new ForbiddenAreaPopup(new ForbiddenAreaPopup.Callback2()
        {
            @Override
            public void onForbiddenStateChanged( final boolean hasRestriction, final boolean hasEndLoad )
            {
                CalculateRouteActivity.this.hasRestriction = hasRestriction;
                CalculateRouteActivity.this.hasEndLoad = hasEndLoad;

                if ( dataSource != null )
                {
                    // While navigating, the first state flag is always true, whatever the vehicle
                    // or restriction.
                    if ( dataSource.isRouteNavigating() )
                    {
                        dataSource.updateState(true, hasEndLoad);
                    }
                    else
                    {

                        // When not navigating, the flag is true for a small car or when a
                        // restriction is present. A null vehicle counts as not small.
                        dataSource.updateState(( vehicle != null && vehicle.isSmallCar() )
                                || CalculateRouteActivity.this.hasRestriction, hasEndLoad);
                    }
                    // An end-load state triggers a route refresh after the state update.
                    if ( CalculateRouteActivity.this.hasEndLoad )
                    {
                        refreshRouteAfterLoad();
                    }
                }
            }

            @Override
            public void onForbiddenVisibilityChanged( boolean visible )
            {
                // Keeps the func view button selection in step with the popup's visibility.
                funcView.setSelectedByType(3, visible);
            }

            // Policy clicks are ignored here.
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
        dialogHelper = new ForbiddenAreaPopup(new ForbiddenAreaPopup.Callback2()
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
                        // Same navigating rule as the general variant.
                        dataSource.updateState(true, hasEndLoad);
                    }
                    else
                    {

                        // A carType of "0" on defaultVehicleInfo takes the place of the small-car
                        // check used by the general variant.
                        dataSource.updateState("0".equals(defaultVehicleInfo.carType) || CalculateRouteActivity.this.hasRestriction, hasEndLoad);
                    }
                    if ( CalculateRouteActivity.this.hasEndLoad )
                    {
                        refreshRouteAfterLoad();
                    }
                }
            }

            // This variant ignores both policy clicks and visibility changes, so the func view
            // selection is not kept in step.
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

}
