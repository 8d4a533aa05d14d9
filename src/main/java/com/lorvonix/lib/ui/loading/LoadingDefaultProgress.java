/*
 * Draws a ring whose color fades from fully transparent to nearly opaque around its circumference,
 * and while spinning rotates that fade a few degrees per frame. The constructor reads the color
 * and autoSpinning attributes and builds the alpha ramp once. Each onDraw sizes the ring from the
 * current view size, rotates the gradient by angle and, if spinning, advances angle and schedules
 * the next frame; onShow starts spinning and onHide stops it.
 */
package com.lorvonix.lib.ui.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.lorvonix.lib.ui.R;

public class LoadingDefaultProgress extends View implements LoadingTarget {
    private int red = 170, green = 170, blue = 170;
    private int gradientColors[] = new int[20];
    private Paint paint = new Paint();
    private float viewWidth;
    private float viewHeight;
    private float radius;
    private float angle = 0;
    private float rotateStep = 5;
    boolean spinning = false;

    public LoadingDefaultProgress(Context context) {
        this(context, null);
    }

    public LoadingDefaultProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ui_common_progressbar);
        // Falls back to the same gray as the field defaults when the attribute is absent,
        // including when attrs is null from the one-argument constructor.
        int color = array.getColor(R.styleable.ui_common_progressbar_pbColor, Color.parseColor("#FFAAAAAA"));
        spinning = array.getBoolean(R.styleable.ui_common_progressbar_autoSpinning, false);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        array.recycle();

        // 透明度逐级递增的渐变色
        for (int i = 0; i < gradientColors.length; i++) {
            // Twenty steps of 13: index 0 gives alpha 0 and index 19 gives 247.
            int alpha = i * 13;
            if (alpha > 255) {
                alpha = 255;
            }
            gradientColors[i] = Color.argb(alpha, red, green, blue);
        }
    }

    private void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        radius = Math.min(viewWidth, viewHeight) / 2;
    }

    private void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureSize(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Example: wrap_content in a 300 px parent measures AT_MOST and yields 120; an unspecified
        // spec also yields 120.
        int defaultSize = 120;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        } else {
            result = defaultSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateSize();

        canvas.translate(viewWidth / 2.0f, viewHeight / 2.0f);

        // Example: a 120 x 120 view gives radius 60, an arc rectangle of ±39 around the centre and
        // a 7.2 px stroke.
        final float ringWidth = radius * 0.12f;

        final RectF rectF = new RectF(-radius * 0.65f, -radius * 0.65f, radius * 0.65f, radius * 0.65f);

        resetPaint();
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        // With null positions the 20 colors are spaced evenly around the centre, and the matrix
        // turns the fade by angle degrees.
        SweepGradient sweepGradient = new SweepGradient(0, 0, gradientColors, null);
        Matrix gradientMatrix = new Matrix();
        gradientMatrix.setRotate(angle, 0, 0);
        sweepGradient.setLocalMatrix(gradientMatrix);
        paint.setShader(sweepGradient);
        canvas.drawArc(rectF, 0, 360, false, paint);

        if (spinning) {
            advanceAngle();
        }
    }



    private void advanceAngle() {
        // Example with step 5: 355 becomes 360 and is drawn, then 365 resets to 0. postInvalidate
        // requests the next onDraw, which calls back here while spinning is true, so the loop ends
        // only when spinning is cleared.
        angle += rotateStep;
        if (angle > 360) {
            angle = 0;
        }
        postInvalidate();
    }

    public void stopSpinning() {
        spinning = false;
        angle = 0;
        postInvalidate();
    }

    public void startSpinning() {
        spinning = true;
        postInvalidate();
    }

    public void setProgress(int progress) {
        spinning = false;
        // The progress value becomes the gradient's rotation in degrees, and with spinning off the
        // ring holds still there.
        angle = progress;
        postInvalidate();
    }

    @Override
    public void onShow(LoadingView spinner) {
        startSpinning();
    }

    @Override
    public void onHide(LoadingView spinner) {
        stopSpinning();
    }

    @Override
    public View getView() {
        return this;
    }

}
