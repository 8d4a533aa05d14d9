/*
 * Draws up to seven labels around the centre. Each label comes from the adapter at initPosition
 * plus the whole items scrolled, and the one within half an item of the centre is drawn black.
 * Scrolls add to totalScrollY, and flings schedule an InertiaScrollTask every 10 ms on a daemon
 * Timer. settle() rounds the offset to whole items and calls setCurrentItem(), which cancels any
 * task, makes that item initPosition and zeroes the offset.
 */
package com.lorvonix.lib.ui.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorvonix.lib.ui.pickerview.a.WheelAdapter;
import com.lorvonix.lib.ui.pickerview.c.LabelProvider;

import java.util.Timer;

/**
 * A wheel of the adapter's items, the selected one in the middle. Dragging moves it; a fling
 * hands the remaining distance to an InertiaScrollTask, which steps totalScrollY on a timer and
 * asks for a redraw (1000) or, at the end, for the wheel to settle on the nearest item (3000).
 * totalScrollY is measured from the item at initPosition; isForeground makes the wheel wrap
 * around instead of stopping at its ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final float FLING_DISTANCE_PER_VELOCITY = 0.25f;

    /**
     * Uses the main looper, so the timer's messages redraw or settle on the UI thread. Any what
     * other than 3000 only redraws.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3000) {
                settle();
            } else {
                invalidate();
            }
        }
    };
    float totalScrollY;
    boolean isForeground;
    float itemHeight;
    int initPosition;

    private WheelAdapter<?> adapter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Timer timer = new Timer(true);
    private InertiaScrollTask task;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sets item height to 40 dp and text to 18 dp, scaled by screen density; for example,
        // density 3 gives 120 px rows.
        itemHeight = 40 * density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so scrolling up raises
                // totalScrollY and brings later items to the centre.
                totalScrollY += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // An upward fling has a negative velocityY, which gives a positive distance of a
                // quarter of the velocity: -2000 px/s becomes 500.
                task = new InertiaScrollTask(WheelView.this, (int) (-velocityY * FLING_DISTANCE_PER_VELOCITY));
                timer.schedule(task, 0, 10);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public void setCurrentItem(int item) {
        cancelFuture();
        initPosition = item;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return initPosition;
    }

    void cancelFuture() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void settle() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Rounds to the nearest item. With itemHeight 120 and totalScrollY 170, 170/120 ≈ 1.42
        // rounds to 1, which selects the item after initPosition.
        int item = initPosition + Math.round(totalScrollY / itemHeight);
        // A wrapping wheel takes the index modulo count (for example, -1 with 10 items gives 9);
        // otherwise the index is clamped to 0..count-1.
        setCurrentItem(isForeground ? Math.floorMod(item, count) : Math.max(0, Math.min(count - 1, item)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling, so the finger takes over from the inertia.
            cancelFuture();
        }
        gestureDetector.onTouchEvent(event);
        // If the up event started a fling, its task settles at the end; otherwise the wheel
        // settles now.
        if (event.getAction() == MotionEvent.ACTION_UP && task == null) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to five rows unless the parent's spec is exact or tighter.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // floor keeps offset in [0, itemHeight) even for a negative scroll: totalScrollY -50 with
        // itemHeight 120 gives shift -1 and offset 70.
        int shift = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - shift * itemHeight;
        float centerY = getHeight() / 2f;
        // Draws one extra row beyond each edge (i from -3 to 3), so rows sliding in during a
        // scroll are already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + shift + i;
            if (isForeground) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String label = item instanceof LabelProvider ? ((LabelProvider) item).getLabel() : String.valueOf(item);
            float y = centerY + i * itemHeight - offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the glyph box on y rather than the
            // baseline.
            canvas.drawText(label, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
