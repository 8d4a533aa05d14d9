/*
 * Shows one page of restriction-area rules as a vertical list, plus an optional pass button that
 * opens a URL. create() stores the page index and a source page name in the arguments.
 * onViewCreated reads the index and sets isPrepared, and setUserVisibleHint sets isVisible.
 * getRestrictionData runs only when both flags are true, so it loads once the view exists and the
 * page is shown. It pulls the rules and pass button for mPageIndex from RestrictionAreaManager,
 * fills mRuleList and picks a default selection. A tapped row goes through the two-argument
 * setSelectedState, which moves the isSelected flag, tells the manager, scrolls to the row and
 * passes the rule's referId to a parent RoutePlanRestrictionFragment.
 */
package com.solnorix.phantom.plugin.amap.main.bottom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.bean.restrict.PassButton;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.util.RestrictionAreaManager;
import com.mb.lib.nav.lib.common.widget.RestrictionAreaAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 典型行车禁限行Fragment实现
 */
public class SubRestrictFragment extends BaseTrackFragment {

    /**
     * Argument keys shared by create() and the lifecycle methods that read the arguments back;
     * both sides must use the same constants.
     */
    private static final String TAB_INDEX = "page_index";

    private static final String PAGE_FORM_NAME = "page_form_name";

    /**
     * Set by setUserVisibleHint; together with isPrepared it gates getRestrictionData.
     */
    private boolean isVisible;

    /**
     * Becomes true only in onViewCreated, after the views, adapter and page index are ready, so an
     * early visibility hint cannot load data into missing views.
     */
    private boolean isPrepared;

    private RestrictionAreaAdapter mAdapter;

    /**
     * Filled by getRestrictionData and read by the pass-button click handler, which acts only when
     * its url is non-empty.
     */
    private PassButton mPassButton;

    private LinearLayout mPassButtonLl;

    private TextView mPassButtonTv;

    private RecyclerView mRecyclerView;

    /**
     * Stays 0 when the fragment has no arguments; it selects which page's rules and pass button
     * the manager returns.
     */
    private int mPageIndex;

    /**
     * The same list instance is handed to the adapter and to both setSelectedState overloads; it
     * is cleared and refilled rather than replaced.
     */
    private List<RestrictionRule> mRuleList = new ArrayList<>();

    public SubRestrictFragment() {
        AppMethodBeat.i(518779);
        AppMethodBeat.o(518779);
    }

    public static Fragment create(int pageIndex, String pageFormName) {
        AppMethodBeat.i(518780);
        SubRestrictFragment fragment = new SubRestrictFragment();
        Bundle bundle = new Bundle();
        // The index is stored as a Serializable Integer because onViewCreated reads it back with
        // getSerializable and an (Integer) cast.
        bundle.putSerializable(TAB_INDEX, pageIndex);
        bundle.putString(PAGE_FORM_NAME, pageFormName);
        fragment.setArguments(bundle);
        AppMethodBeat.o(518780);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppMethodBeat.i(518781);
        mParent = LayoutInflater.from(getActivity()).inflate(R.layout.nav_comm_fragment_restriction_subview, container, false);
        mRecyclerView = (RecyclerView) findView(R.id.restriction_area_list_rv);
        mPassButtonLl = (LinearLayout) findView(R.id.ll_route_restriction_pass_button);
        mPassButtonTv = (TextView) findView(R.id.tv_route_restriction_pass_button);
        // Hidden until getRestrictionData finds a pass button with both a title and a url.
        mPassButtonLl.setVisibility(View.GONE);
        mPassButtonLl.setOnClickListener(v -> {
            AppMethodBeat.i(518787);
            // Tracking happens only when the pageFormName argument is non-empty, but navigation to
            // the url happens whenever the url is set.
            if (mPassButton != null && !TextUtils.isEmpty(mPassButton.url)) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String pageFormName = bundle.getString(PAGE_FORM_NAME);
                    if (!TextUtils.isEmpty(pageFormName)) {
                        HashMap<String,Object> paramsMap = new HashMap<>();
                        paramsMap.put("track_isLogin",UserSession.hasValidSession());
                        EventTracker.trackEvent(pageFormName, "passTransaction", paramsMap);
                    }
                }

                RouterUtil.navigateTo(mPassButton.url);
            }
            AppMethodBeat.o(518787);
        });
        // Draws a 1dp divider in color E9E9E9 below each attached child except the last, from 35dp
        // in from the left to the right edge; with 3 visible rows, lines go under rows 0 and 1
        // only.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                AppMethodBeat.i(519005);
                super.onDraw(c, parent, state);
                Paint p = new Paint();
                p.setColor(AppContext.getContext().getResources().getColor(R.color.color_E9E9E9));
                int lineHeight = DensityUtils.dp2px(AppContext.getContext(), 1);
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    c.drawRect(DensityUtils.dp2px(AppContext.getContext(), 35), view.getBottom(),
                            parent.getWidth(),
                            view.getBottom() + lineHeight, p);
                }
                AppMethodBeat.o(519005);
            }
        };

        // The adapter reports the tapped row index, which goes to the two-argument
        // setSelectedState to move the selection.
        mAdapter = new RestrictionAreaAdapter(getActivity(), index -> {
            AppMethodBeat.i(518260);
            setSelectedState(mRuleList, index);
            EventTracker.trackEvent("navigation_xianxingquyu", "xianxing_wenbenxuanxianxingqu");
            AppMethodBeat.o(518260);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(itemDecoration);

        AppMethodBeat.o(518781);
        return mParent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppMethodBeat.i(518782);
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageIndex = (Integer) bundle.getSerializable(TAB_INDEX);
        }
        // The flag is set before the load attempt, so a page that was already marked visible loads
        // as soon as its view is ready.
        isPrepared = true;
        getRestrictionData();
        AppMethodBeat.o(518782);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(518783);
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; the load then waits until onViewCreated sets
        // isPrepared.
        isVisible = getUserVisibleHint();
        getRestrictionData();
        AppMethodBeat.o(518783);
    }

    private void getRestrictionData() {
        AppMethodBeat.i(518784);
        if (isVisible && isPrepared) {
            List<RestrictionRule> list = RestrictionAreaManager.getRules(mPageIndex);
            //暂无禁行规则
            if (CollectionUtils.isEmpty(list)) {
                // With no rules, the earlier list, selection and pass-button state are left as
                // they were.
                AppMethodBeat.o(518784);
                return;
            }

            mPassButton = RestrictionAreaManager.getPassButton(mPageIndex);
            // The button shows only when it exists and both its title and url are non-empty; the
            // view null checks cover calls before the views are bound.
            if (mPassButton == null || TextUtils.isEmpty(mPassButton.title) || TextUtils.isEmpty(mPassButton.url)) {
                if (mPassButtonLl != null && mPassButtonTv != null) {
                    mPassButtonLl.setVisibility(View.GONE);
                }
            } else {
                if (mPassButtonLl != null && mPassButtonTv != null) {
                    mPassButtonLl.setVisibility(View.VISIBLE);
                    mPassButtonTv.setText(mPassButton.title);
                }
            }

            // Clearing and refilling keeps the instance the adapter already holds.
            mRuleList.clear();
            mRuleList.addAll(RestrictionAreaManager.getRules(mPageIndex));
            mAdapter.setData(mRuleList);
            // Restores a rule that is already flagged, or picks the first rule if none is flagged.
            setSelectedState(mRuleList);
        }
        AppMethodBeat.o(518784);

    }


    /**
     * 设定默认状态,将第一项设定为默认值
     */
    private void setSelectedState(List<RestrictionRule> items) {
        AppMethodBeat.i(518785);
        if (CollectionUtils.isEmpty(items)) {
            AppMethodBeat.o(518785);
            return;
        }

        // The first flagged rule wins; for flags false, true, true the index is 1, and later flags
        // are not cleared.
        int selectedIndex = -1;
        int length = items.size();
        for (int i = 0; i < length; i++) {
            RestrictionRule rule = items.get(i);
            if (rule != null && rule.isSelected) {
                selectedIndex = i;
                break;
            }
        }

        // If no rule is flagged, the first one becomes selected. The manager is told with
        // mPageIndex.
        if (selectedIndex < 0) {
            //当前获取到的数据中无默认规则，那么默认会选中第一条，但是Manager中的数据需要被刷新
            selectedIndex = 0;
            RestrictionAreaManager.selectRule(mPageIndex, selectedIndex);
        }

        items.get(selectedIndex).isSelected = true;

        mAdapter.setData(items);

        // Scrolls so the chosen rule is on screen, then gives its referId to the parent fragment
        // so the map can show that area.
        mRecyclerView.scrollToPosition(selectedIndex);

        if (getParentFragment() instanceof RoutePlanRestrictionFragment) {
            ((RoutePlanRestrictionFragment) getParentFragment()).selectRestrictArea(items.get(selectedIndex).referId);
        }

        AppMethodBeat.o(518785);
    }

    /**
     * 设定定制状态
     */
    private void setSelectedState(List<RestrictionRule> items, int index) {
        AppMethodBeat.i(518786);
        if (CollectionUtils.isEmpty(items)) {
            AppMethodBeat.o(518786);
            return;
        }

        // Finds the current selection the same way as the one-argument overload, keeping the first
        // flagged rule.
        int oldSelectedIndex = -1;
        int length = items.size();
        for (int i = 0; i < length; i++) {
            RestrictionRule rule = items.get(i);
            if (rule != null && rule.isSelected) {
                oldSelectedIndex = i;
                break;
            }
        }

        int newSelectedIndex = oldSelectedIndex;
        // A tap on the already selected row skips the reset and the manager call but still scrolls
        // and notifies the parent; for old 2 and tap 2, only the scroll and notify run.
        if (index != oldSelectedIndex) {
            //数据产生了改变
            for (RestrictionRule rule : items) {
                if (rule == null) continue;
                rule.isSelected = false;
            }

            //选中新的模式
            items.get(index).isSelected = true;
            newSelectedIndex = index;

            mAdapter.setData(items);
            RestrictionAreaManager.selectRule(mPageIndex, index);
        }

        // Negative only when nothing was flagged and index is also -1, so there is no rule to
        // scroll to or report.
        if (newSelectedIndex < 0) {
            AppMethodBeat.o(518786);
            return;
        }
        mRecyclerView.scrollToPosition(newSelectedIndex);
        if (getParentFragment() instanceof RoutePlanRestrictionFragment) {
            ((RoutePlanRestrictionFragment) getParentFragment()).selectRestrictArea(items.get(newSelectedIndex).referId);
        }

        AppMethodBeat.o(518786);
    }
}
