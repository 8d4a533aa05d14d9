/*
 * A message dialog whose clicks go to the listener passed to setButtonClickListener, which the
 * base dialog keeps. Labels are plain strings written to the buttons the base dialog returns as
 * positive and negative.
 */
package com.solnorix.dialog;

import android.content.Context;

import com.solnorix.dialog.listener.DialogButtonListener;

/**
 * A message with a positive and a negative button (and a neutral one, hidden unless shown).
 */
public class MessageDialog extends BaseDialog {

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setButtonClickListener(DialogButtonListener listener) {
        setButtonListener(listener);
    }

    public void setMessageTextSize(float size) {
        setContentTextSize(size);
    }

    public void setPositiveButtonText(String text) {
        positiveButton().setText(text);
    }

    public void setNegativeButtonText(String text) {
        negativeButton().setText(text);
    }

    /**
     * Pass View.VISIBLE to show the neutral button, or GONE or INVISIBLE to hide it.
     */
    public void setNeutralButtonVisibility(int visibility) {
        middleButton.setVisibility(visibility);
    }
}
