/*
 * Checks that PoiQueryPresenter answers each query through its listener, tagging the list with the
 * type that was asked for. Both queries are sent before the main looper is idled, and the asserts
 * read results in the order the two calls were made.
 */
package com.solnorix.phantom.plugin.amap.main.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.common.model.GasStation;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiQueryPresenterTest {

    @Test
    public void typedQueryGivesThatTypesDetailsAndNoTypeAsksForAllBusinessTypes() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> results = new ArrayList<>();
        // Each callback is stored as a pair of list and tag so both can be checked later;
        // getActivity gives the presenter a fully built activity.
        PoiQueryPresenter presenter = new PoiQueryPresenter(new PoiQueryContract.PoiResultListener() {
            @Override
            public void onPoisLoaded(List<AbsPoi<?>> poiList, String tag) {
                results.add(new Object[]{poiList, tag});
            }

            @Override
            public FragmentActivity getActivity() {
                return activity;
            }
        });

        presenter.queryPois(39.90, 116.40, "GAS_STATION");
        presenter.queryPois(39.90, 116.40, null);
        // Runs the work posted to the main thread; results is read only after this.
        shadowOf(Looper.getMainLooper()).idle();

        List<AbsPoi<?>> gas = (List<AbsPoi<?>>) results.get(0)[0];
        assertEquals("GAS_STATION", results.get(0)[1]);
        assertEquals(2, gas.size());
        assertTrue(gas.get(0).extra instanceof GasStation);
        // The second gas entry has position 1, the same as its index in the list.
        assertEquals(1, gas.get(1).position);
        List<AbsPoi<?>> all = (List<AbsPoi<?>>) results.get(1)[0];
        // The untyped query returns more entries than the two gas stations, and it comes back with
        // a null tag.
        assertTrue(all.size() > gas.size());
        assertEquals(null, results.get(1)[1]);
    }
}
