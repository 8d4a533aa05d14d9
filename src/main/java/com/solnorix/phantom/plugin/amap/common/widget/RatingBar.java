/*
 * A read-only, small-style rating bar of five stars that snaps to tenths.
 */
package com.solnorix.phantom.plugin.amap.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评分星级: shows a score out of five stars, in tenths; the user can't change it.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.1f);
        setIsIndicator(true);
    }

    /**
     * Rounds to the nearest step: 3.46 shows as 3.5 stars.
     */
    public void setStar(float star) {
        setRating(star);
    }
}
