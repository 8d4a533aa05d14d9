/*
 * Tests ForbiddenAreaPopup, which show opens with a restriction-area state and a
 * height/width-limit state. Clicking a row toggles its layer, and tapping the dimmed v_black view
 * closes the popup. On close, Callback2 gets the visibility first and then both states, and a
 * toast names the hidden layers. The second round checks that the popup can be shown again with
 * new states.
 */
package com.mb.lib.nav.lib.common.widget.comm.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForbiddenAreaPopupTest {
    @Test
    public void togglesTheTwoLayersAndReportsThemWhenClosed() {
        HostStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        List<String> calls = new ArrayList<>();
        ForbiddenAreaPopup popup = new ForbiddenAreaPopup(new ForbiddenAreaPopup.Callback2() {
            @Override
            public void onForbiddenStateChanged(boolean restriction, boolean limit) {
                calls.add("state " + restriction + " " + limit);
            }

            @Override
            public void onForbiddenVisibilityChanged(boolean visible) {
                calls.add("visible " + visible);
            }

            @Override
            public void onPolicyClicked() {
                calls.add("policy");
            }
        });
        popup.setSource("navigation_guihua");
        View anchor = activity.getWindow().getDecorView();
        // The popup opens with the restriction layer on and the limit layer off; in this setup the
        // policy link is expected gone.
        popup.show(activity, anchor, true, false, 100);
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.tv_national_restriction_policy).getVisibility());

        // Restriction goes from on to off; with limit already off both layers are now hidden.
        content.findViewById(R.id.rl_restriction_area).performClick();
        content.findViewById(R.id.v_black).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isShowing());
        // Visibility is reported before the states: false because no layer is shown, then both
        // states as false; the toast names both layers.
        assertEquals(List.of("visible false", "state false false"), calls);
        assertEquals("已隐藏限行区域和限高限宽", ShadowToast.getTextOfLatestToast());

        calls.clear();
        popup.show(activity, anchor, false, false, 100);
        // The content view is read again from the latest popup window, so the views clicked belong
        // to the popup now showing.
        content = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Limit goes from off to on, so the layers are visible again (true, then false true), and
        // the toast names only the restriction area as hidden.
        content.findViewById(R.id.rl_limit_height_width).performClick();
        content.findViewById(R.id.v_black).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("visible true", "state false true"), calls);
        assertEquals("已隐藏限行区域", ShadowToast.getTextOfLatestToast());
    }
}
