/*
 * Checks MessageDialog button placement and clicking. With the positive button set to the RIGHT
 * position and the neutral button hidden, the negative text must appear on the left button and the
 * positive text on the right one. Clicking the right button must call onPositiveClick and close
 * the dialog.
 */
package com.solnorix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.solnorix.dialog.listener.DialogButtonAdapter;
import com.solnorix.dialog.model.ButtonPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    @Test
    public void positiveButtonStandsWhereItIsPutAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog dialog = new MessageDialog(activity, R.style.DialogActivity);
        // A one-element array lets the anonymous listener record which callback ran.
        String[] clicked = {null};
        dialog.setButtonClickListener(new DialogButtonAdapter() {
            @Override
            public void onPositiveClick(BaseDialog d, View button) {
                clicked[0] = "positive";
            }

            @Override
            public void onNegativeClick(BaseDialog d, View button) {
                clicked[0] = "negative";
            }
        });
        dialog.setPositiveButtonText("去设置");
        // With RIGHT, the positive text goes to rightButton and the negative text to leftButton,
        // as asserted below.
        dialog.setButtonPosition(ButtonPosition.RIGHT);
        dialog.setNegativeButtonText("取消");
        // Hiding the neutral button leaves only the left and right buttons.
        dialog.setNeutralButtonVisibility(View.GONE);
        dialog.show();

        assertEquals("取消", dialog.leftButton.getText().toString());
        assertEquals("去设置", dialog.rightButton.getText().toString());
        dialog.rightButton.performClick();
        assertEquals("positive", clicked[0]);
        // The listener does not dismiss the dialog, so the closing comes from the dialog's own
        // click handling.
        assertFalse(dialog.isShowing());
    }
}
