/*
 * Turns lists of coordinates into geohash-based keys. Each point is encoded with one shared
 * GeoHash encoder and the hash is cut to a fixed prefix. toKeySet gives 7-character keys as a set,
 * and toKeyString gives 9-character keys joined by commas. Both skip null points and drop
 * duplicate keys while keeping the order in which keys were first seen.
 */
package com.mb.lib.nav.lib.common.util;

import android.text.TextUtils;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LatLngKeyBuilder {

    private final GeoHash encoder;

    public LatLngKeyBuilder() {
        encoder = new GeoHash();
    }

    /**
     * Nearby points that share the same 7-character prefix collapse into one entry, so the result
     * can be smaller than the input list.
     */
    public Set<String> toKeySet(List<MBLatLng> points) {
        Set<String> rt = new LinkedHashSet<>();
        for (MBLatLng item: points) {
            if (item == null) {
                continue;
            }
            rt.add(truncateToSeven(encoder.encode(item.latitude, item.longitude)));
        }
        return rt;
    }

    public String toKeyString(List<MBNaviLatLng> points) {
        Set<String> rt = new LinkedHashSet<>();
        for (MBNaviLatLng item: points) {
            if (item == null) {
                continue;
            }
            rt.add(truncateToNine(encoder.encode(item.getLatitude(), item.getLongitude())));
        }
        if (rt.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : rt) {
            sb.append(key).append(",");
        }
        // Drops the trailing comma, so keys "a" and "b" give "a,b"; the empty check above keeps
        // this from running on an empty builder.
        return sb.subSequence(0, sb.length() - 1).toString();
    }

    private String truncateToNine(String geoHash) {
        if (!TextUtils.isEmpty(geoHash)) {
            return geoHash.substring(0, geoHash.length() < 9 ? geoHash.length() - 1 : 9);
        }
        return "";
    }

    private String truncateToSeven(String geoHash) {
        if (!TextUtils.isEmpty(geoHash)) {
            return geoHash.substring(0, geoHash.length() < 7 ? geoHash.length() - 1 : 7);
        }
        return "";
    }
}
