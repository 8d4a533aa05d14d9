/** Stand-in for the map plug-in's API: the paths planned by one calculation; the first is the main (selected) one. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import java.util.ArrayList;
import java.util.List;

public class MBAMapNaviPathGroup {
    private final List<MBAMapNaviPath> naviPaths;
    private int selectedIndex;

    public MBAMapNaviPathGroup(List<MBAMapNaviPath> naviPaths) {
        this.naviPaths = naviPaths == null ? new ArrayList<>() : naviPaths;
    }

    public List<MBAMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    /** The selected path (the first until another is selected), or null for an empty group. */
    public MBAMapNaviPath getMainPath() {
        if (naviPaths.isEmpty()) {
            return null;
        }
        return naviPaths.get(Math.min(selectedIndex, naviPaths.size() - 1));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
