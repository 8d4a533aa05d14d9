/*
 * Persists and evaluates the conditions for offering to resume an earlier navigation. saveLimit
 * stores a time threshold and a distance threshold in the "resume_limit" preferences.
 * getResumeLimit and getNavData rebuild the limits and the last navigation record from
 * preferences, and shouldResume combines both with the current position. getNavData returns null
 * until both of its preference strings are present, and clearNavData empties them so later reads
 * return null. Every exit path closes the AppMethodBeat.i call with the matching AppMethodBeat.o
 * id.
 */
package com.solnorix.phantom.plugin.amap.resume;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.base.util.ext.StringParseExtKt;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.resume.modle.ResumeLimit;
import com.solnorix.phantom.plugin.amap.resume.modle.ResumeNaviData;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.utils.AppContext;

import org.json.JSONObject;

public class ResumeHelper {
    /**
     * A null argument leaves the stored limits untouched.
     */
    public static void saveLimit(PgcSettingResponse.ResumeLimitTime time) {
        AppMethodBeat.i(518328);
        if (time == null) {
            AppMethodBeat.o(518328);
            return;
        }
        PreferenceStore.put(AppContext.getContext(), "resume_limit", "limit_time", time.resumeLimitTime);
        PreferenceStore.put(AppContext.getContext(), "resume_limit", "limit_distance", time.resumeLimitDistance);
        AppMethodBeat.o(518328);
    }

    public static ResumeLimit getResumeLimit() {
        AppMethodBeat.i(518329);
        String limitTime = PreferenceStore.getString(AppContext.getContext(), "resume_limit", "limit_time", "");
        String limitDistance = PreferenceStore.getString(AppContext.getContext(), "resume_limit", "limit_distance", "");
        // Both values must be present; if either is empty the method returns null and shouldResume
        // reports false.
        if (!TextUtils.isEmpty(limitTime) && !TextUtils.isEmpty(limitDistance)) {
            int time = StringParseExtKt.parseIntSafe(limitTime);
            int distance = StringParseExtKt.parseIntSafe(limitDistance);
            ResumeLimit limit = new ResumeLimit(time, distance);
            AppMethodBeat.o(518329);
            return limit;
        }
        AppMethodBeat.o(518329);
        return null;
    }

    public static ResumeNaviData getNavData() {
        AppMethodBeat.i(518330);
        String navuserInfo = PreferenceStore.getString(AppContext.getContext(), "map_sp_endnav", "map_sp_nav_info", "");
        String navuserTime = PreferenceStore.getString(AppContext.getContext(), "map_sp_endnav", "map_sp_nav_time", "");
        if (!TextUtils.isEmpty(navuserInfo) && !TextUtils.isEmpty(navuserTime)) {
            // The record comes from the info JSON, and its endTime is then replaced by the
            // "endTime" field of the separate time JSON; if that parse fails the exception is
            // dropped and the Gson value stays.
            ResumeNaviData navuserData1 = (ResumeNaviData) new Gson().fromJson(navuserInfo, ResumeNaviData.class);
            try {
                JSONObject object = new JSONObject(navuserTime);
                navuserData1.endTime = object.getLong("endTime");
            } catch (Exception e) {
            }
            AppMethodBeat.o(518330);
            return navuserData1;
        }
        AppMethodBeat.o(518330);
        return null;
    }

    public static void clearNavData() {
        AppMethodBeat.i(518331);
        PreferenceStore.put(AppContext.getContext(), "map_sp_endnav", "map_sp_nav_info", "");
        PreferenceStore.put(AppContext.getContext(), "map_sp_endnav", "map_sp_nav_time", "");
        AppMethodBeat.o(518331);
    }

    public static boolean shouldResume(MBLatLng currentLatLng) {
        AppMethodBeat.i(518332);
        ResumeLimit limit = getResumeLimit();
        ResumeNaviData data = getNavData();
        String str = "config: " + limit + " data:" + data;
        if (limit != null && data != null && data.checkDataValid()) {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - data.endTime;
            // Stored minutes become milliseconds, e.g. 30 gives 1,800,000; an end older than that
            // returns false.
            int limitTime = limit.limitTime * 60 * 1000;
            if (time >= limitTime) {
                AppMethodBeat.o(518332);
                return false;
            }
            if (currentLatLng == null) {
                AppMethodBeat.o(518332);
                return false;
            }
            // The stored coordinate strings are parsed to doubles and measured against the current
            // position. With limitDistance 5 the threshold is 5000, and the result is true only
            // when that distance is at least the threshold after the time check has passed.
            float dis = MapFacade.getMapUtil2().calculateLineDistance(currentLatLng,
                    new MBLatLng(StringParseExtKt.parseDoubleSafe(data.latitude), StringParseExtKt.parseDoubleSafe(data.longitude)));
            int limitDis = limit.limitDistance * 1000;
            boolean result = Math.abs(dis) >= limitDis;
            AppMethodBeat.o(518332);
            return result;
        }
        AppMethodBeat.o(518332);
        return false;
    }
}
