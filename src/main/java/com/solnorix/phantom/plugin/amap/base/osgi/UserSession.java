/*
 * Turns HostServiceBridge replies into typed profile and session objects, giving null when the
 * bridged JSON is empty. It also stores whether the session is valid in preferences.
 */
package com.solnorix.phantom.plugin.amap.base.osgi;

import android.text.TextUtils;

import com.solnorix.plugincommons.auth.ResultSessionModel;
import com.solnorix.utils.AppContext;

public final class UserSession {
    public static UserProfileV2 getUserProfile() {
        String userProfileJson = HostServiceBridge.getUserProfileJson();
        UserProfileV2 user = null;
        if (!TextUtils.isEmpty(userProfileJson)) {
            user = com.solnorix.json.JsonHelper.getInstance().fromJson(userProfileJson, UserProfileV2.class);
        }
        return user;
    }

    public static ResultSessionModel getSession() {
        String resultSessionJson = HostServiceBridge.getSessionJson();
        ResultSessionModel resultSessionModel = null;
        if (!TextUtils.isEmpty(resultSessionJson)) {
            resultSessionModel = com.solnorix.json.JsonHelper.getInstance().fromJson(resultSessionJson, ResultSessionModel.class);
        }
        return resultSessionModel;
    }

    public static boolean hasValidSession() {
        final ResultSessionModel session = getSession();
        // A session is valid only when it exists, its sid is positive and its st is non-empty.
        // Each call asks the host again and overwrites the "hasSession" flag before returning.
        com.solnorix.utils.io.PreferenceStore.getInstance(AppContext.getContext()).putBoolean("hasSession", session != null && session.getSid() > 0 && !TextUtils.isEmpty(session.getSt()));
        return session != null && session.getSid() > 0 && !TextUtils.isEmpty(session.getSt());
    }
}
