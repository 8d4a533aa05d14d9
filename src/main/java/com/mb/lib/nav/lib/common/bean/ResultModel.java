package com.mb.lib.nav.lib.common.bean;

import java.io.Serializable;
import java.util.List;

/** A route request handed to another page: its points (coordinate system) and the truck. */
public class ResultModel implements Serializable {
    public String coordinateType;
    public Point startPoint;
    public Point endPoint;
    public List<Point> viapoints;
    public TruckInfoAsk truckInfo;
}
