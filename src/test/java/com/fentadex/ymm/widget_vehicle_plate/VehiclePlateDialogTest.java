/*
 * Checks that VehiclePlateDialog, shown with a partial plate, edits that plate with its keyboard,
 * passes the finished plate to OnPlateInputListener on confirm and then closes. Keys are found by
 * view tag inside the plate_keyboard view. The test expects the O key and the 挂 key to be disabled
 * at first, and the 挂 key to be enabled once the plate is longer.
 */
package com.fentadex.ymm.widget_vehicle_plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VehiclePlateDialogTest {
    @Test
    public void keysCompleteThePlateAndConfirmHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] plate = {null};
        new VehiclePlateDialog(new OnPlateInputListener() {
            @Override
            public void onPlateInput(String p) {
                plate[0] = p;
            }

            @Override
            public void onCancel() {
            }
        }).show(activity, "京A123");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View keyboard = dialog.findViewById(R.id.plate_keyboard);
        assertFalse(keyboard.findViewWithTag("O").isEnabled());
        assertFalse(keyboard.findViewWithTag("挂").isEnabled());

        // Starting from 京A123, typing 9 and then delete leaves 京A123 again, and 4 then 5 make
        // 京A12345, which confirm must hand to the listener.
        keyboard.findViewWithTag("9").performClick();
        keyboard.findViewWithTag("delete").performClick();
        keyboard.findViewWithTag("4").performClick();
        keyboard.findViewWithTag("5").performClick();
        assertTrue(keyboard.findViewWithTag("挂").isEnabled());
        dialog.findViewById(R.id.plate_confirm).performClick();

        assertEquals("京A12345", plate[0]);
        assertFalse(dialog.isShowing());
    }
}
