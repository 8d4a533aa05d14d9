/*
 * Drives the transit page that starts short-distance navigation. Each test builds an intent, runs
 * the activity through setup and drains the main looper, then reads what the page started or
 * showed. With no navigation running, the page forwards the request and finishes. Once
 * ShortNavHost reports driving, it stays open behind a dialog instead.
 */
package com.mb.lib.shortdistance.nav.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.CommonNavigationActivity;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortNavTransActivityTest {
    /**
     * The request travels as JSON, so the forwarded copy can be parsed back with the same
     * JsonUtil2.
     */
    private ShortNavTransActivity open(ReqStartNav req) {
        return open(ShortNavTransActivity.createReqIntent(RuntimeEnvironment.getApplication(), JsonUtil2.toJson(req)));
    }

    private ShortNavTransActivity open(Intent intent) {
        ShortNavTransActivity activity = Robolectric.buildActivity(ShortNavTransActivity.class, intent).setup().get();
        // Idling runs the work the page posted to the main thread, which is where the next
        // activity starts or the dialog appears.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensTheRequestedNavigationOrAsksWhenOneRuns() {
        ShortNavHost.install();
        ReqStartNav req = new ReqStartNav();
        req.setSource("order_detail");

        ShortNavTransActivity idle = open(req);
        Intent started = shadowOf(idle).getNextStartedActivity();
        assertEquals(CommonNavigationActivity.class.getName(), started.getComponent().getClassName());
        // The forwarded intent carries the request under extra_router_data with its source
        // unchanged.
        assertEquals("order_detail", JsonUtil2.fromJson(started.getStringExtra("extra_router_data"), ReqStartNav.class).getSource());
        assertTrue(idle.isFinishing());

        // From here on the host reports a navigation in progress, so the same request no longer
        // goes straight through.
        ShortNavHost.startDriving(0);
        ShortNavTransActivity busy = open(req);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(busy.isFinishing());
    }

    @Test
    public void asksWhenAnotherOrderWhoseIdIsPartOfTheRunningOnesIsRequested() {
        ShortNavHost.install();
        ShortNavHost.startDriving(1);
        // The running navigation is for order 123. The requested id 12 is a substring of it, and
        // the page must still treat it as a different order and ask.
        NavOrderManager.setCurrentNavUri("ymm://nav/nav?orderId=123");

        ShortNavTransActivity other = open(ShortNavTransActivity.createIntent(RuntimeEnvironment.getApplication(), "12", "ymm://nav/nav?orderId=12"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(other.isFinishing());
    }
}
