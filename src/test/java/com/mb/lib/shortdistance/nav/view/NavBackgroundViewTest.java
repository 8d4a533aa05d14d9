package com.mb.lib.shortdistance.nav.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.plugin.service.IPluginController;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.R;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView;
import com.solnorix.phantom.plugin.amap.service.standin.MapServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavBackgroundViewTest {
    @Test
    public void showsTheRunningGuidanceClosesWhenItStopsAndDestroysItsMapWhenRemoved() {
        Application app = ShortNavHost.install();
        // Loading is asynchronous. The idle below lets it finish before the view asks for a map.
        ApiManager.getImpl(IPluginController.class).loadPluginAsync(HostStandIn.MAP_PLUGIN_ID, null);
        shadowOf(Looper.getMainLooper()).idle();
        ShortNavHost.startDriving(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavBackgroundView thumbnail = new NavBackgroundView(app);
        // An array holds the flag so the lambda can set it.
        boolean[] closed = {false};
        thumbnail.init(() -> closed[0] = true, "801", 1);
        thumbnail.setActivity(activity);
        activity.setContentView(thumbnail);

        ((MapServiceStandIn) ApiManager.getImpl(IMapService.class)).engine().advance(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((TextView) thumbnail.findViewById(R.id.tv_distance)).getText().toString().isEmpty());

        // Ending a slide to the right shows the right close button and hides the left one.
        thumbnail.onSlideEnd(true);
        assertEquals(View.VISIBLE, thumbnail.findViewById(R.id.btn_close_right).getVisibility());
        assertEquals(View.GONE, thumbnail.findViewById(R.id.btn_close_left).getVisibility());

        ((MapServiceStandIn) ApiManager.getImpl(IMapService.class)).engine().stopNavi();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);

        // The map view is taken before the thumbnail is removed. After detaching, a load listener
        // set on it never fires, which shows the map was destroyed.
        IMBAMapNaviView map = (IMBAMapNaviView) ((ViewGroup) thumbnail.findViewById(R.id.map_container)).getChildAt(0);
        ((ViewGroup) thumbnail.getParent()).removeView(thumbnail);
        boolean[] loaded = {false};
        map.setOnMapLoadedListener(() -> loaded[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loaded[0]);
    }
}
