/**
 * Stand-in for the map plug-in's API: the navigation engine (route planning, guidance, simulated
 * driving, TTS). {@code MapServiceStandIn}'s engine plans routes along the given points and reports
 * progress along the chosen path; its TTS records what it would say.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi;

import java.util.List;

public interface IMBAMapNav {
    String getDeviceId();

    /** Who uses the engine; set by each caller before use. */
    MBBizModel getApiKey();

    void setApiKey(MBBizModel bizModel);

    /** Turns the four route preferences into a strategy code for the calculate methods. */
    int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway);

    void setCarInfo(MBVehicleInfo carInfo);

    void addAMapNaviListener(IMBAMapNaviListener listener);

    void removeAMapNaviListener(IMBAMapNaviListener listener);

    void addParallelRoadListener(IMBParallelRoadListener listener);

    void removeParallelRoadListener(IMBParallelRoadListener listener);

    // route planning
    boolean calculateDriveRoute(List<MBNaviLatLng> from, List<MBNaviLatLng> to, List<MBNaviLatLng> wayPoints, int strategy);

    /** Plans from the current location. */
    boolean calculateDriveRoute(List<MBNaviLatLng> to, List<MBNaviLatLng> wayPoints, int strategy);

    boolean reCalculateRoute(int strategy);

    /** Plans a route group apart from the guidance state; the result goes to the given listener. */
    boolean independentCalculateRoute(MBNaviPoi from, MBNaviPoi to, List<MBNaviPoi> wayPoints, int strategy,
                                      int transportType, IMBAMapNaviIndependentRouteListener listener);

    /** Selects the path with route id {@code routeId} (12, 13, 14 for the first, second, third path). */
    boolean selectRouteWithIndex(MBAMapNaviPathGroup group, int routeId);

    MBAMapNaviPath getNaviPath();

    List<MBAMapNaviPath> getNaviPaths();

    // guidance
    /** type 1: real (GPS) guidance, 2: simulated; the second value is the source type. */
    boolean startNavi(int type, int sourceType);

    boolean startNaviWithPath(int type, MBAMapNaviPathGroup group);

    boolean startNaviWithPath(int type, MBAMapNaviPathGroup group, int sourceType);

    void stopNavi();

    /** Speed of simulated guidance in km/h. */
    void setEmulatorNaviSpeed(int speed);

    void setMultipleRouteNaviMode(boolean multiple);

    void setScreenAlwaysBright(boolean bright);

    void setTrafficInfoUpdateEnabled(boolean enabled);

    void setTrafficStatusUpdateEnabled(boolean enabled);

    void setCameraInfoUpdateEnabled(boolean enabled);

    /** 1: main road, 2: side road (or the reverse for elevated roads). */
    void switchParallelRoad(int type);

    // speech
    void setUseInnerVoice(boolean useInnerVoice, boolean callbackText);

    /** 0: muted, 1: short prompts, 2: detailed prompts; null keeps the mode. */
    void setBroadcastMode(Integer mode);

    Integer getBroadcastMode();

    boolean playTTS(String text, boolean forcePlay);

    void startSpeak();

    void stopSpeak();
}
