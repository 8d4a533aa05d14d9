/** Stand-in for the host app around the plug-in: it hands the plug-in the host's services before the plug-in's Application starts. */
package com.solnorix.host;

import com.lorvonix.biz.configcenter.service.MBConfigService;
import com.lorvonix.biz.configcenter.service.MBConfigServiceStandIn;
import com.lorvonix.biz.maintab.MaintabService;
import com.lorvonix.biz.maintab.MaintabServiceStandIn;
import com.lorvonix.biz.statusbar.StatusbarService;
import com.lorvonix.biz.statusbar.StatusbarServiceStandIn;
import com.lorvonix.lib.account.AccountService;
import com.lorvonix.lib.account.AccountServiceStandIn;
import com.lorvonix.lib.common_service.AppInfoService;
import com.lorvonix.lib.common_service.AppInfoServiceStandIn;
import com.lorvonix.lib.common_service.EnvironmentServiceStandIn;
import com.lorvonix.lib.common_service.IEnvironmentService;
import com.lorvonix.lib.common_service.push.LCPushService;
import com.lorvonix.lib.common_service.push.LCPushServiceStandIn;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.experience.service.ExperienceService;
import com.lorvonix.lib.experience.service.ExperienceServiceStandIn;
import com.lorvonix.lib.location.service.LocationService;
import com.lorvonix.lib.location.service.LocationServiceStandIn;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.lorvonix.lib.plugin.service.IPluginControllerStandIn;
import com.mb.lib.bridge.service.INativeInvokeBridgeService;
import com.mb.lib.bridge.service.NativeInvokeBridgeServiceStandIn;
import com.mb.lib.dialog.manager.service.DialogManagerService;
import com.mb.lib.dialog.manager.service.DialogManagerServiceStandIn;
import com.solnorix.host.region.HostRegionService;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.standin.MapServiceStandIn;

import io.manbang.davinci.service.DavinciService;
import io.manbang.davinci.service.DavinciServiceStandIn;

/**
 * What the host does for a plug-in before the plug-in's own code runs: it registers its services
 * with ApiManager (the map plug-in among the installed plug-ins, so that the map service loads) and
 * its Phantom services with CommunicationServiceManager. Each install gives fresh instances.
 */
public final class HostStandIn {
    /** The map plug-in's id, as the plug-in asks for it (MapPluginLoader). */
    public static final String MAP_PLUGIN_ID = "com.solnorix.phantom.plugin.ymm.map";

    private HostStandIn() {
    }

    public static void install() {
        IPluginControllerStandIn pluginController = new IPluginControllerStandIn();
        pluginController.installPlugin(MAP_PLUGIN_ID);
        ApiManager.registerImpl(IPluginController.class, pluginController);
        ApiManager.registerImpl(IMapService.class, new MapServiceStandIn());
        ApiManager.registerImpl(INativeInvokeBridgeService.class, new NativeInvokeBridgeServiceStandIn());
        ApiManager.registerImpl(AccountService.class, new AccountServiceStandIn());
        ApiManager.registerImpl(AppInfoService.class, new AppInfoServiceStandIn());
        ApiManager.registerImpl(IEnvironmentService.class, new EnvironmentServiceStandIn());
        ApiManager.registerImpl(LocationService.class, new LocationServiceStandIn());
        ApiManager.registerImpl(LCPushService.class, new LCPushServiceStandIn());
        ApiManager.registerImpl(DialogManagerService.class, new DialogManagerServiceStandIn());
        ApiManager.registerImpl(StatusbarService.class, new StatusbarServiceStandIn());
        ApiManager.registerImpl(MaintabService.class, new MaintabServiceStandIn());
        ApiManager.registerImpl(MBConfigService.class, new MBConfigServiceStandIn());
        ApiManager.registerImpl(ExperienceService.class, new ExperienceServiceStandIn());
        ApiManager.registerImpl(DavinciService.class, new DavinciServiceStandIn());
        new com.mb.lib.bridge.service.RegisterBridgeCoreBiz("app").addBridge(new HostStorageBridge());
        CommunicationServiceManager.registerService(new HostService());
        CommunicationServiceManager.registerService(new ConfigurationService());
        CommunicationServiceManager.registerService(new HostRegionService());
    }
}
