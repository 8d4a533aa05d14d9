/*
 * Checks the plug-in router using URLs alone. AmapPluginRouter.route fills a fresh RouterResponse
 * on each call, and a response either redirects to another URL or carries an intent for the page
 * to open. The second test also reads the source NavRouter kept from the last routed URL.
 */
package com.solnorix.phantom.plugin.amap.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.lorvonix.lib.xavier.RouterRequest;
import com.lorvonix.lib.xavier.RouterResponse;
import com.mb.lib.nav.biz.nav.NavigationActivity;
import com.mb.lib.nav.lib.common.router.NavRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plug-in router's filters: legacy and app-entry redirects, and the source a page is opened with. */
@RunWith(RobolectricTestRunner.class)
public class AmapPluginRouterTest {
    private final AmapPluginRouter router = new AmapPluginRouter();

    private RouterResponse route(String url) {
        RouterResponse response = new RouterResponse();
        router.route(new RouterRequest(RuntimeEnvironment.getApplication(), Uri.parse(url)), response);
        return response;
    }

    @Test
    public void legacySearchAndTheAppEntryWithoutNavigationAreRedirected() {
        RouterResponse search = route("ymm://nav/truck_map_search?keyword=gas");
        // The legacy search link becomes the dynamic search page link, keeping its keyword and
        // adding biz and page parameters; it carries no intent.
        assertEquals("ymm://flutter.dynamic/dynamic-page?keyword=gas&biz=nav&page=SearchPOIPage", search.getRedirect().toString());
        assertNull(search.getIntent());

        // start_nav without navInnerJump is sent to the main map page, keeping the same source.
        assertEquals("ymm://nav/truck_map_main?source=appsy", route("ymm://nav/start_nav?source=appsy").getRedirect().toString());

        // With navInnerJump=1 the link is not redirected and opens NavigationActivity.
        RouterResponse inner = route("ymm://nav/start_nav?source=appsy&navInnerJump=1");
        assertNull(inner.getRedirect());
        assertEquals(NavigationActivity.class.getName(), inner.getIntent().getComponent().getClassName());
    }

    @Test
    public void thePageGetsTheSourceTheRouterTook() {
        RouterResponse fromHome = route("ymm://nav/choose_route?_source_=home");
        // The _source_ parameter is kept by NavRouter and also handed to the page as its source
        // extra.
        assertEquals("home", NavRouter.getSource());
        assertEquals("home", fromHome.getIntent().getStringExtra("source"));

        // Without _source_, the page gets the default "unknow", spelled as the router gives it.
        assertEquals("unknow", route("ymm://nav/choose_route").getIntent().getStringExtra("source"));
    }
}
