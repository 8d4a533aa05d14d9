/*
 * Shows CalculateRouteFragment through FragSwitcher with two route plans and one gas station, then
 * checks the rendered tabs and the callbacks that a Recorder logs. The tabs and the stations live
 * in RecyclerViews that the test measures and lays out by hand so that their child rows exist. The
 * tab rows must format each plan's distance, cost and light count. Clicks on the second tab, the
 * start navigation button and the station's add button must then reach RouteFragmentCallback in
 * that order.
 */
package com.mb.lib.nav.biz.calculate.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean;
import com.mb.lib.nav.biz.calculate.fragtype.FragSwitcher;
import com.mb.lib.nav.biz.calculate.fragtype.RouteDetailFragType;
import com.mb.lib.nav.lib.common.bean.GasInfoBean;
import com.solnorix.utils.AppContext;
import com.yinglan.scrolllayout.ScrollLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculateRouteFragmentTest {
    /**
     * Log of callback calls, appended to by Recorder and read by the assertions.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Measures at an exact width and a height of at most 2000 px, then lays out at the measured
     * height, so the list binds as many rows as fit; the lists in this test hold at most two.
     */
    private static RecyclerView layOut(RecyclerView list, int width) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void routeTabsShowEachPlanAndTheSheetReportsChoicesNavigationAndStations() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragSwitcher switcher = new FragSwitcher(activity, container.getId());
        switcher.setCallbacks(Collections.singletonMap(RouteDetailFragType.INSTANCE, new Recorder()));
        // 52300.0 and 800.0 are the distances the tabs must show as 52.3公里 and 800米; 35 becomes
        // the ¥35 cost and 12 the light count of the first plan.
        List<RoutePathItemBean> paths = Arrays.asList(
                new RoutePathItemBean("推荐", 3725, 52300.0, 35, 0.0, 12, 12, false),
                new RoutePathItemBean("不走高速", 4800, 800.0, 0, 0.0, 3, 13, false));
        GasInfoBean station = new GasInfoBean();
        station.setName("中石化南四环站");
        station.setAddress("南四环西路");
        station.setDistance(1234);
        // The 0 pairs with the first recorded call being path 0 推荐, the plan reported when the
        // sheet first opens.
        CalculateRouteFragment.InitData data = new CalculateRouteFragment.InitData(paths, true, 0);
        data.setGasList(Collections.singletonList(station));

        switcher.showFragment(RouteDetailFragType.INSTANCE, data);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = activity.findViewById(R.id.calculate_route_root);
        RecyclerView tabs = layOut(sheet.findViewById(R.id.route_detail_recyclerview), 1080);
        assertEquals(2, tabs.getChildCount());
        View first = tabs.getChildAt(0);
        assertEquals("52.3公里", ((TextView) first.findViewById(R.id.path_list_distance)).getText().toString());
        assertEquals("¥35", ((TextView) first.findViewById(R.id.path_list_cost)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.path_list_light)).getText().toString());
        assertEquals("800米", ((TextView) tabs.getChildAt(1).findViewById(R.id.path_list_distance)).getText().toString());
        assertEquals("沿途加油站 (1)", ((TextView) sheet.findViewById(R.id.calculate_route_gas_list_title)).getText().toString());

        tabs.getChildAt(1).performClick();
        sheet.findViewById(R.id.route_detail_begin_nav).performClick();
        RecyclerView stations = layOut(sheet.findViewById(R.id.calculate_route_gas_list_rv), 1080);
        stations.getChildAt(0).findViewById(R.id.nav_gas_list_item_add_pass_layout).performClick();
        assertEquals("path 0 推荐", calls.get(0));
        // Only the last three calls are compared, because calls made while the sheet binds, such
        // as the first path selection, come before them.
        assertEquals(Arrays.asList("path 1 不走高速", "navigate false", "station 中石化南四环站"), calls.subList(calls.size() - 3, calls.size()));
    }

    /**
     * Records the callbacks under test as readable strings; height and scroll status updates are
     * left unrecorded so that they cannot shift the positions the assertions read.
     */
    private class Recorder implements CalculateRouteFragment.RouteFragmentCallback {
        @Override public void onPathSelected(int position, RoutePathItemBean bean) { calls.add("path " + position + " " + bean.getTabName()); }
        @Override public void onCommConfigClicked() { calls.add("config"); }
        @Override public void onHeightChanged(int height) { }
        @Override public void onEpidemicHintClicked() { calls.add("epidemic"); }
        @Override public void onNavigate(boolean simulate) { calls.add("navigate " + simulate); }
        @Override public void onPathDetailRequested(String start, String end) { calls.add("detail"); }
        @Override public void onScrollStatusChanged(ScrollLayout.Status status) { }
        @Override public void onGasStationSelected(GasInfoBean station) { calls.add("station " + station.getName()); }
        @Override public void onAvoidHighwayStrategy() { calls.add("avoid highway"); }
    }
}
