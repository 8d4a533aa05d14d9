/*
 * Serializable holder for the user profile fields that UserSession parses from the host's profile
 * JSON.
 */
package com.solnorix.phantom.plugin.amap.base.osgi;

import android.text.TextUtils;

import java.io.Serializable;

public class UserProfileV2 implements Serializable {

    public String name;
    public String phone;
    public String userId;
    public String provinceName;
    public String cityName;
    public String provinceId;
    public String cityId;
    public String domainId;
    public String ymmUid;
    public String appUserId;
    public String appDomainId;
    public String authStatus;

    public String getUserId() {
        // Prefers ymmUid and falls back to appUserId when ymmUid is null or empty; the userId
        // field is not read here.
        return !TextUtils.isEmpty(ymmUid) ? ymmUid : appUserId;
    }
}
