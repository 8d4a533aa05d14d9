/*
 * Checks RouteDetailActivity's step list and summary in two ways. The first test plans a route
 * with RouteHost.plan, stores it in NaviRouteManager and launches the page from a plain activity.
 * The second opens CalculateRouteActivity from a router link and reaches the detail page through
 * its path-detail control. In the first test the path group, the paths and the selection are put
 * into NaviRouteManager before the detail page is built, and every expected value is read back
 * from that same selected path.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.navigation.view.NaviGuideWidget;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteDetailActivityTest {

    @Test
    public void showsTheStepsOfTheSelectedRouteBetweenItsStartAndEnd() {
        RouteHost.install();
        MBAMapNaviPathGroup group = RouteHost.plan(new MBLatLng(39.9087, 116.3975), new MBLatLng(39.0851, 117.1994));
        NaviRouteManager.getInstance().setPathGroup(group);
        NaviRouteManager.getInstance().setPaths(group.getNaviPaths());
        NaviRouteManager.getInstance().selectPath(0);
        // The selected path is read after selectPath(0), so the expectations below come from the
        // path the manager now holds as selected.
        MBAMapNaviPath path = NaviRouteManager.getInstance().getSelectedPath();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouteDetailActivity.launch(caller, "天安门", "天津站");
        // launch only asks the caller to start an intent; Robolectric records it, and the test
        // takes it from there and builds the page itself.
        Intent launched = Shadows.shadowOf(caller).getNextStartedActivity();
        RouteDetailActivity activity = Robolectric.buildActivity(RouteDetailActivity.class, launched).setup().get();

        ExpandableListAdapter steps = ((NaviGuideWidget) activity.findViewById(R.id.ngw_route_detail)).getExpandableListAdapter();
        List<MBAMapNaviRouteGuideGroup> groups = path.getGuideGroups();
        // The step list has one extra group on each side of the route's guide groups: the start
        // name first and the destination name last. For example, 5 guide groups give 7 list
        // groups, with the route's first guide group at index 1.
        assertEquals(groups.size() + 2, steps.getGroupCount());
        assertEquals("天安门", ((MBAMapNaviRouteGuideGroup) steps.getGroup(0)).getGroupName());
        assertEquals(groups.get(0).getGroupName(), ((MBAMapNaviRouteGuideGroup) steps.getGroup(1)).getGroupName());
        assertEquals("天津站", ((MBAMapNaviRouteGuideGroup) steps.getGroup(groups.size() + 1)).getGroupName());
        // The children of list group 1 are the segments of the route's first guide group.
        assertEquals(groups.get(0).getSegments().size(), steps.getChildrenCount(1));

        String distance = ((TextView) activity.findViewById(R.id.tv_estimate_distance)).getText().toString();
        // Distance is shown in whole kilometres, rounded half up by Math.round (123,456 m gives
        // 123 and 123,500 m gives 124), followed by the unit text.
        assertEquals(Math.round(path.getAllLength() / 1000.0) + "公里", distance);
        assertEquals("过路费" + path.getTollCost() + "元", ((TextView) activity.findViewById(R.id.tv_estimate_tolls)).getText().toString());
        String summary = ((TextView) activity.findViewById(R.id.tv_route_detail_info)).getText().toString();
        // The summary is passed as the assertion message, so a failure shows its whole text; it
        // must begin with the fixed prefix and the first guide group's name.
        assertTrue(summary, summary.startsWith("途经" + groups.get(0).getGroupName()));
    }

    @Test
    public void rightAfterPlanningTheDetailPageShowsTheStartAndDestinationNames() {
        Application app = RouteHost.install();
        // The router resolves the calculate_route link into the page's intent; start and end names
        // and coordinates travel as query parameters.
        Intent launched = XRouter.resolve(app, "ymm://nav/calculate_route?sName=天安门&sLat=39.9087&sLon=116.3975"
                + "&eName=天津站&eLat=39.1363&eLon=117.2107").getIntent();
        // RouteHost.open sets the page up and closes the first-use dialog if it is showing.
        CalculateRouteActivity routePage = RouteHost.open(launched);

        // The path-detail control starts RouteDetailActivity; its intent is taken from the
        // activities the route page started.
        routePage.findViewById(R.id.route_detail_path_detail).performClick();
        RouteDetailActivity activity = Robolectric.buildActivity(RouteDetailActivity.class,
                shadowOf(routePage).getNextStartedActivity()).setup().get();

        ExpandableListAdapter steps = ((NaviGuideWidget) activity.findViewById(R.id.ngw_route_detail)).getExpandableListAdapter();
        assertEquals("天安门", ((MBAMapNaviRouteGuideGroup) steps.getGroup(0)).getGroupName());
        assertEquals("天津站", ((MBAMapNaviRouteGuideGroup) steps.getGroup(steps.getGroupCount() - 1)).getGroupName());
    }
}
