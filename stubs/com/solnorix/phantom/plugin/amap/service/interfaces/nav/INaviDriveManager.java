/** Stand-in for the map plug-in's API: the drive-wide state: stored route/guidance settings and whether guidance runs. */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState;

public interface INaviDriveManager {
    void setNaviSetting(MBNaviSettingData data);

    MBNaviSettingData getNaviSetting();

    MBAMapNaviState getNaviState();

    /** Stores the state a page leaves behind (e.g. guidance going on in the background). */
    void setNaviState(MBAMapNaviState state);
}
