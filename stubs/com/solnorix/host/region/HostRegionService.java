/** Stand-in for the host's region service (Phantom service "RegionService"): looks regions up in the table that DeviceSettings holds. */
package com.solnorix.host.region;

import android.text.TextUtils;

import com.solnorix.host.DeviceSettings;
import com.solnorix.phantom.communication.PhantomService;
import com.solnorix.phantom.communication.RemoteMethod;

/**
 * The host's region lookups as the plug-in reaches them through
 * {@code CommunicationServiceManager.getService("RegionService", RegionService.class)} (the
 * plug-in's own interface; its calls arrive here by method name). The regions are those added with
 * {@link DeviceSettings#addRegion}; there are none by default. A name matches a region's name
 * either exactly or without its administrative suffix (省, 市, 区, 县, ...), so "上海" finds "上海市".
 */
@PhantomService(name = "RegionService", version = 1)
public class HostRegionService {

    private static final String[] SUFFIXES = {"特别行政区", "自治区", "自治州", "地区", "省", "市", "区", "县", "盟"};

    public HostRegionService() {
    }

    /** The region named fullName, or null. */
    @RemoteMethod(name = "getRegion")
    public Region getRegion(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return null;
        }
        String wanted = fullName.trim();
        for (DeviceSettings.RegionEntry entry : DeviceSettings.getRegions()) {
            if (wanted.equals(entry.name)) {
                return toRegion(entry);
            }
        }
        String shortWanted = shortName(wanted);
        for (DeviceSettings.RegionEntry entry : DeviceSettings.getRegions()) {
            if (shortWanted.equals(shortName(entry.name))) {
                return toRegion(entry);
            }
        }
        return null;
    }

    /**
     * The city named in an address or place text: the city whose name (or short name) occurs in it,
     * the longest such name first; else the city of a district named in it; else null.
     */
    @RemoteMethod(name = "extractCity")
    public Region extractCity(String originalName) {
        if (TextUtils.isEmpty(originalName)) {
            return null;
        }
        DeviceSettings.RegionEntry city = longestContained(originalName, DeviceSettings.LEVEL_CITY);
        if (city != null) {
            return toRegion(city);
        }
        DeviceSettings.RegionEntry district = longestContained(originalName, DeviceSettings.LEVEL_DISTRICT);
        if (district != null) {
            for (DeviceSettings.RegionEntry entry : DeviceSettings.getRegions()) {
                if (entry.id == district.parentId && entry.level == DeviceSettings.LEVEL_CITY) {
                    return toRegion(entry);
                }
            }
        }
        return null;
    }

    private static DeviceSettings.RegionEntry longestContained(String text, int level) {
        DeviceSettings.RegionEntry best = null;
        int bestLength = 0;
        for (DeviceSettings.RegionEntry entry : DeviceSettings.getRegions()) {
            if (entry.level != level || TextUtils.isEmpty(entry.name)) {
                continue;
            }
            String name = text.contains(entry.name) ? entry.name : shortName(entry.name);
            if (text.contains(name) && name.length() > bestLength) {
                best = entry;
                bestLength = name.length();
            }
        }
        return best;
    }

    /** The name without its administrative suffix when at least two characters remain. */
    private static String shortName(String name) {
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix) && name.length() - suffix.length() >= 2) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    private static Region toRegion(DeviceSettings.RegionEntry entry) {
        return new Region(entry.id, entry.name);
    }
}
