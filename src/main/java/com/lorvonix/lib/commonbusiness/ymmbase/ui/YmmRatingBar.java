/*
 * Draws a horizontal score bar as two rounded rectangles: a full-width track, and a fill whose
 * width is the current score's share of maxScore. setScore either jumps straight to the new score
 * or, when animation is on, hands the target to a ScoreAnimator. The animator is re-posted on the
 * view's message queue and moves currentScore by a fixed step on each run until it reaches the
 * target. currentScore is the state shared by drawing and the animator.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.amh.lib.base.res.R;

public class YmmRatingBar extends View {

    private int bottomLayerColor;
    private int topLayerColor;
    private int maxScore;
    private int initialScore;
    private boolean useAnimation = true;
    /**
     * A float, so the animator can move in fractional steps; the fill width is worked out from it
     * on every draw.
     */
    private float currentScore;
    private Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bottomRect = new RectF();
    private RectF topRect = new RectF();

    private int viewWidth;
    private int viewHeight;
    private int radius;
    private ScoreAnimator scoreAnimator = new ScoreAnimator();

    public YmmRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = getResources();
        TypedArray typedArray = resources.obtainAttributes(attrs, R.styleable.YmmRatingBar);
        bottomLayerColor = typedArray.getColor(R.styleable.YmmRatingBar_bottomLayerColor, 0xFFF5F5F5);
        topLayerColor = typedArray.getColor(R.styleable.YmmRatingBar_topLayerColor, 0xFFFDC78E);
        maxScore = typedArray.getInt(R.styleable.YmmRatingBar_maxScore, 100);
        initialScore = typedArray.getInt(R.styleable.YmmRatingBar_initialScore, 0);
        useAnimation = typedArray.getBoolean(R.styleable.YmmRatingBar_useAnimation, true);
        typedArray.recycle();

        bottomPaint.setColor(bottomLayerColor);
        topPaint.setColor(topLayerColor);

        currentScore = initialScore;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        bottomRect.set(0, 0, w, h);
        // A corner radius of half the height gives the bar pill-shaped ends.
        radius = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bottomRect, radius, radius, bottomPaint);
        // The fill width is the score's share of the view width. For example, a score of 60 out of
        // 100 on a 300px view gives 180px.
        float width = currentScore * viewWidth / maxScore;
        if (width > 0) {
            // A non-zero fill is at least as wide as the view is tall, so a small score still
            // draws a full round cap. A score of zero gives a zero-width fill.
            width = Math.max(width, viewHeight);
        }
        topRect.set(0, 0, width, viewHeight);
        canvas.drawRoundRect(topRect, radius, radius, topPaint);
    }

    public void setScore(int score) {
        applyScore(score, useAnimation);
    }

    private void applyScore(int score, boolean useAnimation) {
        // Cancels any pending animator run, so at most one run is queued at a time.
        removeCallbacks(scoreAnimator);
        if (useAnimation) {
            scoreAnimator.setTarget(score);
            post(scoreAnimator);
        } else {
            currentScore = score;
            invalidate();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from re-posting itself once the view leaves its window.
        removeCallbacks(scoreAnimator);
        super.onDetachedFromWindow();
    }

    public boolean isUseAnimation() {
        return useAnimation;
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    public int getBottomLayerColor() {
        return bottomLayerColor;
    }

    public void setBottomLayerColor(int bottomLayerColor) {
        this.bottomLayerColor = bottomLayerColor;
    }

    public int getTopLayerColor() {
        return topLayerColor;
    }

    public void setTopLayerColor(int topLayerColor) {
        this.topLayerColor = topLayerColor;
    }

    public int getMaxScore() {
        return maxScore;
    }

    /**
     * maxScore is read only in onDraw, so a new value appears on the next redraw.
     */
    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getInitialScore() {
        return initialScore;
    }

    public void setInitialScore(int initialScore) {
        this.initialScore = initialScore;
    }

    /**
     * Moves currentScore toward targetScore by one step on each run, redrawing every time and
     * re-posting itself until the two are equal.
     */
    private class ScoreAnimator implements Runnable {

        private int targetScore;

        private float scoreStep;

        public void setTarget(int target) {
            this.targetScore = target;
            // The step is worked out from where the bar is now, so changing the target
            // mid-animation still takes about 36 runs. For example, going from 0 to 72 adds 2 on
            // each run. The division is done in float because currentScore is a float.
            scoreStep = (targetScore - currentScore) / 36;
        }

        @Override
        public void run() {
            // When the remaining gap is no larger than one step, the score snaps to the target, so
            // float rounding cannot overshoot or stop short. A step of zero snaps at once.
            if (Math.abs(currentScore - targetScore) > Math.abs(scoreStep)) {
                currentScore += scoreStep;
            } else {
                currentScore = targetScore;
            }
            invalidate();
            if (currentScore != targetScore) {
                post(this);
            }
        }
    }
}
