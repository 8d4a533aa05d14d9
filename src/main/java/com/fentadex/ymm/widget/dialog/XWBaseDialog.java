/*
 * Builds an alert dialog from a Builder. The Builder collects texts, listeners and flags, and
 * create passes it to the protected constructor, which inflates the layout and binds every view at
 * once. bindButton wires each button so that a given listener gets the dialog and the button's
 * which value, and otherwise the click dismisses. Values set on the Builder after create do not
 * reach that dialog.
 */
package com.fentadex.ymm.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fentadex.ymm.widget.R;

/**
 * Alert dialog of the widget library: optional title, message, negative and positive buttons and
 * a close mark, set up through its Builder. A button without a listener dismisses the dialog; with
 * one, the listener decides.
 */
public class XWBaseDialog extends BaseDialog {

    protected XWBaseDialog(Builder builder) {
        // The dialog always uses DialogTheme, whatever the caller's context.
        super(builder.context, R.style.DialogTheme);
        // Must come before the findViewById calls, which look into this layout.
        setContentView(R.layout.xw_base_dialog);
        TextView title = findViewById(R.id.xw_title);
        title.setText(builder.title);
        // An empty or null title hides the title view.
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        TextView message = findViewById(R.id.xw_message);
        message.setText(builder.message);
        // Stays centred unless the Builder's gravity was changed.
        message.setGravity(builder.messageGravity);
        bindButton(R.id.xw_negative, builder.negativeText, builder.negativeListener, BUTTON_NEGATIVE);
        TextView positive = bindButton(R.id.xw_positive, builder.positiveText, builder.positiveListener, BUTTON_POSITIVE);
        // 0 means keep the layout's colour, so a fully transparent colour cannot be chosen here.
        if (builder.positiveTextColor != 0) {
            positive.setTextColor(builder.positiveTextColor);
        }
        View close = findViewById(R.id.xw_close);
        close.setVisibility(builder.showCloseBtn ? View.VISIBLE : View.GONE);
        // The close mark always dismisses, even when the dialog is not cancelable.
        close.setOnClickListener(v -> dismiss());
        // Governs whether the dialog itself can be cancelled, for example by the back key. The
        // buttons and the close mark ignore it.
        setCancelable(builder.cancelable);
    }

    /**
     * Returns the button so the caller can style it further, as the positive colour does.
     */
    private TextView bindButton(int id, CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
        TextView button = findViewById(id);
        button.setText(text);
        // Empty text hides the button, so a Builder without setNegativeButton shows no negative
        // button.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            // A listener does not dismiss the dialog. It must call dismiss on the dialog it
            // receives if the dialog should close.
            if (listener != null) {
                listener.onClick(this, which);
            } else {
                dismiss();
            }
        });
        return button;
    }

    /**
     * Chainable setters; each returns this.
     */
    public static class Builder {
        protected final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private int messageGravity = Gravity.CENTER;
        /**
         * 0 until set, which the constructor reads as no colour change.
         */
        private int positiveTextColor;
        /**
         * The close mark is hidden unless this is set to true.
         */
        private boolean showCloseBtn;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            positiveTextColor = color;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            messageGravity = gravity;
            return this;
        }

        public Builder setShowCloseBtn(boolean show) {
            showCloseBtn = show;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public XWBaseDialog create() {
            return new XWBaseDialog(this);
        }

        /**
         * create followed by show; returns the shown dialog.
         */
        public XWBaseDialog show() {
            XWBaseDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
