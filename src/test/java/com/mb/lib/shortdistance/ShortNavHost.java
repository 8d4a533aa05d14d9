/*
 * Sets up the host around short-distance navigation tests and drives it through the nav bridge and
 * the map engine. install must run first in each test: it resets the settings, registers the host,
 * runs io work inline, stops any guidance left running and places the device. The other methods
 * rely on that state: logIn sets a session, planRoute and invokeBridge go through
 * INativeInvokeBridgeService, and startDriving goes straight to the engine. Each action drains the
 * main looper before returning, so results are ready when the call ends.
 */
package com.mb.lib.shortdistance;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.componentcore.ApiManager;
import com.mb.lib.bridge.service.INativeInvokeBridgeService;
import com.mb.lib.shortdistance.nav.bridge.NavBridgeRegistrar;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;

import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.utils.AppContext;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host around the short-distance navigation in tests: the application context, the host's
 * services and settings at their start state, location allowed and the device where the map
 * stand-in puts it.
 */
public final class ShortNavHost {
    private ShortNavHost() {
    }

    /**
     * The map plug-in's service of this test run: the navigation code keeps the engine it first
     * gets for the whole process, as it may with the host's one service.
     */
    private static IMapService mapService;

    /**
     * The device and map settings are reset before HostStandIn.install, so every test starts from
     * the same state.
     */
    public static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        // The navigation's requests run on the io scheduler: here they run where they are made.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The first run keeps the implementation ApiManager gives; later runs register that same
        // instance again, so the engine the navigation code holds stays the one ApiManager hands
        // out.
        if (mapService == null) {
            mapService = ApiManager.getImpl(IMapService.class);
        } else {
            ApiManager.registerImpl(IMapService.class, mapService);
        }
        // stopNavi ends any guidance left from an earlier test, and the idle runs the callbacks it
        // posts.
        mapService.getMBAMapNav(app, null).stopNavi();
        shadowOf(Looper.getMainLooper()).idle();
        // Both location permissions are granted before the device location is set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device is placed at the map settings' point, so planned routes start where the
        // engine thinks it is.
        DeviceSettings.setLocation(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        return app;
    }

    /** The host's user is logged in. */
    public static void logIn() {
        DeviceSettings.setSessionJson("{\"sid\":1001,\"st\":\"token\"}");
    }

    /**
     * Plans routes from the device to a point 2 km north through the navi.independentCalculateRoute
     * bridge, as the host does before it opens a navigation page; gives the bridge's reply.
     */
    public static JsonObject planRoute(String endName) {
        Application app = RuntimeEnvironment.getApplication();
        NavBridgeRegistrar.register(app, true);
        Map<String, Object> end = new HashMap<>();
        end.put("name", endName);
        end.put("address", endName + "门口");
        // Adding 0.018 degree of latitude moves the end about 2.0 km north (0.018 × 111.2 km).
        end.put("lat", MapStandInSettings.getLatitude() + 0.018);
        end.put("lon", MapStandInSettings.getLongitude());
        Map<String, Object> start = new HashMap<>();
        start.put("lat", MapStandInSettings.getLatitude());
        start.put("lon", MapStandInSettings.getLongitude());
        Map<String, Object> params = new HashMap<>();
        params.put("startPOI", start);
        params.put("endPOI", end);
        // A one-element array lets the lambda store the reply; it stays null if the bridge has not
        // replied by the time invokeBridge returns.
        JsonObject[] reply = new JsonObject[1];
        invokeBridge("independentCalculateRoute", params, data -> reply[0] = data);
        return reply[0];
    }

    /** Calls a navi bridge method of the nav module and hands on its reply {code, reason, data}. */
    public static void invokeBridge(String method, Object params, java.util.function.Consumer<JsonObject> onReply) {
        Map<String, Object> request = new HashMap<>();
        request.put("module", "nav");
        request.put("business", "navi");
        request.put("method", method);
        request.put("params", params);
        ApiManager.getImpl(INativeInvokeBridgeService.class).invoke(RuntimeEnvironment.getApplication(), request,
                (success, result) -> onReply.accept(JsonParser.parseString(result.get("data")).getAsJsonObject()));
        // Draining the main looper lets replies posted there arrive before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a guidance of the given source type from the device to a point 2 km north. */
    public static IMBAMapNav startDriving(int sourceType) {
        IMBAMapNav engine = ApiManager.getImpl(IMapService.class).getMBAMapNav(RuntimeEnvironment.getApplication(), null);
        MBNaviLatLng to = new MBNaviLatLng(MapStandInSettings.getLatitude() + 0.018, MapStandInSettings.getLongitude());
        // The idle between planning and starting lets the route result arrive before startNavi is
        // called.
        engine.calculateDriveRoute(Collections.singletonList(to), null, 10);
        shadowOf(Looper.getMainLooper()).idle();
        engine.startNavi(1, sourceType);
        shadowOf(Looper.getMainLooper()).idle();
        return engine;
    }
}
