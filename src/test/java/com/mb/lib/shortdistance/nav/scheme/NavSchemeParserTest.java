package com.mb.lib.shortdistance.nav.scheme;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.CommonNavigationActivity;
import com.mb.lib.shortdistance.nav.ui.ShortNavTransActivity;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavSchemeParserTest {
    @Test
    public void resumeOpensTheNavigationPageElseTheTransitPage() {
        ShortNavHost.install();
        NavSchemeParser parser = new NavSchemeParser();

        Intent resume = parser.parse(RuntimeEnvironment.getApplication(),
                Uri.parse("wlqq://nav/base_nav?is_resume=1&routeUID=7&source=order_detail&navFunctionType=2"));
        assertEquals(CommonNavigationActivity.class.getName(), resume.getComponent().getClassName());
        // The component's package is the map plugin's, not the application's, so the intent
        // addresses the activity inside that plugin.
        assertEquals("com.solnorix.phantom.plugin.amap", resume.getComponent().getPackageName());
        ReqStartNav req = JsonUtil2.fromJson(resume.getStringExtra("extra_router_data"), ReqStartNav.class);
        assertEquals("1", req.is_resume());
        assertEquals("7", req.getRouteUID());
        // navFunctionType=2 is parsed from the query string into an int field; is_resume and
        // routeUID stay strings.
        assertEquals(2, req.getNavFunctionType());

        Intent start = parser.parse(RuntimeEnvironment.getApplication(),
                Uri.parse("wlqq://nav/base_nav?poiId=p1&endPoi=" + Uri.encode("{\"name\":\"仓库\",\"lat\":30.1,\"lon\":120.2}")));
        assertEquals(ShortNavTransActivity.class.getName(), start.getComponent().getClassName());
        ReqStartNav startReq = JsonUtil2.fromJson(start.getStringExtra("reqStartNav"), ReqStartNav.class);
        // With no is_resume and no navFunctionType in the link, the request defaults them to "0"
        // and 1, which also selects the transit page.
        assertEquals("0", startReq.is_resume());
        assertEquals(1, startReq.getNavFunctionType());
        assertEquals("仓库", startReq.getEndPoi().getName());
    }
}
