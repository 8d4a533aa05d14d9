/*
 * Drives FragSwitcher in a bare FragmentActivity whose content is a FrameLayout with a generated
 * id, the container the switcher places fragments in. It shows the failure panel with result code
 * 3, then with code 2, then switches to the loading panel. After each call it idles the main
 * looper so the fragment transaction commits. The checks cover the hint text and retry visibility
 * for each code, reuse of the fragment already shown, the retry callback and the current tag after
 * the switch.
 */
package com.mb.lib.nav.biz.calculate.fragtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.calculate.ui.CalculateFailureFragment;
import com.mb.lib.nav.biz.calculate.ui.CalculateLoadingFragment;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FragSwitcherTest {
    /**
     * Wraps a route result with only the code set; its text fields are empty and its int array has
     * no entries.
     */
    private static CalculateFailureFragment.FailureData failure(int code) {
        return new CalculateFailureFragment.FailureData(new MBAMapCalcRouteResult(code, "", "", 0, new int[0]));
    }

    @Test
    public void failurePanelExplainsTheCodeRetriesAndGivesWayToTheLoadingPanel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        FrameLayout container = new FrameLayout(activity);
        // A FrameLayout made in code has no id, so a generated one gives the switcher a container
        // id to place fragments into.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragSwitcher switcher = new FragSwitcher(activity, container.getId());
        int[] retries = {0};
        // The map assigns a callback to each fragment type; the failure type's callback is cast to
        // RetryCallback, and every retry click raises the counter.
        switcher.setCallbacks(Collections.singletonMap(LoadErrorFragType.INSTANCE,
                (CalculateFailureFragment.RetryCallback) () -> retries[0]++));

        switcher.showFragment(LoadErrorFragType.INSTANCE, failure(3));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("load_error_frag");
        TextView hint = shown.requireView().findViewById(R.id.tv_hint);
        TextView retry = shown.requireView().findViewById(R.id.tv_retry);
        assertTrue(hint.getText().toString().endsWith("请检查起点地址输入是否正确"));
        // a wrong address is not retried
        assertEquals(View.INVISIBLE, retry.getVisibility());

        // the panel already shown takes the new data; a network failure can be retried
        switcher.showFragment(LoadErrorFragType.INSTANCE, failure(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, activity.getSupportFragmentManager().findFragmentByTag("load_error_frag"));
        assertTrue(hint.getText().toString().endsWith("请检查网络是否通畅，稍候再试"));
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(1, retries[0]);

        switcher.showFragment(LoadingFragType.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loading_frag", switcher.getCurrentTag());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(container.getId()) instanceof CalculateLoadingFragment);
    }
}
