/*
 * Exercises WheelDateTimePicker through real touch events on its five WheelView columns, placed
 * side by side in the activity. showPicker builds the row, creates the picker for the years 2020
 * to 2030 and idles the looper so the wheels get sizes. drag then pulls a wheel upward in ten
 * steps and lifts the finger. One test checks that a slow drag rounds to the nearest item; the
 * other checks that a fast flick keeps scrolling after the lift.
 */
package com.lorvonix.lib.ui.pickerview.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lorvonix.lib.ui.pickerview.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelDateTimePickerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WheelView[] wheels = new WheelView[5];
    private WheelDateTimePicker picker;

    private void showPicker() {
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(activity, null);
            // A width of 0 with weight 1 splits the row evenly among the five wheels.
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        activity.setContentView(row);
        picker = new WheelDateTimePicker(wheels[0], wheels[1], wheels[2], wheels[3], wheels[4], 2020, 2030);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the wheel up by the given distance over the given time, then lifts the finger. */
    private static void drag(WheelView wheel, float distance, long millis) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // Starting one pixel above the bottom edge keeps the touch inside the wheel while it moves
        // up by the full distance.
        float y = wheel.getHeight() - 1;
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t + millis * i / 10, MotionEvent.ACTION_MOVE, x, y - distance * i / 10, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y - distance, 0));
    }

    @Test
    public void aSlowDragSelectsTheNearestItem() {
        showPicker();
        assertEquals("2020-1-1 0:0", picker.getSelectedTime());
        // Taking a fifth of the wheel height as the item height means 2.4 items must round to 2 on
        // the hour wheel and 4.6 to 5 on the month wheel, which turns 2020-1-1 0:0 into 2020-6-1
        // 2:0.
        float itemHeight = wheels[3].getHeight() / 5f;
        drag(wheels[3], itemHeight * 2.4f, 3000);
        drag(wheels[1], itemHeight * 4.6f, 3000);
        assertEquals("2020-6-1 2:0", picker.getSelectedTime());
    }

    @Test
    public void aFlingScrollsOnUntilTheWheelSettles() throws InterruptedException {
        showPicker();
        float itemHeight = wheels[4].getHeight() / 5f;
        drag(wheels[4], itemHeight * 3, 60);
        // Polls up to 300 times, sleeping 10 ms and idling the looper on each pass, until the
        // minute wheel leaves item 0. The finger covered only 3 items in 60 ms, so a minute above
        // 3 shows that the wheel kept scrolling.
        for (int i = 0; i < 300 && wheels[4].getCurrentItem() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String minute = picker.getSelectedTime().substring("2020-1-1 0:".length());
        assertTrue(minute, Integer.parseInt(minute) > 3);
    }
}
