/**
 * Stand-in for the map plug-in's API: the track service client (terminals, tracks, gathering of
 * points, distance and track queries). The stand-in keeps terminals and tracks in memory.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTerminalRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTrackRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBDistanceRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalResponse;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTrackRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTrackResponse;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBTrackParam;

public interface IMBTrackClient {
    /** Seconds between gathered points and between uploads. */
    void setInterval(int gatherInterval, int packInterval);

    void setCacheSize(int sizeMb);

    void setLocationMode(int mode);

    void setTrackId(long trackId);

    void queryTerminal(MBQueryTerminalRequest request, OnMBQueryTerminalListener listener);

    void addTerminal(MBAddTerminalRequest request, OnMBAddTerminalListener listener);

    void addTrack(MBAddTrackRequest request, OnMBAddTrackListener listener);

    void startTrack(MBTrackParam param, OnMBTrackLifecycleListener listener);

    void stopTrack(MBTrackParam param, OnMBTrackLifecycleListener listener);

    void startGather(OnMBTrackLifecycleListener listener);

    void stopGather(OnMBTrackLifecycleListener listener);

    void queryDistance(MBDistanceRequest request, OnMBQueryDistanceListener listener);

    void queryTerminalTrack(MBQueryTrackRequest request, OnMBQueryTerminalTrackListener listener);

    interface OnMBTrackLifecycleListener {
        void callback(boolean success, int code, String message);
    }

    interface OnMBQueryTerminalListener {
        void onQuerySuccess(MBQueryTerminalResponse response);

        void onQueryFail(int errorCode, String errorMsg);
    }

    interface OnMBAddTerminalListener {
        void onQuerySuccess(long terminalId);

        void onQueryFail(int errorCode, String errorMsg);
    }

    interface OnMBAddTrackListener {
        void onQuerySuccess(long trackId);

        void onQueryFail(int errorCode, String errorMsg);
    }

    interface OnMBQueryDistanceListener {
        void onQuerySuccess(Double distance);

        void onQueryFail(int errorCode, String errorMsg);
    }

    interface OnMBQueryTerminalTrackListener {
        void onQuerySuccess(MBQueryTrackResponse response);

        void onQueryFail(int errorCode, String errorMsg);
    }
}
