/** Stand-in for the dialog library's show listener. */
package com.mb.lib.dialog.common.core;

/** Told when an {@link MBDialog} has been shown. */
public interface OnShowListener {
    void onShow(MBDialog dialog);
}
