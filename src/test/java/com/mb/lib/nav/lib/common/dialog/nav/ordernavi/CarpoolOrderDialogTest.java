/*
 * Fills OrderStore with three carpool orders, two for the profile's user and one for another, and
 * opens CarpoolOrderDialog with a provider naming cp-1 as the current order. fetchOrders loads
 * asynchronously, so the test polls until the listener reports a load. It then lays out the list
 * by hand, checks the rows, picks the other order, and fetches again into the same dialog.
 */
package com.mb.lib.nav.lib.common.dialog.nav.ordernavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.network.server.OrderStore;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarpoolOrderDialogTest {

    /**
     * Builds the minimal stored order the dialog reads: userId, status and an address array with
     * one place holding type, city, name and coordinates.
     */
    private static JsonObject order(String userId, int status, String type, String city, String name, double lat, double lon) {
        JsonObject place = new JsonObject();
        place.addProperty("type", type);
        place.addProperty("city", city);
        place.addProperty("name", name);
        place.addProperty("lat", lat);
        place.addProperty("lon", lon);
        JsonArray address = new JsonArray();
        address.add(place);
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("status", status);
        order.add("address", address);
        return order;
    }

    @Test
    public void showsTheUsersCarpoolOrdersAndHandsOnTheOnePicked() throws InterruptedException {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        // Only orders whose userId matches this ymmUid are listed, so cp-3 for user 7002 is left
        // out and two rows remain.
        DeviceSettings.setUserProfileJson("{\"ymmUid\":\"7001\"}");
        OrderStore.putOrder("cp-1", order("7001", 1, "start", "杭州", "城东仓库", 30.30, 120.20));
        OrderStore.putOrder("cp-2", order("7001", 3, "end", "宁波", "港口堆场", 29.90, 121.60));
        OrderStore.putOrder("cp-3", order("7002", 1, "start", "上海", "别人的货", 31.20, 121.40));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The current location equals cp-1's place, and cp-1 is the current order.
        CarpoolOrderDialog dialog = CarpoolOrderDialog.create(activity, new CarpoolOrderDialog.CurrentOrderProvider() {
            @Override
            public String getCurrentOrderId() {
                return "cp-1";
            }

            @Override
            public MBLatLng getCurrentLocation() {
                return new MBLatLng(30.30, 120.20);
            }
        });
        List<String> calls = new ArrayList<>();
        dialog.setListener(new CarpoolOrderDialog.OrderListener() {
            @Override
            public void onPick(String orderId, MBLatLng latLng) {
                calls.add("pick " + orderId + " " + latLng.latitude + "," + latLng.longitude);
            }

            @Override
            public void onLoadState(boolean success, boolean empty) {
                calls.add("load " + success + " " + empty);
            }
        });
        // Orders are requested before show(); the answer arrives later through onLoadState, hence
        // the polling loop.
        dialog.fetchOrders("cp-1");
        dialog.show();
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // "load true false" means the load succeeded and the list was not empty.
        assertEquals(List.of("load true false"), calls);

        RecyclerView list = dialog.findViewById(R.id.order_list);
        // The list is measured at 1080 px wide and at most 1920 px high and then laid out, so its
        // rows exist as child views that can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View current = list.getChildAt(0);
        View other = list.getChildAt(1);
        assertEquals("cp-1", ((TextView) current.findViewById(R.id.tv_name)).getText().toString());
        // The current order's row shows its id and has no go-here button, so it cannot be picked
        // again.
        assertEquals(View.GONE, current.findViewById(R.id.tv_go_here).getVisibility());
        // Other rows show the place's city in tv_poi and its name in tv_address.
        assertEquals("宁波", ((TextView) other.findViewById(R.id.tv_poi)).getText().toString());
        assertEquals("港口堆场", ((TextView) other.findViewById(R.id.tv_address)).getText().toString());

        other.findViewById(R.id.tv_go_here).performClick();
        // The pick passes the order id and its place's coordinates; the doubles print as 29.9 and
        // 121.6.
        assertEquals("pick cp-2 29.9,121.6", calls.get(1));
        // Picking also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // the page fetches the orders again for the picked one, into the same sheet
        dialog.fetchOrders("cp-2");
        // Waits for the third recorded call, the load reported by the second fetch.
        for (int i = 0; i < 500 && calls.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("load true false", calls.get(2));
    }
}
