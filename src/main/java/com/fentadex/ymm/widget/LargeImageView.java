/*
 * Shows a drawable through an image matrix that Locator rebuilds whenever the drawable, the bound
 * or the view rectangle changes. Locator is an inner class, so place reads the outer view's
 * drawable and sets the outer view's matrix. setBound, setView and setImageDrawable all end in
 * place.
 */
package com.fentadex.ymm.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose Locator places the image: it covers the bound rectangle (and the view
 * rectangle too when one is set), scaled to cover and centred, in content coordinates.
 */
public class LargeImageView extends AppCompatImageView {
    private final Locator locator = new Locator();

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The MATRIX scale type makes the view draw with the matrix that place sets.
        setScaleType(ScaleType.MATRIX);
    }

    public Locator getLocator() {
        return locator;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The field is not yet assigned while the super constructor runs, so a call made from
        // there sees null and skips placing.
        if (locator != null) {
            locator.place();
        }
    }

    public class Locator {
        private final RectF bound = new RectF();
        /**
         * Null means only the bound counts.
         */
        private RectF view;

        public void setBound(RectF bound) {
            // Copied into the own rectangle, so later changes to the argument have no effect.
            this.bound.set(bound);
            place();
        }

        public void setView(RectF view) {
            this.view = view == null ? null : new RectF(view);
            place();
        }

        void place() {
            Drawable drawable = getDrawable();
            RectF target = new RectF(bound);
            if (view != null) {
                target.union(view);
            }
            // With no drawable, an empty target or no intrinsic size, the previous matrix stays.
            if (drawable == null || target.isEmpty() || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return;
            }
            // The larger ratio makes the image cover the target. A 200x100 target and a 100x100
            // drawable give scale 2, an image of 200x200.
            float scale = Math.max(target.width() / drawable.getIntrinsicWidth(), target.height() / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Centres the scaled image. In that example x moves by 100-100=0 and y by 50-100=-50,
            // so 50 px are cut off above and below.
            matrix.postTranslate(target.centerX() - drawable.getIntrinsicWidth() * scale / 2,
                    target.centerY() - drawable.getIntrinsicHeight() * scale / 2);
            setImageMatrix(matrix);
        }
    }
}
