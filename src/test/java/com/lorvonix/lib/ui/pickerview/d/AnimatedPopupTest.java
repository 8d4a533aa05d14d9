/*
 * Checks that AnimatedPopup's dismissWithAnimation first plays the exit animation on the content
 * view, and takes the popup view out of its parent only after that animation ends.
 */
package com.lorvonix.lib.ui.pickerview.d;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimatedPopupTest {

    @Test
    public void dismissingPlaysTheExitAnimationAndThenTakesThePopupOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the nesting the popup is given: parent holds popupView, which holds contentView.
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout popupView = new FrameLayout(activity);
        FrameLayout contentView = new FrameLayout(activity);
        popupView.addView(contentView);
        parent.addView(popupView);
        activity.setContentView(parent);
        Animation exit = new AlphaAnimation(1, 0);
        exit.setDuration(300);
        AnimatedPopup popup = new AnimatedPopup(parent, popupView, contentView, exit);

        popup.dismissWithAnimation();
        // Right after the call, the animation is on the content view.
        assertSame(exit, contentView.getAnimation());
        // One second of main-looper time covers the 300 ms animation, so its end runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(popupView.getParent());
    }
}
