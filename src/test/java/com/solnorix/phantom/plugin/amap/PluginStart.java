/*
 * Walks a chain of started pages. After the first route starts, each intent Robolectric records is
 * built into its activity and given three seconds of main-looper time. The texts of its window are
 * printed, then those of any dialog still showing. This repeats for at most four pages.
 */
package com.solnorix.phantom.plugin.amap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvonix.lib.xavier.XRouter;
import com.solnorix.host.DeviceSettings;
import com.solnorix.phantom.plugin.amap.service.standin.MapStandInSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start, not a test: Robolectric is the host. It has created the plug-in's Application
 * (AmapApplication, from the manifest); this opens the page that -Dpage names through the
 * plug-in's router and prints what each page that opens shows, with the dialog it shows.
 * {@code mvn -q test -Dtest=PluginStart -Dpage="ymm://nav/truck_map_main"}
 */
@RunWith(RobolectricTestRunner.class)
public class PluginStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions and a device location at MapStandInSettings' coordinates are set
        // before anything starts, so pages that locate find permission granted and both location
        // sources agreeing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceSettings.setLocation(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        // The host has finished starting the plug-in (its map plug-in load included) before a page opens.
        shadowOf(Looper.getMainLooper()).idle();
        String page = System.getProperty("page", "ymm://nav/truck_map_main");
        // Under Robolectric, start(app) only records the intent; the loop below takes it from that
        // record and builds the page itself.
        System.out.println("open " + page + ": " + XRouter.resolve(app, page).start(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The cap of four pages ends a chain of pages that keep starting further ones.
        for (int pages = 0; next != null && pages < 4; pages++) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // idleFor advances the looper clock by three seconds, so posts delayed within that
            // window run before the texts are printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // The latest dialog may belong to an earlier page, so it is printed only while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // asSubclass fails with ClassCastException for a class that is not an Activity; a
            // class that cannot be found becomes an IllegalStateException naming the intent.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no page class for " + intent, e);
        }
    }

    /**
     * Walks the view tree depth-first. A view that is not shown cuts off its whole subtree and
     * empty texts are skipped, so only visible text is printed, one line per view.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
