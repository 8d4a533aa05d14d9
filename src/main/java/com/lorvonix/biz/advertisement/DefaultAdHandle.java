/*
 * Singleton that sends one tracker event per advertisement action and opens clicked links. Each
 * report builds a tracker for the app module on the page constant, names the event view, click or
 * close, adds the picture URL as a parameter and sends it. reportAndHandleClick joins the click
 * report with handleClick.
 */
package com.lorvonix.biz.advertisement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvonix.lib.scheme.Router;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

/**
 * Default reporting and click handling of advertisements: views, clicks and closes go to the
 * tracker; a click opens the advertisement's link through the router.
 */
public class DefaultAdHandle {
    private static final DefaultAdHandle INSTANCE = new DefaultAdHandle();
    /**
     * Page name shared by all three events.
     */
    private static final String PAGE = "advertisement";

    public static DefaultAdHandle getInstance() {
        return INSTANCE;
    }

    public void reportView(Advertisement advertisement) {
        // Sent as an exposure, while clicks and closes are sent as taps.
        MBTracker.create(TrackerModuleInfo.APP_MODULE).exposure(PAGE, "view").param("pictures", advertisement.pictures).track();
    }

    public void reportClick(Advertisement advertisement) {
        MBTracker.create(TrackerModuleInfo.APP_MODULE).tap(PAGE, "click").param("pictures", advertisement.pictures).track();
    }

    public void reportClose(Advertisement advertisement) {
        MBTracker.create(TrackerModuleInfo.APP_MODULE).tap(PAGE, "close").param("pictures", advertisement.pictures).track();
    }

    public void handleClick(Context context, Advertisement advertisement) {
        // An advertisement without a link opens nothing, but reportAndHandleClick still reports
        // the click.
        if (TextUtils.isEmpty(advertisement.link)) {
            return;
        }
        // The router turns the link into an intent; a null result starts nothing.
        Intent intent = Router.route(context, Uri.parse(advertisement.link));
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public void reportAndHandleClick(Context context, Advertisement advertisement) {
        // The report goes out before handling, so it is sent even when the link is empty or the
        // router returns null.
        reportClick(advertisement);
        handleClick(context, advertisement);
    }
}
