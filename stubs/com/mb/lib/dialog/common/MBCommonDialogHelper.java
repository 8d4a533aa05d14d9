/** Stand-in for the dialog library's common dialog helper: builds MBDialogs (android dialogs) from the options the callers set. */
package com.mb.lib.dialog.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.dialog.common.button.MBDialogButton;
import com.mb.lib.dialog.common.core.MBDialog;
import com.mb.lib.dialog.common.core.OnShowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the common dialogs. {@link #info()} starts a builder for an information dialog: an
 * optional icon, a title, a content text and the buttons in the order they were added, laid out
 * side by side ({@link LinearLayout#HORIZONTAL}) or one under the other.
 */
public final class MBCommonDialogHelper {

    private MBCommonDialogHelper() {
    }

    public static Builder info() {
        return new Builder();
    }

    /** Options of one dialog; {@link #build(Context)} makes the dialog, which the caller shows. */
    public static final class Builder {
        private CharSequence title;
        private int titleColor = Color.parseColor("#333333");
        private int titleSize = 18;
        private CharSequence content;
        private int contentColor = Color.parseColor("#333333");
        private int contentSize = 16;
        private int maxLines = Integer.MAX_VALUE;
        private int iconRes;
        private boolean needShowX;
        private boolean cancelable = true;
        private boolean cancelableOnTouchOutside = true;
        private OnShowListener onShowListener;
        private int orientation = LinearLayout.HORIZONTAL;
        private boolean activity;
        private final List<MBDialogButton> buttons = new ArrayList<>();

        Builder() {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /** Text size in sp. */
        public Builder setTitleSize(int sizeSp) {
            this.titleSize = sizeSp;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentColor(int color) {
            this.contentColor = color;
            return this;
        }

        /** Text size in sp. */
        public Builder setContentSize(int sizeSp) {
            this.contentSize = sizeSp;
            return this;
        }

        /** Lines the content may take; 0 or less means no limit. */
        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
            return this;
        }

        /** Drawable resource shown above the title; 0 shows no icon. */
        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /** Shows a close mark in the top right corner that dismisses the dialog. */
        public Builder isNeedShowX(boolean needShowX) {
            this.needShowX = needShowX;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside closes the dialog. */
        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setOnShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        /** {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL} for the button row. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** Adds a button after those added before; null is skipped. */
        public Builder addButton(MBDialogButton button) {
            if (button != null) {
                buttons.add(button);
            }
            return this;
        }

        /**
         * Marks the dialog as one that the caller may open from a non-activity context. The
         * dialog is still built on the context given to {@link #build(Context)}.
         */
        public Builder activity() {
            this.activity = true;
            return this;
        }

        public MBDialog build(Context context) {
            final MBDialog dialog = new MBDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildContent(context, dialog));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            final OnShowListener listener = onShowListener;
            if (listener != null) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        listener.onShow(dialog);
                    }
                });
            }
            return dialog;
        }

        private View buildContent(Context context, final MBDialog dialog) {
            int pad = dp(context, 20);
            FrameLayout frame = new FrameLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(context, 12));
            frame.setBackground(background);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setPadding(pad, pad, pad, dp(context, 12));
            frame.addView(column, new FrameLayout.LayoutParams(
                    dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));

            if (iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iconParams.bottomMargin = dp(context, 12);
                column.addView(icon, iconParams);
            }
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(titleColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                column.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(content)) {
                TextView contentView = new TextView(context);
                contentView.setText(content);
                contentView.setTextColor(contentColor);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
                contentView.setMaxLines(maxLines);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentParams.topMargin = dp(context, 10);
                column.addView(contentView, contentParams);
            }
            if (!buttons.isEmpty()) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(orientation == LinearLayout.VERTICAL
                        ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = dp(context, 16);
                column.addView(row, rowParams);
                for (final MBDialogButton button : buttons) {
                    TextView buttonView = new TextView(context);
                    buttonView.setText(button.buttonText());
                    buttonView.setTextColor(button.textColor());
                    buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    buttonView.setGravity(Gravity.CENTER);
                    buttonView.setMinHeight(dp(context, 44));
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            button.onClick(dialog);
                        }
                    });
                    LinearLayout.LayoutParams buttonParams = row.getOrientation() == LinearLayout.HORIZONTAL
                            ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                            : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    row.addView(buttonView, buttonParams);
                }
            }
            if (needShowX) {
                TextView close = new TextView(context);
                close.setText("×");
                close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                close.setTextColor(Color.parseColor("#999999"));
                close.setContentDescription("关闭");
                close.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return frame;
        }

        private static int dp(Context context, float value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }
    }
}
