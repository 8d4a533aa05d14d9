/*
 * Holds the state that dialog builders share, as protected fields that subclasses set and read.
 * The base class itself only stores the context.
 */
package com.fentadex.ymm.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What every dialog builder of the widget library carries: the context, whether the dialog can be
 * cancelled, its listeners and its content (a view, or a layout to inflate).
 */
public class DlgBuilder {
    protected final Context context;
    /**
     * Dialogs are cancelable unless a builder sets this to false.
     */
    protected boolean cancelable = true;
    protected DialogInterface.OnDismissListener onDismissListener;
    protected DialogInterface.OnCancelListener onCancelListener;
    protected DialogInterface.OnShowListener onShowListener;
    protected DialogInterface.OnKeyListener onKeyListener;
    /**
     * Either a ready view or a layout resource id; they start as null and 0.
     */
    protected View contentView;
    protected int contentLayoutRes;

    public DlgBuilder(Context context) {
        this.context = context;
    }
}
