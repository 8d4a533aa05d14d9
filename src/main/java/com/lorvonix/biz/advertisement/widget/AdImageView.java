/*
 * Image view that loads a URL through ImageLoader and sizes itself from the width its parent
 * gives.
 */
package com.lorvonix.biz.advertisement.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvonix.lib.loader.ImageLoader;

/**
 * Advertisement picture whose height follows its width at the picture's width-to-height ratio.
 */
public class AdImageView extends AppCompatImageView {
    private final float scale;

    public AdImageView(Context context, float scale) {
        super(context);
        this.scale = scale;
        // FIT_XY stretches the picture to the measured box, which already has the picture's ratio.
        setScaleType(ScaleType.FIT_XY);
    }

    public void loadImg(String url) {
        ImageLoader.with(getContext()).load(url).into(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (scale > 0 && width > 0) {
            // Height is width divided by the ratio: width 300 with ratio 1.5 gives 200. Without a
            // positive ratio or width, the normal measure applies.
            setMeasuredDimension(width, (int) (width / scale));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
