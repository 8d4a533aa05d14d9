/*
 * Starts a minimal BaseCalculateActivity subclass with route request extras, then checks what it
 * parses and what its CalculateRouteViewModel loads afterwards. First the test points AppContext
 * at the application, resets DeviceSettings, installs HostStandIn, makes RxJava io work run on the
 * trampoline scheduler and sets a session. As a result, io work runs on the calling thread and its
 * results arrive after one main looper idle. After parsing, it seeds NaviRouteManager with one
 * path and checks the vehicle, estimated cost and route setting LiveData.
 */
package com.mb.lib.nav.biz.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BaseCalculateActivityTest {
    /** The route page reads its request in its view setup, as the route planning page does. */
    public static class RoutePage extends BaseCalculateActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.nav_fragment_calculate_loading;
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
            parseIntentParams();
        }

        @Override
        protected void initData() {
        }
    }

    @Test
    public void requestExtrasFillTheModuleAndTheServerAnswersVehicleAndCosts() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        DeviceSettings.reset();
        HostStandIn.install();
        // With trampoline as the io scheduler, work subscribed on io runs right away on the thread
        // that subscribes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceSettings.setSessionJson("{\"sid\":1001,\"st\":\"token\"}");
        // The test expects these extras to set end.isLoadCargo but not start.isLoadCargo, and
        // expects the one via point in the extra JSON to become a one-element point list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePage.class)
                .putExtra("sName", "林达物流园").putExtra("sLat", "39.9").putExtra("sLon", "116.4")
                .putExtra("eName", "天津港").putExtra("eLat", "39.0").putExtra("eLon", "117.7").putExtra("eType", "1")
                .putExtra("cargoId", "8001").putExtra("orderId", "9001").putExtra("showEstimateCost", "1")
                .putExtra("extra", "{\"viapoints\":[{\"name\":\"廊坊\",\"lat\":39.5,\"lon\":116.7}]}");
        RoutePage page = Robolectric.buildActivity(RoutePage.class, intent).setup().get();

        NavigationModule module = page.navigationModule;
        assertEquals("林达物流园", module.start.name);
        assertTrue(module.end.isLoadCargo);
        assertFalse(module.start.isLoadCargo);
        assertEquals(1, module.extra.getPointList().size());
        CalculateRouteViewModel vm = page.getRouteViewModel();
        assertEquals("9001", vm.getOrderId());
        assertEquals(117.7, vm.getEndPoint().getLongitude(), 1e-9);

        // the server keeps no vehicle for the cargo: the built-in 13 m truck is used
        vm.loadVehicleByCargoId();
        // One path with an all-length of 120000 and the labels 推荐,少收费 must give a first cost row
        // titled with the first label and 120.0 kilometers, that is, the length divided by 1000.
        MBAMapNaviPath path = new MBAMapNaviPath();
        path.setAllLength(120000);
        path.setTollCost(60);
        path.setLabels("推荐,少收费");
        NaviRouteManager.getInstance().setPaths(Collections.singletonList(path));
        vm.requestEstimateCost();
        vm.requestRoutePlanSetting();
        // A single idle delivers the main-thread results of all three requests before the LiveData
        // values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13.0, vm.getVehicleContent().getValue().getVehicleInfo().getLength(), 1e-9);
        assertEquals("推荐", vm.getEstimatedCosts().getValue().get(0).getLineTitle());
        assertEquals("120.0", vm.getEstimatedCosts().getValue().get(0).getKilometers());
        assertNotNull(vm.getRoutePlanSetting().getValue());
    }
}
