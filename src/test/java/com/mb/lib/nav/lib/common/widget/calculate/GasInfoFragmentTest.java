/*
 * Checks that GasInfoFragment shows a station's details and passes the station to the matching
 * callback method for each button. The callback is set before the fragment is added, and commitNow
 * attaches it synchronously so requireView works at once. Worked formatting: 1500 shows as
 * "1.50km"; 125 shows as "3分钟", so the part-minute is rounded up; the partner flag makes the tag
 * layout visible. The calls list records clicks in order, and the detail callback is never
 * triggered.
 */
package com.mb.lib.nav.lib.common.widget.calculate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GasInfoFragmentTest {
    @Test
    public void showsTheStationAndHandsItToTheChosenAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        GasInfoBean station = new GasInfoBean();
        station.setAddress("京港澳高速东侧");
        station.setDistance(1500);
        station.setDuration(125);
        station.setPartnerFlag(true);
        station.setDiscountPrice("7.20");
        station.setStandardPrice("7.85");
        // The station is wrapped in GasInfoData, which is the form newInstance takes.
        GasInfoFragment fragment = GasInfoFragment.newInstance(activity, new GasInfoFragment.GasInfoData(station));
        List<String> calls = new ArrayList<>();
        // Each callback method appends its action and the station address, so the final list shows
        // which method ran and in what order.
        fragment.setCallback(new GasInfoFragment.GasInfoCallback() {
            @Override
            public void onCloseCallback(GasInfoBean info) {
                calls.add("close " + info.getAddress());
            }

            @Override
            public void onAddPointCallback(GasInfoBean info) {
                calls.add("add " + info.getAddress());
            }

            @Override
            public void onGotoThereCallback(GasInfoBean info) {
                calls.add("go " + info.getAddress());
            }

            @Override
            public void onRootClickCallback(GasInfoBean info) {
                calls.add("detail " + info.getAddress());
            }
        });
        // commitNow rather than commit, so the view exists before requireView below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View root = fragment.requireView();
        // without a name the address is shown
        assertEquals("京港澳高速东侧", ((TextView) root.findViewById(R.id.add_gas_address)).getText().toString());
        // 1500 shown in km with two decimals.
        assertEquals("1.50km", ((TextView) root.findViewById(R.id.add_gas_distance)).getText().toString());
        // 125 is two minutes and five seconds, shown as 3 minutes.
        assertEquals("3分钟", ((TextView) root.findViewById(R.id.add_gas_duration)).getText().toString());
        // Visible because the partner flag is set.
        assertEquals(View.VISIBLE, root.findViewById(R.id.add_gas_tag_layout).getVisibility());

        root.findViewById(R.id.add_gas_add_point).performClick();
        root.findViewById(R.id.add_gas_goto_there).performClick();
        root.findViewById(R.id.add_gas_close_layout).performClick();
        // The order matches the clicks above: add point, go there, then close.
        assertEquals(List.of("add 京港澳高速东侧", "go 京港澳高速东侧", "close 京港澳高速东侧"), calls);
    }
}
