/*
 * Adds a load-more footer to a ListView and reports idle scrolls that end at the footer to an
 * XListViewListener. The list registers itself as its own scroll listener, and the overridden
 * setOnScrollListener only stores an outer listener, so every scroll callback passes through this
 * class first and is then forwarded. setPullLoadEnable(true) creates the footer, and
 * setPullLoadEnable(false) or disablePullLoad removes it. Whether the footer exists is what turns
 * load-more on.
 */
package com.fentadex.logistics.common.uis.widgets.ptr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentadex.ymm.widget.R;

/**
 * ListView with "load more": while it is enabled a footer shows, and each time a scroll stops with
 * the footer in view the listener's onLoadMore runs. Its own pull-down refresh is only a flag here;
 * the layouts around it refresh.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private XListViewListener listener;
    /**
     * Listener given to setOnScrollListener. It is kept apart so callers cannot displace the
     * list's own listener.
     */
    private OnScrollListener outerScrollListener;
    /**
     * Non-null exactly while load-more is enabled; onScrollStateChanged checks it.
     */
    private TextView footer;
    private boolean pullRefreshEnabled = true;

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super so the override below does not store the list itself as the outer listener.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        if (!enable) {
            disablePullLoad();
        } else if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            // 48 dp converted to pixels; at density 3 this is 144 px.
            footer.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            footer.setText(R.string.xlistview_load_more);
            // Added with no data and as not selectable, so tapping it does nothing.
            addFooterView(footer, null, false);
        }
    }

    public void disablePullLoad() {
        if (footer != null) {
            removeFooterView(footer);
            footer = null;
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Replaces rather than registers, so the list keeps receiving scroll events itself.
        outerScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes footer views. With 20 items and the footer the count is 21, so
        // load-more fires when position 20, the footer, is the last visible one.
        if (scrollState == SCROLL_STATE_IDLE && footer != null && listener != null
                && getLastVisiblePosition() == getCount() - 1) {
            listener.onLoadMore();
        }
        // Forwarded after the load-more check, for every scroll state.
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
