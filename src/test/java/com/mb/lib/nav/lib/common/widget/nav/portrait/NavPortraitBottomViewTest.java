/*
 * Tests that NavPortraitBottomView formats remaining distance and time and the estimated arrival
 * from an MBNaviInfo. It also checks that pausing hides the figures in favour of the continue
 * button. showNaviInfo can be called again with the same info object after a field changes.
 */
package com.mb.lib.nav.lib.common.widget.nav.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NavPortraitBottomViewTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRemainingDistanceTimeAndArrivalItIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        NavPortraitBottomView view = new NavPortraitBottomView(activity, null);
        MBNaviInfo info = new MBNaviInfo();
        // 12345 m shows as 12.3公里, with one decimal, and 3725 s (1 h 2 min 5 s) shows as 1小时2分,
        // with the seconds dropped.
        info.setPathRetainDistance(12345);
        info.setPathRetainTime(3725);

        // The clock is read before the call so that the expected arrival, now plus 3725 s, matches
        // the view's.
        long before = System.currentTimeMillis();
        view.showNaviInfo(info);
        assertEquals("剩余 12.3公里", text(view, R.id.tv_bottom_remain_distance));
        assertEquals("1小时2分", text(view, R.id.tv_bottom_remain_time));
        // the arrival clock time, with a day before it when the arrival falls on another day
        String arrival = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(before + 3725 * 1000L));
        String shown = text(view, R.id.tv_bottom_estimated_time);
        // Only the start and the end of the text are checked, because a day may stand between 预计
        // and the time.
        assertTrue(shown, shown.startsWith("预计") && shown.endsWith(arrival + "到达"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_remain_info).getVisibility());
        // With no via point given, the via-point info is expected invisible.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ll_remain_info_pass).getVisibility());

        info.setPathRetainDistance(850);
        view.showNaviInfo(info);
        // Below a kilometre the distance shows in whole metres: 850米.
        assertEquals("剩余 850米", text(view, R.id.tv_bottom_remain_distance));

        // paused: the figures give way to the continue button
        view.setPauseNav(true);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_bottom_remain_distance).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_bottom_continue).getVisibility());
    }
}
