/*
 * Builds an XWAlertDialog with a title, a message, a negative button without a listener and a
 * positive button with one, then checks how each button behaves. A click on the positive button
 * reaches its listener with BUTTON_POSITIVE but leaves the dialog shown. The negative button,
 * which has no listener, dismisses it.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fentadex.ymm.widget.R;
import com.fentadex.ymm.widget.dialog.XWBaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XWAlertDialogTest {
    @Test
    public void listenerHearsItsButtonAndAButtonWithoutOneDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts at 0, which no button constant equals, so the later assertion proves that the
        // listener ran.
        int[] which = {0};
        XWBaseDialog dialog = new XWAlertDialog.Builder(activity)
                .setTitle("是否退出导航")
                .setMessage("您当前导航还未结束")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认退出", (d, w) -> which[0] = w)
                .setCancelable(false)
                .show();
        assertEquals("是否退出导航", ((TextView) dialog.findViewById(R.id.xw_title)).getText().toString());

        dialog.findViewById(R.id.xw_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.xw_negative).performClick();
        assertFalse(dialog.isShowing());
    }
}
