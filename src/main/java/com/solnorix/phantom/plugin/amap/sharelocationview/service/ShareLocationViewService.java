/*
 * Exposes the shared-location map view as a remotely callable service, registered under its name
 * at version 1. Each request builds a new view and logs the call through the inherited tracker.
 */
package com.solnorix.phantom.plugin.amap.sharelocationview.service;

import android.content.Context;
import android.view.View;

import com.mb.lib.nav.lib.common.frame.base.BaseTracker;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.communication.PhantomService;
import com.solnorix.phantom.communication.RemoteMethod;
import com.solnorix.phantom.plugin.amap.sharelocationview.ShareLocationMapView;

@PhantomService(name = "com.solnorix.phantom.plugin.amap/ShareLocationViewService", version = 1)
public class ShareLocationViewService extends BaseTracker {

    @RemoteMethod(name = "getShareLocationView")
    public View getShareLocationView(Context context, String latStr, String lonStr) {
        AppMethodBeat.i(519198);
        tracker("getShareLocationView()");
        ShareLocationMapView view = new ShareLocationMapView(context, latStr, lonStr);
        AppMethodBeat.o(519198);
        return view;
    }

    /**
     * Event type reported with each tracker call from this service.
     */
    @Override
    protected String getTrackerEventType() {
        return "ShareLocationViewService";
    }
}
