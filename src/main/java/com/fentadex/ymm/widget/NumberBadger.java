/*
 * Round red badge with white centred text. showRedDot and setBadgerNumber switch between an empty
 * dot and a pill holding a number.
 */
package com.fentadex.ymm.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red badge: a plain dot, or a number (99+ above 99).
 */
public class NumberBadger extends AppCompatTextView {
    private final int dotSize;

    public NumberBadger(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels. It is the dot's size and half the number badge's minimum size.
        dotSize = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF04040);
        // A radius of twice dotSize is at least half the badge height in both modes, so the ends
        // are fully round.
        background.setCornerRadius(dotSize * 2);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
    }

    public void showRedDot() {
        setText("");
        setMinWidth(dotSize);
        setMinHeight(dotSize);
        setPadding(0, 0, 0, 0);
    }

    public void setBadgerNumber(int number) {
        // 150 shows "99+", 7 shows "7".
        setText(number > 99 ? "99+" : String.valueOf(number));
        setMinWidth(dotSize * 2);
        setMinHeight(dotSize * 2);
        // Side padding of half a dot keeps wide numbers off the rounded ends.
        setPadding(dotSize / 2, 0, dotSize / 2, 0);
    }
}
