/** Stand-in for the map plug-in's API: events of the navigation view (buttons, modes, lock, load). */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener;

public interface IMBAMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    @Deprecated
    void onNaviTurnClick();

    @Deprecated
    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onNaviViewShowMode(int showMode);
}
