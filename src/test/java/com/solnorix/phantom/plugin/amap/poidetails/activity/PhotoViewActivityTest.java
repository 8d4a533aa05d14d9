/*
 * Checks PhotoViewActivity when started from another activity with three photo addresses and index
 * 1. It must open on the second photo and show the position as a current number and a total. The
 * current number must follow the pager when it moves, and the back control must finish the page.
 */
package com.solnorix.phantom.plugin.amap.poidetails.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.poidetails.view.ImageViewPager;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void showsTheGivenPhotosPagedFromTheChosenOne() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoViewActivity.start(detail, new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg")), 1);
        Intent intent = shadowOf(detail).getNextStartedActivity();

        PhotoViewActivity page = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        TextView current = page.findViewById(R.id.tv_currentnumber);
        // The index passed to start is zero-based, but the counter shows it one-based: index 1
        // shows "2". The total is shown with a leading slash.
        assertEquals("2", current.getText().toString());
        assertEquals("/3", ((TextView) page.findViewById(R.id.tv_allnumber)).getText().toString());
        ImageViewPager photos = page.findViewById(R.id.ip_imgpager);
        // The ViewPager is the first child of the ImageViewPager; the test reaches it there to
        // read the adapter and to change pages.
        ViewPager pager = (ViewPager) photos.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        // Changing the page in code also updates the counter, so the counter follows page changes
        // and not only swipes.
        assertEquals("3", current.getText().toString());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
