/*
 * A two-button dialog whose content and button labels come from string resources. Each setter
 * writes straight to one of the views the base dialog holds, and only the right button's colour
 * can be set here.
 */
package com.solnorix.dialog;

import android.content.Context;

/**
 * A content text from resources with a left (positive) and a right (negative) button.
 */
public class CommonDialog extends BaseDialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setContent(int textResId) {
        contentView.setText(textResId);
    }

    /**
     * Takes an ARGB colour value, not a colour resource id.
     */
    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setLeftText(int textResId) {
        leftButton.setText(textResId);
    }

    public void setRightText(int textResId) {
        rightButton.setText(textResId);
    }

    public void setRightTextColor(int color) {
        rightButton.setTextColor(color);
    }
}
