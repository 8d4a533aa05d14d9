/*
 * Shows a hint bar that appears when the device loses connectivity and hides itself when
 * connectivity returns. The constructor inflates the layout into this FrameLayout and caches its
 * two text views. Attaching to a window registers an inner BroadcastReceiver for connectivity
 * changes, unless setCanRegister(false) was called before, and detaching unregisters it. Each
 * broadcast checks NetworkUtils.isNetworkAvailable and changes this widget's own visibility and
 * text.
 */
package com.solnorix.plugincommons.widget.titlebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnorix.plugincommons.R;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.display.DensityUtils;
import com.solnorix.utils.network.NetworkUtils;

/**
 * 显示网络状态的widget
 */
public class NetworkHintWidget extends FrameLayout {
    private TextView hintText;
    private TextView detailButton;
    private NetworkReceiver receiver = null;
    /**
     * Read only in onAttachedToWindow, so a change made while the widget is attached takes effect
     * at the next attach.
     */
    private boolean canRegister = true;

    public NetworkHintWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkHintWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wlqq_widget_network_hint, this);
        hintText = findViewById(R.id.hint_text);
        detailButton = findViewById(R.id.detail_btn);
        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setBackgroundColor(getResources().getColor(R.color.listpress));
    }

    public void setCanRegister(boolean canRegister) {
        this.canRegister = canRegister;
    }

    public void setHintText(CharSequence charSequence) {
        hintText.setText(charSequence);
    }

    public void setDetailBtnVisibility(int visibility) {
        detailButton.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setMinimumHeight(DensityUtils.dip2px(getContext(), 40));
        // With the flag false nothing listens, so visibility then changes only through the public
        // setters or setVisibility calls from outside.
        if (canRegister) {
            registerNetworkReceiver();
        } else {
            unregisterNetworkReceiver();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        // unregisterNetworkReceiver nulls the field, so each attach that follows a detach gets a
        // fresh receiver instance.
        if (receiver == null) {
            receiver = new NetworkReceiver();
        }
        try {
            getContext().registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void unregisterNetworkReceiver() {
        if (receiver != null) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered; the exception is caught and the field is cleared either way.
            try {
                getContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver = null;
        }
    }

    /**
     * 监听网络情况的 Receiver 类
     */
    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // When offline, the whole widget is made visible, the detail button is forced
                // visible even if a caller hid it, and the hint is reset to the no-network string.
                // When online, GONE collapses the widget so it takes no layout space.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    LogUtil.log("NetworkHintWidget", "无网络");
                    setVisibility(View.VISIBLE);
                    setDetailBtnVisibility(View.VISIBLE);
                    setHintText(context.getString(R.string.no_network_tip));
                } else {
                    LogUtil.log("NetworkHintWidget", "有网络");
                    setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
