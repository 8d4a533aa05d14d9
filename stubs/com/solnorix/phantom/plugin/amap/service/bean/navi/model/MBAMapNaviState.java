/** Stand-in for the map plug-in's API: whether guidance is running, whether it goes on with its page closed, and which business started it (source type, 0 for the plain navigation). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviState {
    private boolean naviDriving;
    private boolean naviBackDriving;
    private int naviSourceType;

    public MBAMapNaviState() {
    }

    public MBAMapNaviState(boolean naviDriving, int naviSourceType) {
        this.naviDriving = naviDriving;
        this.naviSourceType = naviSourceType;
    }

    public boolean isNaviDriving() {
        return naviDriving;
    }

    public void setNaviDriving(boolean naviDriving) {
        this.naviDriving = naviDriving;
    }

    public boolean isNaviBackDriving() {
        return naviBackDriving;
    }

    public void setNaviBackDriving(boolean naviBackDriving) {
        this.naviBackDriving = naviBackDriving;
    }

    public int getNaviSourceType() {
        return naviSourceType;
    }

    public void setNaviSourceType(int naviSourceType) {
        this.naviSourceType = naviSourceType;
    }
}
