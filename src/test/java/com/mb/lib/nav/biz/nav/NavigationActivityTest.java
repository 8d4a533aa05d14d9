/*
 * Drives NavigationActivity end to end: each test opens the page through the router's start_nav
 * link with a JSON extra, moves the page's navigation engine forward, and then reads the page, its
 * dialogs and the server's navigation record. open() has to come first in every test, because it
 * resets the device and map settings, installs the host, runs io work inline and grants location
 * before the activity is built. idle() drains the main looper after each step, so posted UI work
 * lands before the asserts. Every test ends by destroying its controller, and realClock undoes any
 * scheduler swap.
 */
package com.mb.lib.nav.biz.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager;
import com.mb.lib.nav.lib.common.widget.SlideConfirmView;
import com.mb.lib.network.server.BusinessServer;
import com.mb.lib.network.server.OrderStore;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.phantom.plugin.amap.service.standin.NaviEngineStandIn;
import com.solnorix.utils.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    /**
     * Runs every message queued on the main looper, including ones posted while it runs, so
     * clicks, engine callbacks and dialogs settle before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void realClock() {
        // Clears the computation-scheduler handler that the gas-station test points at a
        // TestScheduler, so later tests get RxJava's real computation scheduler and their timers
        // fire without a manual clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** The navigation page as the router opens it for start_nav with this extra, guiding from the device. */
    private static ActivityController<NavigationActivity> open(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        // Trampoline runs io-scheduled work inline on the calling thread, so requests the page
        // makes finish inside setup() or idle() instead of on a background thread the test would
        // have to wait for.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Fine and coarse location are granted before the activity exists, so the page never has
        // to ask for them while it is being set up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Uri.encode percent-encodes the JSON, so its braces, quotes and commas reach the page as
        // the single value of the extra query parameter.
        Intent intent = XRouter.resolve(app, "ymm://nav/start_nav?extra=" + Uri.encode(extra)).getIntent();
        // setup() takes the activity through create, start and resume, and idle() then runs
        // whatever those callbacks posted.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void drivesTheRequestedRouteShowsProgressAndAsksBeforeLeaving() {
        // 2 km north of the device
        ActivityController<NavigationActivity> controller = open("{\"destination\":{\"name\":\"北京南站\",\"lat\":"
                + (MapStandInSettings.getLatitude() + 0.018) + ",\"lon\":" + MapStandInSettings.getLongitude() + "}}");
        NavigationActivity activity = controller.get();
        // the page's engine: the one the map plug-in handed out first in this process
        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav("navigation_shishidaohang");
        // A path is already present once open() returns, so the route was calculated during setup
        // and before any advance.
        assertNotNull(engine.getNaviPath());
        engine.advance(500);
        idle();
        TextView next = activity.findViewById(R.id.tv_next_road_distance);
        // The actual text is passed as the failure message, so a wrong unit shows up in the
        // report; 0.018 degrees of latitude keeps the distance in the kilometre range.
        assertTrue(next.getText().toString(), next.getText().toString().endsWith("公里"));

        // the navigation page's settings offer running in the background, and ask why on ending
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("结束导航", ((TextView) exit.findViewById(R.id.tv_dialog_tsn_continue)).getText().toString());
        // Ending here does not finish the page at once; it opens the reason dialog read next.
        exit.findViewById(R.id.tv_dialog_tsn_continue).performClick();
        idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rows = reasons.findViewById(R.id.rv_exit_navi_reason);
        assertEquals(4, rows.getAdapter().getItemCount());
        // The first row's text is the reason later expected on the server record, so the row order
        // of the reason list matters to this test.
        rows.getChildAt(0).performClick();
        reasons.findViewById(R.id.ll_exit_navi).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // the exit through a reason ends the navigation, and the server's record with that reason
        assertFalse(engine.isNavigating());
        assertFalse(MbMapManager.isNavigating());
        // The record is looked up by the navi id that MbMapManager still holds after the
        // navigation has ended.
        JsonObject record = BusinessServer.navRecord(MbMapManager.getNaviId());
        assertTrue(record.get("ended").getAsBoolean());
        assertEquals("路线绕远", record.get("userExistNavReason").getAsString());
        // the finished page lets go of the engine shared with the other pages
        controller.pause().stop().destroy();
    }

    /**
     * Advancing the engine far past the 2 km route makes it arrive, and the refused upload below
     * is what proves that the record was closed.
     */
    @Test
    public void arrivalEndsTheNavigationRecord() throws Exception {
        ActivityController<NavigationActivity> controller = open("{\"destination\":{\"name\":\"北京南站\",\"lat\":"
                + (MapStandInSettings.getLatitude() + 0.018) + ",\"lon\":" + MapStandInSettings.getLongitude() + "}}");
        // The navi id must exist right after open(), because the upload below names the record
        // only by it.
        String nid = MbMapManager.getNaviId();
        assertNotNull(nid);
        ((NaviEngineStandIn) MapFacade.getMBAMapNav("navigation_shishidaohang")).advance(100000);
        idle();
        // the server refuses uploads to an ended navigation's record
        JsonObject location = new JsonObject();
        location.addProperty("nid", nid);
        assertEquals(0, BusinessServer.post("/nav-trace-web/nav-record/upload-location", location).get("result").getAsInt());
        controller.pause().stop().destroy();
    }

    @Test
    public void offersTheLoadConfirmationNearTheLoadPlaceAndConfirmingMovesTheOrderOn() throws InterruptedException {
        // the order's load place, 5 km north of the device
        double lat = MapStandInSettings.getLatitude() + 0.045;
        double lon = MapStandInSettings.getLongitude();
        OrderStore.putOrder("6001", JsonParser.parseString("{\"address\":[{\"type\":\"start\",\"name\":\"林达物流园\",\"lat\":"
                + lat + ",\"lon\":" + lon + "}]}").getAsJsonObject());
        ActivityController<NavigationActivity> controller = open("{\"orderId\":\"6001\",\"destination\":{\"name\":\"林达物流园\",\"lat\":"
                + lat + ",\"lon\":" + lon + ",\"endType\":1}}");
        // The engine is fetched after open(), so it is the same instance the page is driving.
        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav("navigation_shishidaohang");
        SlideConfirmView slide = controller.get().findViewById(R.id.slide_confirm_load_unload);
        // The two advances straddle the 3 km threshold from the 5 km start: the slide stays hidden
        // after the first and appears after the second.
        engine.advance(1500);
        idle();
        assertFalse(slide.isShown());
        // within 3 km of the load place the page asks for the order's button
        engine.advance(1000);
        idle();
        assertTrue(slide.isShown());
        TextView text = slide.findViewById(R.id.slide_confirm_text);
        // Polls at most 500 times with 10 ms sleeps, about 5 s, because the slide's text is filled
        // in asynchronously; each round idles so the posted update can land.
        for (int i = 0; i < 500 && text.getText().length() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("确认装货(60)", text.getText().toString());
        // a drag backwards, however long, does not confirm
        View icon = slide.findViewById(R.id.slide_confirm_icon);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // obtain(downTime 0, eventTime 0, action, x, y 20, meta 0): the down is at x 600 and
            // the move and up at x 100, which is a 500 px drag to the left.
            icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 600 : 100, 20, 0));
        }
        idle();
        assertTrue(slide.isShown());
        // confirm() is called directly to finish the confirmation, and the success toast shows
        // that the order was moved on.
        slide.confirm();
        idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void remindsOfTheGasStationAheadWhenTheReminderIsDue() {
        // The TestScheduler is installed before open(), so the page's reminder timer is created on
        // it and fires only when the test moves the clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ActivityController<NavigationActivity> controller = open("{\"destination\":{\"name\":\"天津站\",\"lat\":39.1363,\"lon\":117.2107}}");
        // the navigation page's settings remind every 35 minutes
        clock.advanceTimeBy(2100, TimeUnit.SECONDS);
        idle();
        // of the places file's gas stations, the one 6 km away on the way to Tianjin
        Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals("中国石化加油站(广渠路)", ((TextView) remind.findViewById(R.id.nav_gas_station_name)).getText().toString());
        controller.pause().stop().destroy();
    }
}
