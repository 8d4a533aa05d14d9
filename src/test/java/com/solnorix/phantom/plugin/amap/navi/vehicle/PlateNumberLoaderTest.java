/*
 * Checks that PlateNumberLoader sets the map title from the vehicle saved for the session. Before
 * any session the title is null. After VehicleNaviPresenter.updateVehicle has saved a truck under
 * a session, the next load sets the title to that truck's plate. The title listener is a dynamic
 * Proxy that records every setMainTitle argument in titles.
 */
package com.solnorix.phantom.plugin.amap.navi.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlateNumberLoaderTest {
    /**
     * Index 0 holds the first load's title and index 1 the second's; JUnit makes a new instance
     * for each test, so the list starts empty.
     */
    private final List<String> titles = new ArrayList<>();

    @Test
    public void titleIsThePlateOfTheVehicleSavedOnTheServer() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        DeviceSettings.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only getContext and setMainTitle are answered and every other method returns null, so
        // the loader may only call listener methods that return an object or void.
        MainMapContract.MapLayoutListener title = (MainMapContract.MapLayoutListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{MainMapContract.MapLayoutListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getContext")) {
                        return activity;
                    }
                    if (method.getName().equals("setMainTitle")) {
                        titles.add((String) args[0]);
                    }
                    return null;
                });
        PlateNumberLoader loader = new PlateNumberLoader(title);
        loader.loadPlateNumber();
        // There is no idling before this read, so the null title is set during loadPlateNumber
        // itself.
        assertNull(titles.get(0));

        DeviceSettings.setSessionJson("{\"sid\":1002,\"st\":\"token\"}");
        VehicleInfo truck = new VehicleInfo();
        truck.carType = "1";
        truck.plateNumber = "京B54321";
        truck.truckType = 4;
        truck.vehicleLength = "9.6";
        // This presenter exists only to save the truck under the new session, and its callbacks
        // ignore the outcome.
        new VehicleNaviPresenter(new VehicleContract.VehicleView() {
            @Override
            public FragmentActivity getActivity() {
                return activity;
            }

            @Override
            public void onVehicleLoaded(VehicleInfoModel vehicleInfo) {
            }

            @Override
            public void onVehicleUpdated(boolean result, ErrorInfo updateInfo) {
            }
        }).updateVehicle(null, truck, false);
        // Lets the save's posted work finish before the loader asks again.
        shadowOf(Looper.getMainLooper()).idle();

        loader.loadPlateNumber();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("京B54321", titles.get(1));
    }
}
