/*
 * Checks that HomeFloatViewWrapper, configured for a non-native float view that cannot load under
 * the test, falls back to its native controls. Before the activity starts, the test points
 * AppContext at the application, installs HostStandIn, resets DeviceSettings and sets the
 * truckNavi config key nav_home_float_view_mode to 1. The native view starts INVISIBLE and turns
 * VISIBLE after loadContent and an idle. Its buttons and function list must then report to
 * HomeFloatListener in click order.
 */
package com.mb.lib.nav.biz.home.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.biz.R;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFloatViewWrapperTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void failedDavinciLoadFallsBackToNativeControlsThatReachTheMapListener() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        DeviceSettings.reset();
        // the Davinci view is configured, but its engine cannot load it
        DeviceSettings.setConfig("truckNavi", "nav_home_float_view_mode", "1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFloatViewWrapper wrapper = new HomeFloatViewWrapper(activity, null);
        activity.setContentView(wrapper);
        wrapper.setListener(new Recorder());
        View nativeView = wrapper.findViewById(R.id.view_map_float_native);
        // Hidden before loadContent, so any visibility asserted below must come from the fallback.
        assertEquals(View.INVISIBLE, nativeView.getVisibility());

        wrapper.loadContent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, nativeView.getVisibility());

        nativeView.findViewById(R.id.home_view_map_location).performClick();
        nativeView.findViewById(R.id.home_view_nav).performClick();
        RecyclerView funcList = nativeView.findViewById(R.id.fun_view_recyclerview);
        // The list is laid out again before each click so its rows exist; clicking the second row
        // must report the traffic toggle with true, and clicking the first must report the message
        // action.
        layOut(funcList).getChildAt(1).performClick();
        layOut(funcList).getChildAt(0).performClick();
        assertEquals(Arrays.asList("locate", "route", "traffic true", "message"), calls);

        // Hiding the bottom root must leave the zoom control INVISIBLE, not GONE.
        wrapper.setBottomRootVisible(false);
        assertEquals(View.INVISIBLE, nativeView.findViewById(R.id.home_view_map_zoom).getVisibility());
    }

    /**
     * Gives the list an exact 200 by 2000 px frame so that it binds its rows without the
     * activity's layout pass.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 2000);
        return list;
    }

    private class Recorder implements HomeFloatListener {
        @Override public void onRouteClick() { calls.add("route"); }
        @Override public void onLocateClick() { calls.add("locate"); }
        @Override public void onZoomIn() { calls.add("zoom in"); }
        @Override public void onZoomOut() { calls.add("zoom out"); }
        @Override public void onTrafficToggle(boolean enable) { calls.add("traffic " + enable); }
        @Override public void onForbiddenZoneClick() { calls.add("forbidden"); }
        @Override public void onRoadConditionClick() { calls.add("report"); }
        @Override public void onTrackClick() { calls.add("track"); }
        @Override public void onMessageClick() { calls.add("message"); }
        @Override public void onVehicleSettingClick() { calls.add("vehicle"); }
        @Override public void onNearbyClick() { calls.add("nearby"); }
        @Override public void onMaxHighWideClick() { calls.add("high wide"); }
    }
}
