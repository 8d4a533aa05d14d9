/*
 * Shows a full-width dialog with a navigation route's start and end names, letting the user pick
 * one to re-choose or close the dialog. The constructor only stores its inputs. onCreate lays out
 * the window, bindViews finds and wires the views, and fillAddresses then writes the names;
 * fillAddresses depends on this order because it writes to the text views that bindViews finds.
 * Each click reports to the RechooseListener and then dismisses. The fixed popup code 200907 is
 * used for both the page view and the close event.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.navigation.RouteNavigationContract;
import com.solnorix.phantom.plugin.amap.navigation.bean.WayPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可重选起点终的Dialog.
 *
 */
public class RechooseDestinationDialog extends Dialog implements View.OnClickListener {
    /**
     * Route whose start and end supply the names shown and the coordinates passed on click; may be
     * null.
     */
    private NavigationModule navigationModule;
    /**
     * Last coordinates read on a click; they keep an earlier value (0.0 at first) when the chosen
     * endpoint has no coordinates.
     */
    private double lat;
    private double lng;
    private boolean useWayPoints;
    private final List<WayPoint> wayPoints;
    private RouteNavigationContract.Presenter provider;

    private Context context;
    private RechooseListener listener;

    private ImageView closeButton;
    private LinearLayout startContainer;
    private TextView startText;
    private LinearLayout endContainer;
    private TextView endText;
    private LinearLayout passContainer;

    public RechooseDestinationDialog(Context context, NavigationModule navigationModule,
                                     RouteNavigationContract.Presenter provider, boolean useWayPoints,
                                     List<WayPoint> wayPoints, RechooseListener listener) {
        // Uses the DialogThemeSoft style rather than the default dialog theme.
        super(context, R.style.DialogThemeSoft);
        this.context = context;
        this.useWayPoints = useWayPoints;
        this.provider = provider;
        this.navigationModule = navigationModule;
        this.wayPoints = wayPoints;
        this.listener = listener;
    }

    /**
     * The dialog cannot be closed by the back key or by an outside touch, so only its own controls
     * close it. The clipboardPopup event is tracked each time onCreate completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(519160);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rechoose_destion_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Without a window the views are never bound or filled and no event is tracked.
        if (window == null) {
            AppMethodBeat.o(519160);
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width and content height, centered.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        bindViews();
        fillAddresses();
        EventTracker.trackEvent("navigation_sousuo", "clipboardPopup");
        AppMethodBeat.o(519160);
    }

    /**
     * A null route or endpoint leaves that text view with the layout's default text.
     */
    private void fillAddresses() {
        AppMethodBeat.i(519161);
        if (navigationModule != null) {
            if (navigationModule.start != null) {
                startText.setText(navigationModule.start.name);
            }
            if (navigationModule.end != null) {
                endText.setText(navigationModule.end.name);
            }
        }
        AppMethodBeat.o(519161);
    }

    private void bindViews() {
        AppMethodBeat.i(519162);
        closeButton = findViewById(R.id.rechoose_close_iv);
        startContainer = findViewById(R.id.rechoose_start_ll);
        startText = findViewById(R.id.rechoose_start_tv);
        endContainer = findViewById(R.id.rechoose_end_ll);
        endText = findViewById(R.id.rechoose_end_tv);
        passContainer = findViewById(R.id.rechoose_passcontainer);

        // The pass container is found but given no click handler, so only close, start and end
        // reach onClick.
        closeButton.setOnClickListener(this);
        startContainer.setOnClickListener(this);
        endContainer.setOnClickListener(this);
        AppMethodBeat.o(519162);
    }

    /**
     * Each branch reports to the listener if one is set, and every click, including ids not
     * listed, ends in dismiss.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(519163);
        switch (v.getId()) {
            case R.id.rechoose_close_iv:
                // Close tracking uses the same fixed popup code as the page view in show.
                DialogTracker.trackDialogClose(200907, 1);
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.rechoose_start_ll:
                Map<String, Object> startParams = new HashMap<>();
                // The source is read from NavRouter at click time, not when the dialog was
                // created.
                startParams.put("source", NavRouter.getSource());
                EventTracker.trackEvent("navigation_guihua", "select_startAddress", startParams);
                // Coordinates are copied only when the whole chain is non-null; otherwise the
                // listener gets the previous values of lat and lng.
                if (navigationModule != null && navigationModule.start != null && navigationModule.start.latlng != null) {
                    lat = navigationModule.start.latlng.latitude;
                    lng = navigationModule.start.latlng.longitude;
                }
                if (listener != null) {
                    // The route passed on may be null here.
                    listener.onStartSelected(navigationModule, lat, lng);
                }
                break;
            case R.id.rechoose_end_ll:
                Map<String, Object> endParams = new HashMap<>();
                endParams.put("source", NavRouter.getSource());
                EventTracker.trackEvent("navigation_guihua", "select_endAddress", endParams);
                if (navigationModule != null && navigationModule.end != null && navigationModule.end.latlng != null) {
                    lat = navigationModule.end.latlng.latitude;
                    lng = navigationModule.end.latlng.longitude;
                }
                if (listener != null) {
                    listener.onEndSelected(navigationModule, lat, lng);
                }
                break;
        }
        // Runs after the listener callback, so anything the callback starts begins while this
        // dialog is still showing.
        dismiss();
        AppMethodBeat.o(519163);
    }

    /**
     * Tracking and showing both happen only while the activity is alive, so no page view is
     * recorded for a dialog that is not shown.
     */
    @Override
    public void show() {
        AppMethodBeat.i(519164);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            Map<String, Object> params = new HashMap<>();
            params.put("source", NavRouter.getSource());
            EventTracker.trackEvent("navigation_guihua", "select_address_view", params);
            DialogTracker.trackDialogPv(200907);
            super.show();
        }
        AppMethodBeat.o(519164);
    }

    /**
     * Skips dismissal when the activity is gone or the dialog is not showing, so repeated or late
     * calls do nothing.
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(519165);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            if (this.isShowing()) {
                super.dismiss();
            }
        }
        AppMethodBeat.o(519165);
    }

    /**
     * onStartSelected and onEndSelected receive the route and the coordinates read in onClick.
     */
    public interface RechooseListener {
        void onClose();

        void onStartSelected(NavigationModule info, double lat, double lng);
        void onEndSelected(NavigationModule info, double lat, double lng);
    }
}
