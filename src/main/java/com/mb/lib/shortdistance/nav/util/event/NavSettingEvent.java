/*
 * Carries one settings object fixed at construction, and answers EventMoudle with the constant
 * navSetting, so receivers can tell it apart and then read mbNaviSettingData.
 */
package com.mb.lib.shortdistance.nav.util.event;

import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;

/**
 * The navigation settings changed elsewhere (the navi.updateConfiguration bridge): the settings
 * to apply.
 */
public class NavSettingEvent implements IShortDistanceEvent {
    public static final String moudleName = "navSetting";

    /**
     * The reference is final, so every receiver sees the object the event was built with, though
     * that object itself may still change.
     */
    public final MBNaviSettingData mbNaviSettingData;

    public NavSettingEvent(MBNaviSettingData mbNaviSettingData) {
        this.mbNaviSettingData = mbNaviSettingData;
    }

    @Override
    public String EventMoudle() {
        return moudleName;
    }
}
