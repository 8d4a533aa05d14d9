/*
 * Prepares the shared test setting for the route pages and plans routes on demand. install must
 * run first, since open and plan both rely on what it sets up. It resets device and map settings,
 * installs the host services, grants both location permissions, places the device at the map
 * settings' location and loads the map plug-in. Each method idles the main looper before
 * returning, so that work it posted there has already run.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.utils.AppContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The host around the route pages in tests: application context, the host's services, location
 * allowed at the map stand-in's device location, the map plug-in loaded; and a route planned by the
 * map stand-in.
 */
public final class RouteHost {
    private RouteHost() {
    }

    static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        // Both settings holders are reset before anything reads them, so values changed by an
        // earlier test do not carry over.
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location is read after the reset, so the device sits at the map settings' default
        // position for every test.
        DeviceSettings.setLocation(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        // An earlier page (the home map) has loaded the map plug-in.
        ApiManager.getImpl(IPluginController.class).loadPluginAsync(HostStandIn.MAP_PLUGIN_ID, null);
        // The plug-in load is started with no callback, so install idles the main looper to run
        // what the load posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** The route page opened and planning: it is set up, and the new-user guide closed. */
    public static CalculateRouteActivity open(Intent launched) {
        CalculateRouteActivity activity = Robolectric.buildActivity(CalculateRouteActivity.class, launched).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the page's settings, vehicle and dialogs are in, a user without a saved truck is
        // first asked (once per page) to fill one in; closing that plans the route.
        Dialog guide = ShadowDialog.getLatestDialog();
        // getLatestDialog can give null or a dialog that is no longer showing, for instance for a
        // user with a saved truck, so both cases are checked before clicking close.
        if (guide != null && guide.isShowing()) {
            guide.findViewById(R.id.iv_close_config_dialog).performClick();
            // Idles again so the work started by closing the guide has run before the page is
            // returned.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The route group the map stand-in plans from start to end. */
    static MBAMapNaviPathGroup plan(MBLatLng start, MBLatLng end) {
        // A one-element array is used because the anonymous listener may not assign a local
        // variable of the enclosing method, but it may set an element of a captured array.
        MBAMapNaviPathGroup[] planned = new MBAMapNaviPathGroup[1];
        MBNaviPoi from = new MBNaviPoi();
        from.setCoordinate(start);
        MBNaviPoi to = new MBNaviPoi();
        to.setCoordinate(end);
        MapFacade.getMBAMapNav().independentCalculateRoute(from, to, new ArrayList<>(), 0, 1,
                new IMBAMapNaviIndependentRouteListener() {
                    @Override
                    public void onIndependentCalculateSuccess(MBAMapNaviPathGroup group) {
                        planned[0] = group;
                    }

                    @Override
                    public void onIndependentCalculateFail(MBAMapCalcRouteResult result) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // Null here means the success callback had not run by the time the looper was idle.
        return planned[0];
    }
}
