/*
 * Deprecated routing helpers that pass a jump message to the host router through
 * HostServiceBridge.routeTo.
 */
package com.solnorix.phantom.plugin.amap.base.osgi;

import android.text.TextUtils;

import com.solnorix.host.HostService;

@Deprecated
public class RouterUtil {
    public static void navigateTo(String jumpMsg) {
        RouterUtil.navigateTo(jumpMsg, (ResultCallback<Boolean>) null);
    }

    public static void navigateTo(String jumpMsg, ResultCallback<Boolean> callback) {
        // A null or empty message sends nothing to the host. The reply that arrives in onData is
        // ignored.
        if (!TextUtils.isEmpty(jumpMsg)) {
            HostServiceBridge.routeTo(jumpMsg, new HostService.Callback() {
                @Override
                public void onData(String s) {

                }
            });
        }
    }

}
