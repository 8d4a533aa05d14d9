package com.mb.lib.nav.lib.common.refactor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.mb.lib.nav.lib.common.bridge.BridgeApp;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.IndependentRouteInfoModel;
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndependentRouteInfoUtilTest {

    @Test
    public void routePlannedElsewhereIsRestoredFromHostMemory() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        MapStandInSettings.setLocation(39.9087, 116.3975);
        // A null start uses the location set above; the single destination with strategy 10 yields
        // two paths, as checked below.
        MapFacade.getMBAMapNav().calculateDriveRoute(null,
                Collections.singletonList(new MBNaviLatLng(39.95, 116.45)), null, 10);
        List<MBAMapNaviPath> paths = MapFacade.getMBAMapNav().getNaviPaths();
        IndependentRouteInfoModel model = new IndependentRouteInfoModel();
        model.setPathArray(paths);
        model.setStrategyText("推荐");
        model.setEndPoi(new IndependentRouteInfoModel.GDPoint("终点", 39.95, 116.45, null, null));
        // Stored as Gson JSON and then URL-encoded in UTF-8, which is the form fetchRouteInfo
        // reads back under "req-1".
        BridgeApp.Storage.saveInMemory(RuntimeEnvironment.getApplication(), "req-1",
                URLEncoder.encode(new Gson().toJson(model), "UTF-8"));

        // Asking for the second path means a default choice of the first path would fail the last
        // assertion.
        long wanted = paths.get(1).getPathId();
        IndependentRouteInfoUtil.INSTANCE.fetchRouteInfo("req-1", wanted);
        // The restore finishes only after posted work runs.
        shadowOf(Looper.getMainLooper()).idle();

        NaviRouteManager routes = NaviRouteManager.getInstance();
        assertEquals(2, routes.getPaths().size());
        // The route key comes back as the saved strategy text.
        assertEquals("推荐", routes.getRouteKey());
        assertEquals("终点", routes.getEndPoint().getName());
        assertEquals(wanted, MbMapManager.getInstance().getIndependentRouteInfoModel().getSelectPath().getPathId());
    }
}
