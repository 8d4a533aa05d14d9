/*
 * Runs VehicleNaviPresenter through a load, a save and a second load. Every callback appends to
 * seen, so seen[0], seen[1] and seen[2] belong to the first load, the update and the second load,
 * in that order.
 */
package com.solnorix.phantom.plugin.amap.navi.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleNaviPresenterTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void savedPlateIsReadBackFromTheServer() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        DeviceSettings.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VehicleNaviPresenter presenter = new VehicleNaviPresenter(new VehicleContract.VehicleView() {
            @Override
            public FragmentActivity getActivity() {
                return activity;
            }

            @Override
            public void onVehicleLoaded(VehicleInfoModel vehicleInfo) {
                seen.add(vehicleInfo);
            }

            @Override
            public void onVehicleUpdated(boolean result, ErrorInfo updateInfo) {
                seen.add(result);
            }
        });
        presenter.loadVehicle();
        // Without a session the load reports a null vehicle, and it does so before any idling.
        assertNull(seen.get(0));

        // From here on, requests carry this session, and the saved truck belongs to it.
        DeviceSettings.setSessionJson("{\"sid\":1001,\"st\":\"token\"}");
        VehicleInfo truck = new VehicleInfo();
        truck.carType = "1";
        truck.plateNumber = "沪A12345";
        truck.truckType = 4;
        truck.totalWeight = "18";
        truck.vehicleLength = "9.6";
        truck.vehicleAxis = 3;
        presenter.updateVehicle(null, truck, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The update reports true once its posted work has run.
        assertEquals(true, seen.get(1));

        presenter.loadVehicle();
        shadowOf(Looper.getMainLooper()).idle();
        VehicleInfoModel loaded = (VehicleInfoModel) seen.get(2);
        assertEquals("沪A12345", loaded.content.truck.plateNumber);
        // The vehicleAxis of 3 set on the saved VehicleInfo comes back as truck.axis in the loaded
        // model.
        assertEquals(3, loaded.content.truck.axis);
        // The saved truck also ends up in VehicleConfig, where it can be read by the car type "1"
        // set on it.
        assertEquals("沪A12345", VehicleConfig.getVehicleInfo("1").plateNumber);
    }
}
