/*
 * Singleton store for a route planning session: candidate paths, selected index, path group, and
 * start and end names and points. selectPath maps an index to a route id and asks the map facade
 * to select that route in the path group, so setPathGroup must come first for the map to follow.
 * getSelectedLength and getRoutePoints build on getSelectedPath, which indexes routePaths. Most
 * other members are plain fields with getters and setters.
 */
package com.mb.lib.nav.lib.common.refactor;

import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.IndependentRouteInfoModel;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NaviRouteManager {

    /**
     * Stored by reference in setPaths, so clearPaths empties the caller's list as well.
     */
    private List<MBAMapNaviPath> routePaths;

    /**
     * Defaults to 0, so the first path counts as selected until selectPath is called.
     */
    private int selectedIndex;

    private MBAMapNaviPathGroup pathGroup;

    private boolean multiRoute;

    private MBAMapNaviPath selectedPath;

    private String routeKey;

    private int pathType;

    /**
     * -1 means no id yet; selectPath only calls the map when the id is positive.
     */
    private int selectedRouteId = -1;

    private long timestamp = 0L;

    private String startName;

    private String endName;
    private IndependentRouteInfoModel.GDPoint startPoint;
    private IndependentRouteInfoModel.GDPoint endPoint;

    public NaviRouteManager() {
    }

    private static final class NaviRouteManagerHolder {
        static final NaviRouteManager instance = new NaviRouteManager();
    }

    public void setSelectedPath(MBAMapNaviPath selectedPath) {
        this.selectedPath = selectedPath;
    }

    public void setStartPoint(IndependentRouteInfoModel.GDPoint startPoint) {
        this.startPoint = startPoint;
    }

    public IndependentRouteInfoModel.GDPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(IndependentRouteInfoModel.GDPoint endPoint) {
        this.endPoint = endPoint;
    }

    public static NaviRouteManager getInstance() {
        return NaviRouteManagerHolder.instance;
    }

    public void setPaths(List<MBAMapNaviPath> paths) {
        this.routePaths = paths;
    }

    public void clearPaths() {
        if (routePaths != null) {
            routePaths.clear();
        }
    }

    public List<MBAMapNaviPath> getPaths() {
        return routePaths;
    }

    public void setMultiRoute(boolean multi) {
        multiRoute = multi;
    }

    public void selectPath(int index) {
        // selectedIndex is stored even when it is out of range, and getSelectedPath then returns
        // null.
        selectedIndex = index;
        // Indexes 0, 1 and 2 map to ids 12, 13 and 14, e.g. selectPath(1) gives 13; a negative
        // index, an index of 3 or more, or one at or past the list size keeps the previous id.
        if (routePaths != null && selectedIndex < routePaths.size()) {
            //根据选中的路线index获取对应的routeID
            if (selectedIndex == 0) {
                selectedRouteId = 12;
            }
            if (selectedIndex == 1) {
                selectedRouteId = 13;
            }
            if (selectedIndex == 2) {
                selectedRouteId = 14;
            }
        }

        //设置选中的路线
        if (pathGroup != null && selectedRouteId > 0) {
            MapFacade.getMBAMapNav("navigation_guihua").selectRouteWithIndex(pathGroup, selectedRouteId);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setPathGroup(MBAMapNaviPathGroup pathGroup) {
        this.pathGroup = pathGroup;
    }

    /**
     * Reads from routePaths by selectedIndex; null when it is out of range (e.g. -1).
     */
    public MBAMapNaviPath getSelectedPath() {
        if (routePaths == null || routePaths.size() == 0 || selectedIndex < 0 || selectedIndex >= routePaths.size()) {
            return null;
        }

        return routePaths.get(selectedIndex);
    }

    /**
     * Returns 0 when there is no valid selection.
     */
    public int getSelectedLength() {
        MBAMapNaviPath info = getSelectedPath();
        if (info != null) {
            return info.getAllLength();
        }
        return 0;
    }

    /**
     * Lists the start, then the way points in order, then the end; missing parts are skipped and
     * no selection gives an empty list, not null.
     */
    public List<MBNaviLatLng> getRoutePoints() {
        List<MBNaviLatLng> points = new ArrayList<>();
        MBAMapNaviPath path = getSelectedPath();
        if (path != null) {
            if (path.getStartPoi() != null) {
                points.add(path.getStartPoi());
            }
            if (!CollectionUtils.isEmpty(path.getWayPoi())) {
                points.addAll(path.getWayPoi());
            }
            if (path.getEndPoi() != null) {
                points.add(path.getEndPoi());
            }
        }
        return points;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public void setRouteKey(String key) {
        this.routeKey = key;
    }

    public int getPathType() {
        return pathType;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    /**
     * Final list that setPointList refills, so a reference from getPointList sees later updates.
     */
    private final List<Point> pointList = new ArrayList<>();

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> value) {
        // Copies the elements instead of keeping value; null only clears.
        pointList.clear();
        if (value != null) {
            pointList.addAll(value);
        }
    }
}
