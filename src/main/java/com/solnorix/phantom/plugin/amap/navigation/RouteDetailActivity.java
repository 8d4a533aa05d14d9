/*
 * Shows details for the route currently selected in NaviRouteManager: launch passes start and end
 * names as extras, initViews reads them and binds the views, and initData fills the toll, distance
 * and duration texts, hands the guide groups to the guide widget and builds a summary line. The
 * summary names up to three of the longest guide groups in route order, then a segment label and,
 * when links of road class 0 exist, their total length. initData writes into views found by
 * getNavigationParams, so initViews must have run before it.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.mb.lib.nav.lib.base.util.ResUtils;
import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.TimeFormatUtils;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.navigation.bean.NaviGuideBean;
import com.solnorix.phantom.plugin.amap.navigation.view.NaviGuideWidget;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLink;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviStep;
import com.solnorix.phantom.plugin.amap.widget.CommonTitleBar;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteDetailActivity extends BaseNavActivity {

    private NaviGuideWidget guideWidget;
    private TextView arriveTimeView;
    private TextView distanceView;
    private TextView tollsView;
    private TextView routeInfoView;
    private String endName;
    private String startName;
    /**
     * guideGroups holds the selected path's groups and displayGuides the subset named in the
     * summary; initData clears both first so repeated calls do not pile up entries.
     */
    private final List<MBAMapNaviRouteGuideGroup> guideGroups = new ArrayList();
    private final List<NaviGuideBean> displayGuides = new ArrayList();

    public static void launch(Context context, String startName, String endName) {
        Intent intent = new Intent(context, RouteDetailActivity.class);
        intent.putExtra("start_name", startName);
        intent.putExtra("end_name", endName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_detail;
    }

    @Override
    protected void initViews(Bundle bundle) {
        trackValues.put("source", NavRouter.getSource());

        Intent intent = getIntent();
        // Without the extras both names stay null and are passed unchanged to the guide widget.
        if (intent != null) {
            startName = intent.getStringExtra("start_name");
            endName = intent.getStringExtra("end_name");
        }
        getNavigationParams();
    }

    @Override
    protected void initData() {
        MBAMapNaviPath selectedPath =
                NaviRouteManager.getInstance().getSelectedPath() != null ? NaviRouteManager.getInstance().getSelectedPath() : null;

        guideGroups.clear();
        displayGuides.clear();

        // With no selected path, every view keeps its layout text.
        if (selectedPath != null) {
            // An empty group list leaves the widget without data, and pickDisplayGuides then
            // returns early, so the summary has the prefix but no names.
            if (!CollectionUtils.isEmpty(selectedPath.getGuideGroups())) {
                List<MBAMapNaviRouteGuideGroup> guideGroupList = selectedPath.getGuideGroups();
                guideGroups.addAll(guideGroupList);
                guideWidget.setData(startName, endName, guideGroupList);
            }

            int costedTolls = selectedPath.getTollCost();
            double allLength = selectedPath.getAllLength();
            int allTime = selectedPath.getAllTime();
            tollsView.setText(getString(R.string.label_road_toll, String.valueOf(costedTolls)));
            String distance = TimeFormatUtils.formatDistance(allLength);
            // The unit check comes right after formatDistance for the same value, the same pairing
            // used in formatHighwayLength, so the two calls should stay together.
            if (TimeFormatUtils.isSub1km()) {
                distanceView.setText(getString(R.string.limit_value, distance));
            } else {
                distanceView.setText(getString(R.string.lable_distance, distance));
            }
            arriveTimeView.setText(TimeFormatUtils.formatDurationText(this, allTime));

            pickDisplayGuides();
            List<MBAMapNaviRouteGuideGroup> routeGuideGroups = new ArrayList();
            // pickDisplayGuides never adds null beans, so this only keeps the chosen groups in
            // route order.
            for (NaviGuideBean naviGuideBean : displayGuides) {
                if (naviGuideBean == null) {
                    continue;
                }
                routeGuideGroups.add(naviGuideBean.guideGroup);
            }

            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.pass_by));
            int size = routeGuideGroups.size();
            // Names are joined with "、" and none follows the last one, e.g. groups A, B, C give
            // "A、B、C".
            for (int i = 0; i < size; i++) {
                MBAMapNaviRouteGuideGroup routeGuideGroup = routeGuideGroups.get(i);
                if (routeGuideGroup != null) {
                    if (size == 1) {
                        builder.append(routeGuideGroup.getGroupName());
                    } else if (i != size - 1) {
                        builder.append(routeGuideGroup.getGroupName());
                        builder.append("、");
                    } else {
                        builder.append(routeGuideGroup.getGroupName());
                    }
                }
            }

            // The end of the names, recorded before the segment label is added, bounds the
            // highlight spans.
            int pInfoLen = builder.length();
            builder.append(getString(R.string.route_segment));

            String formatHighwayLengthText = formatHighwayLength(selectedPath.getSteps());
            if (!TextUtils.isEmpty(formatHighwayLengthText)) {
                builder.append(formatHighwayLengthText);
            }

            // Highlight the road names that follow the "pass by" prefix
            SpannableString spannableString = new SpannableString(builder);
            // Both spans start at offset 2 to skip the prefix, so a prefix of another length needs
            // this offset changed. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE and style 1 is bold.
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.ymm_color_fa871e)), 2, pInfoLen, 18);
            spannableString.setSpan(new StyleSpan(1), 2, pInfoLen, 18);
            routeInfoView.setText(spannableString);
        }
    }

    // Sums the length of all links with road class 0 and formats it, or returns null when there are none
    private String formatHighwayLength(List<MBAMapNaviStep> steps) {
        if (CollectionUtils.isEmpty(steps)) {
            return null;
        }
        double sum = 0.0d;
        for (MBAMapNaviStep step : steps) {
            // Null steps, steps without links and null links are skipped rather than failing the
            // sum.
            if (step == null || CollectionUtils.isEmpty(step.getLinks())) {
                continue;
            }
            for (MBAMapNaviLink link : step.getLinks()) {
                if (link == null || link.getRoadClass() != 0) {
                    continue;
                }
                sum += link.getLength();
            }
        }
        // A zero total, whether there are no class-0 links or their lengths are zero, returns null
        // so nothing is appended. Otherwise links of 800 and 1500 give 2300, which is formatted
        // and fitted to the meter or kilometer string.
        if (sum == 0.0d) {
            return null;
        }
        String lengthText = TimeFormatUtils.formatDistance(sum);
        if (TimeFormatUtils.isSub1km()) {
            return getString(R.string.highway_text_meter, lengthText);
        }
        return getString(R.string.highway_text_km, lengthText);
    }

    // Keeps the three longest guide groups, in their original route order
    private void pickDisplayGuides() {
        if (CollectionUtils.isEmpty(guideGroups)) {
            return;
        }
        List<NaviGuideBean> guideList = new ArrayList<>();
        int groupCount = guideGroups.size();
        // Each bean keeps its position in guideGroups so route order can be restored after sorting
        // by length.
        for (int index = 0; index < groupCount; index++) {
            MBAMapNaviRouteGuideGroup guideGroup = guideGroups.get(index);
            if (guideGroup == null) {
                continue;
            }
            NaviGuideBean naviGuideBean = new NaviGuideBean();
            naviGuideBean.guideGroup = guideGroup;
            naviGuideBean.groupIndex = index;
            guideList.add(naviGuideBean);
        }

        // Sorts by length, longest first. Collections.sort is stable, so groups of equal length
        // keep their route order.
        Collections.sort(guideList, (left, right) -> right.guideGroup.getGroupLen() - left.guideGroup.getGroupLen());

        // Example: lengths 5, 20, 10, 30 at indices 0 to 3 sort to 30, 20, 10, 5. The first three
        // are kept and re-sorted by index to 20, 10, 30, i.e. groups 1, 2, 3.
        int displayCount = 3;
        if (guideList.size() <= displayCount) {
            displayGuides.addAll(guideList);
        } else {
            displayGuides.addAll(guideList.subList(0, displayCount));
        }

        Collections.sort(displayGuides, (left, right) -> left.groupIndex - right.groupIndex);
    }

    private void getNavigationParams() {
        // Sets up the back button and title, then stores the views initData writes to.
        CommonTitleBar commonTitleBar = findViewById(R.id.tb_route_detail);
        commonTitleBar.setLeftButton(R.drawable.back_hcb_black, this::onBackClicked);
        commonTitleBar.setTitle(getString(R.string.route_detail));
        commonTitleBar.setTitleTextColor(ResUtils.getColor(R.color.color_33));

        arriveTimeView = findViewById(R.id.tv_estimate_arrive_time);
        distanceView = findViewById(R.id.tv_estimate_distance);
        tollsView = findViewById(R.id.tv_estimate_tolls);
        routeInfoView = findViewById(R.id.tv_route_detail_info);
        guideWidget = findViewById(R.id.ngw_route_detail);
    }

    /**
     * The title bar's back button only closes this screen.
     */
    private void onBackClicked(View view) {
        finish();
    }
}
