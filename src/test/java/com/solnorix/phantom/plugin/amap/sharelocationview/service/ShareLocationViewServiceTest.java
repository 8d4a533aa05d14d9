/*
 * Checks ShareLocationViewService through the communication service registry. The service is
 * registered, looked up by plug-in package and class name, and called by method name with an
 * activity and a latitude and longitude given as strings. The map service is loaded and the main
 * looper idled before the service is used. A readable point gives one marker there and a camera on
 * it; an unreadable coordinate gives no marker.
 */
package com.solnorix.phantom.plugin.amap.sharelocationview.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.mb.lib.nav.lib.common.manager.MapPluginLoader;
import com.mb.lib.nav.lib.common.widget.TextureMapViewPage;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.communication.IService;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.standin.MapViewStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ShareLocationViewServiceTest {

    /**
     * Calls the service by name with an Object array, then takes the TextureMapViewPage's current
     * map view from the returned view and casts it to MapViewStandIn, so its markers and camera
     * can be read.
     */
    private MapViewStandIn mapOf(IService service, Activity activity, String lat, String lon) {
        View view = (View) service.call("getShareLocationView", new Object[]{activity, lat, lon});
        return (MapViewStandIn) ((TextureMapViewPage) view.findViewById(R.id.share_loc_map_view)).getCurrentMapView();
    }

    @Test
    public void sharedLocationIsAMapWithAMarkerThere() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        // Both callbacks only return Unit.INSTANCE, as Kotlin lambdas returning Unit must when
        // written in Java; the loaded service is not used here.
        MapPluginLoader.INSTANCE.loadMapService(service -> Unit.INSTANCE, () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        CommunicationServiceManager.registerService(new ShareLocationViewService());
        IService service = CommunicationServiceManager.getService("com.solnorix.phantom.plugin.amap/ShareLocationViewService");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MapViewStandIn map = mapOf(service, activity, "31.2304", "121.4737");
        assertEquals(1, map.getMarkers().size());
        assertEquals(31.2304, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(121.4737, map.getCameraPosition().target.longitude, 1e-9);
        // The camera is centred on the shared point at zoom 16.
        assertEquals(16f, map.getCameraPosition().zoom, 0f);

        // A longitude that is not a number still returns a view, but its map has no marker.
        assertTrue(mapOf(service, activity, "31.2304", "east").getMarkers().isEmpty());
    }
}
