/*
 * Draws its single line at an offset that a posted Runnable moves 2 px left every 16 ms. init sets
 * the start position from the display width and must run before startScroll, or the text starts at
 * the left edge, 0. The Runnable reposts itself while scrolling is true; detaching clears that
 * flag and removes pending steps.
 */
package com.lorvonix.biz.advertisement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that scrolls from the right edge of the screen to the left until it has left
 * the view, then starts again; each new pass is a loop told to the LoopCallback.
 */
public class MarqueeTextView extends AppCompatTextView {
    private static final int STEP_PX = 2;
    private static final long FRAME_MS = 16;

    private float startX;
    private float offset;
    /**
     * Number of wraps so far; the first wrap reports 1.
     */
    private int loop;
    private boolean scrolling;
    private LoopCallback loopCallback;

    public interface LoopCallback {
        void onNewLoop(MarqueeTextView view, int loop);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            offset -= STEP_PX;
            // Wraps once the text's right end has left the view. With a start of 1080 and a text
            // width of 100, the offset falls 1080, 1078, … and wraps at -102 after 591 steps,
            // about 9.5 s.
            if (offset < -getPaint().measureText(getText().toString())) {
                offset = startX;
                loop++;
                if (loopCallback != null) {
                    loopCallback.onNewLoop(MarqueeTextView.this, loop);
                }
            }
            invalidate();
            if (scrolling) {
                // The loop ends once scrolling is false, because the step is no longer reposted.
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /** The scroll starts at the right edge of the screen the window manager shows. */
    public void init(WindowManager windowManager) {
        startX = windowManager.getDefaultDisplay().getWidth();
        offset = startX;
    }

    public void startScroll() {
        // Removes a pending step first, so repeated calls do not run two loops at double speed.
        removeCallbacks(step);
        scrolling = true;
        post(step);
    }

    public void setLoopCallback(LoopCallback loopCallback) {
        this.loopCallback = loopCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no step is posted for a detached view.
        scrolling = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the text vertically. With height 40, ascent -12 and descent 4, the baseline is
        // (40-4+12)/2 = 24.
        float baseline = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
        // Draws only the text at the scroll offset. super.onDraw is not called, so the normal text
        // layout is not drawn.
        canvas.drawText(getText().toString(), offset, baseline, getPaint());
    }
}
