/*
 * Bundles what DialogActivity reads from its launch Intent: the dialog parameters, the bottom
 * button count and the id that tags every dispatched event.
 */
package com.solnorix.dialog.compact;

import com.solnorix.dialog.model.DialogParams;

import java.io.Serializable;

/**
 * Serializable so it can travel as the "dialog_params" extra; a non-null mDialogParams must also
 * be serializable, or writing the extra fails.
 */
public class CompactDialogParams implements Serializable {
    public DialogParams mDialogParams;
    public int mBottomBtnCount;
    public String mDialogId;

    public CompactDialogParams() {

    }

    public CompactDialogParams(DialogParams dialogParams, int bottomBtnCount, String dialogId) {
        mDialogParams = dialogParams;
        mBottomBtnCount = bottomBtnCount;
        mDialogId = dialogId;
    }

    @Override
    public String toString() {
        return "CompactDialogParams{" +
                "mDialogParams=" + mDialogParams +
                ", mBottomBtnCount=" + mBottomBtnCount +
                ", mDialogId='" + mDialogId + '\'' +
                '}';
    }
}
