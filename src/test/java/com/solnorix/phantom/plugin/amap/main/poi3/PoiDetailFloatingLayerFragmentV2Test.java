/*
 * Shows PoiDetailFloatingLayerFragmentV2 for a gas-station POI built from one entry of Places,
 * then checks its title, its question count and where its "to here" button leads. HomeMapStore is
 * seeded first with a merchant record keyed by the place's one-based index and with a driver
 * question at the place's coordinates, so both line up with the POI later passed to update.
 * Tapping the button must start CalculateRouteActivity with a NavigationModule that ends at that
 * place.
 */
package com.solnorix.phantom.plugin.amap.main.poi3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.network.server.HomeMapStore;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.phantom.plugin.amap.service.standin.Places;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiDetailFloatingLayerFragmentV2Test {

    @Test
    public void layerShowsTheMerchantAndDriversQuestionsAndGoesThere() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        // The stores are reset first so that data left by earlier tests cannot change the question
        // count of one.
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HomeMapStore.reset();
        HostStandIn.install();
        List<Places.Place> places = Places.all();
        int index = 0;
        // Linear search by name; if no place has that name, get runs past the end and throws
        // IndexOutOfBoundsException.
        while (!places.get(index).name.equals("中国石化加油站(广渠路)")) {
            index++;
        }
        Places.Place place = places.get(index);
        JsonObject details = new JsonObject();
        details.addProperty("phone", "010-66668888");
        // The id is the index plus one, so a place at index 4 gets "5", the same id that is set on
        // the POI below.
        HomeMapStore.putMerchant(String.valueOf(index + 1), details);
        JsonObject question = new JsonObject();
        // The question sits at the POI's own latitude and longitude, and the count asserted below
        // is "(1)".
        question.addProperty("lat", place.latLng.latitude);
        question.addProperty("lon", place.latLng.longitude);
        question.addProperty("questionId", 7);
        question.addProperty("questionContent", "能停大车吗");
        HomeMapStore.putQuestion(question);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PoiDetailFloatingLayerFragmentV2 layer = new PoiDetailFloatingLayerFragmentV2();
        // commitNow attaches the fragment and builds its view before update is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, layer).commitNow();
        AbsPoi<Object> poi = new AbsPoi<>();
        poi.id = String.valueOf(index + 1);
        poi.type = "GAS_STATION";
        poi.name = place.name;
        poi.lat = place.latLng.latitude;
        poi.lon = place.latLng.longitude;
        // The view is read only after idling has run the work that update posted.
        layer.update(poi);
        shadowOf(Looper.getMainLooper()).idle();

        View view = layer.requireView();
        assertEquals(place.name, ((TextView) view.findViewById(R.id.tv_poi_detail_title)).getText().toString());
        assertEquals("(1)", ((TextView) view.findViewById(R.id.poi_detail_talk_number)).getText().toString());

        view.findViewById(R.id.ll_right_tohere).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculateRouteActivity.class.getName(), next.getComponent().getClassName());
        // The module travels as a parcelable under KEY_MAV_MODULE, and its end carries the place's
        // name and longitude.
        NavigationModule module = next.getParcelableExtra("KEY_MAV_MODULE");
        assertEquals(place.name, module.end.name);
        assertEquals(place.latLng.longitude, module.end.latlng.longitude, 1e-6);
    }
}
