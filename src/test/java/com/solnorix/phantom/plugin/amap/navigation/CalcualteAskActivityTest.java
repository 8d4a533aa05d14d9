package com.solnorix.phantom.plugin.amap.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.lorvonix.lib.plugin.service.IPluginControllerStandIn;
import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.calculate.ui.CalculateAskRouteFragment;
import com.solnorix.host.HostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CalcualteAskActivityTest {

    @Test
    public void returnsTheChosenRouteToItsCaller() {
        Intent intent = choosingARoute("{\"name\":\"廊坊站\",\"lat\":39.5186,\"lon\":116.7040}");
        CalcualteAskActivity activity = Robolectric.buildActivity(CalcualteAskActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CalculateAskRouteFragment routes = (CalculateAskRouteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("calculate_ask_route_fragment_tag");
        assertNotNull(routes);
        View start = routes.requireView().findViewById(R.id.route_detail_begin_nav);
        assertTrue(start.isShown());
        // On this page, begin-nav finishes the activity with a result instead of starting
        // navigation.
        start.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The params extra is a JSON string. The end latitude and start longitude come back as
        // sent, and the single via point keeps its name.
        JsonObject result = JsonParser.parseString(shadow.getResultIntent().getStringExtra("params")).getAsJsonObject();
        assertEquals("gcj02", result.get("coordinateType").getAsString());
        assertEquals(39.1363, result.getAsJsonObject("endPoint").get("lat").getAsDouble(), 1e-6);
        assertEquals(116.3975, result.getAsJsonObject("startPoint").get("lon").getAsDouble(), 1e-6);
        assertEquals("廊坊站", result.getAsJsonArray("viapoints").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(result.has("truckInfo"));
    }

    @Test
    public void opensWhileTheMapPlugInIsStillLoadingAndShowsTheRoutesOnceItIsIn() {
        // The plug-in controller is replaced before the activity is built, so the page starts with
        // the map plug-in not loaded.
        Intent intent = choosingARouteBeforeTheMapPlugInIsLoaded();

        CalcualteAskActivity activity = Robolectric.buildActivity(CalcualteAskActivity.class, intent).setup().get();
        // Draining the looper lets the pending load complete. After that, the route fragment must
        // exist and show its button.
        shadowOf(Looper.getMainLooper()).idle();

        CalculateAskRouteFragment routes = (CalculateAskRouteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("calculate_ask_route_fragment_tag");
        assertNotNull(routes);
        assertTrue(routes.requireView().findViewById(R.id.route_detail_begin_nav).isShown());
    }

    @Test
    public void leavesWithBackWhileTheMapPlugInIsStillLoading() {
        Intent intent = choosingARouteBeforeTheMapPlugInIsLoaded();
        // Opened and resumed, the plug-in's load still pending.
        ActivityController<CalcualteAskActivity> page = Robolectric.buildActivity(CalcualteAskActivity.class, intent)
                .create().start().resume();

        // Back is pressed while the plug-in load is still queued. The idle after destroy lets that
        // load run on a page that is already finishing.
        page.get().onBackPressed();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.get().isFinishing());
        // Leaving by back still sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
    }

    @Test
    public void theEndRowOfACollapsedRouteWithTwoViaPointsIsReplacedByThePlaceSearchedForIt() {
        Intent intent = choosingARoute("{\"name\":\"廊坊站\",\"lat\":39.5186,\"lon\":116.7040},"
                + "{\"name\":\"武清站\",\"lat\":39.3830,\"lon\":117.0440}");
        CalcualteAskActivity activity = Robolectric.buildActivity(CalcualteAskActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With two via points, the list folds them into one middle row, so position 2 is the end
        // row.
        RecyclerView rows = activity.findViewById(R.id.nv_frag_route_title_address_view);
        // start, "2 via points", end
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search page (request 111; it has no route in this plug-in) answers with a new end.
        Fragment title = activity.getSupportFragmentManager().findFragmentById(R.id.fl_navigation_title);
        // The search result goes straight to the title fragment with request code 111. Its params
        // hold a pois array whose first entry names the new end.
        title.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("params",
                "{\"pois\":[{\"name\":\"天津西站\",\"location\":{\"latitude\":39.1575,\"longitude\":117.1627}}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        // The row count stays at 3: the searched place replaces the end rather than adding a row.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Measuring and laying out makes the rebound row at position 2 exist before its view
        // holder is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 600, rows.getMeasuredHeight());
        TextView end = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item_route_point_name);
        assertEquals("天津西站", end.getText().toString());
    }

    @Test
    public void aPageStartedForAnInvokeHandsItsResultToThatInvoke() {
        CalcualteAskActivity activity = Robolectric.buildActivity(CalcualteAskActivity.class, choosingARoute("")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] answered = new Intent[1];
        // The target class plays no part; the intent is only used to match the result.
        Intent search = new Intent(activity, Activity.class);

        // Starting with a callback ties the result to this request code, so the callback receives
        // the data.
        activity.startActivity((requestCode, resultCode, data) -> answered[0] = data, search, activity.createRequestCode());
        Intent result = new Intent().putExtra("name", "天津西站");
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);

        // The very intent passed to receiveResult reaches the callback.
        assertSame(result, answered[0]);
    }

    /** A choose_route request on a host where the map plug-in is installed but no earlier page has loaded it. */
    private static Intent choosingARouteBeforeTheMapPlugInIsLoaded() {
        // choosingARoute has already run RouteHost.install(). Registering after it leaves this
        // controller in place, with the plug-in installed but not loaded.
        Intent intent = choosingARoute("");
        IPluginControllerStandIn plugins = new IPluginControllerStandIn();
        plugins.installPlugin(HostStandIn.MAP_PLUGIN_ID);
        ApiManager.registerImpl(IPluginController.class, plugins);
        return intent;
    }

    /** A choose_route request from 天安门 to 天津站 through the via points given (JSON objects). */
    private static Intent choosingARoute(String viaPoints) {
        // Uri.encode escapes the JSON so it survives as one query value. An empty viaPoints string
        // gives an empty array.
        return XRouter.resolve(RouteHost.install(), "ymm://nav/choose_route?extra=" + Uri.encode(
                "{\"startPoint\":{\"name\":\"天安门\",\"lat\":39.9087,\"lon\":116.3975},"
                + "\"viapoints\":[" + viaPoints + "],"
                + "\"endPoint\":{\"name\":\"天津站\",\"lat\":39.1363,\"lon\":117.2107}}")).getIntent();
    }
}
