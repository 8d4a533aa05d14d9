/** Stand-in for the dialog library's negative (dismissing) button. */
package com.mb.lib.dialog.common.button;

/** A dismissing button; by default "取消" in dark grey. */
public abstract class NegativeButton extends MBDialogButton {

    @Override
    public int textColor() {
        return 0xFF333333;
    }

    @Override
    public String buttonText() {
        return "取消";
    }
}
