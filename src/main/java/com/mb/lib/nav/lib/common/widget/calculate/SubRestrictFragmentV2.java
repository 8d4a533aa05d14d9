/*
 * A tab page fragment that lists the restriction rules RestrictionAreaManager holds for one page
 * index, plus an optional pass button. Data loads only once the view exists (isPrepared) and the
 * page is user-visible (isVisible), so whichever of onViewCreated or setUserVisibleHint comes last
 * triggers it. Rules are copied into mRuleList, which the adapter is given, and one rule is then
 * marked selected, scrolled into view and reported to a parent RestrictInfoFragment by its
 * referId. Row clicks and the adapter's bind-time callback both go through the two-argument
 * setSelectedState, which also writes new selections back to RestrictionAreaManager.
 */
package com.mb.lib.nav.lib.common.widget.calculate;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.base.util.ResUtils;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.restrict.PassButton;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.util.RestrictionAreaManager;
import com.mb.lib.nav.lib.common.widget.RestrictionAreaAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubRestrictFragmentV2 extends BaseTrackFragment {
    private static final String TAB_INDEX = "page_index";
    private static final String PAGE_FORM_NAME = "page_form_name";

    /**
     * Set from the user-visible hint; together with isPrepared it gates getRestrictionData.
     */
    private boolean isVisible;
    /**
     * Becomes true in onViewCreated, after the views and adapter exist.
     */
    private boolean isPrepared;
    private int mPageIndex;
    private RecyclerView mRecyclerView;
    private RestrictionAreaAdapter mAdapter;
    private PassButton mPassButton;
    private LinearLayout mPassButtonLl;
    private TextView mPassButtonTv;

    /**
     * One list instance for the fragment's lifetime; it is cleared and refilled on each load and
     * handed to the adapter.
     */
    private final List<RestrictionRule> mRuleList;

    public SubRestrictFragmentV2() {
        AppMethodBeat.i(516548);
        mRuleList = new ArrayList<>();
        AppMethodBeat.o(516548);
    }

    /**
     * The index is stored as a serializable Integer and unboxed in onViewCreated; the form name is
     * only used as the event page name for pass-button tracking.
     */
    public static Fragment create(int pageIndex, String pageFormName) {
        AppMethodBeat.i(516549);
        Fragment fragment = new SubRestrictFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAB_INDEX, pageIndex);
        bundle.putString(PAGE_FORM_NAME, pageFormName);
        fragment.setArguments(bundle);
        AppMethodBeat.o(516549);
        return fragment;
    }

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(516550);
        // Inflated without attaching to container, as onCreateView requires; the root is returned
        // at the end.
        mParent = LayoutInflater.from(getActivity()).inflate(R.layout.nav_comm_fragment_restriction_subview, container, false);
        mRecyclerView = (RecyclerView) findView(R.id.restriction_area_list_rv);
        mPassButtonLl = (LinearLayout) findView(R.id.ll_route_restriction_pass_button);
        mPassButtonTv = (TextView) findView(R.id.tv_route_restriction_pass_button);
        // Hidden until getRestrictionData finds a pass button with both a title and a url.
        mPassButtonLl.setVisibility(View.GONE);

        mPassButtonLl.setOnClickListener(view -> {
            AppMethodBeat.i(516557);
            // Does nothing without a url; the tracking event is sent only when the arguments carry
            // a non-empty form name, and navigation happens either way.
            if (mPassButton != null && !TextUtils.isEmpty(mPassButton.url)) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String formName = bundle.getString(PAGE_FORM_NAME);
                    if (!TextUtils.isEmpty(formName)) {
                        HashMap<String, Object> property = new HashMap<>();
                        property.put("track_isLogin", UserSession.hasValidSession());
                        EventTracker.trackEvent(formName, "passTransaction", property);
                    }
                }
                RouterUtil.navigateTo(mPassButton.url);
            }
            AppMethodBeat.o(516557);
        });

        // Draws a 1 dp line under each visible child except the last, from 35 dp to the right
        // edge; with three children on screen, two lines are drawn.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
                AppMethodBeat.i(515249);
                super.onDraw(c, parent, state);
                Paint paint = new Paint();
                paint.setColor(ResUtils.getColor(R.color.color_e9e9e9));
                int dividerLineHeight = DensityUtils.dip2px(AppContext.getContext(), 1);
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(DensityUtils.dip2px(AppContext.getContext(), 35), child.getBottom(), parent.getWidth(), child.getBottom() + dividerLineHeight, paint);
                }
                AppMethodBeat.o(515249);
            }
        };
        // Also called from bindRule for a selected row, so the click event is tracked then too; a
        // repeat with the same position only scrolls and dispatches again.
        mAdapter = new RestrictionAreaAdapter(getActivity(), position -> {
            AppMethodBeat.i(516556);
            setSelectedState(mRuleList, position);
            EventTracker.trackClick("navigation_xianxingquyu", "xianxing_wenbenxuanxianxingqu");
            AppMethodBeat.o(516556);
        });
        mRecyclerView.setAdapter(mAdapter);
        // A vertical, non-reversed linear list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(itemDecoration);
        AppMethodBeat.o(516550);
        return mParent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(516551);
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mPageIndex keeps its default of 0.
            mPageIndex = (int) arguments.getSerializable(TAB_INDEX);
        }
        // Set before the load call so a visible hint that arrived earlier now takes effect.
        isPrepared = true;
        getRestrictionData();
        AppMethodBeat.o(516551);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(516552);
        super.setUserVisibleHint(isVisibleToUser);
        // Read back from the fragment rather than the parameter, then retried, since the view may
        // already be prepared.
        isVisible = getUserVisibleHint();
        getRestrictionData();
        AppMethodBeat.o(516552);
    }

    private void getRestrictionData() {
        AppMethodBeat.i(516553);
        // Either flag false means the view or the visibility is not ready; a later call will
        // retry.
        if (!isVisible || !isPrepared) {
            AppMethodBeat.o(516553);
            return;
        }
        // With no rules the method returns before touching the button, list or adapter, so earlier
        // content stays on screen.
        if (CollectionUtils.isEmpty(RestrictionAreaManager.getRules(mPageIndex))) {
            AppMethodBeat.o(516553);
            return;
        }

        mPassButton = RestrictionAreaManager.getPassButton(mPageIndex);
        // The button shows only when both title and url are non-empty; the null checks cover calls
        // before the views exist.
        if (mPassButton == null
                || TextUtils.isEmpty(mPassButton.title)
                || TextUtils.isEmpty(mPassButton.url)) {
            if (mPassButtonLl != null && mPassButtonTv != null) {
                mPassButtonLl.setVisibility(View.GONE);
            }
        } else if (mPassButtonLl != null && mPassButtonTv != null) {
            mPassButtonLl.setVisibility(View.VISIBLE);
            mPassButtonTv.setText(mPassButton.title);
        }

        // The manager's rules are copied, but the RestrictionRule objects are shared, so the
        // isSelected flags set below change the manager's items.
        mRuleList.clear();
        List<RestrictionRule> cacheRule = RestrictionAreaManager.getRules(mPageIndex);
        if (cacheRule != null) {
            mRuleList.addAll(cacheRule);
        }
        mAdapter.setData(mRuleList);
        // Must follow setData so the adapter holds the refreshed list before a selection is
        // applied.
        setSelectedState(mRuleList);
        AppMethodBeat.o(516553);
    }

    /**
     * 加载数据后调用此方法
     */
    private void setSelectedState(List<RestrictionRule> ruleList) {
        AppMethodBeat.i(516554);
        if (CollectionUtils.isEmpty(ruleList)) {
            AppMethodBeat.o(516554);
            return;
        }
        // Finds the first non-null rule flagged selected, skipping nulls.
        int selectedPosition = -1;
        int ruleSize = ruleList.size();
        for (int i = 0; i < ruleSize; i++) {
            RestrictionRule rule = ruleList.get(i);
            if (rule == null) {
                continue;
            }
            if (rule.isSelected) {
                selectedPosition = i;
                break;
            }
        }

        // 无选中项时默认选中第一项
        if (selectedPosition < 0) {
            RestrictionAreaManager.selectRule(mPageIndex, 0);
            selectedPosition = 0;
        }

        ruleList.get(selectedPosition).isSelected = true;
        mAdapter.setData(ruleList);
        mRecyclerView.scrollToPosition(selectedPosition);
        if (getParentFragment() instanceof RestrictInfoFragment) {
            ((RestrictInfoFragment) getParentFragment()).dispatchSelection(ruleList.get(selectedPosition).referId);
        }
        AppMethodBeat.o(516554);
    }

    /**
     * 单击item调此方法
     */
    private void setSelectedState(List<RestrictionRule> ruleList, int newSelectedPosition) {
        AppMethodBeat.i(516555);
        if (CollectionUtils.isEmpty(ruleList)) {
            AppMethodBeat.o(516555);
            return;
        }

        // Index of the currently flagged rule, or -1 when none is flagged.
        int oldPosition = -1;
        int ruleSize = ruleList.size();
        for (int i = 0; i < ruleSize; i++) {
            RestrictionRule rule = ruleList.get(i);
            if (rule == null) {
                continue;
            }
            if (rule.isSelected) {
                oldPosition = i;
                break;
            }
        }

        // Clearing every flag keeps exactly one rule selected; for example, old 0 and new 2 clears
        // rule 0, flags rule 2, rebinds and records 2 in the manager.
        if (newSelectedPosition != oldPosition) {
            for (RestrictionRule rule : ruleList) {
                if (rule == null) {
                    continue;
                }
                rule.isSelected = false;
            }
            ruleList.get(newSelectedPosition).isSelected = true;
            mAdapter.setData(ruleList);
            RestrictionAreaManager.selectRule(mPageIndex, newSelectedPosition);
        }

        // Both branches yield newSelectedPosition.
        int position = oldPosition == newSelectedPosition ? oldPosition : newSelectedPosition;
        // Only a negative position from the caller stops here; otherwise the list scrolls and the
        // parent receives the rule's referId even when the selection did not change.
        if (position < 0) {
            AppMethodBeat.o(516555);
            return;
        }

        mRecyclerView.scrollToPosition(position);
        if (getParentFragment() instanceof RestrictInfoFragment) {
            ((RestrictInfoFragment) getParentFragment()).dispatchSelection(ruleList.get(position).referId);
        }
        AppMethodBeat.o(516555);
    }
}
