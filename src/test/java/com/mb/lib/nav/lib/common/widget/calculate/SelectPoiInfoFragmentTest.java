/*
 * Tests that SelectPoiInfoFragment shows the picked place's address together with its distance and
 * time from the start point. It also checks that the set-end and close buttons reach
 * SelectPoiCallback in click order. The setup matches the other fragment tests: HostStandIn and
 * AppContext first, then commitNow and a looper idle before the views are read.
 */
package com.mb.lib.nav.lib.common.widget.calculate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPoiInfoFragmentTest {
    @Test
    public void showsThePickedPlaceWithItsRouteDistanceAndHandsItOn() {
        HostStandIn.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        // The picked point lies 0.1 degree of latitude north of the start at (39.9, 116.4), on the
        // same longitude.
        MBLatLng picked = new MBLatLng(40.0, 116.4);
        // Only the first constructor argument is given; its text is what the name field is
        // expected to show.
        MBRegeocodeAddress address = new MBRegeocodeAddress("北京市东城区某路1号", null, null, null, null, null);
        SelectPoiInfoFragment fragment = SelectPoiInfoFragment.newInstance(activity,
                new SelectPoiInfoFragment.SelPoiInfoData(new MBLatLng(39.9, 116.4), picked, address));
        List<String> calls = new ArrayList<>();
        fragment.setCallback(new SelectPoiInfoFragment.SelectPoiCallback() {
            @Override
            public void onClose() {
                calls.add("close");
            }

            @Override
            public void onSetPass(String name, MBLatLng latLng) {
                calls.add("pass " + name);
            }

            @Override
            public void onSetEnd(String name, MBLatLng latLng) {
                calls.add("end " + name + " " + latLng.getLatitude());
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.requireView();
        assertEquals("北京市东城区某路1号", ((TextView) root.findViewById(R.id.start_end_name)).getText().toString());
        // Along a meridian 0.1 degree of latitude is about 11.12 km, shown with two decimals and
        // the unit 公里.
        assertEquals("11.12公里", ((TextView) root.findViewById(R.id.start_end_distance)).getText().toString());
        assertEquals("12分钟", ((TextView) root.findViewById(R.id.start_end_time)).getText().toString());

        root.findViewById(R.id.add_pass_set_end).performClick();
        root.findViewById(R.id.start_end_close).performClick();
        // onSetEnd gets the address as its name and the picked point (latitude 40.0), not the
        // start point; onSetPass is never called, and close comes after the end in click order.
        assertEquals(List.of("end 北京市东城区某路1号 40.0", "close"), calls);
    }
}
