/*
 * Tests that NavPortraitSpeedView shows the current speed as a whole number. The speed text is
 * expected red only when the speed exceeds the lowest limit among type-0 cameras, and blue
 * otherwise. Type-1 cameras are left out of that comparison.
 */
package com.mb.lib.nav.lib.common.widget.nav.portrait;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavPortraitSpeedViewTest {
    private static MBAMapNaviCameraInfo camera(int type, int speed) {
        // Only the type and the speed vary between cameras; the other constructor arguments are
        // the same for all.
        return new MBAMapNaviCameraInfo(type, speed, 200, null);
    }

    @Test
    public void showsSpeedAndTurnsRedOnlyAboveTheLowestSpeedCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        NavPortraitSpeedView view = new NavPortraitSpeedView(activity, null);
        TextView speed = view.findViewById(R.id.tv_speed);
        int blue = activity.getColor(R.color.nav_comm_navi_4585F7);
        int red = activity.getColor(R.color.nav_comm_navi_f31331);

        // A speed of 72.6 is shown as "72", so the fraction is dropped rather than rounded.
        view.updateSpeed(new MBAMapNaviLocation(null, 0f, 72.6f, 0L, 0, 0, 0));
        assertEquals("72", speed.getText().toString());

        // the type-1 camera's 30 does not count; the lowest speed camera is 60
        view.updateSpeedLimit(new MBAMapNaviCameraInfo[]{camera(0, 80), camera(1, 30), camera(0, 60)});
        // The lowest counted limit is 60 and 72 exceeds it, so the text turns red.
        assertEquals(red, speed.getCurrentTextColor());

        view.updateSpeedLimit(new MBAMapNaviCameraInfo[]{camera(0, 80), camera(1, 30)});
        // Only the 80 camera counts, and 72 is below it, so the text is blue.
        assertEquals(blue, speed.getCurrentTextColor());

        view.updateSpeedLimit(new MBAMapNaviCameraInfo[]{camera(1, 30)});
        // With no counted camera left, the text stays blue.
        assertEquals(blue, speed.getCurrentTextColor());
    }
}
