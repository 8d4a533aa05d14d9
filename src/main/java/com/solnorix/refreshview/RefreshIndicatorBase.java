/*
 * Base view for a pull-to-refresh header or footer. The constructor inflates the subclass's layout
 * for the given mode and wraps it in this transparent LinearLayout. It then hides the content with
 * a negative top padding equal to its height, and only then calls initViews and reset. Because
 * those abstract methods run inside the constructor, subclasses must not rely on their own field
 * initializers. getContentHeight and measureView supply the height on which that hiding padding is
 * based.
 */
package com.solnorix.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class RefreshIndicatorBase extends LinearLayout {

    private ViewGroup contentView;
    protected Context context;
    protected PullToRefreshListView.Mode mode;

    public RefreshIndicatorBase(Context context, PullToRefreshListView.Mode mode) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        this.context = context;
        this.mode = mode;
        // A null mode throws from this switch; any mode other than PULL_UP takes the header path.
        switch (mode) {
            case PULL_UP:
                contentView = (ViewGroup) LayoutInflater.from(context).inflate(getFooterLayoutId(), null);
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP;
                addView(contentView, lp);
                applyTopPadding();
                break;
            case PULL_DOWN:
            default:
                contentView = (ViewGroup) LayoutInflater.from(context).inflate(getHeaderLayoutId(), null);
                LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Bottom gravity together with the negative top padding pushes the header up out
                // of view, while the footer sits at the top instead.
                lp1.gravity = Gravity.BOTTOM;
                addView(contentView, lp1);
                applyTopPadding();
                break;
        }
        // Runs after addView and the padding step, so the subclass views exist before reset sets
        // their first state.
        initViews(contentView);

        reset();
    }

    /**
     * 初始化 RefreshIndicator 视图元素
     *
     * @param view RefreshIndicator 整个视图的根视图，即LayoutInflator填充进来的视图
     */
    public abstract void initViews(View view);

    /**
     * 下拉列表显示的View的布局id
     */
    public abstract int getHeaderLayoutId();

    /**
     * 上拉加载更多显示的View的布局id
     */
    public abstract int getFooterLayoutId();

    /**
     * 重置为初始状态
     */
    public abstract void reset();

    /**
     * 数据正在刷新中
     */
    public abstract void onRefreshing();

    /**
     * 松开刷新
     */
    public abstract void onReleaseToRefresh();

    /**
     * 用户正在下拉，手指还没有离屏幕之前的状态
     */
    public abstract void onPullToRefresh();

    /**
     * 显示没有更多的数据
     */
    public abstract void showNoMoreData();

    /**
     * 用户下拉的距离改变事件
     *
     * @param offset 下拉偏移
     */
    public abstract void onPullOffset(float offset);

    /**
     * 获取LayoutInflater填充进来的contentView的高度，尚未测量时先进行测量
     *
     * @return 返回刷新头的内容高度
     */
    public int getContentHeight() {
        // A height of zero means no measure pass has happened yet, so the view is measured once
        // here and later calls reuse the stored value.
        if (contentView.getMeasuredHeight() <= 0) {
            measureView(contentView);
        }
        return contentView.getMeasuredHeight();
    }

    /**
     * 计算View的高度
     *
     * @param child 需要计算高度的view
     */
    public static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed height such as 80 gives an EXACTLY 80 spec, while WRAP_CONTENT and MATCH_PARENT
        // are not positive and give UNSPECIFIED, so the view takes its natural height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 以contentView高度的负值作为顶部内边距，将内容隐藏
     */
    public void applyTopPadding() {
        // For example, content 120 px tall gives a top padding of -120, which places the whole
        // content outside the visible area.
        int topMargin = getContentHeight() * (-1);
        setPadding(0, topMargin, 0, 0);
    }

}
