package com.mb.lib.nav.biz.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvonix.lib.xavier.XRouter;
import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager;
import com.solnorix.host.DeviceSettings;
import com.solnorix.host.HostStandIn;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;
import com.solnorix.phantom.plugin.amap.service.standin.NaviEngineStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drivesTheRequestedRouteShowsProgressAndAsksBeforeLeaving() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        DeviceSettings.reset();
        MapStandInSettings.reset();
        HostStandIn.install();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // 2 km north of the device
        String extra = "{\"destination\":{\"name\":\"北京南站\",\"lat\":" + (MapStandInSettings.getLatitude() + 0.018)
                + ",\"lon\":" + MapStandInSettings.getLongitude() + "}}";
        Intent intent = XRouter.resolve(app, "ymm://nav/start_nav?extra=" + Uri.encode(extra)).getIntent();

        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        idle();
        NavigationActivity activity = controller.get();
        // the page's engine: the one the map plug-in handed out first in this process
        NaviEngineStandIn engine = (NaviEngineStandIn) MapFacade.getMBAMapNav("navigation_shishidaohang");
        assertNotNull(engine.getNaviPath());
        engine.advance(500);
        idle();
        TextView next = activity.findViewById(R.id.tv_next_road_distance);
        assertTrue(next.getText().toString(), next.getText().toString().endsWith("公里"));

        // the navigation page's settings offer running in the background, and ask why on ending
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("结束导航", ((TextView) exit.findViewById(R.id.tv_dialog_tsn_continue)).getText().toString());
        exit.findViewById(R.id.tv_dialog_tsn_continue).performClick();
        idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rows = reasons.findViewById(R.id.rv_exit_navi_reason);
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        reasons.findViewById(R.id.ll_exit_navi).performClick();
        idle();
        assertEquals("路线绕远", MbMapManager.getNaviInfo().getManualExitNaviReason());
        assertTrue(activity.isFinishing());
        // the finished page lets go of the engine shared with the other pages
        controller.pause().stop().destroy();
    }
}
