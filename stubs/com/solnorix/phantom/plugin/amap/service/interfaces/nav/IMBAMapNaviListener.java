/** Stand-in for the map plug-in's API: the navigation engine's events (route results, guidance progress, arrival). */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteNotifyData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapServiceAreaInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBInnerNaviInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPath;

public interface IMBAMapNaviListener {
    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onStartNavi(int type);

    void onTrafficStatusUpdate();

    void onLocationChange(MBAMapNaviLocation location);

    void onGetNavigationText(int type, String text);

    void onEndEmulatorNavi();

    void onArriveDestination();

    void onCalculateRouteSuccess(MBAMapCalcRouteResult result);

    void onCalculateRouteFailure(MBAMapCalcRouteResult result);

    void onReCalculateRouteForYaw();

    void onReCalculateRouteForTrafficJam();

    void onArrivedWayPoint(int index);

    void onGpsOpenStatus(boolean enabled);

    void onNaviInfoUpdate(MBNaviInfo naviInfo);

    void updateCameraInfo(MBAMapNaviCameraInfo[] cameraInfos);

    void updateIntervalCameraInfo(MBAMapNaviCameraInfo start, MBAMapNaviCameraInfo end, int status);

    void onServiceAreaUpdate(MBAMapServiceAreaInfo[] areas);

    void showCross(MBAMapNaviCross cross);

    void hideCross();

    void showModeCross(MBAMapModelCross modelCross);

    void hideModeCross();

    void showLaneInfo(MBAMapLaneInfo laneInfo);

    void hideLaneInfo();

    void onInnerNaviInfoUpdate(MBInnerNaviInfo info);

    void onInnerNaviInfoUpdate(MBInnerNaviInfo[] infos);

    void onGpsSignalWeak(boolean weak);

    void onStopNavi();

    void onSelectRouteId(int routeId);

    void onSuggestChangePath(long newPathId, long oldPathId, int saveTime, String roadName);

    void onNaviRouteNotify(MBAMapNaviRouteNotifyData data);

    void onUpdateGpsSignalStrength(int strength);

    void onUpdateNaviPath();

    void onUpdateTmcStatus(MBNaviCongestionInfo congestionInfo);

    void onPlayRing(int type);

    void updataBackupPath(MBNaviPath[] backupPaths);
}
