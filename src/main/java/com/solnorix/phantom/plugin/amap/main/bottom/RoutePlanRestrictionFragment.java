/*
 * Shows restriction areas as one tab per city, with a ViewPager of SubRestrictFragment pages.
 * onCreateView inflates the root view, or reuses it, and wires tab styling and the close button.
 * setSelectedRestrictData must come after that. It copies the items and finds the tab and sub-area
 * that match a given rule. It then publishes that choice through RestrictionAreaManager.setItems
 * and builds the pager adapter. Later page changes publish the new tab with sub-index 0, and area
 * selection and closing are forwarded to listeners set by the caller.
 */
package com.solnorix.phantom.plugin.amap.main.bottom;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.RestrictionAreaManager;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanRestrictionFragment extends BaseTrackFragment {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * Only selectRestrictArea reads this callback.
     */
    public void setCallback(RestrictAreaListener mCallback) {
        this.mCallback = mCallback;
    }

    private RestrictAreaListener mCallback;
    private CloseRestrictionListener mCloseRestrictionFragCallback;
    /**
     * The adapter reads titles and the page count from this copy, not from the caller's list.
     */
    private List<RestrictionAreaItem> mItems = new ArrayList<>();
    private int mTabIndex;
    private int mItemPosition;
    private FragmentManager mFragmentManager;
    /**
     * Decides whether a page change republishes the selection with sub-area 0; set false while the
     * tab chosen by a rule is shown.
     */
    private boolean mResetToFirst = true;
    private String mPageFormName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when the fragment has no activity.
        if (getActivity() == null) {
            return null;
        }
        // TabLayout needs an AppCompat-based theme, so the theme is set before inflation.
        getActivity().setTheme(R.style.Theme_AppCompat_Light);

        // The root view is kept across view recreation and detached from any old parent, because a
        // view can have only one parent.
        if (mParent == null) {
            mParent = inflater.inflate(R.layout.nav_comm_calculate_frag_restriction_list, container, false);
        }

        ViewGroup parent = (ViewGroup) mParent.getParent();
        if (parent != null) {
            parent.removeView(mParent);
        }
        // The child manager makes the page fragments belong to this fragment; its being non-null
        // also marks the view as ready for setSelectedRestrictData.
        mFragmentManager = getChildFragmentManager();
        mTabLayout = (TabLayout) findView(R.id.restriction_area_tl);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both selection callbacks create the custom tab view lazily from the same layout.
                // Selected tabs are 16sp bold in the orange color, and unselected tabs are 16sp
                // normal in color_33.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.nav_commm_item_restrict_tab);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text_tv);
                textView.setText(tab.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(getResources().getColor(R.color.ymm_color_fa871e));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.nav_commm_item_restrict_tab);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text_tv);
                textView.setText(tab.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(getResources().getColor(R.color.color_33));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        findView(R.id.mb_restriction_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if no close listener was set.
                if (mCloseRestrictionFragCallback != null) {
                    mCloseRestrictionFragCallback.onClose();
                }
            }
        });
        mViewPager = (ViewPager) findView(R.id.restriction_area_vp);
        return mParent;
    }

    /**
     * Ignored until the view is ready or when items are null or empty; otherwise the selection
     * starts at tab 0, sub-area 0, before any rule is applied.
     */
    public void setSelectedRestrictData(final List<RestrictionAreaItem> items, RestrictionRule rule) {
        if (!isAdded() || mFragmentManager == null) {
            return;
        }

        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        DialogTracker.trackDialogPv(200917);
        mItems.clear();
        mItems.addAll(items);
        mResetToFirst = true;
        mTabIndex = 0;
        mItemPosition = 0;
        // The tab is the first item whose name equals rule.city, e.g. items [A, B, C] with city
        // "B" give mTabIndex 1. With no match it stays 0.
        if (rule != null) {
            mResetToFirst = false;
            final int menuCount = mItems.size();
            for (int i = 0; i <= menuCount - 1; i++) {
                final RestrictionAreaItem item = mItems.get(i);
                if (item != null && item.name != null && item.name.equals(rule.city)) {
                    mTabIndex = i;
                    break;
                }
            }
            final RestrictionAreaItem tabItem = mItems.get(mTabIndex);
            // A null tab item gives null sub-items and a count of 0, so the loop below does not
            // run.
            final List<RestrictionRule> subItems = tabItem != null ? tabItem.peccancyAreaList : null;
            // When the chosen city has no sub-areas, mItemPosition stays 0.
            int subMenuCount = CollectionUtils.isEmpty(subItems) ? 0 : subItems.size();
            // Picks the first non-null sub-rule whose referId matches the rule's.
            for (int i = 0; i <= subMenuCount - 1; i++) {
                if (subItems.get(i) != null) {
                    RestrictionRule subRule = subItems.get(i);
                    if (rule.referId == subRule.referId) {
                        mItemPosition = i;
                        break;
                    }
                }
            }
        }

        // Up to three tabs are fixed and fill the width; four or more scroll.
        if (mItems.size() <= 3) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Published before the adapter is set, so the selection is in place before any page is
        // created.
        RestrictionAreaManager.setItems(items, mTabIndex, mItemPosition);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(mFragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only its position and the page-form name.
                return SubRestrictFragment.create(position, mPageFormName);
            }

            @Override
            public int getCount() {
                return CollectionUtils.isEmpty(mItems) ? 0 : mItems.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Example: a city named "X" with 4 sub-areas gives "X(4)". A null item or an empty
                // list leaves the name or the count empty, e.g. "X()".
                return (mItems.get(position) != null ? mItems.get(position).name : "")
                        + "("
                        + (mItems.get(position) != null && !CollectionUtils.isEmpty(mItems.get(position).peccancyAreaList) ? (mItems.get(position).peccancyAreaList.size() + "") : "")
                        + ")";
            }

            // Left empty, so any pager state saved earlier is not restored, and pages are rebuilt.
            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
            }
        });

        // Fills the tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                EventTracker.trackEvent("navigation_xianxingquyu", "xianxing_xuanzechengshi");
                // The flag is read before it is updated. While it is false, selections do not
                // publish; once a page other than mTabIndex is selected, later selections publish
                // that position with sub-area 0.
                if (mResetToFirst) {
                    RestrictionAreaManager.setItems(items, position, 0);
                }
                if (mTabIndex != position) {
                    mResetToFirst = true;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });

        // The current item is set only for an index inside the list.
        if (mTabIndex >= 0 && mTabIndex <= mItems.size() - 1) {
            mViewPager.setCurrentItem(mTabIndex);
        }
    }

    /**
     * Passes the area id to the callback; does nothing without one.
     */
    public void selectRestrictArea(long areaId) {
        if (mCallback != null) {
            mCallback.onAreaSelected(areaId);
        }
    }

    public void setCloseRestrictionFragCallback(CloseRestrictionListener listener) {
        mCloseRestrictionFragCallback = listener;
    }

    /**
     * The name is passed to each sub-page the adapter creates after this call.
     */
    public void setPageFormName(String pageFormName) {
        mPageFormName = pageFormName;
    }

    public interface RestrictAreaListener {
        void onAreaSelected(long areaId);
    }

    public interface CloseRestrictionListener {
        void onClose();
    }

    @Override
    public String getPageAlias() {
        return "navigation_xianxingquyu";
    }
}
