package com.mb.lib.shortdistance.nav.router.scheme;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.mb.lib.shortdistance.ShortNavHost;
import com.mb.lib.shortdistance.nav.manager.NavOrderManager;
import com.mb.lib.shortdistance.nav.ui.ShortNavDetailActivity;
import com.mb.lib.shortdistance.nav.ui.ShortNavTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavPageSchemeParserTest {
    @Test
    public void orderRouteGoesThroughTheTransitPageThenOpensTheOrderPage() {
        ShortNavHost.install();
        NavPageSchemeParser parser = new NavPageSchemeParser();

        Intent transit = parser.parse(RuntimeEnvironment.getApplication(), Uri.parse("ymm://nav/nav?orderId=88"));
        assertEquals(ShortNavTransActivity.class.getName(), transit.getComponent().getClassName());
        assertEquals("88", transit.getStringExtra("orderId"));
        // The transit page receives the link unchanged in the uri extra, query included.
        assertEquals("ymm://nav/nav?orderId=88", transit.getStringExtra("uri"));

        String direct = "ymm://nav/nav?orderId=88&isDirect=1&is_resume=1&routeUID=12";
        Intent page = parser.parse(RuntimeEnvironment.getApplication(), Uri.parse(direct));
        assertEquals(ShortNavDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("88", page.getStringExtra("orderId"));
        assertEquals("1", page.getStringExtra("is_resume"));
        assertEquals("12", page.getStringExtra("routeUID"));
        // Parsing a direct link has a side effect beyond building the intent: it stores the full
        // link in NavOrderManager, so a change to parse must keep this.
        assertEquals(direct, NavOrderManager.getCurrentNavUriString());
    }
}
