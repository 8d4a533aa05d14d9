package com.mb.lib.nav.biz.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportService;
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav;
import com.mb.lib.network.server.OrderStore;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class OrderNavigationActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application install(String userProfileJson) {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        // Work on the io scheduler then runs on the calling thread, so requests made by the page
        // finish inside the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceSettings.setSessionJson("{\"sid\":1001,\"st\":\"token\"}");
        DeviceSettings.setUserProfileJson(userProfileJson);
        OrderStore.putOrder("5001", new JsonObject());
        new DriverOrderStore().saveOrderId("5001");
        return app;
    }

    private static ActivityController<OrderNavigationActivity> open(Application app) {
        ReqStartNav.Extra extra = new ReqStartNav.Extra();
        extra.setOrderId("5001");
        extra.setDestination(new ReqStartNav.Destination("林达物流园", MapStandInSettings.getLatitude() + 0.018,
                MapStandInSettings.getLongitude(), 1, null));
        ReqStartNav req = new ReqStartNav();
        req.setExtra(extra);
        Intent intent = new Intent(app, OrderNavigationActivity.class).putExtra("extra_router_data", JsonUtil2.INSTANCE.toJson(req));
        return Robolectric.buildActivity(OrderNavigationActivity.class, intent).setup();
    }

    @Test
    public void pollsTheOrderShowsItsStatusAndEndsTheNavigationOnExit() throws InterruptedException {
        Application app = install("{\"userId\":\"42\"}");
        ActivityController<OrderNavigationActivity> controller = open(app);
        OrderNavigationActivity activity = controller.get();
        idle();
        // the order's status is polled in the report service
        Robolectric.buildService(ReportService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TextView status = activity.findViewById(R.id.tv_carpool_status);
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // until the status text is filled.
        for (int i = 0; i < 500 && status.getText().length() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("去装货", status.getText().toString());

        // the status dialog offers the next step and a cancel; the step moves the order on
        activity.findViewById(R.id.carpool_order_status).performClick();
        // The dialog's right button reads as cancel, so the left one is the step that moves the
        // order on.
        Dialog statusDialog = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) statusDialog.findViewById(R.id.dialog_btn_right).findViewById(R.id.dialog_btn)).getText().toString());
        statusDialog.findViewById(R.id.dialog_btn_left).findViewById(R.id.dialog_btn).performClick();
        idle();
        // The step starts the report service again, and running its command polls the changed
        // status.
        Robolectric.buildService(ReportService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 500 && !status.getText().toString().equals("去卸货"); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("去卸货", status.getText().toString());

        // Back opens the exit dialog, and its continue button finishes the page.
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tv_dialog_tsn_continue).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // the exit's tracked duration runs from the navigation's start, not from the epoch
        Map<String, Object> exitTrack = MBTracker.getTrackedEvents().stream()
                .filter(event -> "exit_navi_dirve".equals(event.getElementId())).reduce((a, b) -> b).get().getParams();
        // The bound is one minute, far below any value counted from the epoch; on failure the exit
        // event's params are printed.
        assertTrue(exitTrack.toString(), (Long) exitTrack.get("duration") < 60000);
        controller.pause().stop().destroy();
    }

    @Test
    public void plansToTheCarpoolOrderPickedInTheRouteSwitch() throws InterruptedException {
        Application app = install("{\"ymmUid\":\"7101\"}");
        double lat = MapStandInSettings.getLatitude() + 0.05;
        double lon = MapStandInSettings.getLongitude() + 0.02;
        JsonObject place = new JsonObject();
        place.addProperty("type", "start");
        place.addProperty("name", "城东仓库");
        place.addProperty("lat", lat);
        place.addProperty("lon", lon);
        JsonArray address = new JsonArray();
        address.add(place);
        JsonObject other = new JsonObject();
        other.addProperty("userId", "7101");
        other.add("address", address);
        OrderStore.putOrder("5002", other);
        new DriverOrderStore().saveOrderType(2);
        ActivityController<OrderNavigationActivity> controller = open(app);
        OrderNavigationActivity activity = controller.get();
        idle();

        activity.findViewById(R.id.carpool_switch_route).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(com.mb.lib.nav.lib.common.R.id.order_list);
        // Waits, as above, until the sheet's list has rows.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        // RecyclerView makes its child rows only during layout, so the list is measured at 1080
        // wide and up to 1920 high and laid out before its first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(com.mb.lib.nav.lib.common.R.id.tv_go_here).performClick();
        idle();

        // The planned path ends at the picked order's start place, within 1e-6 degrees.
        MBNaviLatLng end = MapFacade.getMBAMapNav().getNaviPath().getEndPoi();
        assertEquals(lat, end.getLatitude(), 1e-6);
        assertEquals(lon, end.getLongitude(), 1e-6);
        controller.pause().stop().destroy();
    }
}
