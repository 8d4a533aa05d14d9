/*
 * Shows FillTruckInfoDialog in a plain Activity and checks that its fill button runs the supplied
 * action without closing the dialog, while the close icon dismisses it.
 */
package com.mb.lib.nav.lib.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FillTruckInfoDialogTest {
    @Test
    public void buttonRunsTheActionAndCloseDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FillTruckInfoDialog dialog = new FillTruckInfoDialog(activity);
        int[] calls = {0};
        // The action is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE;
        // the counter array lets it record each run.
        dialog.setFillTruckInfoAction(() -> { calls[0]++; return Unit.INSTANCE; });
        dialog.show();

        TextView fill = dialog.findViewById(R.id.fill_truck_info);
        assertEquals("去填写", fill.getText().toString());
        fill.performClick();
        assertEquals(1, calls[0]);
        // Running the action leaves the dialog open; only the close icon below dismisses it.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.icon_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
