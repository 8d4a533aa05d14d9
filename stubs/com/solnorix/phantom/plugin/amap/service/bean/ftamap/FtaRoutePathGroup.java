/** Stand-in for the map plug-in's API: the paths of one independent route calculation, ready for drawing. */
package com.solnorix.phantom.plugin.amap.service.bean.ftamap;

import java.util.List;

public class FtaRoutePathGroup {
    private final List<FtaRoutePath> paths;

    public FtaRoutePathGroup(List<FtaRoutePath> paths) {
        this.paths = paths;
    }

    public List<FtaRoutePath> getPaths() {
        return paths;
    }
}
