/** Stand-in for the open-source ScrollLayout (com.yinglan.scrolllayout), which no registry serves: a FrameLayout bottom sheet that opens, closes and exits. */
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import com.yinglan.scrolllayout.a.a_2;

/**
 * A bottom sheet: the layout's content is moved down (by scrolling the layout) to one of three
 * resting places, measured against {@link #getScreenHeight()}:
 * <ul>
 * <li>{@link Status#CLOSED}: the content at the top of the layout, fully shown;</li>
 * <li>{@link Status#OPENED}: the content shown {@link #setMaxOffset max offset} high above the bottom;</li>
 * <li>{@link Status#EXIT}: the content shown {@link #setExitOffset exit offset} high (only when
 * {@link #setIsSupportExit exit is supported}).</li>
 * </ul>
 * The user drags the sheet vertically between them (a horizontal move is left to the children
 * when {@link #setAllowHorizontalScroll horizontal scroll is allowed}); on release it settles on
 * the nearest place, or the next one in the direction of a fling. While CLOSED, the associated
 * list, recycler or scroll view scrolls its own content, and the sheet moves down only once that
 * content is at its top. Touches above the content are left to the views below. Listeners hear of
 * the progress (0 at the lowest place, 1 at CLOSED), of each settled status and of the associated
 * view's own scrolling. {@link #d()} opens the sheet with an animation; {@link #f()} puts it at
 * the exit place at once.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** The sheet moved: 0 at its lowest place, 1 when CLOSED. */
        void onScrollProgressChanged(float currentProgress);

        /** The sheet came to rest in this status. */
        void onScrollFinished(Status currentStatus);

        /** The associated view scrolled its content; top is how far it is from its own top, in px. */
        void onChildScroll(int top);
    }

    private static final int ANIMATION_DURATION_MS = 300;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    /**
     * minOffset stays 0 here because this stub offers no setter or attribute for it. The library's
     * ScrollLayout takes a minimum offset (setMinOffset, or the minOffset attribute), and CLOSED
     * then rests that far down.
     */
    private int minOffset = 0;
    private int maxOffset;
    private int exitOffset = 0;
    private boolean supportExit;
    private boolean allowHorizontalScroll;
    private boolean enable = true;
    private Status currentStatus = Status.CLOSED;
    private Status animatingTo;
    private OnScrollChangedListener onScrollChangedListener;
    private View associatedView;

    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs only reach FrameLayout. This stub reads none of the library's own XML attributes
        // (maxOffset, minOffset, exitOffset, isSupportExit, allowHorizontalScroll), so setting
        // them in a layout file has no effect here. Only the setters change them, and the OPENED
        // height stays half the display height until setMaxOffset is called.
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        maxOffset = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    /** Height against which the resting places are measured; the display's height by default. */
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** How high the content is shown when OPENED, in px. */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    /** How high the content is shown in EXIT, in px. */
    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.supportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean isAllowHorizontalScroll) {
        this.allowHorizontalScroll = isAllowHorizontalScroll;
    }

    /** Whether the user can drag the sheet; the sheet can still be moved from code. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void setAssociatedListView(final AbsListView listView) {
        associatedView = listView;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = view.getChildAt(0);
                int top = 0;
                if (first != null) {
                    top = firstVisibleItem * first.getHeight() + view.getPaddingTop() - first.getTop();
                }
                notifyChildScroll(top);
            }
        });
    }

    public void setAssociatedRecyclerView(RecyclerView recyclerView) {
        associatedView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                notifyChildScroll(view.computeVerticalScrollOffset());
            }
        });
    }

    public void setAssociatedScrollView(a_2 scrollView) {
        associatedView = scrollView;
        scrollView.setOnScrollChangeListener(new a_2.a_3() {
            @Override
            public void a(int l, int t, int oldl, int oldt) {
                notifyChildScroll(t);
            }
        });
    }

    /** Opens the sheet (to OPENED) with an animation. */
    public void d() {
        scrollToStatus(Status.OPENED);
    }

    /** Puts the sheet at its exit place (EXIT) at once; at OPENED when exit is not supported. */
    public void f() {
        setToStatus(supportExit ? Status.EXIT : Status.OPENED);
    }

    // ---- positions: the content's top, in px below the layout's top ----

    private int contentTop() {
        return -getScrollY();
    }

    private int topOf(Status status) {
        int top;
        switch (status) {
            case CLOSED:
                top = minOffset;
                break;
            case OPENED:
                top = getScreenHeight() - maxOffset;
                break;
            default:
                top = getScreenHeight() - exitOffset;
                break;
        }
        return Math.max(minOffset, top);
    }

    private int lowestTop() {
        int lowest = topOf(Status.OPENED);
        if (supportExit) {
            lowest = Math.max(lowest, topOf(Status.EXIT));
        }
        return lowest;
    }

    private void moveContentTo(int top) {
        int clamped = Math.max(minOffset, Math.min(lowestTop(), top));
        if (clamped != contentTop()) {
            scrollTo(0, -clamped);
            notifyProgress();
        }
    }

    private void setToStatus(Status status) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        animatingTo = null;
        int target = topOf(status);
        if (target != contentTop()) {
            scrollTo(0, -target);
            notifyProgress();
        }
        finishAt(status);
    }

    private void scrollToStatus(Status status) {
        if (getWindowToken() == null || !isLaidOut()) {
            setToStatus(status);
            return;
        }
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int target = topOf(status);
        int distance = -target - getScrollY();
        if (distance == 0) {
            animatingTo = null;
            finishAt(status);
            return;
        }
        animatingTo = status;
        scroller.startScroll(0, getScrollY(), 0, distance, ANIMATION_DURATION_MS);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            notifyProgress();
            if (scroller.isFinished()) {
                Status status = animatingTo;
                animatingTo = null;
                if (status != null) {
                    finishAt(status);
                }
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void finishAt(Status status) {
        currentStatus = status;
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(status);
        }
    }

    private void notifyProgress() {
        if (onScrollChangedListener == null) {
            return;
        }
        int range = lowestTop() - minOffset;
        float progress = range <= 0 ? 1f : (float) (lowestTop() - contentTop()) / range;
        onScrollChangedListener.onScrollProgressChanged(Math.max(0f, Math.min(1f, progress)));
    }

    private void notifyChildScroll(int top) {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onChildScroll(top);
        }
    }

    /** Where a released drag settles: the next place in the fling's direction, else the nearest. */
    private Status settleStatus(float velocityY) {
        int top = contentTop();
        Status[] places = supportExit
                ? new Status[]{Status.CLOSED, Status.OPENED, Status.EXIT}
                : new Status[]{Status.CLOSED, Status.OPENED};
        if (Math.abs(velocityY) >= minFlingVelocity) {
            if (velocityY > 0) {
                for (Status place : places) {
                    if (topOf(place) > top) {
                        return place;
                    }
                }
                return places[places.length - 1];
            }
            for (int i = places.length - 1; i >= 0; i--) {
                if (topOf(places[i]) < top) {
                    return places[i];
                }
            }
            return places[0];
        }
        Status nearest = places[0];
        for (Status place : places) {
            if (Math.abs(topOf(place) - top) < Math.abs(topOf(nearest) - top)) {
                nearest = place;
            }
        }
        return nearest;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                if (!scroller.isFinished() && downY >= contentTop()) {
                    scroller.abortAnimation();
                    animatingTo = null;
                    dragging = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop) {
                    return false;
                }
                if (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (contentTop() <= minOffset) {
                    // fully up: the content scrolls itself until it is back at its own top
                    if (dy < 0) {
                        return false;
                    }
                    if (associatedView != null && associatedView.canScrollVertically(-1)) {
                        return false;
                    }
                }
                dragging = true;
                lastY = ev.getY();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getY() < contentTop()) {
                    recycleVelocityTracker();
                    return false;
                }
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveContentTo(contentTop() + (int) (event.getY() - lastY));
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();
                    dragging = false;
                    scrollToStatus(settleStatus(velocityY));
                }
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
