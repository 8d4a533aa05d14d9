/** Stand-in for the map plug-in's API: how the navigation view draws the route (line width, traffic images, screen area). */
package com.solnorix.phantom.plugin.amap.service.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class MBRouteOverlayOptions {
    private Rect rect;
    private Bitmap fairWayRes;
    private Bitmap jamTraffic;
    private float lineWidth;
    private Bitmap normalRoute;
    private boolean onRouteCameShow = true;
    private Bitmap passFairRoute;
    private Bitmap passRoute;
    private Bitmap slowTraffic;
    private Bitmap smoothTraffic;
    private boolean turnArrowIs3D = true;
    private Bitmap unknownTraffic;
    private Bitmap veryJamTraffic;

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public Bitmap getFairWayRes() {
        return fairWayRes;
    }

    public void setFairWayRes(Bitmap fairWayRes) {
        this.fairWayRes = fairWayRes;
    }

    public Bitmap getJamTraffic() {
        return jamTraffic;
    }

    public void setJamTraffic(Bitmap jamTraffic) {
        this.jamTraffic = jamTraffic;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Bitmap getNormalRoute() {
        return normalRoute;
    }

    public void setNormalRoute(Bitmap normalRoute) {
        this.normalRoute = normalRoute;
    }

    public boolean isOnRouteCameShow() {
        return onRouteCameShow;
    }

    public void setOnRouteCameShow(boolean onRouteCameShow) {
        this.onRouteCameShow = onRouteCameShow;
    }

    public Bitmap getPassFairRoute() {
        return passFairRoute;
    }

    public void setPassFairRoute(Bitmap passFairRoute) {
        this.passFairRoute = passFairRoute;
    }

    public Bitmap getPassRoute() {
        return passRoute;
    }

    public void setPassRoute(Bitmap passRoute) {
        this.passRoute = passRoute;
    }

    public Bitmap getSlowTraffic() {
        return slowTraffic;
    }

    public void setSlowTraffic(Bitmap slowTraffic) {
        this.slowTraffic = slowTraffic;
    }

    public Bitmap getSmoothTraffic() {
        return smoothTraffic;
    }

    public void setSmoothTraffic(Bitmap smoothTraffic) {
        this.smoothTraffic = smoothTraffic;
    }

    public boolean isTurnArrowIs3D() {
        return turnArrowIs3D;
    }

    public void setTurnArrowIs3D(boolean turnArrowIs3D) {
        this.turnArrowIs3D = turnArrowIs3D;
    }

    public Bitmap getUnknownTraffic() {
        return unknownTraffic;
    }

    public void setUnknownTraffic(Bitmap unknownTraffic) {
        this.unknownTraffic = unknownTraffic;
    }

    public Bitmap getVeryJamTraffic() {
        return veryJamTraffic;
    }

    public void setVeryJamTraffic(Bitmap veryJamTraffic) {
        this.veryJamTraffic = veryJamTraffic;
    }
}
