/*
 * Covers YmmProgressDialog in two states of its activity. While the activity lives, show displays
 * the given message in tv_msg, changeMessage with an empty string makes that text GONE, and
 * dismiss closes the dialog. Once finish has been called, show must leave the dialog unshown.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amh.lib.base.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YmmProgressDialogTest {
    @Test
    public void showsItsMessageWhileTheActivityLives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YmmProgressDialog dialog = new YmmProgressDialog(activity, "正在查询");
        dialog.show();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_msg);
        assertEquals("正在查询", message.getText().toString());

        dialog.changeMessage("");
        assertEquals(View.GONE, message.getVisibility());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showIsSkippedOnceTheActivityIsFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        YmmProgressDialog dialog = new YmmProgressDialog(controller.get());
        // The controller is never moved to destroy, so the activity's finishing state is the only
        // thing that sets this case apart from the first test.
        controller.get().finish();
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
