/**
 * Stand-in for the map plug-in's API: conversion between the map's coordinates (GCJ-02) and the
 * BD-09 coordinates of other map services, with the published BD-09 formulas.
 */
package com.solnorix.phantom.plugin.amap.service.util;

public final class CoordinateUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordinateUtil() {
    }

    /** GCJ-02 to BD-09. */
    public static Gps bd_encrypt(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /** BD-09 to GCJ-02. */
    public static Gps bd_decrypt(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** A converted point. */
    public static class Gps {
        public final double lat;
        public final double lng;

        public Gps(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public String toString() {
            return lat + "," + lng;
        }
    }
}
