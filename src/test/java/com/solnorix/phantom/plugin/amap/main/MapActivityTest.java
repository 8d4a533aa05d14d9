/*
 * Checks MapActivity, the home map, against MapViewStandIn. The checks cover markers of nearby
 * business POIs, restricted-area polygons and their notice, and the POI detail layer in the bottom
 * layout. They also cover the top of DefaultStateManager's state stack, with its prime and child.
 * Each test calls install() first, builds the page, drains the main looper, and ends by resetting
 * RxJavaPlugins. The last test takes a route page and NavigationActivity through a short
 * navigation, so the home map can offer to resume it.
 */
package com.solnorix.phantom.plugin.amap.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.lorvonix.lib.plugin.service.IPluginControllerStandIn;
import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.map.marker.TypedData;
import com.mb.lib.network.server.HomeMapStore;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.main.poi3.PoiDetailFloatingLayerFragmentV2;
import com.solnorix.phantom.plugin.amap.main.state.DefaultStateManager;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;
import com.solnorix.phantom.plugin.amap.navigation.RouteHost;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.phantom.plugin.amap.service.standin.MapViewStandIn;
import com.solnorix.utils.AppContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * Resets every shared store so earlier tests leave nothing behind. It routes RxJava io work
     * onto the trampoline scheduler, so loads run synchronously on the calling thread. It grants
     * location and places the device at MapStandInSettings' coordinates, so both location sources
     * agree.
     */
    private static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        DefaultStateManager.getInstance().clear();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        HomeMapStore.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceSettings.setLocation(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        return app;
    }

    /** A city region with one restricted area of that outline. */
    private static void restrictedCity(long regionId, String city, String title, String outline) {
        DeviceSettings.addRegion(regionId, city, DeviceSettings.LEVEL_CITY, 0);
        JsonObject area = new JsonObject();
        area.addProperty("id", 1);
        area.addProperty("referId", 1);
        area.addProperty("title", title);
        area.addProperty("area", outline);
        HomeMapStore.putRestriction(String.valueOf(regionId), area);
    }

    @Test
    public void homeMapShowsNearbyBusinessPoisAndATappedOneOpensItsDetailLayer() {
        Application app = install();
        restrictedCity(110100, "北京市", "二环内货车限行", "116.35,39.87;116.44,39.87;116.44,39.95;116.35,39.95");

        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        MapViewStandIn map = (MapViewStandIn) activity.getMapView();
        // The map view is the container's first child, and the camera is expected at the start
        // latitude; the one stored area gives exactly one polygon.
        assertSame(map.getMapView(), activity.getContainer().getChildAt(0));
        assertEquals(39.9087, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(1, map.getPolygons().size());
        IMapMarker station = null;
        // Searches the markers for the named POI; markers whose object is not a TypedData wrapping
        // an AbsPoi are skipped, and the last match wins.
        for (IMapMarker marker : map.getMarkers()) {
            if (marker.getObject() instanceof TypedData && ((TypedData<?>) marker.getObject()).value instanceof AbsPoi
                    && "中国石化加油站(广渠路)".equals(((AbsPoi<?>) ((TypedData<?>) marker.getObject()).value).name)) {
                station = marker;
            }
        }
        assertNotNull(station);

        // Tapping at the marker's position opens the detail layer in the bottom layout and leaves
        // MAIN with child BOTTOM_POI_DETAIL on top of the state stack.
        map.tapAt(station.getPosition());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ll_map_main_bottom_layout)
                instanceof PoiDetailFloatingLayerFragmentV2);
        assertEquals("MAIN", DefaultStateManager.getInstance().peek().prime);
        assertEquals("BOTTOM_POI_DETAIL", DefaultStateManager.getInstance().peek().child);

        // Back removes the layer and returns the child state to INITIAL.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.ll_map_main_bottom_layout));
        assertEquals("INITIAL", DefaultStateManager.getInstance().peek().child);
        // the initial state loads the city's areas again, in place of the ones shown
        assertEquals(1, map.getPolygons().size());
        // Restores RxJava's default schedulers, so the trampoline set in install() does not reach
        // other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void locatingAgainAtAnotherFixShowsThatFixsBusinessPoisInPlaceOfTheOldOnes() {
        Application app = install();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapViewStandIn map = (MapViewStandIn) activity.getMapView();
        assertTrue(poiNames(map).contains("中国石化加油站(广渠路)"));

        // The exact list after locating at the new fix shows that the old fix's POIs were removed,
        // not kept beside the new ones.
        locate(activity, 31.2397, 121.4900);
        assertEquals(Arrays.asList("中国石化加油站(龙阳路)", "外高桥物流园", "嘉定货车停车场"), poiNames(map));
        RxJavaPlugins.reset();
    }

    @Test
    public void aRestrictionNoticeShownAgainWithinASecondStillClosesAfterItsTime() {
        Application app = install();
        restrictedCity(110100, "北京市", "二环内货车限行", "116.35,39.87;116.44,39.87;116.44,39.95;116.35,39.95");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window is the restriction notice shown after start-up.
        PopupWindow notice = shadowOf(app).getLatestPopupWindow();
        assertTrue(notice.isShowing());

        // within the second the city's areas load again, and with them the notice
        locate(activity, MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        // Seven seconds of looper time pass after the notice is shown a second time, and by then
        // it must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(notice.isShowing());
        RxJavaPlugins.reset();
    }

    /** The device moves there and the locate button is pressed. */
    private static void locate(MapActivity activity, double lat, double lon) {
        // The fix is changed in MapStandInSettings before the locate button is pressed, and the
        // looper is drained so the new location's loads finish.
        MapStandInSettings.setLocation(lat, lon);
        activity.findViewById(R.id.home_view_map_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locatingInACityWithoutRestrictedAreasTakesTheLastCitysAreasOff() {
        Application app = install();
        restrictedCity(310100, "上海市", "内环内货车限行", "121.45,31.21;121.52,31.21;121.52,31.26;121.45,31.26");
        // Tianjin gets a region with no restriction stored. The start fix 31.2397, 121.4900 lies
        // inside the Shanghai rectangle of 121.45 to 121.52 by 31.21 to 31.26, so one polygon
        // shows at first.
        DeviceSettings.addRegion(120100, "天津市", DeviceSettings.LEVEL_CITY, 0);
        MapStandInSettings.setLocation(31.2397, 121.4900);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapViewStandIn map = (MapViewStandIn) activity.getMapView();
        assertEquals(1, map.getPolygons().size());

        locate(activity, 39.1363, 117.2107);
        // Locating in the city without areas leaves no polygon, so the Shanghai area has been
        // taken off.
        assertEquals(0, map.getPolygons().size());
        RxJavaPlugins.reset();
    }

    /**
     * Collects POI names in the map's marker order; markers that are not a TypedData wrapping an
     * AbsPoi are left out.
     */
    private static List<String> poiNames(MapViewStandIn map) {
        List<String> names = new ArrayList<>();
        for (IMapMarker marker : map.getMarkers()) {
            if (marker.getObject() instanceof TypedData && ((TypedData<?>) marker.getObject()).value instanceof AbsPoi) {
                names.add(((AbsPoi<?>) ((TypedData<?>) marker.getObject()).value).name);
            }
        }
        return names;
    }

    @Test
    public void aLoggedInUserWithNoSavedVehicleSeesTheHomeMapWithoutAPlate() {
        Application app = install();
        // With a session but no saved vehicle, the page must stay open and the plate field shows
        // "--".
        DeviceSettings.setSessionJson("{\"sid\":1003,\"st\":\"token\"}");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("--", ((TextView) activity.findViewById(R.id.tv_float_start_truck_number)).getText().toString());
        assertFalse(activity.isFinishing());
        RxJavaPlugins.reset();
    }

    @Test
    public void aHomeMapWhoseMapPlugInFailsToLoadClosesItself() {
        Application app = install();
        // a host where the map plug-in is not installed
        ApiManager.registerImpl(IPluginController.class, new IPluginControllerStandIn());
        DeviceSettings.setSessionJson("{\"sid\":1003,\"st\":\"token\"}");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        RxJavaPlugins.reset();
    }

    @Test
    public void aPointHandedToTheHomeMapOpensItsDetailLayerAndOneBackLeavesThePage() {
        // With finish_activity true, one back leaves the page instead of returning to the home
        // map's initial state.
        Intent intent = new Intent(install(), MapActivity.class)
                .putExtra("select_poi", new MBLatLng(39.8126, 116.3675))
                .putExtra("name", "新发地货运停车场")
                .putExtra("address", "京开高速新发地桥西")
                .putExtra("poi_type", "PARKING")
                .putExtra("finish_activity", true);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SEARCH_SELECT_POI", DefaultStateManager.getInstance().peek().child);
        PoiDetailFloatingLayerFragmentV2 layer = (PoiDetailFloatingLayerFragmentV2) activity.getSupportFragmentManager()
                .findFragmentById(R.id.ll_map_main_bottom_layout);
        assertEquals("新发地货运停车场",
                ((TextView) layer.requireView().findViewById(R.id.tv_poi_detail_title)).getText().toString());
        // 10.99 km is the distance from the start fix 39.9087, 116.3975 to the point 39.8126,
        // 116.3675: about 10.69 km north-south and 2.56 km east-west, whose hypotenuse is 10.99.
        assertEquals("距您10.99km | 京开高速新发地桥西",
                ((TextView) layer.requireView().findViewById(R.id.tv_poi_detail_sub_title)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        RxJavaPlugins.reset();
    }

    @Test
    public void aNavigationEndedWithinTheResumeLimitsIsOfferedOnTheHomeMapAndItsBarResumesIt() {
        Application app = install();
        // The map plug-in is loaded and the looper drained before the route page opens.
        ApiManager.getImpl(IPluginController.class).loadPluginAsync(HostStandIn.MAP_PLUGIN_ID, null);
        shadowOf(Looper.getMainLooper()).idle();
        // navigated from the route page to 天津站 and ended at once
        CalculateRouteActivity route = RouteHost.open(XRouter.resolve(app, "ymm://nav/calculate_route?sName=天安门"
                + "&sLat=39.9087&sLon=116.3975&eName=天津站&eLat=39.1363&eLon=117.2107").getIntent());
        ((CalculateRouteFragment) route.getSupportFragmentManager().findFragmentByTag("route_detail_frag")).requireView()
                .findViewById(com.mb.lib.nav.biz.R.id.route_detail_begin_nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<NavigationActivity> navigation = Robolectric.buildActivity(NavigationActivity.class,
                shadowOf(route).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Back, then the continue button of the first dialog, then the close button of the
        // exit-reason dialog, ends the navigation; each lookup takes the latest dialog, so this
        // order matters.
        navigation.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.mb.lib.nav.biz.R.id.tv_dialog_tsn_continue).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.mb.lib.nav.biz.R.id.iv_close_exit_reason_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        navigation.pause().stop().destroy();

        // the home map's settings resume a navigation ended within 30 minutes, 1 km or more from its end
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, XRouter.resolve(app, "ymm://nav/truck_map_main").getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.cl_resume_bar);
        assertTrue(bar.isShown());
        assertEquals("天津站", ((TextView) bar.findViewById(R.id.tv_navi_to)).getText().toString());
        // near 天津站 the bar goes, back in Beijing it comes again
        locate(activity, 39.1363, 117.2107);
        assertFalse(bar.isShown());
        locate(activity, 39.9087, 116.3975);
        // Clicking the bar must start NavigationActivity again.
        bar.performClick();
        assertEquals(NavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RxJavaPlugins.reset();
    }
}
