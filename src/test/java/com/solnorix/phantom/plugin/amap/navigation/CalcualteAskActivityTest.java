package com.solnorix.phantom.plugin.amap.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.calculate.ui.CalculateAskRouteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CalcualteAskActivityTest {

    @Test
    public void returnsTheChosenRouteToItsCaller() {
        Intent intent = XRouter.resolve(RouteHost.install(), "ymm://nav/choose_route?extra=" + Uri.encode(
                "{\"startPoint\":{\"name\":\"天安门\",\"lat\":39.9087,\"lon\":116.3975},"
                + "\"viapoints\":[{\"name\":\"廊坊站\",\"lat\":39.5186,\"lon\":116.7040}],"
                + "\"endPoint\":{\"name\":\"天津站\",\"lat\":39.1363,\"lon\":117.2107}}")).getIntent();
        CalcualteAskActivity activity = Robolectric.buildActivity(CalcualteAskActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CalculateAskRouteFragment routes = (CalculateAskRouteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("calculate_ask_route_fragment_tag");
        assertNotNull(routes);
        View start = routes.requireView().findViewById(R.id.route_detail_begin_nav);
        assertTrue(start.isShown());
        start.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JsonObject result = JsonParser.parseString(shadow.getResultIntent().getStringExtra("params")).getAsJsonObject();
        assertEquals("gcj02", result.get("coordinateType").getAsString());
        assertEquals(39.1363, result.getAsJsonObject("endPoint").get("lat").getAsDouble(), 1e-6);
        assertEquals(116.3975, result.getAsJsonObject("startPoint").get("lon").getAsDouble(), 1e-6);
        assertEquals("廊坊站", result.getAsJsonArray("viapoints").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(result.has("truckInfo"));
    }
}
