/*
 * Argument of PolylineHandler.showTags; the tags are NavPolylineData.tag values.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

import java.util.List;

/** Tags of the lines the camera is to fit, with the margins around them. */
public class EventDataShowTags {
    public List<String> tags;
    public Edge edge;
}
