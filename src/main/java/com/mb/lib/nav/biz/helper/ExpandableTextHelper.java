/*
 * Shortens a TextView's text to roughly three lines once the view is laid out, ending it with an
 * arrow image that expands to the full text when tapped. applyEllipsis defers the work to a
 * one-shot global layout listener, which picks appendExpandLink for cut text and shows uncut text
 * as is. The arrow's tap then calls appendPlainSuffix to show everything, and taps reach the arrow
 * only through LinkTouchMovement, which appendExpandLink installs.
 */
package com.mb.lib.nav.biz.helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.mb.lib.nav.biz.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ExpandableTextHelper {

    /**
     * 收起/展开
     *
     */
    public static void applyEllipsis(final TextView view, final String text) {
        AppMethodBeat.i(514789);

        // A null text leaves the view untouched and registers no listener.
        if (text == null) {
            AppMethodBeat.o(514789);
            return;
        }
        // A transparent highlight hides the selection LinkTouchMovement sets on ACTION_DOWN over
        // the arrow.
        view.setHighlightColor(Color.TRANSPARENT);
        // The view's width is only known after layout, so measuring waits for the next global
        // layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(514391);
                // Three lines of usable width minus three text sizes: width 400, padding 20 per
                // side and text size 30 give 360 * 3 - 90 = 990 pixels.
                int marginWidth = view.getPaddingLeft() + view.getPaddingRight();
                // 预留尾部省略号和图标的文本宽度
                float reserveTotalWidth = view.getTextSize() * 3;
                // 3行展示
                float targetTotalWidth = (view.getWidth() - marginWidth) * 3 - reserveTotalWidth;
                // ellipsize measures the text as one run against this total width, so the result
                // only approximates three wrapped lines; a shorter result means text was cut.
                CharSequence ellipsizedText = TextUtils.ellipsize(text, view.getPaint(), targetTotalWidth, TextUtils.TruncateAt.END);
                if (ellipsizedText.length() < text.length()) {
                    appendExpandLink(view, ellipsizedText, text);
                } else if (ellipsizedText.length() == text.length()) {
                    view.setText(text);
                } else {
                    appendPlainSuffix(view, ellipsizedText, text);
                }
                // Removing the listener after its first pass stops later layouts from cutting the
                // text again once expanded; JELLY_BEAN added the non-deprecated removal method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                AppMethodBeat.o(514391);
            }
        });
        AppMethodBeat.o(514789);
    }

    /**
     * If the ellipsized text contains the ellipsis character, its last character is dropped; " ...
     * ." is then appended and the span draws the arrow over the final dot, so "abc…" becomes "abc
     * ... ." with an arrow at the end. Tapping the arrow shows the full text through
     * appendPlainSuffix.
     */
    private static void appendExpandLink(final TextView view, final CharSequence sequence, final String text) {
        AppMethodBeat.i(514790);
        CharSequence convertTailText = sequence;
        if (sequence.toString().contains("…")) {
            convertTailText = sequence.subSequence(0, sequence.length() - 1);
        }
        String suffix = convertTailText + " ... .";
        SpannableStringBuilder ssb = new SpannableStringBuilder(suffix);
        // Bounds must be set because ClickableImageSpan sizes and positions itself from them.
        Drawable drawable = view.getResources().getDrawable(R.drawable.nav_icon_arrow_down2);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ssb.setSpan(new ClickableImageSpan(drawable) {
            @Override
            public void onSpanClick(View widget) {
                AppMethodBeat.i(514716);
                appendPlainSuffix(view, sequence, text);
                AppMethodBeat.o(514716);
            }
        }, suffix.length() - 1, suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
        // Without this movement method, taps never reach onSpanClick.
        view.setMovementMethod(LinkTouchMovement.getInstance());
        AppMethodBeat.o(514790);
    }

    /**
     * Shows the whole text with the arrow drawn in place of its last character; this span's tap
     * does nothing, so the expanded state stays.
     */
    private static void appendPlainSuffix(TextView view, CharSequence sequence, String text) {
        AppMethodBeat.i(514791);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Drawable drawable = view.getResources().getDrawable(R.drawable.nav_icon_arrow_down2);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ssb.setSpan(new ClickableImageSpan(drawable) {
            @Override
            public void onSpanClick(View widget) {
            }
        }, text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
        AppMethodBeat.o(514791);
    }
}
