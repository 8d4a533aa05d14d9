package com.mb.lib.shortdistance.nav.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.lorvonix.lib.common_service.push.LCPushService;
import com.lorvonix.lib.common_service.push.LCPushServiceStandIn;
import com.lorvonix.lib.componentcore.ApiManager;
import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.ui.NavController;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.standin.MapServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShortNavPushManagerTest {
    @Test
    public void cancellingTheNavigatedOrderStopsItsNavigationAndSaysSo() {
        Application app = ShortNavHost.install();
        ShortNavHost.logIn();
        ShortNavPushManager.getInstance().init(app);
        // Advancing 600 ms lets work that init scheduled within that time run before the push
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // An activity is created and resumed so that one is in the foreground while the push is
        // handled.
        Robolectric.buildActivity(Activity.class).setup();
        // The link's orderId equals the push's orderId, which makes the push concern the current
        // order.
        NavOrderManager.setCurrentNavUri("ymm://nav/nav?orderId=801&isDirect=1");
        ShortNavHost.startDriving(1);
        assertTrue(NavController.instance.getNaviState().isNaviDriving());

        ((LCPushServiceStandIn) ApiManager.getImpl(LCPushService.class)).post("nav-real-time-feedback-order-canceled",
                "{\"orderId\":\"801\",\"currentOrderMessage\":{\"voiceText\":\"货主已取消订单\"},"
                        + "\"nonCurrentOrderMessage\":{\"voiceText\":\"其他订单已取消\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(NavController.instance.getNaviState().isNaviDriving());
        // The spoken texts must include the current order's voice text, showing that the matching
        // message was chosen.
        assertTrue(((MapServiceStandIn) ApiManager.getImpl(IMapService.class)).tts().getSpokenTexts().contains("货主已取消订单"));
    }
}
