/*
 * Checks how NavRouter opens pages and resolves biz names. The first test binds two page names to
 * Activity in the nav module's router so their URIs resolve, sets the source to "home", and reads
 * the intents the activity started. The second test stubs the config service so nav_biz_map
 * returns a small JSON table. A non-empty name set through setBizName takes precedence; otherwise
 * the source is looked up in the table, with "default" as the fallback. The static biz name is
 * reset at the end.
 */
package com.mb.lib.nav.lib.common.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.lorvonix.biz.configcenter.service.MBConfigService;
import com.lorvonix.lib.componentcore.ApiManager;
import com.manbang.biz.router.habit.HcbPluginModuleRouter;
import com.mb.framework.MBModule;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavRouterTest {

    @Test
    public void pagesOpenWithTheirNavUrls() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        // An anonymous router whose instance initializer binds both page names before it is used.
        MBModule.of("nav").router().delegateTo(new HcbPluginModuleRouter() {
            {
                bindActivity("nav_truck_setting", Activity.class);
                bindActivity("traffic_report_page", Activity.class);
            }

            @Override
            public String getPluginPackage() {
                // The plugin package is the test application's own package.
                return RuntimeEnvironment.getApplication().getPackageName();
            }
        });
        NavRouter.setSource("home");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The truck settings page opens for a result, with 69 as the request code.
        NavRouter.NavPageRouter.openTruckSetting(activity, 69);
        ShadowActivity.IntentForResult truck = shadow.getNextStartedActivityForResult();
        assertEquals(69, truck.requestCode);
        assertEquals("wlqq://nav/nav_truck_setting?navInnerJump=1&source=home", truck.intent.getDataString());

        // The second argument, 4, comes back as pageType, and "key" comes back as cacheKey.
        ReqReportHomeWeb report = new ReqReportHomeWeb(2, 4, "biz", "key", null);
        NavRouter.NavPageRouter.openTrafficReportPage(activity, report);
        Uri reported = shadow.getNextStartedActivity().getData();
        assertEquals("4", reported.getQueryParameter("pageType"));
        assertEquals("key", reported.getQueryParameter("cacheKey"));
        assertEquals("true", reported.getQueryParameter("transparent"));
    }

    @Test
    public void bizNameComesFromTheModuleThenTheSourceTable() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        HostStandIn.install();
        // The lambda answers with the table only for nav_biz_map and returns the given default for
        // every other key.
        ApiManager.registerImpl(MBConfigService.class, (group, key, def) ->
                "nav_biz_map".equals(key) ? "{\"home\":\"a\",\"default\":\"d\"}" : def);
        // An empty biz name forces the lookup through the table: "home" maps to "a", and an
        // unlisted source falls back to "default", which is "d".
        NavRouter.setBizName("");
        assertEquals("a", NavRouter.createBizModel("home", null).getBizName());
        assertEquals("d", NavRouter.createBizModel("other", null).getBizName());
        NavRouter.setBizName("truck");
        assertEquals("truck", NavRouter.createBizModel("home", "page").getBizName());
        // The source "unknow" gives "unknow" even while a biz name is set.
        assertEquals("unknow", NavRouter.createBizModel("unknow", null).getBizName());
        assertEquals("nav", NavRouter.createBizModel("home", null).getModuleName());
        // Resets the static biz name so later tests do not see "truck".
        NavRouter.setBizName("");
    }
}
