/*
 * Sets up the map navigation plugin when its application is created. onCreate runs a fixed
 * sequence: it stores the application in AppContext, starts the activity stack, registers the
 * "nav" module and hooks lifecycle callbacks that mirror plugin activities into
 * ActivityStackManager. It then configures logging, registers communication services, routes and
 * bridges, and starts metrics reporting. Next it requests vehicle details over the network and
 * hands the response to TruckUtils. Finally it links the notification center's pause condition to
 * the navigation page state and asks MapPluginLoader for the map service, tracking success or
 * failure.
 */
package com.solnorix.phantom.plugin.amap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import com.lorvonix.lib.commonbusiness.ymmbase.util.ActivityStack;
import com.mb.framework.MBModule;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.track.NavTracker;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.manager.ActivityStackManager;
import com.mb.lib.nav.lib.common.manager.MapPluginLoader;
import com.mb.lib.nav.lib.common.refactor.NaviPageState;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportCache;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReportCallback;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReporter;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.shortdistance.nav.util.ShortNavPushManager;
import com.mb.lib.shortdistance.push.OrderModifyPush;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.library.proxy.PluginInterceptApplication;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.osgi.HostServiceBridge;
import com.solnorix.phantom.plugin.amap.bridge.BridgeRegistrar;
import com.solnorix.phantom.plugin.amap.common.state.PageStateService;
import com.solnorix.phantom.plugin.amap.common.state.TruckNaviPushService;
import com.solnorix.phantom.plugin.amap.env.EnvInitializer;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleGetRequest;
import com.solnorix.phantom.plugin.amap.router.AmapRouterRegistry;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.sharelocationview.service.ShareLocationViewService;
import com.solnorix.phantom.plugin.amap.util.BrandNames;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.utils.LogUtil;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.notification.NotificationModularCenter;
import com.lorvonix.lib.plugin.service.IPluginController;

import java.io.File;

import kotlin.Unit;

public class AmapApplication extends PluginInterceptApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // This has to run first, because initFalcon later reads AppContext.getContext() for its
        // reporter and init.
        initPluginBase(this);
        // Pages opened from here on are on the activity stack that the router bridge and pushes close.
        ActivityStack.init();

        // initServices looks the module up again with MBModule.of("nav"), so registering under the
        // same key must happen before that call.
        MBModule.register(this, "nav");

        registerActivityCallbacks();

        // 初始化地图SDK日志
        initMapLog();

        //注册 通信服务
        CommunicationServiceManager.registerService(new ShareLocationViewService());

        //注册页面状态服务
        CommunicationServiceManager.registerService(new PageStateService());
        //注册推送服务
        CommunicationServiceManager.registerService(new TruckNaviPushService());

        //插件化注册路由表
        AmapRouterRegistry.registerPluginActivities();

        //注册桥接能力
        BridgeRegistrar.registerBridges(this);

        // 初始化指标上报
        initFalcon();

        //请求车辆信息
        fetchVehicle();

        // 初始化业务相关服务
        initServices();

        // Runs last. An exception thrown while starting the load is caught inside loadMapService,
        // so it does not stop onCreate before the version is tracked and logged.
        loadMapService();

        NavTracker.trackEvent("version_nav_plugin_4.1.140", "5.28.1");
        NavLog.logDebug("AmapApplication onCreated VERSION = 5.28.1");
    }

    private void loadMapService() {
        try {
            // Results arrive through the two static callbacks. The catch only handles exceptions
            // thrown by the call itself and tracks their message.
            MapPluginLoader.INSTANCE.loadMapService(AmapApplication::onMapLoadSuccess, AmapApplication::onMapLoadFailure);
        } catch (Exception e) {
            NavTracker.trackEvent("AmapApplication load IMapService ERROR", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks return null as the Kotlin Unit result the loader expects. Each logs at error
     * level and tracks a page view whose name tells success from failure; the loaded service
     * itself is not kept here.
     */
    private static Unit onMapLoadSuccess(IMapService service) {
        String name = "application_create_load_map_success_4.1.140";
        NavLog.logError(name);
        NavTracker.trackPageView(name);
        return null;
    }

    private static Unit onMapLoadFailure() {
        String name = "application_create_load_map_failure_4.1.140";
        NavLog.logError(name);
        NavTracker.trackPageView(name);
        return null;
    }

    private void initServices() {
        ShortNavPushManager.getInstance().init(this);
        OrderModifyPush.INSTANCE.init(this);

        ((NotificationModularCenter) MBModule.of("nav").getCoreBiz(NotificationModularCenter.class))
                .setPauseCondition(AmapApplication::isNotNavigating);
    }

    /**
     * Passed to the notification center in initServices as its pause condition; it returns true
     * whenever NaviPageState.canShowPage() returns false.
     */
    private static boolean isNotNavigating() {
        return !NaviPageState.getInstance().canShowPage();
    }

    /**
     * 获取车辆信息设置给sdk
     */
    private void fetchVehicle() {
        // The response is passed to TruckUtils.saveVehicle; a null result is ignored, and an error
        // is only logged after the base handling.
        VehicleGetRequest req = new VehicleGetRequest();
        // The request is tagged with the brand name from BrandNames before it is queued.
        req.source = BrandNames.getBrandName();
        MapOkApi.getVehicle(req)
                .enqueue(new CallbackAdapter<VehicleInfoModel>(getApplicationContext()) {
                    @Override
                    public void onSuccess(VehicleInfoModel vehicleResult) {
                        if (vehicleResult == null) {
                            return;
                        }
                        LogUtil.log("myamap-TruckNaviP", " get truck message succee");
                        // Only the content field of the response is passed on to be saved.
                        applyVehicle(vehicleResult.content);
                    }

                    @Override
                    public void onError(Call call, ErrorInfo errorInfo) {
                        super.onError(call, errorInfo);
                        LogUtil.log("myamap-TruckNaviP", " get truck message error");
                    }
                });
    }

    /**
     * 设置车辆信息
     *
     * @param vehicle 车辆信息
     */
    private void applyVehicle(Vehicle vehicle) {
        TruckUtils.saveVehicle(vehicle);
    }

    /*
        初始化指标上报
     */
    private void initFalcon() {
        // register returns the cache, so init can be chained. Both the reporter and init take
        // AppContext's context, which initPluginBase stored at the start of onCreate.
        ReportCache.getInstance().register(1
                , new FalconReporter(AppContext.getContext())
                , new FalconReportCallback()).init(AppContext.getContext());
    }

    private void initPluginBase(AmapApplication application) {
        AppContext.setContext(application);
        AppContext.setContext(application);
    }

    private void initMapLog() {
        // The environment is set from the host's wallet setting before logging is configured.
        // Builder values only take effect through LogUtil.init, so both setters come before it;
        // logs go under a map_log folder of external storage.
        EnvInitializer.init(HostServiceBridge.getPluginWalletEnv());
        LogUtil.Builder builder = new LogUtil.Builder();
        builder.setLogPath(Environment.getExternalStorageDirectory() + File.separator + "/map_log/");
        builder.setDebug(false);
        LogUtil.init(builder);
    }

    /**
     * 注册 activity callbacks
     */
    private void registerActivityCallbacks() {
        ((Application) getBaseContext())
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        // Each created activity is passed through
                        // IPluginController.getPluginRealActivity, and the activity it returns is
                        // what ActivityStackManager records.
                        Activity pluginActivity =
                                ApiManager.getImpl(IPluginController.class).getPluginRealActivity(activity);
                        ActivityStackManager.getInstance().addActivity(pluginActivity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        Activity pluginActivity =
                                ApiManager.getImpl(IPluginController.class).getPluginRealActivity(activity);
                        // removeShadowActivity runs for every destroyed activity. removeActivity
                        // runs only when the class's package name contains the plugin package. The
                        // null checks skip a null activity, or a class with no package, instead of
                        // throwing.
                        ActivityStackManager.getInstance().removeShadowActivity(pluginActivity);
                        if (pluginActivity != null && pluginActivity.getClass().getPackage() != null
                                && pluginActivity.getClass().getPackage().getName().contains("com.solnorix.phantom.plugin.amap")) {
                            //自己添加的插件页面栈
                            ActivityStackManager.getInstance().removeActivity(pluginActivity);
                        }
                    }
                });
    }
}
