/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the track service client.
 * Terminals and tracks are kept in memory (in the service's {@link Store}); terminal and track ids
 * are handed out in order from 1. While gathering, every device location and every position of
 * the car during guidance is added to the active track with its time.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.os.Handler;
import android.os.Looper;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTerminalRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTrackRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBDistanceRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalResponse;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTrackRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTrackResponse;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBTrackParam;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBTrackClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every answer reaches its listener later, on the main thread through a Handler on the main
 * looper, and is posted only after the lock on the shared Store is released. Gathering needs an
 * active track: startTrack sets one, or startGather takes the track last set by setTrackId or
 * started here. The gather and pack intervals, cache size and location mode are only stored. Query
 * times may be given in seconds or milliseconds, and an end time of zero or less means no end.
 */
final class TrackClientStandIn implements IMBTrackClient {
    static final int ERROR_TERMINAL_EXISTS = 20009;
    static final int ERROR_NO_TERMINAL = 20010;
    static final int ERROR_NO_TRACK = 20011;
    static final int ERROR_NOT_TRACKING = 20012;

    /** Terminals and tracks of all clients of one service. */
    static final class Store {
        long nextTerminalId = 1;
        long nextTrackId = 1;
        /** serviceId -> terminal name -> terminal id. */
        final Map<Long, Map<String, Long>> terminals = new LinkedHashMap<>();
        final Map<Long, Track> tracks = new LinkedHashMap<>();
        /** The track being recorded (null when none) and whether points are gathered into it. */
        Track active;
        boolean gathering;

        synchronized void addPoint(double lat, double lng) {
            if (active != null && gathering) {
                active.times.add(System.currentTimeMillis());
                active.latLngs.add(new MBLatLng(lat, lng));
            }
        }
    }

    /** A track: its ids and its points with their times (ms). */
    static final class Track {
        final long serviceId;
        final long terminalId;
        final long trackId;
        final List<Long> times = new ArrayList<>();
        final List<MBLatLng> latLngs = new ArrayList<>();

        Track(long serviceId, long terminalId, long trackId) {
            this.serviceId = serviceId;
            this.terminalId = terminalId;
            this.trackId = trackId;
        }

        List<MBLatLng> between(long start, long end) {
            List<MBLatLng> out = new ArrayList<>();
            for (int i = 0; i < latLngs.size(); i++) {
                long t = times.get(i);
                if (t >= start && t <= end) {
                    out.add(latLngs.get(i));
                }
            }
            return out;
        }
    }

    private final Store store;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private int packInterval = 30;
    private int cacheSize = 50;
    private int locationMode;
    private long trackId;

    TrackClientStandIn(Store store) {
        this.store = store;
    }

    @Override
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    @Override
    public void setCacheSize(int sizeMb) {
        this.cacheSize = sizeMb;
    }

    @Override
    public void setLocationMode(int mode) {
        this.locationMode = mode;
    }

    @Override
    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    @Override
    public void queryTerminal(MBQueryTerminalRequest request, OnMBQueryTerminalListener listener) {
        long tid;
        synchronized (store) {
            Map<String, Long> names = store.terminals.get(request.serviceId);
            Long found = names == null ? null : names.get(request.terminalName);
            tid = found == null ? 0 : found;
        }
        post(() -> listener.onQuerySuccess(new MBQueryTerminalResponse(tid)));
    }

    @Override
    public void addTerminal(MBAddTerminalRequest request, OnMBAddTerminalListener listener) {
        long tid;
        synchronized (store) {
            Map<String, Long> names = store.terminals.get(request.serviceId);
            if (names == null) {
                names = new LinkedHashMap<>();
                store.terminals.put(request.serviceId, names);
            }
            if (names.containsKey(request.terminalName)) {
                tid = -1;
            } else {
                tid = store.nextTerminalId++;
                names.put(request.terminalName, tid);
            }
        }
        if (tid < 0) {
            post(() -> listener.onQueryFail(ERROR_TERMINAL_EXISTS, "终端已存在"));
        } else {
            post(() -> listener.onQuerySuccess(tid));
        }
    }

    @Override
    public void addTrack(MBAddTrackRequest request, OnMBAddTrackListener listener) {
        long trid;
        synchronized (store) {
            if (!hasTerminal(request.serviceId, request.terminalId)) {
                trid = -1;
            } else {
                trid = store.nextTrackId++;
                store.tracks.put(trid, new Track(request.serviceId, request.terminalId, trid));
            }
        }
        if (trid < 0) {
            post(() -> listener.onQueryFail(ERROR_NO_TERMINAL, "终端不存在"));
        } else {
            post(() -> listener.onQuerySuccess(trid));
        }
    }

    @Override
    public void startTrack(MBTrackParam param, OnMBTrackLifecycleListener listener) {
        boolean ok;
        synchronized (store) {
            long id = param.getTrackId() != 0 ? param.getTrackId() : trackId;
            Track track = store.tracks.get(id);
            ok = track != null && track.serviceId == param.serviceId && track.terminalId == param.terminalId;
            if (ok) {
                store.active = track;
                trackId = id;
            }
        }
        boolean result = ok;
        post(() -> listener.callback(result, result ? 0 : ERROR_NO_TRACK, result ? "轨迹服务已启动" : "轨迹不存在"));
    }

    @Override
    public void stopTrack(MBTrackParam param, OnMBTrackLifecycleListener listener) {
        boolean ok;
        synchronized (store) {
            ok = store.active != null && store.active.serviceId == param.serviceId
                    && store.active.terminalId == param.terminalId;
            if (ok) {
                store.active = null;
                store.gathering = false;
            }
        }
        boolean result = ok;
        post(() -> listener.callback(result, result ? 0 : ERROR_NOT_TRACKING, result ? "轨迹服务已停止" : "轨迹服务未启动"));
    }

    @Override
    public void startGather(OnMBTrackLifecycleListener listener) {
        boolean ok;
        synchronized (store) {
            if (store.active == null && trackId != 0) {
                store.active = store.tracks.get(trackId);
            }
            ok = store.active != null;
            store.gathering = ok;
        }
        if (ok && MapStandInSettings.isLocationAvailable()) {
            store.addPoint(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        }
        boolean result = ok;
        post(() -> listener.callback(result, result ? 0 : ERROR_NOT_TRACKING, result ? "开始采集" : "轨迹服务未启动"));
    }

    @Override
    public void stopGather(OnMBTrackLifecycleListener listener) {
        boolean ok;
        synchronized (store) {
            ok = store.gathering;
            store.gathering = false;
        }
        boolean result = ok;
        post(() -> listener.callback(result, result ? 0 : ERROR_NOT_TRACKING, result ? "停止采集" : "未在采集"));
    }

    @Override
    public void queryDistance(MBDistanceRequest request, OnMBQueryDistanceListener listener) {
        Double distance;
        synchronized (store) {
            Track track = store.tracks.get(request.trackId);
            distance = track == null || track.terminalId != request.terminalId ? null
                    : Geo.length(track.between(millis(request.startTime), endMillis(request.endTime)));
        }
        if (distance == null) {
            post(() -> listener.onQueryFail(ERROR_NO_TRACK, "轨迹不存在"));
        } else {
            post(() -> listener.onQuerySuccess(distance));
        }
    }

    @Override
    public void queryTerminalTrack(MBQueryTrackRequest request, OnMBQueryTerminalTrackListener listener) {
        MBQueryTrackResponse response = new MBQueryTrackResponse();
        boolean known;
        synchronized (store) {
            known = hasTerminal(request.serviceId, request.terminalId);
            List<Track> found = new ArrayList<>();
            for (Track t : store.tracks.values()) {
                if (t.terminalId == request.terminalId && (request.trackId <= 0 || t.trackId == request.trackId)) {
                    found.add(t);
                }
            }
            int size = request.pageSize > 0 ? request.pageSize : found.size();
            int from = Math.max(0, (Math.max(1, request.page) - 1) * size);
            for (int i = from; i < found.size() && i < from + size; i++) {
                Track t = found.get(i);
                List<MBLatLng> points = t.between(millis(request.startTime), endMillis(request.endTime));
                response.getTracks().add(new MBQueryTrackResponse.Track(t.trackId, points, Geo.length(points)));
            }
        }
        if (!known) {
            post(() -> listener.onQueryFail(ERROR_NO_TERMINAL, "终端不存在"));
        } else {
            post(() -> listener.onQuerySuccess(response));
        }
    }

    private boolean hasTerminal(long serviceId, long terminalId) {
        Map<String, Long> names = store.terminals.get(serviceId);
        return names != null && names.containsValue(terminalId);
    }

    /** Times given in seconds are taken as such. */
    private static long millis(long time) {
        return time > 0 && time < 100_000_000_000L ? time * 1000 : time;
    }

    private static long endMillis(long time) {
        return time <= 0 ? Long.MAX_VALUE : millis(time);
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
