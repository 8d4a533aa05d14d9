/*
 * Checks that ForbiddenPopup picks its notice text from the route flags passed to showForRoute and
 * records a tracker event when a notice is shown. It also checks TimeFormatUtils' duration text.
 * The tracker is cleared first, so the event count covers only this test.
 */
package com.mb.lib.nav.lib.common.util.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lorvonix.lib.tracker.service.MBTracker;
import com.mb.lib.nav.lib.common.util.TimeFormatUtils;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForbiddenPopupTest {

    @Test
    public void routeNoticeNamesWhatTheRouteCrossesAndTracksItsShowing() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        FrameLayout anchor = new FrameLayout(activity);
        ForbiddenPopup popup = new ForbiddenPopup(activity);
        popup.setAnchor(anchor);
        // Clears earlier events so the count at the end covers only the calls below.
        MBTracker.clearTrackedEvents();

        // With the first and fourth flags true, the notice is about height and width limits.
        popup.showForRoute(true, "12", false, true);
        assertEquals("路线途经限高限宽路段，请注意绕行", popup.getNoticeText());
        // With only the third flag true, the notice is about a forbidden area.
        popup.showForRoute(false, "12", true, false);
        assertEquals("路线途经禁行区域", popup.getNoticeText());
        // With all flags false there is no notice, and the text is null.
        popup.showForRoute(false, "12", false, false);
        assertNull(popup.getNoticeText());
        // At least two events, one for each notice shown above.
        assertTrue(MBTracker.getTrackedEvents().size() >= 2);

        // 3660 s is 3600 + 60, so one hour and one minute; 45 s is under a minute and is shown in
        // seconds.
        assertEquals("1小时1分钟", TimeFormatUtils.formatDurationText(activity, 3660));
        assertEquals("45秒", TimeFormatUtils.formatDurationText(activity, 45));
    }
}
