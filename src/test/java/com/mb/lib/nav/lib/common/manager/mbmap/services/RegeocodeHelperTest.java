package com.mb.lib.nav.lib.common.manager.mbmap.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvonix.lib.componentcore.ApiManager;
import com.mb.lib.nav.lib.common.manager.mbmap.MapLocationHelper;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RegeocodeHelperTest {

    @Test
    public void locationAndAddressComeFromTheMapService() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        MapStandInSettings.setLocation(39.9087, 116.3975);
        // One-element arrays let the anonymous callback and the lambdas store results the test
        // reads afterwards.
        MBMapLocation[] located = {null};
        MapLocationHelper.requestLocation2(new IMapQuery.ILocationCallback() {
            @Override
            public void locSuccess(MBMapLocation location) {
                located[0] = location;
            }

            @Override
            public void locFail(int code, String message) {
            }
        });
        MBRegeocodeAddress[] address = {null};
        // The callback is a function type that returns Unit, so the lambda must return
        // Unit.INSTANCE.
        RegeocodeHelper.reverseGeocode("home", null, new MBLatLng(39.9087, 116.3975), a -> {
            address[0] = a;
            return Unit.INSTANCE;
        });
        // test() subscribes at once; the value and completion are delivered during the idle below.
        TestObserver<MBRegeocodeAddress> viaRx = RegeocodeHelper.reverseGeocode("home", null, new MBLatLng(39.9087, 116.3975)).test();
        shadowOf(Looper.getMainLooper()).idle();
        viaRx.assertComplete();
        assertEquals(39.9087, located[0].getLatitude(), 1e-6);
        assertNotNull(address[0].getFormatAddress());
        // Both forms must produce the same formatted address for the same point.
        assertEquals(address[0].getFormatAddress(), viaRx.values().get(0).getFormatAddress());

        // Registers null for the map service, so the next call has no service to use.
        ApiManager.registerImpl(IMapService.class, null);
        int[] failure = {0};
        RegeocodeHelper.reverseGeocode("home", null, new MBLatLng(39.9, 116.4), a -> Unit.INSTANCE, (code, msg) -> {
            failure[0] = code;
            return Unit.INSTANCE;
        });
        // Checked without idling, so the failure is reported with -1 before reverseGeocode
        // returns.
        assertEquals(-1, failure[0]);
    }
}
