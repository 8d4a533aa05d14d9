/*
 * Puts an XListView (from layout_ptr) inside the pull-to-refresh frame: pull-down refresh comes
 * from the frame and load-more comes from the list. The constructor inflates the layout, switches
 * off the list's own pull refresh, registers itself for list callbacks, applies the divider and
 * optional header attributes, and finally registers itself as the frame's refresh listener. Both
 * callbacks are forwarded to a single PtrListener, and refreshes are throttled by
 * minRefreshInterval against the time of the last accepted refresh. Most other public methods
 * delegate straight to the cached list.
 */
package com.fentadex.logistics.common.uis.widgets.ptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amh.lib.base.res.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.fentadex.logistics.common.uis.widgets.ptr.view.XListView;

/**
 * 通用ListView下拉刷新上拉加载更多组件
 */
public class PtrLayout extends BaseRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, XListView.XListViewListener {
    private XListView listView;
    private PtrListener ptrListener;
    /**
     * Wall-clock milliseconds of the last forwarded refresh. Starting at 0 lets the first pull
     * pass for any interval up to the current time.
     */
    private long lastRefreshTime;
    private long minRefreshInterval = 0;
    private int dividerHeight;
    private View headerLayout;
    public PtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppMethodBeat.i(503820);
        lastRefreshTime = 0;
        dividerHeight = 8;
        // initView must run before getXListView, because list_ptr exists only once layout_ptr is
        // inflated. A subclass override of initView runs here, before that subclass's own field
        // initialisers.
        initView(context);
        listView = getXListView();
        // Pull-down refresh is handled by the enclosing frame, so the list's own header refresh is
        // switched off.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.PtrLayout);
        // The default of 8 is already in pixels, since getDimensionPixelSize returns its default
        // unconverted.
        int dividerPixelSize = typedArray.getDimensionPixelSize(R.styleable.PtrLayout_ptrDividerHeight, 8);
        Drawable divider = typedArray.getDrawable(R.styleable.PtrLayout_ptrDivider);
        // Without a ptrDivider attribute, the transparent colour resource becomes the divider
        // drawable, so rows are spaced but no line is drawn.
        if (divider != null) {
            setDivider(divider);
        } else {
            setDivider(context.getDrawable(R.color.transparent));
        }
        // The height is set after the divider because ListView.setDivider resets the divider
        // height to the drawable's intrinsic height.
        listView.setDividerHeight(dividerPixelSize);

        int headerLayoutId = typedArray.getResourceId(R.styleable.PtrLayout_ptrHeaderLayout, 0);
        // 0 is the getResourceId default and means no ptrHeaderLayout was given.
        if (headerLayoutId != 0) {
            inflateHeaderLayout(headerLayoutId);
        }
        typedArray.recycle();

        // Makes this class the target of the frame's handler, which routes pull-down to onRefresh
        // below.
        setOnRefreshListener(this);
        AppMethodBeat.o(503820);
    }

    private void inflateHeaderLayout(int headerLayoutId) {
        AppMethodBeat.i(503821);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this as parent but not attached, so layout params are generated for it
        // while the list takes the header.
        headerLayout = inflater.inflate(headerLayoutId, this, false);
        addHeaderView(headerLayout);
        AppMethodBeat.o(503821);
    }

    /**
     * 设置最小刷新事件间隔
     *
     * @param minRefreshInterval 为0即可以连续刷新
     */
    public void setMinRefreshInterval(long minRefreshInterval) {
        this.minRefreshInterval = minRefreshInterval;
    }

    /**
     * xml文件中配置ptrHeaderLayout获取的headerLayout
     */
    public View getHeaderLayout() {
        return headerLayout;
    }

    protected void initView(Context context) {
        AppMethodBeat.i(503822);
        inflate(context, R.layout.layout_ptr, this);
        AppMethodBeat.o(503822);
    }

    /**
     * Looks the list up on every call instead of returning the cached field; the constructor uses
     * it to fill that field.
     */
    public XListView getXListView() {
        AppMethodBeat.i(503823);
        XListView xListView = (XListView) findViewById(R.id.list_ptr);
        AppMethodBeat.o(503823);
        return xListView;
    }

    public void setSelector(Drawable selector) {
        AppMethodBeat.i(503824);
        listView.setSelector(selector);
        AppMethodBeat.o(503824);
    }

    public void addHeaderView(View headerView) {
        AppMethodBeat.i(503825);
        listView.addHeaderView(headerView);
        AppMethodBeat.o(503825);
    }

    public void setDivider(Drawable divider) {
        AppMethodBeat.i(503826);
        listView.setDivider(divider);
        AppMethodBeat.o(503826);
    }

    public void setDividerHeight(int dividerHeight) {
        AppMethodBeat.i(503827);
        listView.setDividerHeight(dividerHeight);
        AppMethodBeat.o(503827);
    }

    public void setAdapter(ListAdapter adapter) {
        AppMethodBeat.i(503828);
        listView.setAdapter(adapter);
        AppMethodBeat.o(503828);
    }

    public void setPullLoadEnable(boolean enable) {
        AppMethodBeat.i(503829);
        // Disabling goes through disablePullLoad rather than setPullLoadEnable(false); enabling
        // passes true.
        if (!enable) {
            listView.disablePullLoad();
        } else {
            listView.setPullLoadEnable(enable);
        }
        AppMethodBeat.o(503829);
    }

    public void setPullRefreshEnable(boolean enable) {
        AppMethodBeat.i(503830);
        // Goes to the overridden setEnabled, that is the frame's setRefreshable, not to the list.
        setEnabled(enable);
        AppMethodBeat.o(503830);
    }

    public void setupDefaults() {

    }

    public void setPtrListener(PtrListener ptrListener) {
        this.ptrListener = ptrListener;
    }

    public void setEmptyView(View emptyView) {
        AppMethodBeat.i(503831);
        listView.setEmptyView(emptyView);
        AppMethodBeat.o(503831);
    }

    public ListAdapter getAdapter() {
        AppMethodBeat.i(503832);
        ListAdapter adapter = listView.getAdapter();
        AppMethodBeat.o(503832);
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener mItemClickListener) {
        AppMethodBeat.i(503833);
        listView.setOnItemClickListener(mItemClickListener);
        AppMethodBeat.o(503833);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener mItemClickListener) {
        AppMethodBeat.i(503834);
        listView.setOnItemLongClickListener(mItemClickListener);
        AppMethodBeat.o(503834);
    }

    public int getFirstVisiblePosition() {
        AppMethodBeat.i(503835);
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        AppMethodBeat.o(503835);
        return firstVisiblePosition;
    }

    public void setOnListViewTouchListener(OnTouchListener touchListener) {
        AppMethodBeat.i(503836);
        listView.setOnTouchListener(touchListener);
        AppMethodBeat.o(503836);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        AppMethodBeat.i(503837);
        listView.setOnScrollListener(onScrollListener);
        AppMethodBeat.o(503837);
    }

    public int getHeaderCount() {
        AppMethodBeat.i(503838);
        int count = listView.getHeaderViewsCount();
        AppMethodBeat.o(503838);
        return count;
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enable) {
        AppMethodBeat.i(503839);
        listView.setVerticalScrollBarEnabled(enable);
        AppMethodBeat.o(503839);
    }

    public void setHeaderDividersEnabled(boolean enable) {
        AppMethodBeat.i(503840);
        listView.setHeaderDividersEnabled(enable);
        AppMethodBeat.o(503840);
    }

    @Override
    public void onLoadMore() {
        AppMethodBeat.i(503841);
        // With no PtrListener set, load-more does nothing.
        if (ptrListener != null) {
            ptrListener.onLoadMore(this);
        }
        AppMethodBeat.o(503841);
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(503842);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with minRefreshInterval 3000 and the last refresh at 10000, a pull at 12000
        // gives 2000 < 3000 and is cancelled, while a pull at 13000 is forwarded. With 0, every
        // pull passes.
        if (currentTimeMillis - lastRefreshTime >= minRefreshInterval) {
            if (ptrListener != null) {
                ptrListener.onRefresh2(this);
            }
            // The time is read again after the listener returns, so the interval counts from the
            // end of onRefresh2. It is recorded even when no listener is set.
            lastRefreshTime = System.currentTimeMillis();
        } else {
            // Ends the refresh the pull started, since no listener was told about it and nothing
            // else would complete it.
            setRefreshing(false);
        }
        AppMethodBeat.o(503842);
    }

    /**
     * Each callback receives this layout as ptrView: onRefresh2 comes from the frame's pull-down,
     * and onLoadMore comes from the list's load-more.
     */
    public interface PtrListener {
        void onRefresh2(View ptrView);

        void onLoadMore(View ptrView);
    }
}
