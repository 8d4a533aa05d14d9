package com.mb.lib.nav.biz.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.network.server.BusinessServer;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.phantom.plugin.amap.service.standin.NaviEngineStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<NavigationActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ReqStartNav.Extra extra = new ReqStartNav.Extra();
        // 2 km north of the device
        extra.setDestination(new ReqStartNav.Destination("北京南站", MapStandInSettings.getLatitude() + 0.018,
                MapStandInSettings.getLongitude(), 0, null));
        ReqStartNav req = new ReqStartNav();
        req.setExtra(extra);
        Intent intent = NavigationActivity.Companion.createIntent(app, req);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup();
    }

    @Test
    public void drivesTheRequestedRouteShowsProgressAndAsksBeforeLeaving() {
        ActivityController<NavigationActivity> controller = start();
        idle();
        NavigationActivity activity = controller.get();
        // the page's engine: the one the map plug-in handed out first in this process
        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav("navigation_shishidaohang");
        assertNotNull(engine.getNaviPath());
        engine.advance(500);
        idle();
        TextView next = activity.findViewById(R.id.tv_next_road_distance);
        assertTrue(next.getText().toString(), next.getText().toString().endsWith("公里"));

        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tv_dialog_tsn_continue).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // the finished page lets go of the engine shared with the other pages
        controller.pause().stop().destroy();
    }

    @Test
    public void arrivalEndsTheNavigationRecord() throws Exception {
        ActivityController<NavigationActivity> controller = start();
        idle();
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
}
