/*
 * Tests that CarpoolOrderView sets its status button and toast from a YmmOrderStatus. The toast is
 * expected to hide on its own after three seconds, and the route-switch and status buttons reach
 * CarpoolCallback. Time is advanced with the main looper's idleFor, so the hide is tested without
 * waiting.
 */
package com.mb.lib.nav.lib.common.widget.nav.carpool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarpoolOrderViewTest {
    /**
     * Builds a status with only the code, button text and toast text set; a null toast leaves the
     * toast line out of that update.
     */
    private static YmmOrderStatus status(int code, String button, String toast) {
        YmmOrderStatus status = new YmmOrderStatus();
        status.status = code;
        status.buttonName = button;
        status.toast = toast;
        return status;
    }

    @Test
    public void statusButtonFollowsTheOrderStatusAndTheToastHidesAfterThreeSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarpoolOrderView view = new CarpoolOrderView(activity);
        activity.setContentView(view);
        List<String> clicks = new ArrayList<>();
        view.setCarpoolCustomCallback(new CarpoolOrderView.CarpoolCallback() {
            @Override
            public void onRouteSwitch() {
                clicks.add("route");
            }

            @Override
            public void onStatusClick() {
                clicks.add("status");
            }
        });
        TextView button = view.findViewById(R.id.carpool_order_status);
        TextView toast = view.findViewById(R.id.carpool_order_toast);

        // Code 2 is expected to show the button with its name and the toast with its text.
        view.updateStatus(status(2, "确认装货", "已到达装货地"));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("确认装货", button.getText().toString());
        assertEquals("已到达装货地", toast.getText().toString());
        assertEquals(View.VISIBLE, toast.getVisibility());

        // At 2.9 s the toast is still shown and at 3.1 s it is gone, which pins the hide delay
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, toast.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, toast.getVisibility());

        // an unknown code leaves the button as it was; 6 hides it
        view.updateStatus(status(9, "其他", null));
        assertEquals("确认装货", button.getText().toString());
        view.updateStatus(status(6, "完成", null));
        assertEquals(View.GONE, button.getVisibility());

        view.findViewById(R.id.carpool_switch_route).performClick();
        // performClick runs the click listener even though the button is now GONE, so the status
        // callback still fires.
        button.performClick();
        assertEquals(List.of("route", "status"), clicks);
    }
}
