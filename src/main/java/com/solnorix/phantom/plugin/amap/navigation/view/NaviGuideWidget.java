/*
 * An expandable list of a route's guide groups, framed by extra start and end rows. Each call to
 * setData builds a new row list and gives it to a new RouteGuideAdapter, so earlier rows are never
 * kept.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import com.solnorix.phantom.plugin.amap.navigation.a.RouteGuideAdapter;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线详情的分段列表：起点、各段道路（可展开为行驶指引）、终点
 */
public class NaviGuideWidget extends ExpandableListView {

    public NaviGuideWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removes the default expand arrow, so group rows show only what the adapter draws.
        setGroupIndicator(null);
    }

    /**
     * 起点组类型为 -1，终点组类型为 -2，由 RouteGuideAdapter 画成出发和到达两行
     */
    public void setData(String startName, String endName, List<MBAMapNaviRouteGuideGroup> groups) {
        List<MBAMapNaviRouteGuideGroup> rows = new ArrayList<>();
        // 适配器不为无名称的组生成视图，所以没有名称的起终点不加入
        if (!TextUtils.isEmpty(startName)) {
            rows.add(new MBAMapNaviRouteGuideGroup(startName, -1, 0, 0, null));
        }
        // groups must not be null, since addAll would throw, and its order is kept between the
        // start and end rows. For example, start "A", two groups and an empty end name give three
        // rows: start, group 1, group 2.
        rows.addAll(groups);
        if (!TextUtils.isEmpty(endName)) {
            rows.add(new MBAMapNaviRouteGuideGroup(endName, -2, 0, 0, null));
        }
        setAdapter(new RouteGuideAdapter(getContext(), rows));
    }
}
