package com.mb.lib.nav.lib.common.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NaviRouteManagerTest {

    @Test
    public void selectingAPathSelectsItsRouteOnThePlanningEngine() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        MapStandInSettings.setLocation(39.9087, 116.3975);
        // Plans with the engine named "navigation_guihua"; the paths are then read through the
        // accessor with no name.
        MapFacade.getMBAMapNav("navigation_guihua").calculateDriveRoute(null,
                Collections.singletonList(new MBNaviLatLng(39.95, 116.45)), null, 10);
        // A copy of the engine's list, shared by the group and the manager, so both index the same
        // paths.
        List<MBAMapNaviPath> paths = new ArrayList<>(MapFacade.getMBAMapNav().getNaviPaths());
        MBAMapNaviPathGroup group = new MBAMapNaviPathGroup(paths);
        NaviRouteManager manager = new NaviRouteManager();
        manager.setPaths(paths);
        manager.setPathGroup(group);

        manager.selectPath(1);
        assertSame(paths.get(1), manager.getSelectedPath());
        assertEquals(1, group.getSelectedIndex());
        // The selected path has two route points.
        assertEquals(2, manager.getRoutePoints().size());

        // 5 is past the end of the path list: the selection becomes null, but the group keeps
        // index 1.
        manager.selectPath(5);
        assertNull(manager.getSelectedPath());
        assertEquals(1, group.getSelectedIndex());
    }
}
