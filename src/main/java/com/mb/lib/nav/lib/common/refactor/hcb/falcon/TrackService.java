/*
 * Track-session contract used by FalconController and implemented by FalconService; results come
 * back later through StatusCallback.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconParam;

public interface TrackService {

    FalconParam getParam();

    void addTrack(StatusCallback<Long> callback);

    void startGather(long trackId, StatusCallback<String> callback);

    void stopGather(StatusCallback<Void> callback);

    void startTrack();

    void stopTrack(StatusCallback callback);

    void setCallback(StatusCallback<Void> callback);
}
