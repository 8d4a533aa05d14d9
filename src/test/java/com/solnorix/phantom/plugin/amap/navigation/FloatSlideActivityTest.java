/*
 * Robolectric tests that build FloatSlideActivity from a FloatSlideRouteBean through createIntent
 * with RouteHost.install(), then read its list and toasts. The first test searches by keyword: it
 * checks each listed place's name, the numbered label of the first row, and that tapping that
 * row's go-there view starts CalculateRouteActivity with a NavigationModule ending at that place.
 * The second test searches by category from a set location and expects a toast saying nothing is
 * nearby.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.navigation.bean.FloatSlideRouteBean;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatSlideActivityTest {

    @Test
    public void listsTheKeywordsResultsAndPlansARouteToTheChosenOne() {
        FloatSlideRouteBean bean = new FloatSlideRouteBean();
        bean.setSearchKey("加油站");
        Intent intent = FloatSlideActivity.createIntent(RouteHost.install(), bean);
        FloatSlideActivity activity = Robolectric.buildActivity(FloatSlideActivity.class, intent).setup().get();
        // Moves the paused main looper 200 ms forward, so work the activity posted with delays up
        // to that runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        ListView list = activity.findViewById(R.id.lv_slide_biz_list_content);
        ListAdapter rows = list.getAdapter();
        assertTrue(rows.getCount() > 0);
        for (int i = 0; i < rows.getCount(); i++) {
            assertTrue(((AbsPoi<?>) rows.getItem(i)).name.contains("加油站"));
        }
        AbsPoi<?> first = (AbsPoi<?>) rows.getItem(0);
        // A null convertView makes the adapter build a fresh row; labels are numbered from 1, so
        // row 0 reads "1." plus the name.
        View row = rows.getView(0, null, list);
        assertEquals("1." + first.name, ((TextView) row.findViewById(R.id.tv_item_map_bottom_detail_name)).getText().toString());

        row.findViewById(R.id.ll_item_map_bottom_detail_go_there).performClick();
        // The shadow records the started intent instead of launching it, so its component and
        // extras can be checked here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculateRouteActivity.class.getName(), next.getComponent().getClassName());
        NavigationModule module = next.getParcelableExtra("KEY_MAV_MODULE");
        assertEquals(first.name, module.end.name);
        // Doubles are compared within a tolerance of 1e-6.
        assertEquals(first.lat, module.end.latlng.latitude, 1e-6);
    }

    @Test
    public void aCategoryWithNothingNearbySaysSo() {
        FloatSlideRouteBean bean = new FloatSlideRouteBean();
        bean.setSearchType("SERVICE_STATION");
        Intent intent = FloatSlideActivity.createIntent(RouteHost.install(), bean);
        // central Shanghai: the nearest service area of the places file is 80 km away
        MapStandInSettings.setLocation(31.2304, 121.4737);
        // The location is set before setup, so the category search runs from that position.
        Robolectric.buildActivity(FloatSlideActivity.class, intent).setup();
        // Runs queued main-looper tasks without moving the clock forward, which lets the toast be
        // shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("附近暂无服务区", ShadowToast.getTextOfLatestToast());
    }
}
