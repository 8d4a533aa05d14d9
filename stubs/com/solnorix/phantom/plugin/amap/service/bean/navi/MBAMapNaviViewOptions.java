/**
 * Stand-in for the map plug-in's API: display options of the navigation view (night mode, zoom,
 * tilt, which parts are shown, images). The stand-in view keeps them and answers them back.
 */
package com.solnorix.phantom.plugin.amap.service.bean.navi;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.solnorix.phantom.plugin.amap.service.bean.MBRouteOverlayOptions;

public class MBAMapNaviViewOptions {
    /** Large junction view: shown as a panel in this screen area, with this aspect ratio and corner radii (px). */
    public boolean showTencentLargerProgressView;
    public Rect tencentEnlargeRect;
    public float tencentEnlargerAspectRatio;
    public int tencentCrossRadiusTopLeft;
    public int tencentCrossRadiusTopRight;
    public int tencentCrossRadiusBottomLeft;
    public int tencentCrossRadiusBottomRight;

    private double pointToCenterX = 0.5;
    private double pointToCenterY = 0.5;

    /** Where the car sits on the view, as fractions of its width and height. */
    public void setPointToCenter(double x, double y) {
        this.pointToCenterX = x;
        this.pointToCenterY = y;
    }

    public double getPointToCenterX() {
        return pointToCenterX;
    }

    public double getPointToCenterY() {
        return pointToCenterY;
    }

    private boolean screenAlwaysBright = false;
    private boolean routeListButtonShow = true;
    private boolean trafficBarEnabled = true;
    private boolean compassEnabled = true;
    private boolean trafficLayerEnabled = true;
    private boolean afterRouteAutoGray = false;
    private boolean autoLockCar = true;
    private int tilt = 0;
    private boolean autoNaviViewNightMode = false;
    private boolean naviNight = false;
    private boolean layoutVisible = true;
    private boolean autoChangeZoom = true;
    private int leaderLineColor = 0;
    private int zoom = 16;
    private boolean autoDisplayOverview = false;
    private boolean autoDrawRoute = true;
    private boolean cameraBubbleShow = true;
    private boolean laneInfoShow = true;
    private boolean modelCrossDisplayShow = true;
    private boolean naviArrowVisible = true;
    private boolean trafficLine = true;
    private Bitmap carBitmap;
    private Bitmap monitorCameraBitmap;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap wayPointBitmap;
    private Bitmap fourCornersBitmap;
    private MBRouteOverlayOptions routeOverlayOptions;

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public boolean isRouteListButtonShow() {
        return routeListButtonShow;
    }

    public void setRouteListButtonShow(boolean routeListButtonShow) {
        this.routeListButtonShow = routeListButtonShow;
    }

    public boolean isTrafficBarEnabled() {
        return trafficBarEnabled;
    }

    public void setTrafficBarEnabled(boolean trafficBarEnabled) {
        this.trafficBarEnabled = trafficBarEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public boolean isTrafficLayerEnabled() {
        return trafficLayerEnabled;
    }

    public void setTrafficLayerEnabled(boolean trafficLayerEnabled) {
        this.trafficLayerEnabled = trafficLayerEnabled;
    }

    public boolean isAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }

    public void setAfterRouteAutoGray(boolean afterRouteAutoGray) {
        this.afterRouteAutoGray = afterRouteAutoGray;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public boolean isAutoNaviViewNightMode() {
        return autoNaviViewNightMode;
    }

    public void setAutoNaviViewNightMode(boolean autoNaviViewNightMode) {
        this.autoNaviViewNightMode = autoNaviViewNightMode;
    }

    public boolean isNaviNight() {
        return naviNight;
    }

    public void setNaviNight(boolean naviNight) {
        this.naviNight = naviNight;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public int getLeaderLineColor() {
        return leaderLineColor;
    }

    public void setLeaderLineColor(int leaderLineColor) {
        this.leaderLineColor = leaderLineColor;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public boolean isAutoDisplayOverview() {
        return autoDisplayOverview;
    }

    public void setAutoDisplayOverview(boolean autoDisplayOverview) {
        this.autoDisplayOverview = autoDisplayOverview;
    }

    public boolean isAutoDrawRoute() {
        return autoDrawRoute;
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
        this.autoDrawRoute = autoDrawRoute;
    }

    public boolean isCameraBubbleShow() {
        return cameraBubbleShow;
    }

    public void setCameraBubbleShow(boolean cameraBubbleShow) {
        this.cameraBubbleShow = cameraBubbleShow;
    }

    public boolean isLaneInfoShow() {
        return laneInfoShow;
    }

    public void setLaneInfoShow(boolean laneInfoShow) {
        this.laneInfoShow = laneInfoShow;
    }

    public boolean isModelCrossDisplayShow() {
        return modelCrossDisplayShow;
    }

    public void setModelCrossDisplayShow(boolean modelCrossDisplayShow) {
        this.modelCrossDisplayShow = modelCrossDisplayShow;
    }

    public boolean isNaviArrowVisible() {
        return naviArrowVisible;
    }

    public void setNaviArrowVisible(boolean naviArrowVisible) {
        this.naviArrowVisible = naviArrowVisible;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setCarBitmap(Bitmap carBitmap) {
        this.carBitmap = carBitmap;
    }

    public Bitmap getMonitorCameraBitmap() {
        return monitorCameraBitmap;
    }

    public void setMonitorCameraBitmap(Bitmap monitorCameraBitmap) {
        this.monitorCameraBitmap = monitorCameraBitmap;
    }

    public Bitmap getStartPointBitmap() {
        return startPointBitmap;
    }

    public void setStartPointBitmap(Bitmap startPointBitmap) {
        this.startPointBitmap = startPointBitmap;
    }

    public Bitmap getEndPointBitmap() {
        return endPointBitmap;
    }

    public void setEndPointBitmap(Bitmap endPointBitmap) {
        this.endPointBitmap = endPointBitmap;
    }

    public Bitmap getWayPointBitmap() {
        return wayPointBitmap;
    }

    public void setWayPointBitmap(Bitmap wayPointBitmap) {
        this.wayPointBitmap = wayPointBitmap;
    }

    public Bitmap getFourCornersBitmap() {
        return fourCornersBitmap;
    }

    public void setFourCornersBitmap(Bitmap fourCornersBitmap) {
        this.fourCornersBitmap = fourCornersBitmap;
    }

    public MBRouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public void setRouteOverlayOptions(MBRouteOverlayOptions routeOverlayOptions) {
        this.routeOverlayOptions = routeOverlayOptions;
    }
}
