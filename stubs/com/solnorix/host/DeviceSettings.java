/** Stand-in settings of the host and device (group "device"): what the host app, the user and the sensors would give. */
package com.solnorix.host;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.account.AccountStateReceiver;
import com.lorvonix.lib.location.service.LocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings that the device, platform and host stand-ins read (location, voice input, user
 * session and profile, environment, A/B values, config-center values and the host's region table).
 * A test or the start command sets them with the static setters; {@link #reset()} brings back the
 * start state: no location fix, no recognised speech, not logged in, environment "release", no A/B
 * or config values (the callers' defaults apply), no regions.
 */
public final class DeviceSettings {

    /** Environment names that the callers tell apart. */
    public static final String ENV_RELEASE = "release";
    public static final String ENV_QA = "qa";
    public static final String ENV_DEV = "dev";

    private static volatile LocationInfo location;
    private static volatile String voiceText;
    private static volatile String sessionJson;
    private static volatile String userProfileJson;
    private static volatile String environment = ENV_RELEASE;
    private static final Map<String, Integer> abTestValues = new ConcurrentHashMap<>();
    private static final Map<String, String> configValues = new ConcurrentHashMap<>();
    private static final List<RegionEntry> regions = new CopyOnWriteArrayList<>();

    /** Region levels of the host's region table. */
    public static final int LEVEL_PROVINCE = 1;
    public static final int LEVEL_CITY = 2;
    public static final int LEVEL_DISTRICT = 3;

    /** One entry of the host's region table. */
    public static final class RegionEntry {
        public final long id;
        public final String name;
        public final int level;
        public final long parentId;

        RegionEntry(long id, String name, int level, long parentId) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.parentId = parentId;
        }
    }

    private DeviceSettings() {
    }

    /** Back to the start state; a logged-in session ends as a logout. */
    public static void reset() {
        location = null;
        voiceText = null;
        setSessionJson(null);
        userProfileJson = null;
        environment = ENV_RELEASE;
        abTestValues.clear();
        configValues.clear();
        regions.clear();
    }

    // location

    /** The fix that the location stand-ins report from now on. */
    public static void setLocation(double latitude, double longitude) {
        location = new LocationInfo(latitude, longitude);
    }

    /** No fix: location requests report null. */
    public static void clearLocation() {
        location = null;
    }

    /** The current fix, or null when none is set. */
    public static LocationInfo getLocation() {
        return location;
    }

    // voice input

    /** The words the voice widget recognises; null or "" means nothing was heard. */
    public static void setVoiceText(String text) {
        voiceText = text;
    }

    public static String getVoiceText() {
        return voiceText;
    }

    // user session and profile

    /**
     * The host's session as JSON (for example {"sid":1001,"st":"token"}); null or "" means no
     * session. A change between logged in and logged out is told to the registered
     * {@link AccountStateReceiver}s.
     */
    public static void setSessionJson(String json) {
        boolean wasLoggedIn = isLoggedIn();
        sessionJson = TextUtils.isEmpty(json) ? null : json;
        boolean loggedIn = isLoggedIn();
        if (loggedIn != wasLoggedIn) {
            if (loggedIn) {
                AccountStateReceiver.dispatchLogin(AccountStateReceiver.REASON_SESSION_CHANGED);
            } else {
                AccountStateReceiver.dispatchLogout(AccountStateReceiver.REASON_SESSION_CHANGED);
            }
        }
    }

    public static String getSessionJson() {
        return sessionJson;
    }

    /** The host's user profile as JSON (fields of UserProfileV2, e.g. {"ymmUid":"42","name":"..."}). */
    public static void setUserProfileJson(String json) {
        userProfileJson = TextUtils.isEmpty(json) ? null : json;
    }

    public static String getUserProfileJson() {
        return userProfileJson;
    }

    /** Logged in when the session has a positive "sid" and a non-empty "st". */
    public static boolean isLoggedIn() {
        String json = sessionJson;
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return false;
            }
            JsonObject session = element.getAsJsonObject();
            JsonElement sid = session.get("sid");
            JsonElement st = session.get("st");
            return sid != null && sid.isJsonPrimitive() && sid.getAsLong() > 0
                    && st != null && st.isJsonPrimitive() && !TextUtils.isEmpty(st.getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    // environment

    /** "release", "qa" or "dev". */
    public static void setEnvironment(String env) {
        environment = TextUtils.isEmpty(env) ? ENV_RELEASE : env;
    }

    public static String getEnvironment() {
        return environment;
    }

    // A/B values and config-center values

    public static void setAbTestValue(String key, int value) {
        abTestValues.put(key, value);
    }

    /** The value set for key, or null when none is set. */
    public static Integer getAbTestValue(String key) {
        return key == null ? null : abTestValues.get(key);
    }

    public static void setConfig(String group, String key, String value) {
        String name = configName(group, key);
        if (value == null) {
            configValues.remove(name);
        } else {
            configValues.put(name, value);
        }
    }

    /** The value set for group and key, or null when none is set. */
    public static String getConfig(String group, String key) {
        return configValues.get(configName(group, key));
    }

    private static String configName(String group, String key) {
        return group + "/" + key;
    }

    // region table

    /** Adds a region (level LEVEL_PROVINCE, LEVEL_CITY or LEVEL_DISTRICT; parentId 0 for none). */
    public static void addRegion(long id, String name, int level, long parentId) {
        regions.add(new RegionEntry(id, name, level, parentId));
    }

    public static List<RegionEntry> getRegions() {
        return new ArrayList<>(regions);
    }
}
