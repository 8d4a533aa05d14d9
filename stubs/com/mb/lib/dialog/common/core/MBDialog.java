/** Stand-in for the dialog library's dialog: a real android.app.Dialog built by MBCommonDialogHelper. */
package com.mb.lib.dialog.common.core;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that {@code MBCommonDialogHelper} builds: an android {@link Dialog} holding the title,
 * content, icon and buttons the builder was given. Callers show and dismiss it like any dialog.
 */
public class MBDialog extends Dialog {

    public MBDialog(Context context) {
        super(context);
    }
}
