/*
 * Checks how OrderModifyPush reacts to an order change while order 802 is navigated to an end
 * point at 30.1, 120.2. The helper stores requisition 9 with the given old and new places and
 * posts a modify-success push for it. Removing the navigated end point must stop the drive.
 * Changing some other place must leave the drive running.
 */
package com.mb.lib.shortdistance.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.common_service.push.LCPushService;
import com.lorvonix.lib.common_service.push.LCPushServiceStandIn;
import com.lorvonix.lib.componentcore.ApiManager;
import com.mb.lib.network.server.OrderStore;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.bean.PoiModel;
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.ui.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderModifyPushTest {
    /** Order 802 navigated to its end point, with change request 9 that turns oldEnd into newEnd. */
    private void navigateOrderWithChange(String oldEnd, String newEnd) {
        Application app = ShortNavHost.install();
        ShortNavHost.logIn();
        OrderModifyPush.INSTANCE.init(app);
        // Advancing 600 ms lets work that init scheduled run before the push.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Robolectric.buildActivity(Activity.class).setup();
        ShortNavHost.startDriving(1);
        // The current link names order 802, the same order as in the push and the stored
        // requisition.
        NavOrderManager.setCurrentNavUri("ymm://nav/nav?orderId=802&isDirect=1");
        // The end point's coordinates are what the old place in the first test matches.
        RouteSelectionState.INSTANCE.setEndPoi(new PoiModel("卸货点", "", 30.1, 120.2));
        // oldEnd and newEnd are pasted raw into the arrays, so "null" gives a newList holding one
        // null; the key "9" matches requisitionId 9 in the push.
        JsonObject order = JsonParser.parseString("{\"requisitions\":{\"9\":{\"oldList\":[" + oldEnd + "],\"newList\":["
                + newEnd + "],\"jumpUrl\":\"ymm://order/detail?orderId=802\"}}}").getAsJsonObject();
        OrderStore.putOrder("802", order);
        ((LCPushServiceStandIn) ApiManager.getImpl(LCPushService.class)).post("order_requisition_modify_success",
                "{\"requisitionId\":9,\"orderId\":802,\"scene\":1}");
        // Idling delivers the push and lets any resulting stop of navigation run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCancelledDestinationStopsTheNavigation() {
        // The old place equals the current end point, given as strings, and the new list holds
        // only null.
        navigateOrderWithChange("{\"lat\":\"30.1\",\"lon\":\"120.2\"}", "null");
        assertEquals(false, NavController.instance.getNaviState().isNaviDriving());
    }

    @Test
    public void aChangeOfAnotherPlaceLeavesTheNavigationRunning() {
        // The old place 31.0, 121.0 differs from the end point, so the drive keeps running.
        navigateOrderWithChange("{\"lat\":\"31.0\",\"lon\":\"121.0\"}", "{\"lat\":\"31.5\",\"lon\":\"121.5\"}");
        assertEquals(true, NavController.instance.getNaviState().isNaviDriving());
    }
}
