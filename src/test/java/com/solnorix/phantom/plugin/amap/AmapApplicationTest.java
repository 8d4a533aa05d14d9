package com.solnorix.phantom.plugin.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.bridge.service.INativeInvokeBridgeService;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.shortdistance.nav.ui.ShortNavTransActivity;
import com.solnorix.phantom.plugin.amap.activity.TruckNavigationActivity;
import com.solnorix.phantom.plugin.amap.main.MapActivity;
import com.solnorix.phantom.plugin.amap.navigation.CalcualteAskActivity;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;
import com.solnorix.phantom.plugin.amap.navigation.FloatSlideActivity;
import com.solnorix.host.HostService;
import com.solnorix.phantom.communication.CommunicationServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The start: the host has created AmapApplication (the manifest's application). */
@RunWith(RobolectricTestRunner.class)
public class AmapApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onCreateRegistersTheServicesAndPagesAndLoadsTheMapService() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app instanceof AmapApplication);
        // Services are looked up as "package/name"; the name is the assertion message, so a
        // failure tells which one is missing.
        for (String service : new String[]{"ShareLocationViewService", "PageStateService", "TruckNaviPushService"}) {
            assertNotNull(service, CommunicationServiceManager.getService("com.solnorix.phantom.plugin.amap/" + service));
        }
        // The page key truck_map_main maps to the package, a slash, and MapActivity's full class
        // name.
        assertEquals("com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.main.MapActivity",
                HostService.getRegisteredPages().get("truck_map_main"));
        // Events without a metric are skipped; the load counts only if some metric's content tag
        // equals this exact string.
        assertTrue(MBTracker.getTrackedEvents().stream().anyMatch(event -> event.getMetric() != null
                && "application_create_load_map_success_4.1.140".equals(event.getMetric().getTags().get("content"))));
    }

    @Test
    public void routesOpenTheirPages() {
        // A LinkedHashMap keeps the listed order, so pages open one after another as written, and
        // a failing route's URL is the assertion message.
        Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();
        routes.put("ymm://nav/nav?orderId=801", ShortNavTransActivity.class);
        routes.put("ymm://nav/base_nav?poiId=p1", ShortNavTransActivity.class);
        routes.put("ymm://nav/start_nav?is_resume=0&strategytype=2", NavigationActivity.class);
        routes.put("ymm://nav/choose_route", CalcualteAskActivity.class);
        routes.put("ymm://nav/truck_map_main", MapActivity.class);
        routes.put("ymm://nav/poi_search_result_list?searchKey=gas&latitude=39.9&longitude=116.4", FloatSlideActivity.class);
        // The route page and the navigation page both get a start and an end point, shared here as
        // one query string.
        String startAndEnd = "?sName=A&sLat=39.9087&sLon=116.3975&eName=B&eLat=39.1363&eLon=117.2107";
        routes.put("ymm://nav/calculate_route" + startAndEnd, CalculateRouteActivity.class);
        routes.put("ymm://nav/truck_navigation_amap" + startAndEnd, TruckNavigationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (Map.Entry<String, Class<? extends Activity>> route : routes.entrySet()) {
            Intent intent = XRouter.resolve(app, route.getKey()).getIntent();
            // Only the resolved intent's target class is compared; the page is then built from
            // that same intent, so its query parameters reach it.
            assertEquals(route.getKey(), route.getValue().getName(), intent.getComponent().getClassName());
            ActivityController<? extends Activity> page = Robolectric.buildActivity(route.getValue(), intent).setup();
            assertFalse(route.getKey(), page.get().isDestroyed());
            // closed again, so that it lets go of the navigation engine the pages share
            page.pause().stop().destroy();
        }
    }

    @Test
    public void bridgesAnswerByName() {
        // A known method answers code 0 and an unknown one -1; getState reports navState 0, with
        // no navigation running in this test.
        assertEquals(0, bridge("navigation", "getState").getAsJsonObject("data").get("navState").getAsInt());
        assertEquals(0, bridge("navi", "getVehicleInfo").get("code").getAsInt());
        assertEquals(-1, bridge("navi", "noSuchMethod").get("code").getAsInt());
    }

    /**
     * Builds a module/business/method request and lets the bridge service answer through a
     * callback that parses the reply map's data string as a JSON object. It then drains the main
     * looper so a reply posted there arrives. The one-element array lets the lambda hand the
     * result out, and the result stays null if no reply came.
     */
    private JsonObject bridge(String business, String method) {
        Map<String, Object> request = new HashMap<>();
        request.put("module", "nav");
        request.put("business", business);
        request.put("method", method);
        JsonObject[] reply = new JsonObject[1];
        ApiManager.getImpl(INativeInvokeBridgeService.class).invoke(app, request,
                (success, result) -> reply[0] = JsonParser.parseString(result.get("data")).getAsJsonObject());
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }
}
