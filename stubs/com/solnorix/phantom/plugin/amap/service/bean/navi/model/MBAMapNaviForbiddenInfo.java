/** Stand-in for the map plug-in's API: a place on a route the vehicle is forbidden to pass (turn or road ban). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviForbiddenInfo {
    private final int forbiddenType;
    private final String carTypeDesc;
    private final String forbiddenTime;
    private final String roadName;
    private final String nextRoadName;
    private final double latitude;
    private final double longitude;

    public MBAMapNaviForbiddenInfo(int forbiddenType, String carTypeDesc, String forbiddenTime, String roadName,
                                   String nextRoadName, double latitude, double longitude) {
        this.forbiddenType = forbiddenType;
        this.carTypeDesc = carTypeDesc;
        this.forbiddenTime = forbiddenTime;
        this.roadName = roadName;
        this.nextRoadName = nextRoadName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getForbiddenType() {
        return forbiddenType;
    }

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public String getForbiddenTime() {
        return forbiddenTime;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
