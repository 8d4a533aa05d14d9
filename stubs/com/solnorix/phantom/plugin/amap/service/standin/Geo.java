/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the geometry it needs, with
 * the published formulas: great-circle distance (haversine), points along a great circle,
 * nearest point on a polyline, polygon area on the sphere and the Web Mercator projection.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.ArrayList;
import java.util.List;

final class Geo {
    /** Mean earth radius in metres. */
    static final double EARTH_RADIUS = 6371008.8;
    /** Web Mercator: metres per pixel at zoom 0 on the equator, for 256-pixel tiles. */
    private static final double MERCATOR_M_PER_PX = 2 * Math.PI * 6378137.0 / 256.0;

    private Geo() {
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double distance(MBLatLng a, MBLatLng b) {
        return distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    static double length(List<MBLatLng> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            sum += distance(points.get(i - 1), points.get(i));
        }
        return sum;
    }

    /** The point at fraction f (0..1) of the great circle from a to b. */
    static MBLatLng interpolate(MBLatLng a, MBLatLng b, double f) {
        double p1 = Math.toRadians(a.latitude), l1 = Math.toRadians(a.longitude);
        double p2 = Math.toRadians(b.latitude), l2 = Math.toRadians(b.longitude);
        double d = distance(a, b) / EARTH_RADIUS;
        if (d < 1e-12) {
            return new MBLatLng(a.latitude, a.longitude);
        }
        double sa = Math.sin((1 - f) * d) / Math.sin(d);
        double sb = Math.sin(f * d) / Math.sin(d);
        double x = sa * Math.cos(p1) * Math.cos(l1) + sb * Math.cos(p2) * Math.cos(l2);
        double y = sa * Math.cos(p1) * Math.sin(l1) + sb * Math.cos(p2) * Math.sin(l2);
        double z = sa * Math.sin(p1) + sb * Math.sin(p2);
        return new MBLatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x)));
    }

    /** Points from a to b (both included) no further apart than maxStep metres. */
    static List<MBLatLng> densify(MBLatLng a, MBLatLng b, double maxStep) {
        int n = Math.max(1, (int) Math.ceil(distance(a, b) / maxStep));
        List<MBLatLng> out = new ArrayList<>(n + 1);
        for (int i = 0; i <= n; i++) {
            out.add(i == 0 ? a : i == n ? b : interpolate(a, b, i / (double) n));
        }
        return out;
    }

    /** Initial bearing from a to b, degrees clockwise from north. */
    static float bearing(MBLatLng a, MBLatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dl = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * Nearest point to p on the segment a-b, in a local equirectangular projection around p
     * (exact enough for the short segments of a route); result[0..1] = lat, lng, result[2] = the
     * fraction along the segment.
     */
    static double[] nearestOnSegment(MBLatLng a, MBLatLng b, MBLatLng p) {
        double k = Math.cos(Math.toRadians(p.latitude));
        double ax = (a.longitude - p.longitude) * k, ay = a.latitude - p.latitude;
        double bx = (b.longitude - p.longitude) * k, by = b.latitude - p.latitude;
        double dx = bx - ax, dy = by - ay;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
        return new double[]{a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude), t};
    }

    /** Area of a polygon on the sphere in square metres (spherical excess of the ring, summed by edges). */
    static double area(List<MBLatLng> ring) {
        int n = ring.size();
        if (n < 3) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            MBLatLng p1 = ring.get(i);
            MBLatLng p2 = ring.get((i + 1) % n);
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return Math.abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2.0);
    }

    /** Web Mercator metres per pixel at a latitude and zoom level. */
    static double metresPerPixel(double latitude, double zoom) {
        return MERCATOR_M_PER_PX * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom);
    }

    /** World pixel x of a longitude at a zoom level (Web Mercator, 256-pixel tiles). */
    static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom);
    }

    /** World pixel y of a latitude at a zoom level. */
    static double worldY(double latitude, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256.0 * Math.pow(2, zoom);
    }

    static double longitudeOf(double worldX, double zoom) {
        return worldX / (256.0 * Math.pow(2, zoom)) * 360.0 - 180.0;
    }

    static double latitudeOf(double worldY, double zoom) {
        double n = Math.PI - 2 * Math.PI * worldY / (256.0 * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
