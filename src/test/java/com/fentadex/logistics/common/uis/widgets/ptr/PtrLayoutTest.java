/*
 * Robolectric test that drives PtrLayout with synthetic touches and checks that a pull past its
 * header fires exactly one refresh. Before any touch arrives, the layout gets a two-item adapter,
 * a reflective onFinishInflate call and an idle main looper. The drag must then show the release
 * text in the header title, and the lift, after two seconds of looper time, must reach onRefresh2
 * once.
 */
package com.fentadex.logistics.common.uis.widgets.ptr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PtrLayoutTest {
    @Test
    public void pullingTheListDownPastTheHeaderRefreshes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PtrLayout layout = new PtrLayout(activity, Robolectric.buildAttributeSet().build());
        layout.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("甲", "乙")));
        // as after inflation from a layout file, which PtrFrameLayout needs to find its content
        Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
        finishInflate.setAccessible(true);
        finishInflate.invoke(layout);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the anonymous listener raise the count, since a captured local
        // must be effectively final.
        int[] refreshes = {0};
        layout.setPtrListener(new PtrLayout.PtrListener() {
            @Override
            public void onRefresh2(View ptrView) {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore(View ptrView) {
            }
        });

        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Ten moves, 20 ms apart and at the same x, carry the finger from y 100 to y 600, a pull
        // of 500 px.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 100 + i * 50, 0));
        }
        TextView headerTitle = layout.findViewById(com.amh.lib.base.resource.R.id.ptr_header_title);
        assertEquals("松开更新", headerTitle.getText().toString());
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, 600, 0));
        // Advances the main looper by two seconds so that delayed work queued by the release can
        // run before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, refreshes[0]);
    }
}
