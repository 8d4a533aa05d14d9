/*
 * Shows the route notice popup on an anchor inside a real activity window and checks the text it
 * builds for a route that passes no-entry areas.
 */
package com.mb.lib.nav.lib.common.util.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrespassPopupTest {

    @Test
    public void aRouteWithOnlyNoEntryAreasShowsItsNotice() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        // The anchor is made the activity's content so the popup has a view in a window to attach
        // to.
        activity.setContentView(anchor);
        TrespassPopup popup = new TrespassPopup(activity);
        popup.setAnchorView(anchor);

        // The 2 passed as the second argument is the count the notice text reports.
        popup.showRouteNotice(false, 2, 0, null);

        assertTrue(popup.isShowing());
        assertEquals("当前路线途经2处禁行区域", popup.getNoticeText());
    }
}
