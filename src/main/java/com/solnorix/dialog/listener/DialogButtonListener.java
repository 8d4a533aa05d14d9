/*
 * Positive and negative button callbacks, each receiving the dialog and the clicked button view.
 */
package com.solnorix.dialog.listener;

import android.view.View;

import com.solnorix.dialog.BaseDialog;

public interface DialogButtonListener {
    void onPositiveClick(BaseDialog dialog, View button);

    void onNegativeClick(BaseDialog dialog, View button);
}
