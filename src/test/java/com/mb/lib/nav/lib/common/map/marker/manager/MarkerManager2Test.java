package com.mb.lib.nav.lib.common.map.marker.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.map.marker.overlay.ForbiddenMarker;
import com.mb.lib.nav.lib.common.map.marker.overlay.LimitMarker;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.service.standin.MapViewStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarkerManager2Test {

    @Test
    public void markersAreDrawnShownByZoomAndTappedThroughTheirItems() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        // The map view comes from MapFacade under a name with false; it is a MapViewStandIn, as
        // the later casts assume.
        IMapView mapView = MapFacade.getMapView(RuntimeEnvironment.getApplication(), "navigation_guihua", false);
        MarkerItem[] tapped = {null};
        // The callback stores the tapped item and returns true, which onMarkerClick is expected to
        // pass back.
        MarkerManager2 manager = new MarkerManager2(mapView, RuntimeEnvironment.getApplication(),
                (marker, item) -> { tapped[0] = item; return true; });

        ForbiddenModel forbidden = new ForbiddenModel();
        // With forbiddenType 1, the marker's options come out with a bitmap.
        forbidden.forbiddenType = 1;
        MarkerManager2.MarkerWrapper selected = manager.addMarker2(new ForbiddenMarker(new MBLatLng(39.9, 116.4), true, forbidden));
        assertNotNull(selected.getOptions().bitmap);
        // addMarker2 writes the drawn marker's id into the model's marker tag.
        assertEquals(selected.getMarker().getId(), forbidden.getMarkerTag());

        LimitInfoModel.LimitItem limit = new LimitInfoModel.LimitItem();
        limit.type = "2";
        // The current zoom, rounded: the first limit marker lists that zoom and is shown, while
        // the second lists zoom + 3 and stays hidden.
        int zoom = Math.round(mapView.getCameraPosition().zoom);
        manager.addMarkers(Arrays.asList(
                new LimitMarker(new MBLatLng(39.91, 116.41), false, limit, Collections.singletonList(zoom)),
                new LimitMarker(new MBLatLng(39.92, 116.42), false, new LimitInfoModel.LimitItem(), Collections.singletonList(zoom + 3))));
        List<IMapMarker> drawn = ((MapViewStandIn) mapView).getMarkers();
        // Three markers: the forbidden one at index 0 and the two limit markers at 1 and 2.
        assertEquals(3, drawn.size());
        assertTrue(drawn.get(1).isVisible());
        assertFalse(drawn.get(2).isVisible());

        // The click is matched to its wrapper, and the callback receives that wrapper's data.
        assertTrue(manager.onMarkerClick(selected.getMarker()));
        assertSame(selected.getData(), tapped[0]);
        // Removing "type_limit_width_height" drops both limit markers and leaves only the
        // forbidden one.
        manager.removeMarkersByType("type_limit_width_height");
        assertEquals(1, ((MapViewStandIn) mapView).getMarkers().size());
    }
}
