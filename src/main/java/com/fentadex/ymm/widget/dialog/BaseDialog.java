/*
 * Dialog subclass that only adds a settable name. The constructors pass the context and an
 * optional theme straight to Dialog.
 */
package com.fentadex.ymm.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the widget library's dialogs: a plain Dialog that carries the name telling which dialog
 * it is.
 */
public class BaseDialog extends Dialog {
    /**
     * Null until setDialogName is called.
     */
    private String dialogName;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogName(String dialogName) {
        this.dialogName = dialogName;
    }
}
