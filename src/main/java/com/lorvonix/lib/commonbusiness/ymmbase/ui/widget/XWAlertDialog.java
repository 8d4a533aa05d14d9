/*
 * Lets callers chain the title, message, two buttons and cancelability, then end with create(),
 * which hands the whole builder to the XWAlertDialog constructor. Each setter only forwards to
 * XWBaseDialog.Builder and then returns itself.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.fentadex.ymm.widget.dialog.XWBaseDialog;

/**
 * The business alert dialog: an XWBaseDialog whose builder's title, message, button and
 * cancelable setters keep the XWAlertDialog.Builder type.
 */
public class XWAlertDialog extends XWBaseDialog {

    /**
     * Takes its settings from the builder through the base constructor. It is protected, so
     * dialogs come from Builder.create() or a subclass.
     */
    protected XWAlertDialog(Builder builder) {
        super(builder);
    }

    public static class Builder extends XWBaseDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public XWAlertDialog create() {
            return new XWAlertDialog(this);
        }
    }
}
