package com.mb.lib.nav.lib.common.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem;
import com.solnorix.dialog.MessageDialog;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.standin.MapViewStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseSingleMapActivityTest {

    /** A map page as the plug-in writes one: a layout with the map container, the map launched at start. */
    public static class MapPage extends BaseSingleMapActivity {
        /**
         * Set by onMapReady; the test expects the same instance that getMapView() returns.
         */
        IMapView readyMap;
        /**
         * The item passed to the most recent onMarkerTap; read to check which marker a tap
         * reached.
         */
        MarkerItem tapped;

        @Override
        protected int getLayoutId() {
            // Zero is never inflated, because setContentView(int) below ignores its argument.
            return 0;
        }

        @Override
        public void setContentView(int layoutResID) {
            FrameLayout root = new FrameLayout(this);
            root.setId(R.id.nav_comm_map_root);
            // Calls the View overload, so this is not a recursive call.
            setContentView(root);
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
            // Launching the map here means it starts during setup(), before the test reads the
            // page.
            new MapServiceLauncher(this).invoke();
        }

        @Override
        protected void initData() {
        }

        @Override
        public void onMapReady(IMapView mapView) {
            readyMap = mapView;
        }

        @Override
        public boolean onMarkerTap(IMapMarker marker, MarkerItem item) {
            tapped = item;
            // Returning true reports the tap as handled.
            return true;
        }
    }

    @Test
    public void showsTheMapFromTheMapServiceAndPassesItsLifecycleOn() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        ActivityController<MapPage> controller = Robolectric.buildActivity(MapPage.class).setup();
        MapPage page = controller.get();
        // Idle the main looper so posted map setup and onMapReady have run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup root = page.findViewById(R.id.nav_comm_map_root);
        // Exactly one child: the underlying view of the page's map, with no leftovers from a
        // second launch.
        assertEquals(1, root.getChildCount());
        assertSame(page.getMapView().getMapView(), root.getChildAt(0));
        assertSame(page.getMapView(), page.readyMap);
        // Traffic display ends up enabled as a result of setting up the page.
        assertTrue(page.getMapView().isTrafficEnabled());

        // a long press drops a marker; tapping it reaches the page with the marker's item
        MapViewStandIn map = (MapViewStandIn) page.getMapView();
        map.longPressAt(new MBLatLng(39.9, 116.4));
        assertEquals(1, map.getMarkers().size());
        // A tap at the same point reaches onMarkerTap with that marker's item, whose latitude is
        // 39.9.
        map.tapAt(new MBLatLng(39.9, 116.4));
        assertEquals(39.9, page.tapped.getLatLng().latitude, 1e-9);

        // Running the lifecycle through to destroy removes the map view from the root and clears
        // its markers.
        controller.pause().stop().destroy();
        assertEquals(0, root.getChildCount());
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void asksToTurnOnGpsWhileItIsOffAndClosesTheAskOnceItIsOn() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched off before setup, so the prompt appears while the page is created.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<MapPage> controller = Robolectric.buildActivity(MapPage.class).setup();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof MessageDialog);
        assertTrue(ask.isShowing());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Pausing and then resuming makes the page look at the provider again; it is now on, so
        // the prompt is dismissed.
        controller.pause().resume();
        assertFalse(ask.isShowing());
    }
}
