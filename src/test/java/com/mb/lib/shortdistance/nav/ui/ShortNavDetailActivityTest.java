package com.mb.lib.shortdistance.nav.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.manbang.biz.router.habit.HcbPluginModuleRouter;
import com.mb.framework.MBModule;
import com.mb.lib.network.server.BusinessServer;
import com.mb.lib.network.server.OrderStore;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.R;
import com.mb.lib.shortdistance.nav.model.response.LCPushResponse;
import com.mb.lib.shortdistance.nav.view.restriction.OrderCancelDialog;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class ShortNavDetailActivityTest {

    private static JsonObject order(String placeName) {
        JsonObject place = new JsonObject();
        place.addProperty("name", placeName);
        place.addProperty("lat", MapStandInSettings.getLatitude() + 0.018);
        place.addProperty("lon", MapStandInSettings.getLongitude());
        place.addProperty("type", "start");
        JsonArray address = new JsonArray();
        address.add(place);
        JsonObject order = new JsonObject();
        order.add("address", address);
        return order;
    }

    /** Opens the navigation page of the order, on the route planned to its load place. */
    private static ShortNavDetailActivity openOrderPage(String orderId) {
        Context app = ShortNavHost.install();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager reports GPS as enabled, so location checks made by the page
        // find it on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OrderStore.putOrder(orderId, order("城东仓库"));
        JsonObject planned = ShortNavHost.planRoute("城东仓库");
        // Only the routeUID from the planned reply reaches the page; the three middle createIntent
        // arguments are null.
        String routeUID = planned.getAsJsonObject("data").get("routeUID").getAsString();
        ShortNavDetailActivity activity = Robolectric.buildActivity(ShortNavDetailActivity.class,
                ShortNavDetailActivity.createIntent(app, orderId, null, null, null, routeUID)).setup().get();
        // Idling runs the fragment commit and navigation start so that callers can assert right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void navigatesToTheOrderPlaceAndConfirmsTheArrivalThere() throws Exception {
        ShortNavDetailActivity activity = openOrderPage("801");

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("NavigationFragment") instanceof NavigationPortraitFragment);
        assertTrue(NavController.isStarted());
        assertNotNull(NavController.instance.getNavId());
        // The button is for arriving at the load place, matching the order's only address, which
        // is of type start.
        assertEquals("arrivalLoadPlaceButton", activity.getViewModel().getNavData().getOrderDetailButtonDTO().buttonType);

        // Calling destroyView and idling must confirm the arrival on the server and finish the
        // page; the server query below checks this.
        activity.navStateListener.destroyView();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject query = new JsonObject();
        query.addProperty("orderId", "801");
        // The server's navigation text for order 801 is read directly, so the check sees server
        // state rather than the page's copy.
        JsonObject text = BusinessServer.post("/nav-data-web/nav/queryShortDistanceNavText", query);
        assertEquals("arrivalUnloadPlaceButton", text.getAsJsonObject("content").getAsJsonObject("driverMapDTO")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("buttonType").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCancelledOrderNoticeEndsTheNavigationOnItsButton() {
        ShortNavDetailActivity activity = openOrderPage("803");
        // The push carries the page's own order id, and its currentOrderMessage text becomes the
        // notice's content.
        LCPushResponse push = new LCPushResponse();
        push.orderId = "803";
        push.currentOrderMessage = new LCPushResponse.OrderMessage();
        push.currentOrderMessage.text = "货主已取消订单";
        // The push travels through the default EventBus; idling lets the page commit the
        // OrderCancelDialog fragment.
        EventBus.getDefault().post(push);
        shadowOf(Looper.getMainLooper()).idle();

        OrderCancelDialog notice = (OrderCancelDialog) activity.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog");
        assertEquals("货主已取消订单", ((TextView) notice.getView().findViewById(R.id.tv_bottom_dialog_content)).getText().toString());
        // The notice's OK view ends the navigation and finishes the page, as the next asserts
        // show.
        notice.getView().findViewById(R.id.ll_order_cancel_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NavController.isStarted());
        assertTrue(activity.isFinishing());

        // the notice's countdown, once answered, does not end the navigation a second time and
        // open the host's navigation-end page
        MBModule.of("shortdistance").router().delegateTo(new HcbPluginModuleRouter() {
            {
                bindActivity("navi_end", Activity.class);
            }

            @Override
            public String getPluginPackage() {
                return RuntimeEnvironment.getApplication().getPackageName();
            }
        });
        try {
            // Draining earlier recorded starts ensures that the assertNull below sees only starts
            // made during the 16 seconds.
            while (shadowOf(activity).getNextStartedActivity() != null) {
            }
            // Advancing the main looper 16 seconds lets the notice's countdown run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // The delegate is reset even when the assert fails, so later tests do not route
            // through it.
            MBModule.of("shortdistance").router().delegateTo(null);
        }
    }

    /** The last route upload that the business server keeps with the page's navigation record. */
    private static JsonObject lastRouteUpload() {
        // The nav record is keyed by the controller's nav id; lastRouteResult holds the most
        // recent route upload.
        return BusinessServer.navRecord(NavController.instance.getNavId()).getAsJsonObject("lastRouteResult");
    }

    @Test
    public void aRoutePreferenceChosenInTheSettingsReplansAndIsUploaded() {
        ShortNavDetailActivity activity = openOrderPage("805");
        // The first planned route is uploaded with amapStrategy "10" and an empty strategyText.
        assertEquals("10", lastRouteUpload().get("amapStrategy").getAsString());
        assertEquals("", lastRouteUpload().get("strategyText").getAsString());

        activity.navStateListener.showCross();
        // The listener's showCross is followed by reading the latest dialog as a SettingsDialog.
        SettingsDialog settings = (SettingsDialog) ShadowDialog.getLatestDialog();
        // Picking avoid-charges and then finish triggers a replan; after idling, a toast is shown
        // and a new upload arrives with "12" and its text.
        settings.findViewById(R.id.tv_avoid_charges).performClick();
        settings.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("正在重新规划路线", ShadowToast.getTextOfLatestToast());
        assertEquals("12", lastRouteUpload().get("amapStrategy").getAsString());
        assertEquals("避免收费", lastRouteUpload().get("strategyText").getAsString());
        // the re-planned route still ends at the order's place, by its name
        assertEquals("城东仓库", ((TextView) activity.findViewById(R.id.tv_next_road_name)).getText().toString());
    }
}
