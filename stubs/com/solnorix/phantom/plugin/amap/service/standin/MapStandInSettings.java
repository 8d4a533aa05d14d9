/**
 * Settings of the stand-in for the map plug-in ({@link MapServiceStandIn}), set by a test or the
 * start command: the device location, route speeds, tolls and traffic lights per kilometre, the
 * simulation tick, a forced route-planning failure, the places file and the device id.
 * <p>
 * The start command can pass them as system properties (read once, on first use):
 * {@code map.standin.location=lat,lng}, {@code map.standin.speedKmh}, {@code map.standin.highwaySpeedKmh},
 * {@code map.standin.tollYuanPerKm}, {@code map.standin.lightsPerKm}, {@code map.standin.tickMillis},
 * {@code map.standin.placesFile}, {@code map.standin.deviceId}.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapStandInSettings {
    /** Told when the device location changes. */
    public interface LocationListener {
        void onLocationChanged(double latitude, double longitude);
    }

    /** Held weakly, so engines and views of services no longer used go away. */
    private static final List<WeakReference<LocationListener>> LISTENERS = new CopyOnWriteArrayList<>();

    private static boolean locationAvailable;
    private static double latitude;
    private static double longitude;
    private static float accuracy;
    private static int speedKmh;
    private static int highwaySpeedKmh;
    private static double tollYuanPerKm;
    private static double lightsPerKm;
    private static long tickMillis;
    private static int routeFailureCode;
    private static String placesFile;
    private static String deviceId;

    static {
        reset();
    }

    private MapStandInSettings() {
    }

    /** Back to the defaults: located at 39.9087,116.3975 (Beijing), 60 km/h everywhere, no tolls, no lights, 1 s tick. */
    public static synchronized void reset() {
        locationAvailable = true;
        latitude = 39.9087;
        longitude = 116.3975;
        accuracy = 10f;
        speedKmh = 60;
        highwaySpeedKmh = 60;
        tollYuanPerKm = 0;
        lightsPerKm = 0;
        tickMillis = 1000;
        routeFailureCode = 0;
        placesFile = null;
        deviceId = "standin-device-0001";
        readSystemProperties();
    }

    private static void readSystemProperties() {
        String loc = System.getProperty("map.standin.location");
        if (loc != null && loc.contains(",")) {
            String[] parts = loc.split(",");
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        }
        speedKmh = Integer.getInteger("map.standin.speedKmh", speedKmh);
        highwaySpeedKmh = Integer.getInteger("map.standin.highwaySpeedKmh", highwaySpeedKmh);
        String toll = System.getProperty("map.standin.tollYuanPerKm");
        if (toll != null) {
            tollYuanPerKm = Double.parseDouble(toll);
        }
        String lights = System.getProperty("map.standin.lightsPerKm");
        if (lights != null) {
            lightsPerKm = Double.parseDouble(lights);
        }
        tickMillis = Long.getLong("map.standin.tickMillis", tickMillis);
        placesFile = System.getProperty("map.standin.placesFile", placesFile);
        deviceId = System.getProperty("map.standin.deviceId", deviceId);
    }

    /** Sets the device location (a fix becomes available) and tells the listeners. */
    public static void setLocation(double lat, double lng) {
        synchronized (MapStandInSettings.class) {
            latitude = lat;
            longitude = lng;
            locationAvailable = true;
        }
        for (WeakReference<LocationListener> ref : LISTENERS) {
            LocationListener l = ref.get();
            if (l == null) {
                LISTENERS.remove(ref);
            } else {
                l.onLocationChanged(lat, lng);
            }
        }
    }

    /** With false, location requests fail (no fix). */
    public static synchronized void setLocationAvailable(boolean available) {
        locationAvailable = available;
    }

    public static synchronized boolean isLocationAvailable() {
        return locationAvailable;
    }

    public static synchronized double getLatitude() {
        return latitude;
    }

    public static synchronized double getLongitude() {
        return longitude;
    }

    public static synchronized float getAccuracy() {
        return accuracy;
    }

    public static synchronized void setAccuracy(float metres) {
        accuracy = metres;
    }

    /** Speed on ordinary roads, used for route times and simulated driving. */
    public static synchronized int getSpeedKmh() {
        return speedKmh;
    }

    public static synchronized void setSpeedKmh(int kmh) {
        speedKmh = kmh;
    }

    /** Speed on the highway route. */
    public static synchronized int getHighwaySpeedKmh() {
        return highwaySpeedKmh;
    }

    public static synchronized void setHighwaySpeedKmh(int kmh) {
        highwaySpeedKmh = kmh;
    }

    /** Toll of the highway route per kilometre (yuan); 0 means no tolls. */
    public static synchronized double getTollYuanPerKm() {
        return tollYuanPerKm;
    }

    public static synchronized void setTollYuanPerKm(double yuan) {
        tollYuanPerKm = yuan;
    }

    /** Traffic lights per kilometre on ordinary roads; 0 means none. */
    public static synchronized double getLightsPerKm() {
        return lightsPerKm;
    }

    public static synchronized void setLightsPerKm(double lights) {
        lightsPerKm = lights;
    }

    /** Period of the simulated-driving timer. */
    public static synchronized long getTickMillis() {
        return tickMillis;
    }

    public static synchronized void setTickMillis(long millis) {
        tickMillis = millis;
    }

    /** When not 0, every route calculation fails with this error code. */
    public static synchronized int getRouteFailureCode() {
        return routeFailureCode;
    }

    public static synchronized void setRouteFailureCode(int code) {
        routeFailureCode = code;
    }

    /** A places file to use instead of the one shipped beside this class (null for that one). */
    public static synchronized String getPlacesFile() {
        return placesFile;
    }

    public static synchronized void setPlacesFile(String path) {
        placesFile = path;
        Places.reload();
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static synchronized void setDeviceId(String id) {
        deviceId = id;
    }

    static void addLocationListener(LocationListener listener) {
        for (WeakReference<LocationListener> ref : LISTENERS) {
            if (ref.get() == listener) {
                return;
            }
        }
        LISTENERS.add(new WeakReference<>(listener));
    }

    static void removeLocationListener(LocationListener listener) {
        for (WeakReference<LocationListener> ref : LISTENERS) {
            if (ref.get() == null || ref.get() == listener) {
                LISTENERS.remove(ref);
            }
        }
    }
}
