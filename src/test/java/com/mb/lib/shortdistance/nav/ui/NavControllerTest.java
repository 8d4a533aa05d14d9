package com.mb.lib.shortdistance.nav.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.mb.lib.network.server.BusinessServer;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState;
import com.mb.lib.shortdistance.nav.manager.MapNavProvider;
import com.mb.lib.shortdistance.router.ShortDistanceRouter;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NavControllerTest {
    /**
     * Posts a location carrying only the nid and returns the server's result field as an int; the
     * test reads 1 as an open record and 0 as an ended one.
     */
    private static int upload(String nid) throws Exception {
        JsonObject location = new JsonObject();
        location.addProperty("nid", nid);
        return BusinessServer.post("/nav-trace-web/nav-record/upload-location", location).get("result").getAsInt();
    }

    @Test
    public void reportsTheNavigationFromItsRecordToItsEnd() throws Exception {
        Application app = ShortNavHost.install();
        ShortNavHost.planRoute("码头");
        MBAMapNaviPathGroup group = RouteSelectionState.INSTANCE.getGroup();
        // The controller is started and given the main path before the engine starts navigating on
        // the same group.
        NavController.instance.startNavi(app, ShortDistanceRouter.createBizModel());
        NavController.setNaviPath(group.getMainPath());
        IMBAMapNav engine = MapNavProvider.getDefaultNav();
        engine.startNaviWithPath(1, group, 1);
        shadowOf(Looper.getMainLooper()).idle();

        String[] nid = {null};
        // requestRoute takes a Kotlin function, so the Java lambda must return Unit.INSTANCE; the
        // nid is reported only once the main looper is idled.
        NavController.instance.requestRoute(id -> {
            nid[0] = id;
            return Unit.INSTANCE;
        }, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(nid[0]);
        assertEquals(1, upload(nid[0]));

        // Stopping the engine is what closes the record: after idling, the same nid is refused
        // with 0.
        engine.stopNavi();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, upload(nid[0]));
    }
}
