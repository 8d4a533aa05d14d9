/*
 * A two-button dialog set with plain strings. The content's alignment and text size, and each
 * button's label and text colour, are written straight to views the base dialog holds.
 */
package com.solnorix.dialog;

import android.content.Context;

/**
 * A message with a left (positive) and a right (negative) button, each with its text and colour.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Takes android.view.Gravity constants, which align the text inside the content view.
     */
    public void setGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setTextSize(float size) {
        setContentTextSize(size);
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setLeftButtonColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setRightButtonColor(int color) {
        rightButton.setTextColor(color);
    }
}
