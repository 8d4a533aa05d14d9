package com.mb.lib.nav.lib.common.manager.mbmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.standin.NaviEngineStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MbMapManagerTest {

    @Test
    public void sessionFollowsGuidanceFromStartToArrival() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav();

        MbMapManager.prepareNavi();
        // prepareNavi has set the flag, and no guidance runs yet.
        assertFalse(MbMapManager.isDataReady());
        engine.calculateDriveRoute(Collections.singletonList(new MBNaviLatLng(39.9087, 116.3975)),
                Collections.singletonList(new MBNaviLatLng(39.95, 116.45)), null, 0);
        // isDataReady needs the flag cleared as well as guidance on a path.
        MbMapManager.setNaviFlag(false);
        // Guidance is simulated, so navType becomes 2; when no planned path has id 0, the main
        // path is taken.
        MbMapManager.startIndependentNavi(true, "uid", 0, "navigation_shishidaohang");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MbMapManager.isNavigating());
        assertTrue(MbMapManager.isDataReady());
        assertEquals(2, MbMapManager.getNaviInfo().getNavType());

        // A short advance brings a location, which fills the current point, but not yet arrival.
        engine.advance(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MbMapManager.getNaviInfo().getCurrentPoint());
        assertFalse(MbMapManager.isArrived());

        // A long advance reaches the destination, and the listener sets arrived and ends the
        // session.
        engine.advance(100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MbMapManager.isArrived());

        MbMapManager.endNavi();
        assertFalse(MbMapManager.isNavigating());
        MbMapManager.clearState();
        // clearState leaves fresh data, whose start time is 0.
        assertEquals(0L, MbMapManager.getNaviInfo().getStartTime());
    }

    @Test
    public void independentGuidanceStartsOnTheGivenPath() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav();

        MbMapManager.prepareNavi();
        engine.calculateDriveRoute(Collections.singletonList(new MBNaviLatLng(39.9087, 116.3975)),
                Collections.singletonList(new MBNaviLatLng(39.95, 116.45)), null, 10);
        // The planned paths hold at least two here, and the second one's id is asked for.
        long second = engine.getNaviPaths().get(1).getPathId();
        MbMapManager.startIndependentNavi(false, "uid", second, "navigation_shishidaohang");
        long guided = engine.getNaviPath().getPathId();
        MbMapManager.endNavi();
        MbMapManager.clearState();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, guided);
    }
}
