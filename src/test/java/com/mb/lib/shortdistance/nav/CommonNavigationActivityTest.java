/*
 * Runs CommonNavigationActivity end to end in Robolectric. It plans a route through ShortNavHost
 * and opens the activity with a request that carries only that route's routeUID. It then checks
 * that the map view, the portrait navigation fragment, the driving state and the navigation id are
 * all in place and agree. Finally it checks that leaving through the back-press dialog stops the
 * navigation and finishes the activity.
 */
package com.mb.lib.shortdistance.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.ui.NavController;
import com.mb.lib.shortdistance.nav.ui.PortraitNavFragment;
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonNavigationActivityTest {
    @Test
    public void navigatesThePlannedRouteWithItsPanelUntilTheDriverLeaves() {
        ShortNavHost.install();
        JsonObject planned = ShortNavHost.planRoute("物流园");
        ReqStartNav req = new ReqStartNav();
        // The routeUID is read from data.routeUID of the planRoute reply; every other field of the
        // request keeps its default.
        req.setRouteUID(planned.getAsJsonObject("data").get("routeUID").getAsString());

        CommonNavigationActivity activity = Robolectric.buildActivity(CommonNavigationActivity.class,
                CommonNavigationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), req)).setup().get();
        // Work posted to the main looper, such as fragment commits and the navigation start, only
        // runs on idle, so the checks below would see a half-built page without this.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout map = activity.findViewById(R.id.map_container);
        assertEquals(1, map.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("NavigationFragment") instanceof PortraitNavFragment);
        assertTrue(NavController.instance.getNaviState().isNaviDriving());
        assertTrue(NavController.isStarted());
        assertNotNull(activity.getViewModel().getViewData().getNid());
        // The id in the view model must equal the controller's id, so the page and the controller
        // report the same navigation.
        assertEquals(activity.getViewModel().getViewData().getNid(), NavController.instance.getNavId());

        activity.onBackPressed();
        // Back press alone leaves navigation running; only the positive button of the latest
        // dialog, followed by an idle, stops it.
        ShadowDialog.getLatestDialog().findViewById(R.id.xw_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NavController.isStarted());
        assertTrue(activity.isFinishing());
    }
}
