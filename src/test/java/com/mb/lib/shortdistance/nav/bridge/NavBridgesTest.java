/*
 * Drives the bridge calls through ShortNavHost.invokeBridge against a planned route. It switches
 * to the first planned route by its routeUID, writes the car and voice settings and reads them
 * back, and reads the vehicle info that was put into the controller's navigation data. Every reply
 * arrives through a callback, and a code of 0 is taken as success.
 */
package com.mb.lib.shortdistance.nav.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfo;
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState;
import com.mb.lib.shortdistance.nav.ui.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NavBridgesTest {
    @Test
    public void plansSwitchesRoutesAndKeepsTheSettings() {
        ShortNavHost.install();
        JsonObject planned = ShortNavHost.planRoute("货场").getAsJsonObject("data");
        assertTrue(planned.getAsJsonArray("naviRoutes").size() > 0);
        assertEquals("货场", RouteSelectionState.INSTANCE.getEndPoi().getName());

        // The routeUID is read as a long from the first naviRoutes entry; the size check above
        // guarantees that index 0 exists.
        long routeUID = planned.getAsJsonArray("naviRoutes").get(0).getAsJsonObject().get("routeUID").getAsLong();
        // A one-element array lets the lambdas store the reply; each call overwrites it, so every
        // assert reads only the latest reply.
        JsonObject[] reply = new JsonObject[1];
        ShortNavHost.invokeBridge("switchIndependentRoute", Collections.singletonMap("routeUID", routeUID), r -> reply[0] = r);
        assertEquals(0, reply[0].get("code").getAsInt());

        Map<String, Object> settings = new HashMap<>();
        settings.put("navCarType", 1);
        settings.put("navVoiceAnnouncements", 1);
        ShortNavHost.invokeBridge("updateConfiguration", settings, r -> reply[0] = r);
        assertEquals(0, reply[0].get("code").getAsInt());
        // The bridge key navVoiceAnnouncements is expected to land in the controller setting
        // mBroadcastMode with the same value, 1.
        assertEquals(1, NavController.instance.getNaviSetting().mBroadcastMode);
        ShortNavHost.invokeBridge("getConfiguration", null, r -> reply[0] = r);
        assertEquals(1, reply[0].getAsJsonObject("data").get("navCarType").getAsInt());

        NavCarInfo car = new NavCarInfo();
        car.setPlateNumberStr("沪A12345");
        car.setLength(9.6f);
        NavController.instance.getNavigationData().setCarInfo(car);
        ShortNavHost.invokeBridge("getVehicleInfo", null, r -> reply[0] = r);
        // The vehicle reply is read only after idling the main looper, so it may be delivered
        // through posted work; the plate number comes back under vehicleId.
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject vehicle = reply[0].getAsJsonObject("data").getAsJsonObject("vehicleInfo");
        assertEquals("沪A12345", vehicle.get("vehicleId").getAsString());
    }
}
