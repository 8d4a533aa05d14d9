/** Stand-in for the map plug-in's API: a step of a route (between two way points or turns): its links, length (m), time (s), tolled length (m) and traffic lights. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import java.util.List;

public class MBAMapNaviStep {
    private final List<MBAMapNaviLink> links;
    private final int length;
    private final int time;
    private final int chargeLength;
    private final int trafficLightCount;

    public MBAMapNaviStep(List<MBAMapNaviLink> links, int length, int time, int chargeLength, int trafficLightCount) {
        this.links = links;
        this.length = length;
        this.time = time;
        this.chargeLength = chargeLength;
        this.trafficLightCount = trafficLightCount;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public List<MBAMapNaviLink> getLinks() {
        return links;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public int getChargeLength() {
        return chargeLength;
    }
}
