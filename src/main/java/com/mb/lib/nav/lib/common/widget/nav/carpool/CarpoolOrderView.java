/*
 * A composite carpool panel that inflates its layout and shows an order-status button and a
 * short-lived toast text. It forwards taps on the route-switch and status views to an optional
 * callback. updateStatus drives both views from one YmmOrderStatus: the toast hides itself 3000 ms
 * after it is shown, and the status code picks the button state. A single shared Runnable does the
 * hiding, so it can be re-posted to restart the timer and removed on detach.
 */
package com.mb.lib.nav.lib.common.widget.nav.carpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.mb.lib.nav.lib.common.util.ViewHolderUtils;

public class CarpoolOrderView extends RelativeLayout {
    /**
     * Optional listener; taps are ignored while it is null.
     */
    private CarpoolCallback carpoolCallback;

    public CarpoolOrderView(Context context) {
        super(context);
        inflate(context, R.layout.nav_comm_view_carpool_custom, this);
        ViewHolderUtils.findView(this, R.id.carpool_switch_route)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifyRouteClick();
                    }
                });
        ViewHolderUtils.findView(this, R.id.carpool_order_status)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        notifyStatusClick();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide so the Runnable does not run after the view leaves the window.
        removeCallbacks(hideToastTask);
    }

    /**
     * Requires a non-null status, since both steps read its fields.
     */
    public void updateStatus(YmmOrderStatus status) {
        showToast(status);
        bindStatusButton(status);
    }

    private void bindStatusButton(YmmOrderStatus status) {
        TextView statusView = ViewHolderUtils.findTextView(this, R.id.carpool_order_status);
        // Codes -1 and 1 to 5 show the button labelled with buttonName, and 6 hides it. Any other
        // code leaves the button exactly as the previous call set it.
        switch (status.status) {
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(status.buttonName);
                break;
            case 6:
                statusView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Kept as one instance so removeCallbacks can match the earlier post.
     */
    private Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            ViewHolderUtils.findTextView(CarpoolOrderView.this, R.id.carpool_order_toast)
                    .setVisibility(GONE);
        }
    };

    private void showToast(YmmOrderStatus status) {
        TextView toastView = ViewHolderUtils.findTextView(this, R.id.carpool_order_toast);
        // A null or empty toast hides the text at once.
        if (TextUtils.isEmpty(status.toast)) {
            toastView.setVisibility(View.GONE);
        } else {
            toastView.setText(status.toast);
            toastView.setVisibility(View.VISIBLE);
            // Removing before posting restarts the timer. A toast at 0 ms and another at 2000 ms
            // hides at 5000 ms, not 3000 ms.
            removeCallbacks(hideToastTask);
            postDelayed(hideToastTask, 3000);
        }
    }

    public void setCarpoolCustomCallback(CarpoolCallback callback) {
        this.carpoolCallback = callback;
    }

    public void setRouteVisibility(int visibility) {
        ViewHolderUtils.findView(this, R.id.carpool_switch_route)
                .setVisibility(visibility);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. For status codes it handles, the next updateStatus
     * overrides this.
     */
    public void setStatusVisibility(int visibility) {
        ViewHolderUtils.findView(this, R.id.carpool_order_status)
                .setVisibility(visibility);
    }

    private void notifyRouteClick() {
        if (carpoolCallback != null) {
            carpoolCallback.onRouteSwitch();
        }
    }

    private void notifyStatusClick() {
        if (carpoolCallback != null) {
            carpoolCallback.onStatusClick();
        }
    }

    public interface CarpoolCallback {

        void onRouteSwitch();

        void onStatusClick();
    }
}
