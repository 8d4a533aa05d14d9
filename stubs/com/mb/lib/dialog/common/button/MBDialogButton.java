/** Stand-in for the dialog library's button: one button of an MBDialog, its text, colour and click. */
package com.mb.lib.dialog.common.button;

import com.mb.lib.dialog.common.core.MBDialog;

/**
 * A button of an {@link MBDialog}: the dialog shows {@link #buttonText()} in {@link #textColor()}
 * and calls {@link #onClick(MBDialog)} when it is tapped. Without an override a tap dismisses the
 * dialog.
 */
public abstract class MBDialogButton {

    public void onClick(MBDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** ARGB colour of the text. */
    public abstract int textColor();

    public abstract String buttonText();
}
