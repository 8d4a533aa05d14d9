/** Stand-in for the dialog library's positive (confirming) button. */
package com.mb.lib.dialog.common.button;

/** A confirming button; by default "确定" in the accent orange. */
public abstract class PositiveButton extends MBDialogButton {

    @Override
    public int textColor() {
        return 0xFFFA871E;
    }

    @Override
    public String buttonText() {
        return "确定";
    }
}
