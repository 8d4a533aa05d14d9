/*
 * Checks TruckNavigationActivity as an entry page. It reads start and end points from string
 * extras, hands them to CalculateRouteActivity as a NavigationModule under KEY_MAV_MODULE, and
 * finishes. Before the page is built, each test sets AppContext, installs HostStandIn and asks
 * IPluginController to load the map plug-in.
 */
package com.solnorix.phantom.plugin.amap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;
import com.solnorix.phantom.plugin.amap.service.util.CoordinateUtil;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TruckNavigationActivityTest {

    @Test
    public void entranceHandsTheParsedRouteToTheRoutePageAndCloses() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        ApiManager.getImpl(IPluginController.class).loadPluginAsync(HostStandIn.MAP_PLUGIN_ID, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruckNavigationActivity.class);
        intent.putExtra("sName", "天安门");
        intent.putExtra("sLat", "39.9087");
        intent.putExtra("sLon", "116.3975");
        // sType "1" is expected to come out as start.isLoadCargo being true.
        intent.putExtra("sType", "1");
        intent.putExtra("eName", "天津站");
        intent.putExtra("eLat", "39.1363");
        intent.putExtra("eLon", "117.2107");
        // An unreadable strategyType such as "x" is expected to come out as strategyType 0.
        intent.putExtra("strategyType", "x");
        TruckNavigationActivity activity = Robolectric.buildActivity(TruckNavigationActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculateRouteActivity.class.getName(), next.getComponent().getClassName());
        NavigationModule module = next.getParcelableExtra("KEY_MAV_MODULE");
        assertEquals("天安门", module.start.name);
        assertTrue(module.start.isLoadCargo);
        // Without a coordType extra, the end longitude passes through unchanged.
        assertEquals(117.2107, module.end.latlng.longitude, 1e-6);
        assertEquals(0, module.strategyType);
    }

    @Test
    public void baiduPointsAreConvertedAndAnUnreadablePointIsLeftOut() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        ApiManager.getImpl(IPluginController.class).loadPluginAsync(HostStandIn.MAP_PLUGIN_ID, null);
        // With coordType "baidu" each point is converted. sLat is not a number, so only the start
        // point is left out, and the route page is still started with the end point.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruckNavigationActivity.class)
                .putExtra("coordType", "baidu")
                .putExtra("sName", "起点").putExtra("sLat", "北纬").putExtra("sLon", "116.4")
                .putExtra("eName", "天津站").putExtra("eLat", "39.1423").putExtra("eLon", "117.2172");
        TruckNavigationActivity activity = Robolectric.buildActivity(TruckNavigationActivity.class, intent).setup().get();

        NavigationModule module = shadowOf(activity).getNextStartedActivity().getParcelableExtra("KEY_MAV_MODULE");
        assertNull(module.start);
        // The expected end is computed with the same CoordinateUtil.bd_decrypt, so this checks
        // that the page applies the conversion; the last assertion makes sure the result moved by
        // more than 1e-4 from the input.
        CoordinateUtil.Gps gcj = CoordinateUtil.bd_decrypt(39.1423, 117.2172);
        assertEquals(gcj.lat, module.end.latlng.latitude, 1e-9);
        assertEquals(gcj.lng, module.end.latlng.longitude, 1e-9);
        assertNotEquals(39.1423, module.end.latlng.latitude, 1e-4);
    }
}
