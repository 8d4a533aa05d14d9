/*
 * Shows ExitReasonDialog three times with one listener that appends each submitted reason, or
 * "closed", to a list. The single final assertion therefore checks the outcome of all three
 * dialogs in order: a listed reason chosen, a typed reason, and a close without submitting.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitReasonDialogTest {
    /**
     * Idles before the lookup, so the RecyclerView has bound its rows and getChildAt returns them.
     */
    private static RecyclerView rows(ExitReasonDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.findViewById(R.id.rv_exit_navi_reason);
    }

    @Test
    public void submitsTheChosenReasonOrTheTypedOne() {
        HostStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        List<String> submitted = new ArrayList<>();
        ExitReasonDialog.ExitReasonListener listener = new ExitReasonDialog.ExitReasonListener() {
            @Override
            public void onClose() {
                submitted.add("closed");
            }

            @Override
            public void onSubmit(String selectedItem) {
                submitted.add(selectedItem);
            }
        };
        // The list includes an empty entry, and choosing row 0 still submits its own text, "路线绕远".
        ExitReasonDialog dialog = new ExitReasonDialog(activity, Arrays.asList("路线绕远", "", "其他原因"), listener, true);
        dialog.show();
        rows(dialog).getChildAt(0).performClick();
        dialog.findViewById(R.id.ll_exit_navi).performClick();
        // Submitting dismisses the dialog.
        assertFalse(dialog.isShowing());

        dialog = new ExitReasonDialog(activity, Arrays.asList("路线绕远", "其他原因"), listener, true);
        dialog.show();
        // Choosing the last row reveals its text input, and the typed text, not the row label, is
        // what gets submitted.
        rows(dialog).getChildAt(1).performClick();
        // rows() idles again so the input of the clicked row is in place before it is found and
        // filled.
        EditText input = rows(dialog).getChildAt(1).findViewById(R.id.et_exit_reason_input);
        input.setText("前方修路");
        dialog.findViewById(R.id.ll_exit_navi).performClick();

        dialog = new ExitReasonDialog(activity, Arrays.asList("路线绕远"), listener, true);
        dialog.show();
        // The close icon reports onClose and submits nothing.
        dialog.findViewById(R.id.iv_close_exit_reason_dialog).performClick();

        assertEquals(Arrays.asList("路线绕远", "前方修路", "closed"), submitted);
    }
}
