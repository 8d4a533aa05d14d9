package com.solnorix.phantom.plugin.amap.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.biz.nav.OrderNavigationActivity;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager;
import com.mb.lib.network.server.BusinessServer;
import com.mb.lib.network.server.HomeMapStore;
import com.mb.lib.network.server.OrderStore;
import com.solnorix.host.DeviceSettings;
import com.solnorix.phantom.plugin.amap.navigation.view.VehicleInfoDiffDialog;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.standin.NaviEngineStandIn;
import com.solnorix.utils.io.PreferenceStore;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CalculateRouteActivityTest {

    @Test
    public void plansTheRequestedRouteAndStartsNavigationOnTheChosenOne() {
        RouteHost.install();
        NavigationModule module = new NavigationModule();
        module.start = new Point("天安门", new MBLatLng(39.9087, 116.3975));
        module.end = new Point("天津站", new MBLatLng(39.1363, 117.2107));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launchFromContext only starts an intent from the caller, so the test captures that
        // intent and opens the page from it.
        CalculateRouteActivity.launchFromContext(caller, module);
        Intent launched = shadowOf(caller).getNextStartedActivity();

        CalculateRouteActivity activity = RouteHost.open(launched);

        CalculateRouteFragment sheet = (CalculateRouteFragment) activity.getSupportFragmentManager().findFragmentByTag("route_detail_frag");
        assertNotNull(sheet);
        RecyclerView routes = sheet.requireView().findViewById(R.id.route_detail_recyclerview);
        assertTrue(routes.getAdapter().getItemCount() >= 1);

        // The last row is clicked. With one route that row is index 0, and either way the selected
        // index must follow the click.
        routes.findViewHolderForAdapterPosition(routes.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(routes.getAdapter().getItemCount() - 1, NaviRouteManager.getInstance().getSelectedIndex());
        // The chosen route runs from the request's start to its end.
        MBAMapNaviPath chosen = NaviRouteManager.getInstance().getSelectedPath();
        assertEquals(39.9087, chosen.getStartPoi().getLatitude(), 1e-6);
        assertEquals(117.2107, chosen.getEndPoi().getLongitude(), 1e-6);

        sheet.requireView().findViewById(R.id.route_detail_begin_nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        // The plain start sends no destination: the navigation page takes the selected route
        // from the route manager, and the end point is saved under map_sp_nav_info.
        JsonObject extra = JsonParser.parseString(navigation.getStringExtra("extra_router_data"))
                .getAsJsonObject().getAsJsonObject("extra");
        assertTrue(extra.get("destination").isJsonNull());
        JsonObject saved = JsonParser.parseString(PreferenceStore.of(activity, "map_sp_endnav")
                .getString("map_sp_nav_info", "{}")).getAsJsonObject();
        assertEquals("天津站", saved.get("targetName").getAsString());
        assertEquals(39.1363, saved.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void aRouteThroughARestrictedAreaShowsItsNoticeBelowTheTitlePanel() throws Exception {
        Application app = RouteHost.install();
        // The trampoline scheduler runs io-scheduled Rx work on the calling thread, so the notice
        // and its upload finish before the asserts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A session lets BusinessServer answer. The unread count read next is the baseline for the
        // upload check.
        DeviceSettings.setSessionJson("{\"sid\":1001,\"st\":\"token\"}");
        int unread = BusinessServer.post("nav-data-web/message/count", null).getAsJsonObject("content").get("unreadNum").getAsInt();
        HomeMapStore.reset();
        JsonObject area = new JsonObject();
        area.addProperty("title", "西湖景区货车限行");
        // These are four lon,lat corners of a box spanning 120.10–120.20 by 30.20–30.30. The
        // route's end at 30.2431, 120.1505 lies inside it, which gives one restricted area.
        area.addProperty("area", "120.10,30.20;120.20,30.20;120.20,30.30;120.10,30.30");
        HomeMapStore.putRestriction("330100", area);
        Intent launched = XRouter.resolve(app, "ymm://nav/calculate_route?sName=虹桥火车站&sLat=31.1941&sLon=121.3208"
                + "&eName=杭州西湖&eLat=30.2431&eLon=120.1505").getIntent();

        CalculateRouteActivity activity = RouteHost.open(launched);

        assertTrue(activity.getTrespassPopup().isShowing());
        TextView notice = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_route_info);
        // The notice counts 1 area and adds a click hint.
        assertEquals("当前路线途经1处限行区域，点击查看详情", notice.getText().toString());
        // The notice, without its click hint, is uploaded as the route's message.
        assertEquals(unread + 1, BusinessServer.post("nav-data-web/message/count", null).getAsJsonObject("content").get("unreadNum").getAsInt());
        // Resets the Rx hooks so later code gets the default io scheduler again.
        RxJavaPlugins.reset();
    }

    @Test
    public void theFencePushsOrderIsNavigatedAsThatOrder() {
        Application app = RouteHost.install();
        // Order navigation is switched on through device config before the page is opened.
        DeviceSettings.setConfig("truckNavi", "nav_order_navigation", "1");
        JsonObject place = new JsonObject();
        place.addProperty("type", "start");
        place.addProperty("name", "天津站");
        place.addProperty("lat", 39.1363);
        place.addProperty("lon", 117.2107);
        JsonArray address = new JsonArray();
        address.add(place);
        JsonObject order = new JsonObject();
        order.add("address", address);
        // The order has only a start address at 天津站. The route URI carries just the push source
        // and the order id, so the page has to look the order up.
        OrderStore.putOrder("6001", order);
        Intent intent = XRouter.resolve(app, "ymm://nav/calculate_route?source=en_ymm_driver_fence_navigation_push&orderId=6001").getIntent();

        CalculateRouteActivity activity = RouteHost.open(intent);
        CalculateRouteFragment sheet = (CalculateRouteFragment) activity.getSupportFragmentManager().findFragmentByTag("route_detail_frag");
        sheet.requireView().findViewById(R.id.route_detail_begin_nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the order navigation page reads the pushed order from the driver's order store
        assertEquals(OrderNavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The pushed order's id ends up in the store the order navigation page reads.
        assertEquals("6001", new DriverOrderStore().getOrderId());
    }

    @Test
    public void offersTheGasStationsAlongThePlannedRoute() {
        // This is the same trampoline as above, so io work finishes inside the call that starts
        // it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CalculateRouteActivity activity = RouteHost.open(XRouter.resolve(RouteHost.install(), "ymm://nav/calculate_route?sName=天安门"
                + "&sLat=39.9087&sLon=116.3975&eName=天津站&eLat=39.1363&eLon=117.2107").getIntent());
        RecyclerView entries = activity.findViewById(R.id.fun_view_recyclerview);
        // the entries as they are laid out after the ones shown since
        entries.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // A tall, fixed layout turns the entries into child views so they can be searched by text.
        entries.layout(0, 0, 200, 2000);
        View gas = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView text = entries.getChildAt(i).findViewById(R.id.fun_view_text);
            // Keeps the last child labelled 油站; every other child leaves the current choice
            // unchanged.
            gas = "油站".equals(text.getText().toString()) ? entries.getChildAt(i) : gas;
        }
        gas.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CalculateRouteFragment sheet = (CalculateRouteFragment) activity.getSupportFragmentManager().findFragmentByTag("route_detail_frag");
        TextView title = sheet.requireView().findViewById(R.id.calculate_route_gas_list_title);
        // the places file's gas station 3 km beside the way out of Beijing
        assertEquals("沿途加油站 (1)", title.getText().toString());
    }

    @Test
    public void turningOffAvoidRestrictionsPlansWithoutRestrictionsThoughTheLoadBoxIsOn() {
        Application app = RouteHost.install();
        Vehicle vehicle = new Vehicle();
        vehicle.truck = new Vehicle.Truck();
        vehicle.truck.plateNumber = "京A12345";
        VehicleConfig.saveVehicle(vehicle);
        CalculateRouteActivity activity = RouteHost.open(XRouter.resolve(app, "ymm://nav/calculate_route?sName=天安门"
                + "&sLat=39.9087&sLon=116.3975&eName=天津站&eLat=39.1363&eLon=117.2107").getIntent());

        // The settings button opens the preferences dialog, which is taken as the latest dialog.
        activity.findViewById(R.id.ll_navi_setting).performClick();
        Dialog preferences = ShadowDialog.getLatestDialog();
        ((CheckBox) preferences.findViewById(R.id.cb_avoid_weight)).setChecked(true);
        ((CheckBox) preferences.findViewById(R.id.cb_avoid_restriction)).setChecked(false);
        // Finishing the dialog applies the choices, and the idle lets the new car info reach the
        // engine.
        preferences.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav();
        // Avoid-weight keeps the load switch on, while isRestriction follows the unchecked
        // restriction box.
        assertTrue(engine.getCarInfo().mVehicleLoadSwitch);
        assertFalse(engine.getCarInfo().isRestriction);
    }

    @Test
    public void theVehicleDialogsReportTheChangedSizesCommaSeparated() throws Exception {
        Application app = RouteHost.install();
        DeviceSettings.setSessionJson("{\"sid\":1002,\"st\":\"token\"}");
        BusinessServer.post("nav-route-web/mobile/user-truck/update_v3", JsonParser.parseString("{\"carType\":\"1\","
                + "\"plateNumber\":\"京A12345\",\"plateNumberType\":\"2\",\"axis\":3,\"height\":4,\"width\":2.5,\"weight\":18}"));
        // operations ask route planning to prompt for the cargo info
        JsonObject settings = JsonParser.parseReader(new InputStreamReader(
                BusinessServer.class.getResourceAsStream("page-settings.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        settings.getAsJsonObject("pages").getAsJsonObject("guihua").add("carInfoEdit", JsonParser.parseString("{\"timeInterval\":\"0\"}"));
        File file = File.createTempFile("page-settings", ".json");
        Files.write(file.toPath(), settings.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("business.server.pageSettings", file.getPath());
        CalculateRouteActivity activity = Robolectric.buildActivity(CalculateRouteActivity.class, XRouter.resolve(app,
                "ymm://nav/calculate_route?sName=天安门&sLat=39.9087&sLon=116.3975&eName=天津站&eLat=39.1363&eLon=117.2107").getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The property and the file are removed once the page has loaded, so later reads fall back
        // to the bundled settings.
        System.clearProperty("business.server.pageSettings");
        Files.delete(file.toPath());

        // After loading, the cargo prompt is the latest dialog.
        Dialog cargo = ShadowDialog.getLatestDialog();
        changeSizes(cargo);
        cargo.findViewById(R.id.tv_confirm_vehicle_info).performClick();
        Map<String, Object> submitted = MBTracker.getTrackedEvents().stream()
                .filter(event -> "cargoinfofill-submit".equals(event.getElementId())).reduce((a, b) -> b).get().getParams();
        // The three changed sizes are reported as one comma-separated string.
        assertEquals("3,4,5", submitted.get("cargoinfo"));

        // the page's own listener of the vehicle confirmation drops the codes
        String[] changeTags = new String[1];
        // The same changes on a standalone confirmation dialog, built from the saved vehicle, must
        // hand the listener the same tags string.
        VehicleInfoDiffDialog confirmation = new VehicleInfoDiffDialog(activity, VehicleConfig.getVehicle(), new VehicleInfoDiffDialog.Listener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onVehicleInfoConfirmed(String vehicleId, VehicleInfo vehicleInfo, String tags) {
                changeTags[0] = tags;
            }

            @Override
            public void onCarTypeChanged(boolean isSmallCar) {
            }
        });
        confirmation.show();
        changeSizes(confirmation);
        confirmation.findViewById(R.id.tv_confirm_vehicle_info).performClick();
        assertEquals("3,4,5", changeTags[0]);
    }

    /** Height 3.5 m, width 2.2 m and total weight 40 t, picked on the dialog's wheels. */
    private static void changeSizes(Dialog dialog) {
        // Each triple is a row id followed by the values for the first and second wheels. The rows
        // are height, width and weight, in that order.
        int[][] picks = {{R.id.ll_vehicle_height, 2, 5}, {R.id.ll_vehicle_width, 1, 2}, {R.id.ll_vehicle_weight, 39, 0}};
        for (int[] pick : picks) {
            // Clicking the row opens the option picker, whose wheels and confirm button are found
            // in the same dialog.
            dialog.findViewById(pick[0]).performClick();
            ((NumberPicker) dialog.findViewById(R.id.np_option_first)).setValue(pick[1]);
            ((NumberPicker) dialog.findViewById(R.id.np_option_second)).setValue(pick[2]);
            // Confirming applies the pick before the next row is opened.
            dialog.findViewById(R.id.tv_option_picker_confirm).performClick();
        }
    }
}
