/*
 * One shared instance reads the navigating state straight from NavController and stores a
 * page-visibility flag that is false until it is set.
 */
package com.mb.lib.shortdistance.nav.manager;

import com.mb.lib.shortdistance.nav.ui.NavController;

/**
 * What the plug-in's bridges ask about short-distance navigation: whether one runs, and whether
 * its page is in view (false while the floating thumbnail stands for it).
 */
public class ShortDistanceNavManager {
    private static final ShortDistanceNavManager INSTANCE = new ShortDistanceNavManager();

    private boolean naviPageVisible;

    public static ShortDistanceNavManager getInstance() {
        return INSTANCE;
    }

    public boolean isNavigating() {
        // Nothing is stored here, so this always matches NavController's current state.
        return NavController.isStarted();
    }

    public void setNaviPageVisible(boolean visible) {
        naviPageVisible = visible;
    }
}
