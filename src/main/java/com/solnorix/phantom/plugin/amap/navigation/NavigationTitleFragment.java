/*
 * Drives a route title bar: a start row, optional via rows, an end row, and back, swap and add
 * buttons. initPoint builds mPointList from a NavigationModule and hands it to NaviRouteTopView,
 * then registers a callback. On each route change that callback resizes the container, toggles the
 * add button and collapse icon, and writes the waypoints back into the shared mNavigationModule.
 * When both ends have coordinates it passes that module to TitleFragCallback.onRouteConfirmed.
 * Tapping a row opens map search with ROUTE_TO_SEARCH, and onActivityResult replaces the row at
 * mClickPosition with the first POI returned. onCreateView must run before initPoint or any method
 * that touches mNvTopContent.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchPoint;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchPointKtKt;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchV2;
import com.mb.lib.nav.lib.common.util.NavHelper;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.navigation.view.NaviRouteTopView;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyItem;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyResult;
import com.solnorix.phantom.plugin.amap.search.model.SearchNearbyResultKt;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationTitleFragment extends BaseTrackFragment implements View.OnClickListener {

    /**
     * Argument key that create stores the module under; initPoint reads it back only when it is
     * called with null.
     */
    private final static String KEY_NAV_MODULE = "KEY_NAV_MODULE";
    /**
     * Request code passed to map search; onActivityResult acts only on results that carry this
     * code.
     */
    private final static int ROUTE_TO_SEARCH = 111;

    private LinearLayout mLlBack;
    private LinearLayout mLlSwitch;
    private LinearLayout mLlAdd_;
    private NaviRouteTopView mNvTopContent;
    private TitleFragCallback mTitleFragCallback;
    private RelativeLayout mRlTitleContainer;
    /**
     * Row index saved by onPointClicked and read by onActivityResult after the search returns, to
     * choose which row to replace.
     */
    private int mClickPosition;
    // 是否通过搜索修改了地址
    private boolean mIsModifyAddress;
    /**
     * Points as loaded by initPoint, in order: start (or a placeholder named with the
     * current-location label), the kept waypoints, then end (or a nameless point). updateLocPoint
     * edits their coordinates in place.
     */
    private final List<Point> mPointList = new ArrayList<>();
    private ImageView mCollapseIconIv;
    /**
     * Instance that route changes write into; the same object is passed to onRouteConfirmed and
     * read when building a search request.
     */
    private NavigationModule mNavigationModule = null;
    // 是否允许编辑地址
    private boolean enableEditAddress;
    /**
     * True only when the module has an extra whose showViapoints is 0; then every waypoint is kept
     * and initPoint does not collapse the view.
     */
    private boolean mUseForRoamDriver;
    private int size;

    public boolean isModifyAddress() {
        return mIsModifyAddress;
    }

    /**
     * Reads the view directly, so it must not be called before onCreateView.
     */
    public boolean isEditStatus() {
        return mNvTopContent.isShowFullList();
    }

    /**
     * The stored flag guards the swap and add clicks in onClick; the view receives the same value.
     */
    public void setEnableEdit(boolean enableEditAddress) {
        this.enableEditAddress = enableEditAddress;
        mNvTopContent.setEnableEditAddress(enableEditAddress);
    }

    /**
     * A null module leaves the key out of the bundle, so initPoint falls back to a blank
     * NavigationModule.
     */
    public static NavigationTitleFragment create(NavigationModule module) {
        NavigationTitleFragment fragment = new NavigationTitleFragment();
        Bundle bundle = new Bundle();
        if (module != null) {
            bundle.putParcelable(KEY_NAV_MODULE, module);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by the back button when the list is expanded, and by initPoint when waypoints were
     * loaded.
     */
    public void updateTopViewCollapseStatus() {
        mNvTopContent.resetRoute();
        mCollapseIconIv.setVisibility(View.VISIBLE);
    }

    public void setTitleFragCallback(TitleFragCallback titleFragCallback) {
        this.mTitleFragCallback = titleFragCallback;
    }

    /**
     * Counts points in mPointList with a non-empty name; with a latLng it also sets latlng on each
     * such point named with the current-location label. For example, a placeholder start plus a
     * named end gives 2 and refreshes the route, while the same start with a nameless end gives 1
     * and does nothing.
     */
    public void updateLocPoint(MBLatLng latLng) {
        int size = 0;
        if (latLng != null) {
            for (Point point : mPointList) {
                if (point != null && !TextUtils.isEmpty(point.name)) {
                    size++;
                    if (point.name.equals(AppContext.getContext()
                            .getString(R.string.label_current_loc))) {
                        point.latlng = latLng;
                    }
                }
            }
        } else {
            for (Point point : mPointList) {
                if (point != null && !TextUtils.isEmpty(point.name)) {
                    size++;
                }
            }
        }
        if (size >= 2) {
            mNvTopContent.refreshRoute();
        }
    }

    @Override
    public void onClick(View v) {
        // A first back press while expanded only collapses the list; a second press calls onBack.
        // When editing is disabled, swap and add return early and track no event.
        switch (v.getId()) {
            case R.id.ll_frag_route_title_back:
                EventTracker.trackEvent("navigation_guihua", "guihua_fanhui");
                if (mNvTopContent.isShowFullList()) {
                    // 处于展开状态
                    updateTopViewCollapseStatus();
                } else {
                    if (mTitleFragCallback != null) {
                        mTitleFragCallback.onBack();
                    }
                }
                break;
            case R.id.ll_frag_route_switch:
                if (!enableEditAddress) {
                    return;
                }
                EventTracker.trackEvent("navigation_guihua", "guihua_jiaohuan");
                mNvTopContent.reverseRoute();
                break;
            case R.id.ll_frag_route_add_:
                if (!enableEditAddress) {
                    return;
                }
                EventTracker.trackEvent("navigation_guihua", "guihua_zengjiatujingdian");
                mNvTopContent.addEmptyPoint();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mParent and findView come from the base fragment; every view must be bound here, because
        // initPoint runs next from onActivityCreated.
        mParent = inflater.inflate(R.layout.frag_navigation_title, container, false);

        mRlTitleContainer = (RelativeLayout) findView(R.id.rl_frag_route_title_container);
        mLlBack = (LinearLayout) findView(R.id.ll_frag_route_title_back);
        mLlAdd_ = (LinearLayout) findView(R.id.ll_frag_route_add_);
        mLlSwitch = (LinearLayout) findView(R.id.ll_frag_route_switch);
        mNvTopContent = (NaviRouteTopView) findView(R.id.nv_frag_route_title_address_view);
        mCollapseIconIv = (ImageView) findView(R.id.iv_top_collapse_icon);
        mCollapseIconIv.setVisibility(View.VISIBLE);

        mLlBack.setOnClickListener(this);
        mLlSwitch.setOnClickListener(this);
        mLlAdd_.setOnClickListener(this);
        return mParent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing null makes initPoint take the module from the fragment arguments.
        initPoint(null);
    }


    /**
     * Collapsed with more than two rows gives a fixed 96dp. Otherwise each row gets 36dp, so 3
     * expanded rows give 108dp and 2 rows give 72dp. The layout is reapplied only when the height
     * changes.
     */
    private void updateTopContentSize(int tipsCount) {
        // Cached count, while panelHeight is worked out from the argument itself.
        this.size = tipsCount;
        int panelHeight = !mNvTopContent.isShowFullList()
                && tipsCount > 2
                ? DensityUtils.dpToPx(AppContext.getContext(), 96)
                : tipsCount * DensityUtils.dpToPx(AppContext.getContext(), 36);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitleContainer
                .getLayoutParams();
        if (layoutParams.height != panelHeight) {
            layoutParams.height = panelHeight;
            mRlTitleContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * True only when a non-null point has an empty name, meaning an unfilled via row; a null or
     * empty list gives false.
     */
    private boolean haveEmptyPointInPassBy(List<Point> list) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (Point point : list) {
            if (point != null && TextUtils.isEmpty(point.name)) {
                return true;
            }
        }
        return false;
    }

    public void initPoint(NavigationModule navigationModule) {
        // Clearing first makes a repeated call rebuild the list instead of appending to it.
        mPointList.clear();
        Point start = null;
        Point end = null;
        List<Point> mWayPoints = null;
        // A module passed in explicitly takes precedence over the one in the arguments.
        if (navigationModule == null) {
            this.mNavigationModule = getArguments().getParcelable(KEY_NAV_MODULE);
        } else {
            this.mNavigationModule = navigationModule;
        }
        // create(null): a blank module, so the start and end the user fills in can be confirmed.
        if (this.mNavigationModule == null) {
            this.mNavigationModule = new NavigationModule();
        }
        // A blank module allows editing, as enableEditAddress defaults to "1".
        setEnableEdit(mNavigationModule.isEnableEditAddress());
        this.mUseForRoamDriver = mNavigationModule.extra != null
                && mNavigationModule.extra.showViapoints == 0;

        start = mNavigationModule.start;
        end = mNavigationModule.end;
        mWayPoints = mNavigationModule.wayPoints;

        // A missing start becomes a point named with the current-location label and no
        // coordinates; updateLocPoint later fills those coordinates in.
        if (start != null) {
            mPointList.add(start);
        } else {
            Point tempStart = new Point();
            tempStart.name = getString(R.string.label_current_loc);
            mPointList.add(tempStart);
        }

        // Up to three waypoints are kept as given; more are cut to the first three unless
        // mUseForRoamDriver is set. For example, 5 waypoints give rows start, 3 via, end.
        if (!CollectionUtils.isEmpty(mWayPoints)) {
            if (mWayPoints.size() <= 3) {
                mPointList.addAll(mWayPoints);
            } else {
                if (mUseForRoamDriver) {
                    mPointList.addAll(mWayPoints);
                } else {
                    mPointList.addAll(mWayPoints.subList(0, 3));
                }
            }
        }

        if (end != null) {
            mPointList.add(end);
        } else {
            // A nameless end is not counted by updateLocPoint, so no refresh happens until a named
            // end exists.
            Point tempEnd = new Point();
            mPointList.add(tempEnd);
        }
        mNvTopContent.setNaviRouteTopViewCallBack(new NaviRouteTopView.NaviRouteCallback() {
            @Override
            public void onRouteChanged(Point start,
                                       Point end,
                                       List<Point> passBy,
                                       int tipsCount,
                                       boolean reImpl) {
                // Three or more via points hide the add button; INVISIBLE keeps its space so the
                // layout does not shift.
                if (passBy != null && passBy.size() >= 3) {
                    mLlAdd_.setVisibility(View.INVISIBLE);
                } else {
                    mLlAdd_.setVisibility(View.VISIBLE);
                }
                updateTopContentSize(tipsCount);
                // The collapse icon is hidden while any via row is still empty or the list is
                // expanded.
                mCollapseIconIv.setVisibility(haveEmptyPointInPassBy(passBy)
                        || mNvTopContent.isShowFullList()
                        ? View.GONE
                        : View.VISIBLE);
                // Only via points with coordinates are stored, so empty rows never reach the
                // module or the confirmed route.
                List<Point> passByRemoveEmpty = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(passBy)) {
                    for (Point p : passBy) {
                        if (p != null && p.latlng != null) {
                            passByRemoveEmpty.add(p);
                        }
                    }
                }
                mNavigationModule.wayPoints = passByRemoveEmpty;
                // Confirmation needs coordinates on both ends and reImpl from the view; otherwise,
                // if the view is editing, the callback's onBack is used instead.
                if (start != null && start.latlng != null
                        && end != null && end.latlng != null
                        && reImpl && mTitleFragCallback != null) {
                    mNavigationModule.start = start;
                    mNavigationModule.end = end;
                    mTitleFragCallback.onRouteConfirmed(mNavigationModule);
                } else if (mTitleFragCallback != null && mNvTopContent.editing) {
                    mTitleFragCallback.onBack();
                }
            }

            @Override
            public void onPointClicked(int adapterPosition, String titleView) {
                if (mTitleFragCallback != null) {
                    mTitleFragCallback.onSearchStart();
                }
                // Saved before leaving for search, because onActivityResult needs it to know which
                // row the result belongs to.
                mClickPosition = adapterPosition;
                Point sPoint = mNavigationModule.start;
                List<Point> wayPoints = mNavigationModule.wayPoints;
                Point ePoint = mNavigationModule.end;
                // The search request carries the whole route from the module, tagged start, via
                // and end; its waypoints are the filtered ones from the last onRouteChanged.
                List<JumpNavMapSearchPoint> points = new ArrayList<>();
                if (sPoint != null) {
                    points.add(JumpNavMapSearchPointKtKt.toJumpNavMapSearchPoint(sPoint, "start"));
                }
                if (wayPoints != null) {
                    for (Point wayPoint : wayPoints) {
                        points.add(JumpNavMapSearchPointKtKt.toJumpNavMapSearchPoint(wayPoint, "via"));
                    }
                }
                if (ePoint != null) {
                    points.add(JumpNavMapSearchPointKtKt.toJumpNavMapSearchPoint(ePoint, "end"));
                }
                // When the tapped row shows one of these three fixed strings, an empty keyword is
                // sent instead of that text.
                if (titleView.equals("我的位置") || titleView.equals("请输入您的途经点") || titleView.equals("请输入您要去的位置")) {
                    titleView = "";
                }
                // The scene comes from sence for the same tapped position.
                JumpNavMapSearchV2 jump = JumpNavMapSearchV2.build4Scene(titleView, sence(adapterPosition), points);
                NavRouter.NavPageRouter.openMapSearchForFragment(NavigationTitleFragment.this, jump, ROUTE_TO_SEARCH);
            }
        });
        mNvTopContent.updateRoute(mPointList);
        if (!CollectionUtils.isEmpty(mWayPoints) && !mUseForRoamDriver) {
            updateTopViewCollapseStatus();
        }
        updateTopContentSize(mNvTopContent.getFinalPointListSize());
    }

    /**
     * Takes a position in mPointList. Position 0 is tested first, so with a single point it maps
     * to the start.
     */
    public String sence(int position) {
        // 0 是起点，最后一个是终点，其余是途经点
        if (position == 0) {
            return "plan_start";
        } else if (position == mPointList.size() - 1) {
            return "plan_end";
        } else {
            return "plan_via";
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, so a cancelled or failed search leaves the flag false.
        mIsModifyAddress = false;
        // Results with a different request code, a non-OK result, or missing extras are ignored
        // after the flag reset.
        if (resultCode == Activity.RESULT_OK && requestCode == ROUTE_TO_SEARCH && data != null && data.getExtras() != null) {
            String params = data.getStringExtra("params");
            SearchNearbyResult result = JsonUtil2.fromJson(params, SearchNearbyResult.class);
            if (result == null || CollectionUtils.isEmpty(result.getPois())) {
                return;
            }
            List<SearchNearbyItem> pois = result.getPois();
            if (CollectionUtils.isEmpty(pois)) {
                return;
            }
            // Only the first POI is used; a null first item changes nothing.
            SearchNearbyItem item = pois.get(0);
            if (item != null) {
                // The index is checked against mPointList, so a position beyond the loaded list is
                // ignored.
                if (mClickPosition < mPointList.size()) {
                    mIsModifyAddress = true;
                        Point point = SearchNearbyResultKt.toPoint(item);
                        // The replacement keeps the marker name and load-cargo flag of the row it
                        // replaces.
                        point.markerName = mPointList.get(mClickPosition).markerName;
                        point.isLoadCargo = mPointList.get(mClickPosition).isLoadCargo;
                    mNvTopContent.replacePoint(mClickPosition, point, false);
                }
            }
        }
    }

    /**
     * Reads the view's final list, not mPointList, so edits made in the view are reflected;
     * returns null before the view exists or when that list is empty.
     */
    public Point getStartPoint() {
        Point point = null;
        if (mNvTopContent != null) {
            List<Point> finalPointList = mNvTopContent.getFinalPointList();
            if (!CollectionUtils.isEmpty(finalPointList)) {
                point = finalPointList.get(0);
            }
        }
        return point;
    }

    /**
     * Same source as getStartPoint, taking the last element instead of the first.
     */
    public Point getEndPoint() {
        Point point = null;
        if (mNvTopContent != null) {
            List<Point> finalPointList = mNvTopContent.getFinalPointList();
            if (!CollectionUtils.isEmpty(finalPointList)) {
                point = finalPointList.get(finalPointList.size() - 1);
            }
        }
        return point;
    }

    public void addMapPointWithExtra(MBLatLng latLng,
                                     String title,
                                     boolean isEnd,
                                     PassWayPoint passWayPoint) {
        // For a new end, the marker name and load flag come from the last element of mPointList;
        // initPoint always adds an end there, so this relies on initPoint having run.
        Point point = NavHelper.createPoint(latLng, title);
        point.passWayPoint = passWayPoint;
        point.isEnd = isEnd;
        // 新终点沿用列表中最后一个点的标记名称和装货标识
        if (isEnd) {
            point.markerName = mPointList.get(mPointList.size() - 1).markerName;
            point.isLoadCargo = mPointList.get(mPointList.size() - 1).isLoadCargo;
        }
        mNvTopContent.addPoint(point, isEnd);
    }

    public void deletePoint(MBLatLng latLng) {
        // The point carries only coordinates and an empty title; the view's removePoint decides
        // which row matches it.
        Point point = NavHelper.createPoint(latLng, "");
        mNvTopContent.removePoint(point);
    }

    /**
     * onBack fires on a back press while collapsed, or after an edit that cannot be confirmed;
     * onSearchStart fires before map search opens; onRouteConfirmed receives the updated module.
     */
    public interface TitleFragCallback {
        void onBack();

        void onSearchStart();

        void onRouteConfirmed(NavigationModule navigationModule);
    }
}
