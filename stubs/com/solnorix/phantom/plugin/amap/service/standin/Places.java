/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the places of the data file
 * {@code places.tsv} shipped beside this class (or the file the settings name). Reverse geocoding
 * answers with the nearest place; POI search filters the places by keyword, city and distance.
 * The file is read from the class path, else from {@code stubs/<this package>/places.tsv} under
 * the working directory.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {
    static final String RESOURCE = "com/solnorix/phantom/plugin/amap/service/standin/places.tsv";

    /** One line of the file. */
    public static final class Place {
        public final String name;
        public final String typeCode;
        public final String typeDes;
        public final MBLatLng latLng;
        public final String address;
        final String province;
        final String city;
        final String cityCode;
        final String district;
        final String adCode;

        Place(String[] f) {
            name = f[0];
            typeCode = f[1];
            typeDes = f[2];
            latLng = new MBLatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
            address = f[5];
            province = f[6];
            city = f[7];
            cityCode = f[8];
            district = f[9];
            adCode = f[10];
        }

        /** Full address text, e.g. "北京市东城区东长安街天安门广场". */
        public String formatAddress() {
            String prefix = province.equals(city) ? province : province + city;
            return prefix + district + address + name;
        }
    }

    private static List<Place> places;

    private Places() {
    }

    static synchronized void reload() {
        places = null;
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    private static List<Place> load() {
        List<Place> out = new ArrayList<>();
        try (InputStream in = open()) {
            if (in == null) {
                return out;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                if (f.length >= 11) {
                    out.add(new Place(f));
                }
            }
        } catch (IOException | RuntimeException e) {
            android.util.Log.w("MapServiceStandIn", "places file unreadable: " + e);
        }
        return Collections.unmodifiableList(out);
    }

    private static InputStream open() throws IOException {
        String path = MapStandInSettings.getPlacesFile();
        if (path != null) {
            return new FileInputStream(path);
        }
        InputStream in = Places.class.getClassLoader() == null ? null
                : Places.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in != null) {
            return in;
        }
        File file = new File("stubs/" + RESOURCE);
        return file.isFile() ? new FileInputStream(file) : null;
    }

    /** The place nearest to the point, or null when the file has none. */
    static Place nearest(double lat, double lng) {
        // Reverse geocoding in this stub gives the nearest place of the file however far away it
        // lies, unlike AMap's reverse geocoding service, which describes the address at the point
        // itself.
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = Geo.distance(lat, lng, p.latLng.latitude, p.latLng.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /**
     * Places whose name, address, type code or type text contains the keyword (all when it is
     * empty), in the city given by city code or ad code (any when empty), within maxDistance metres
     * of the centre (any distance when the centre is null); nearest first when there is a centre.
     */
    static List<Place> search(String keyword, String city, MBLatLng centre, double maxDistance) {
        // Unlike AMap's POI search, which queries the online service and returns results page by
        // page, this search scans only the places loaded from the file and returns every match at
        // once.
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (!key.isEmpty() && !(p.name.toLowerCase(Locale.ROOT).contains(key)
                    || p.address.toLowerCase(Locale.ROOT).contains(key)
                    || p.typeCode.toLowerCase(Locale.ROOT).contains(key)
                    || p.typeDes.contains(key))) {
                continue;
            }
            if (city != null && !city.isEmpty() && !city.equals(p.cityCode) && !city.equals(p.adCode)
                    && !(city.length() == 6 && city.endsWith("00") && p.adCode.startsWith(city.substring(0, 4)))) {
                continue;
            }
            if (centre != null && Geo.distance(centre, p.latLng) > maxDistance) {
                continue;
            }
            out.add(p);
        }
        if (centre != null) {
            Collections.sort(out, Comparator.comparingDouble(p -> Geo.distance(centre, p.latLng)));
        }
        return out;
    }
}
