/*
 * Hosts a bottom sliding panel (a ScrollLayout holding a list, a title bar and a location button)
 * over the map. onCreateView looks up the views, and onActivityCreated then sizes the panel from
 * the screen, registers the status listener and wires the two click handlers. Callers must call
 * initAdapter after the view exists; choicePosition reads mAdapter, so it needs that call to have
 * succeeded first. Panel status changes only switch the title and location views between visible,
 * gone and invisible, and location taps go to an optional listener.
 */
package com.solnorix.phantom.plugin.amap.main.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.display.DensityUtils;
import com.yinglan.scrolllayout.ScrollLayout;

/**
 * 滑动布局Fragment
 *
 */
public class FloatSlideBizFragment extends BaseTrackFragment {
    /**
     * Example: on a screen 1920 px tall the panel's max offset is (int)(1920 * 0.55) = 1056 px.
     */
    private static final float RATIO = 0.55f;//滑动View的最大高度占屏幕高度的比例
    /**
     * Given in dp and converted to pixels with dip2px before it becomes the exit offset.
     */
    private static final int EXIT_HEIGHT = 150;//滑动菜单的最小高度
    /**
     * Fallback row height in dp, used for the footer only when the adapter has no rows.
     */
    private static final int ITEM_HEIGHT = 80;//列表项的默认高度
    private ScrollLayout mSlScroll;//悬浮窗布局底部布局组件
    private BaseAdapter mAdapter;
    private ListView mLvContent;
    private LinearLayout mLocation;
    private RelativeLayout mRlTitle;
    private RelativeLayout mRlSplash;
    private LocationClickListener locationClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All lookups must finish here, because onActivityCreated dereferences these fields
        // without null checks.
        mParent = inflater.inflate(R.layout.fragment_slide_biz_list, container, false);
        mLocation = (LinearLayout) findView(R.id.ll_map_main_location);
        mSlScroll = (ScrollLayout) findView(R.id.sl_frag_slide_biz_scroll_layout);
        mRlTitle = (RelativeLayout) findView(R.id.rl_slide_biz_list_title);
        mLvContent = (ListView) findView(R.id.lv_slide_biz_list_content);
        mRlSplash = (RelativeLayout) findView(R.id.rl_slide_biz_lise_splash);
        return mParent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置最大布局,尺寸
        mSlScroll.setMaxOffset((int) (DensityUtils.getScreenSize(this.getActivity()).y * RATIO));
        mSlScroll.setExitOffset(DensityUtils.dip2px(this.getActivity(), EXIT_HEIGHT));
        //是否支持退出，即是否可以滑动到一点高度
        mSlScroll.setIsSupportExit(true);
        //是否支持横向滑动
        mSlScroll.setAllowHorizontalScroll(true);
        //布局状态改变的监听
        mSlScroll.setOnScrollChangedListener(mOnScrollChangedListener);
        //ScrollLayout的子view listView设置
        mSlScroll.setAssociatedListView(mLvContent);
        mSlScroll.f();
        mRlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlScroll.d();
            }
        });

        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, taps on the location view do nothing.
                if(locationClickListener != null){
                    locationClickListener.onLocationClick(v);
                }
            }
        });
    }

    /**
     * Returns without storing the adapter if the view has not been created yet, since mLvContent
     * is still null then.
     */
    public void initAdapter(BaseAdapter adapter) {
        if (mLvContent == null) {
            return;
        }
        this.mAdapter = adapter;
        mLvContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mSlScroll.d();
        // The footer is added 200 ms later, and only while the activity is alive, so no view is
        // built from a finishing activity's context.
        mLvContent.postDelayed(new Runnable() {
            @Override public void run() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    addFooterView();
                }
            }
        }, 200);
    }

    /**
     * Positions at or past the adapter's count are ignored; a valid position is refreshed and then
     * scrolled into view with setSelection.
     */
    public void choicePosition(int position) {
        if (position < mAdapter.getCount()) {
            mAdapter.notifyDataSetChanged();
            mLvContent.setSelection(position);
        }
    }


    //设置最底部占位的的View
    private void addFooterView() {
        // Only one footer is ever added, so repeated initAdapter calls do not stack placeholders.
        if (mLvContent.getFooterViewsCount() >= 1) {
            return;
        }
        int itemHeight = DensityUtils.dip2px(this.getActivity(), ITEM_HEIGHT);
        int count = mAdapter.getCount();
        if (count > 0) {
            // Measuring the first row with 0 specs (UNSPECIFIED) gives its natural height; e.g. a
            // 120 px row gives a 360 px footer, three rows tall.
            View item = mAdapter.getView(0, null, mLvContent);
            item.measure(0, 0);
            itemHeight = item.getMeasuredHeight();
        }
        View view = new View(FloatSlideBizFragment.this.getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, itemHeight * 3);
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(FloatSlideBizFragment.this.getActivity(), R.color.white));
        mLvContent.addFooterView(view);
    }

    //监听ScrollLayout 状态的变化
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        //子View滚动了
        @Override
        public void onChildScroll(int top) {
        }

        //状态改变了
        @Override
        public void onScrollFinished(ScrollLayout.Status status) {
            // EXIT shows both title and location, OPENED hides the title but keeps the location,
            // and any other status hides the title and makes the location INVISIBLE, which keeps
            // its layout space.
            if (ScrollLayout.Status.EXIT.equals(status)) {
                mRlTitle.setVisibility(View.VISIBLE);
                mLocation.setVisibility(View.VISIBLE);
            } else if (ScrollLayout.Status.OPENED.equals(status)) {
                mRlTitle.setVisibility(View.GONE);
                mLocation.setVisibility(View.VISIBLE);
            } else {
                mRlTitle.setVisibility(View.GONE);
                mLocation.setVisibility(View.INVISIBLE);
            }
        }

        //进度改变了,0.0-1.0
        @Override
        public void onScrollProgressChanged(float progress) {
        }
    };

    /**
     * 设置位置点击
     */
    public void setLocationClickListener(LocationClickListener locationClickListener) {
        // A single listener is held, and each call replaces the previous one.
        this.locationClickListener = locationClickListener;
    }

    public interface LocationClickListener{
        void onLocationClick(View view);
    }

    @Override
    public String getPageAlias() {
        return "navigation_sousuo_jieguo";
    }
}
