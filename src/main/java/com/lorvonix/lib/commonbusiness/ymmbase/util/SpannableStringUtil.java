/*
 * Appends pieces to one SpannableStringBuilder and remembers where the last piece starts, so
 * setFontSize() and setForegroundColor() span from that start to the current end. create() returns
 * that same builder, so later appends change text already handed out.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public final class SpannableStringUtil {

    private SpannableStringUtil() {
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int pieceStart;

        public Builder append(CharSequence piece) {
            pieceStart = text.length();
            text.append(piece == null ? "" : piece);
            return this;
        }

        /** Size in dp when isDp, else in pixels. */
        public Builder setFontSize(int size, boolean isDp) {
            return style(new AbsoluteSizeSpan(size, isDp));
        }

        public Builder setForegroundColor(int color) {
            return style(new ForegroundColorSpan(color));
        }

        private Builder style(Object span) {
            // An empty or null piece leaves pieceStart at the end, so the style is skipped rather
            // than set on a zero-length range. For example, append("ab") then append("") styles
            // nothing.
            if (pieceStart < text.length()) {
                text.setSpan(span, pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
