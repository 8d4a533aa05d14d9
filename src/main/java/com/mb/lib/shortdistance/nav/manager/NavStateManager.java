/*
 * One shared instance keeps two integers written from outside and combines them with whether
 * NavController has started to answer isActive.
 */
package com.mb.lib.shortdistance.nav.manager;

import com.mb.lib.shortdistance.nav.ui.NavController;

/**
 * State of the running short-distance navigation that other modules consult: the time left to the
 * destination (seconds, from the guidance) and the surplus time of the page settings below which
 * the driver is about to arrive. The navigation is active (not to be disturbed is false) when none
 * runs or the time left is within the surplus time.
 */
public class NavStateManager {
    private static final NavStateManager INSTANCE = new NavStateManager();

    /**
     * Stays 0 until setRemainTime is first called.
     */
    private int remainTime;
    private int surplusTime;

    public static NavStateManager getInstance() {
        return INSTANCE;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public boolean isActive() {
        // Example: with navigation started, remainTime 120 and surplusTime 180 give true;
        // remainTime 300 gives false.
        return !NavController.isStarted() || remainTime <= surplusTime;
    }
}
