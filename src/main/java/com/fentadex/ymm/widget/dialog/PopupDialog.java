/*
 * Builds a bottom-anchored popup dialog from a Builder. The constructor sets up the window with no
 * title, the chosen gravity, animation and background. It then copies the cancel flag and
 * listeners onto the dialog and wraps the content in a FrameLayout that becomes the content view.
 * Builder defaults are bottom gravity, the popup animation style and a transparent background.
 */
package com.fentadex.ymm.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.fentadex.ymm.widget.R;

public class PopupDialog extends BaseDialog {

    public PopupDialog(Builder builder) {
        super(builder.context);
        // AppMethodBeat.i/o bracket the constructor for Matrix method tracing, so every return
        // path, including the early one below, calls o with the same id.
        AppMethodBeat.i(510624);

        Window window = getWindow();
        // Without a window nothing else is applied: no content view, cancel settings, listeners or
        // name.
        if (window == null) {
            AppMethodBeat.o(510624);
            return;
        }

        // This must come before setContentView, since Android rejects feature requests once
        // content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        window.setGravity(builder.gravity);

        window.setWindowAnimations(builder.animStyle);

        window.setBackgroundDrawable(builder.bgDrawable);

        FrameLayout frame = new FrameLayout(builder.context);

        setCancelable(builder.cancelable);
        // Outside taps follow the same flag, so a non-cancelable popup also ignores them.
        setCanceledOnTouchOutside(builder.cancelable);
        setOnDismissListener(builder.onDismissListener);
        setOnCancelListener(builder.onCancelListener);
        setOnShowListener(builder.onShowListener);
        setOnKeyListener(builder.onKeyListener);

        // A supplied view wins over a layout resource; with neither, the frame stays empty.
        if (builder.contentView != null) {
            FrameLayout.LayoutParams childLp = null;
            // Keeps the view's own width and height when it has params, else wraps content.
            if (builder.contentView.getLayoutParams() != null) {
                childLp = new FrameLayout.LayoutParams(builder.contentView.getLayoutParams());
            } else {
                childLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            frame.addView(builder.contentView, childLp);
        } else if (builder.contentLayoutRes != 0) {
            // Passing frame as root attaches the inflated views to it.
            LayoutInflater.from(builder.context).inflate(builder.contentLayoutRes, frame);
        }
        setContentView(frame);

        setDialogName(builder.dialogName);
        AppMethodBeat.o(510624);
    }

    public static class Builder extends DlgBuilder {

        private int gravity = Gravity.BOTTOM;
        private int animStyle = R.style.Animation_Popup;
        private Drawable bgDrawable = new ColorDrawable(0);

        private String dialogName;

        public Builder(Context context) {
            super(context);
            AppMethodBeat.i(510425);
            AppMethodBeat.o(510425);
        }

        public PopupDialog createDialog() {
            AppMethodBeat.i(510426);
            PopupDialog dialog = new PopupDialog(this);
            AppMethodBeat.o(510426);
            return dialog;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setBgDrawable(Drawable bgDrawable) {
            this.bgDrawable = bgDrawable;
            return this;
        }

        public Builder setDialogName(String dialogName) {
            this.dialogName = dialogName;
            return this;
        }
    }
}
