/** Stand-in for the map plug-in's API: the tracks found by a track query, with their points. */
package com.solnorix.phantom.plugin.amap.service.bean.track;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.ArrayList;
import java.util.List;

public class MBQueryTrackResponse {
    private final List<Track> tracks = new ArrayList<>();

    public List<Track> getTracks() {
        return tracks;
    }

    public int getCount() {
        return tracks.size();
    }

    /** One track: its id, its points in time order and its length in metres. */
    public static class Track {
        public final long trackId;
        public final List<MBLatLng> points;
        public final double distance;

        public Track(long trackId, List<MBLatLng> points, double distance) {
            this.trackId = trackId;
            this.points = points;
            this.distance = distance;
        }
    }
}
