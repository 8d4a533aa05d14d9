/*
 * Renders the portrait and landscape road-guidance panels under Robolectric from a fixed
 * navigation info and checks the texts they show. It then checks that the portrait panel's turn
 * icon stops drawing a bitmap once it has been recycled. Each test builds its view on an activity,
 * passes the info to updateNaviInfo and then reads child views by id.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.nav.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.shortdistance.nav.view.NextTurnTipView;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NaviRoadViewTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own created and resumed
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the current step's distance varies between tests. The route totals stay at 12345 and
     * 3725, which the landscape test expects to see as 12.3公里 and 剩余1小时2分.
     */
    private static MBNaviInfo info(int stepDistance) {
        MBNaviInfo info = new MBNaviInfo();
        info.setIconType(2);
        info.setNextRoadName("京港澳高速");
        info.setCurStepRetainDistance(stepDistance);
        info.setPathRetainDistance(12345);
        info.setPathRetainTime(3725);
        return info;
    }

    /**
     * Fails with an exception if the id is missing or is not a TextView.
     */
    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void portraitShowsTheNextRoadAndItsDistanceOnBothPanels() {
        NaviRoadView view = new NaviRoadView(activity, null);
        view.updateNaviInfo(info(1500));

        assertEquals("京港澳高速", text(view, R.id.tv_next_road_name));
        // The 1500 passed as the step distance shows as 1.5公里 on both the plain fields and the
        // _cross pair.
        assertEquals("1.5公里", text(view, R.id.tv_next_road_distance));
        assertEquals("京港澳高速", text(view, R.id.tv_next_road_name_cross));
        assertEquals("1.5公里", text(view, R.id.tv_next_road_distance_cross));
    }

    @Test
    public void landscapeShowsTheNextRoadAndTheRemainingDistanceAndTime() {
        // Only the landscape test sets the global application context, and it does so before the
        // view is constructed.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        NaviRoadLandscapeView view = new NaviRoadLandscapeView(activity, null);
        view.updateNaviInfo(info(850));

        assertEquals("京港澳高速", text(view, R.id.tv_next_road_name));
        // 850 is under a kilometre, so it stays in 米. 3725 splits into 1 hour, 2 minutes and 5
        // seconds, and the remaining time drops the seconds.
        assertEquals("850米", text(view, R.id.tv_next_road_distance));
        assertEquals("12.3公里", text(view, R.id.tv_bottom_remain_distance));
        assertEquals("剩余1小时2分", text(view, R.id.tv_bottom_remain_time));
    }

    @Test
    public void aRecycledTurnIconIsNoLongerShown() {
        NaviRoadView view = new NaviRoadView(activity, null);
        view.updateNaviInfo(info(1500));
        NextTurnTipView icon = view.findViewById(R.id.icon_next_turn_tip);

        icon.recycleBitmap();

        Drawable shown = icon.getDrawable();
        // Passes if the icon shows nothing or shows a bitmap that is still live. A non-null
        // drawable is cast to BitmapDrawable.
        assertTrue(shown == null || !((BitmapDrawable) shown).getBitmap().isRecycled());
    }
}
