/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): keeps the route and
 * guidance settings (a copy goes in and a copy comes out) and answers the guidance state from the
 * navigation engine and what pages stored back.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import com.google.gson.Gson;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;

final class DriveManagerStandIn implements INaviDriveManager {
    private static final Gson GSON = new Gson();
    private final NaviEngineStandIn engine;
    private MBNaviSettingData setting = new MBNaviSettingData();
    private boolean backDriving;

    DriveManagerStandIn(NaviEngineStandIn engine) {
        this.engine = engine;
    }

    @Override
    public synchronized void setNaviSetting(MBNaviSettingData data) {
        if (data != null) {
            setting = copy(data);
            engine.setBroadcastMode(data.mBroadcastMode);
        }
    }

    @Override
    public synchronized MBNaviSettingData getNaviSetting() {
        return copy(setting);
    }

    @Override
    public synchronized MBAMapNaviState getNaviState() {
        MBAMapNaviState state = new MBAMapNaviState(engine.isNavigating(), engine.getSourceType());
        state.setNaviBackDriving(engine.isNavigating() && backDriving);
        return state;
    }

    @Override
    public synchronized void setNaviState(MBAMapNaviState state) {
        if (state != null) {
            backDriving = state.isNaviBackDriving();
        }
    }

    private static MBNaviSettingData copy(MBNaviSettingData data) {
        return GSON.fromJson(GSON.toJson(data), MBNaviSettingData.class);
    }
}
