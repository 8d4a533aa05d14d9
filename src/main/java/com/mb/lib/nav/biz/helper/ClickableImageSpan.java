/*
 * Image span that vertically centres its drawable on the line and leaves the reaction to a tap to
 * subclasses through onSpanClick, which LinkTouchMovement calls.
 */
package com.mb.lib.nav.biz.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Drawable d) {
        super(d);
    }

    /**
     * Width is the drawable's right bound, equal to its width when bounds start at 0. When metrics
     * are requested, ascent and descent are centred on the drawable and raised by a quarter of the
     * font height: a 40-pixel drawable with a 32-pixel font gives ascent -28 and descent 12.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            fm.ascent = -drHeight / 2 - fontHeight / 4;
            fm.descent = drHeight / 2 - fontHeight / 4;

            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.top = fm.ascent;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();

        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        // Centres the drawable between top and bottom using bounds.bottom as its height: top 0,
        // bottom 50 and a 40-pixel drawable give transY 5.
        int transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public abstract void onSpanClick(View widget);
}
