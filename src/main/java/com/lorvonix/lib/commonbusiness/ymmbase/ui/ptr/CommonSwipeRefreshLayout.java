/*
 * Pull-to-refresh container that configures the PtrFrameLayout timings and pull rules once at
 * construction. It installs its own CommonSwipeRefreshHeader both as the header view and as a UI
 * handler, and forwards text configs to it. autoRefresh is deferred until the thread's message
 * queue is idle when the header has no height yet. When refreshable is false, touch dispatch skips
 * the pull handling.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.ptr;

import in.srain.cube.views.ptr.PtrFrameLayout;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class CommonSwipeRefreshLayout extends PtrFrameLayout {

    private CommonSwipeRefreshHeader header;
    /**
     * Read on every dispatchTouchEvent, so a change takes effect with the next touch event, even
     * in the middle of a gesture.
     */
    private boolean refreshable = true;

    public CommonSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CommonSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(503729);
        setupDefaults();
        AppMethodBeat.o(503729);
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    private void setupDefaults() {
        AppMethodBeat.i(503730);
        setEnabledNextPtrAtOnce(true);
        setDurationToClose(300);
        setDurationToCloseHeader(600);
        // A refresh needs a pull of 1.2 times the header height. With pullToRefresh false it
        // starts on release, not on crossing that point.
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(1.7f);
        setLoadingMinTime(1000);
        // The header stays open while the refresh runs, for at least the 1000 ms loading minimum.
        setKeepHeaderWhenRefresh(true);
        setPullToRefresh(false);
        setPinContent(false);

        header = new CommonSwipeRefreshHeader(getContext());
        setHeaderView(header);
        // The header must be registered as a handler as well as set as the view; otherwise it
        // would never get the pull and refresh callbacks it uses to update its icon and text.
        addPtrUIHandler(header);
        AppMethodBeat.o(503730);
    }

    public void setRefreshTextConfig(RefreshTextConfig textConfig) {
        AppMethodBeat.i(503731);
        if (header != null) {
            header.setRefreshTextConfig(textConfig);
        }
        AppMethodBeat.o(503731);
    }

    @Override
    public void autoRefresh(final boolean atOnce, final int duration) {
        AppMethodBeat.i(503732);
        // A height of zero means the header has not been laid out, so the refresh offset computed
        // from it would also be zero.
        if (getHeaderHeight() == 0) {
            // Header not laid out yet; refresh once the message queue is idle
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    AppMethodBeat.i(503897);
                    CommonSwipeRefreshLayout.super.autoRefresh(atOnce, duration);
                    AppMethodBeat.o(503897);
                    // Returning false removes the idle handler, so the deferred refresh runs once.
                    return false;
                }
            });
        } else {
            super.autoRefresh(atOnce, duration);
        }
        AppMethodBeat.o(503732);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(503733);
        if (refreshable) {
            boolean onDispatchTouchEventSuccess = super.dispatchTouchEvent(event);
            AppMethodBeat.o(503733);
            return onDispatchTouchEventSuccess;
        }
        // Not refreshable: bypass the pull-to-refresh touch handling
        boolean dispatchResult = dispatchTouchEventSupper(event);
        AppMethodBeat.o(503733);
        return dispatchResult;
    }
}
