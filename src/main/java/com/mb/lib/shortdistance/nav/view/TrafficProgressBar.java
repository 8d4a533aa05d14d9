/*
 * A compound view that inflates a traffic-bar layout, hands its car image to the TmcBarView inside
 * it, and forwards route traffic data and per-status colours to that bar. The constructor runs
 * initView once, and updateTraffic later pushes the status list with its offset, sets the cursor
 * position and forces a redraw. initView and each public method catch any Throwable and only print
 * its stack trace, so a failure leaves the view as it was and shows up only in the log.
 */
package com.mb.lib.shortdistance.nav.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mb.lib.shortdistance.nav.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapTrafficStatus;

import java.util.List;

public class TrafficProgressBar extends FrameLayout {

    /**
     * Assigned in initView; if inflation fails before this is set, updateTraffic's call throws a
     * NullPointerException that its catch logs, while the colour setters skip it through their
     * null checks.
     */
    private TmcBarView tmcBarView;
    private ImageView carView;
    private TextView routeLabel;

    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(503416);
        initView();
        AppMethodBeat.o(503416);
    }

    private void initView() {
        AppMethodBeat.i(503417);
        try {
            inflate(getContext(), R.layout.short_nav_traffic_bar, this);
            tmcBarView = findViewById(R.id.tmc_bar_view);
            carView = findViewById(R.id.tmc_bar_car_view);
            routeLabel = findViewById(R.id.tmc_bar_car_tv);
            // The label is given fixed text here and is never changed elsewhere in this class.
            routeLabel.setText("全程");
            // The bar keeps this ImageView reference, so it has to be set before any traffic
            // update is drawn.
            tmcBarView.setCarView(carView);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503417);
    }

    public void updateTraffic(int offset, int cursorPos, List<MBAMapTrafficStatus> trafficStatusList) {
        AppMethodBeat.i(503418);
        try {
            // The status list and offset go in first and the cursor second, so invalidate then
            // schedules one redraw that reflects both.
            tmcBarView.updateTrafficStatus(trafficStatusList, offset);
            tmcBarView.setCursorPos(cursorPos);
            tmcBarView.invalidate();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503418);
    }

    public void setUnknownTrafficColor(int unknownTrafficColor) {
        AppMethodBeat.i(503419);
        try {
            // A null check guards against the case where initView failed, so a colour set before a
            // successful inflation is simply dropped.
            if (tmcBarView != null) {
                tmcBarView.setUnknownTrafficColor(unknownTrafficColor);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503419);
    }

    public void setSmoothTrafficColor(int smoothTrafficColor) {
        AppMethodBeat.i(503420);
        try {
            if (tmcBarView != null) {
                tmcBarView.setSmoothTrafficColor(smoothTrafficColor);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503420);
    }

    public void setSlowTrafficColor(int slowTrafficColor) {
        AppMethodBeat.i(503421);
        try {
            if (tmcBarView != null) {
                tmcBarView.setSlowTrafficColor(slowTrafficColor);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503421);
    }

    public void setJamTrafficColor(int jamTrafficColor) {
        AppMethodBeat.i(503422);
        try {
            if (tmcBarView != null) {
                tmcBarView.setJamTrafficColor(jamTrafficColor);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503422);
    }

    public void setVeryJamTrafficColor(int veryJamTrafficColor) {
        AppMethodBeat.i(503423);
        try {
            if (tmcBarView != null) {
                tmcBarView.setVeryJamTrafficColor(veryJamTrafficColor);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(503423);
    }
}
