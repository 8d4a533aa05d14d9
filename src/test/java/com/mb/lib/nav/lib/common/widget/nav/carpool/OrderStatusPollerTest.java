/*
 * Tests that OrderStatusPoller gets an order's status from the server, tells its listeners of the
 * change and caches it until clearOrder. The order is put in OrderStore and a user profile is set
 * before polling starts. The poll runs inside ReportService, which the test starts by hand, and
 * results arrive off the main thread, so the test waits for them in a bounded loop.
 */
package com.mb.lib.nav.lib.common.widget.nav.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportService;
import com.mb.lib.network.server.OrderStore;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusPollerTest {
    @Test
    public void pollsTheOrderStatusFromTheServerAndTellsListeners() throws InterruptedException {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        // A logged-in user profile is set before polling starts.
        DeviceSettings.setUserProfileJson("{\"userId\":\"42\"}");
        JsonObject order = new JsonObject();
        order.addProperty("status", 3);
        // OrderStore holds order-7 with status 3, the status the poll is expected to bring back.
        OrderStore.putOrder("order-7", order);

        OrderStatusPoller poller = new OrderStatusPoller();
        List<String> changes = new ArrayList<>();
        // oldStatus is null on the first report for an order, shown as "null" in the recorded
        // text.
        poller.addListener((orderId, oldStatus, newStatus) ->
                changes.add(orderId + ":" + (oldStatus == null ? null : oldStatus.status) + "->" + newStatus.status));
        poller.startPolling("order-7");
        // the poll runs in the report service, which the system starts when asked
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is created and started by hand with the intent the poller asked for, since
        // Robolectric only records started services.
        Robolectric.buildService(ReportService.class, started).create().startCommand(0, 1);
        // The loop waits at most 500 × 10 ms, about 5 s, idling the main looper each round so
        // callbacks posted there run; it stops as soon as a change arrives.
        for (int i = 0; i < 500 && changes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(List.of("order-7:null->3"), changes);
        YmmOrderStatus status = poller.getStatus("order-7");
        // The cached status carries the description expected for status 3.
        assertEquals("去卸货", status.statusDesc);
        // clearOrder drops the cached status, so getStatus gives null afterwards.
        poller.clearOrder("order-7");
        assertNull(poller.getStatus("order-7"));
    }
}
