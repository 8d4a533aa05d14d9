/*
 * Argument of PolylineHandler.removePolylines; each entry matches a NavPolylineData tag.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

import java.util.List;

/** Tags of the lines to remove. */
public class EventDataRemove {
    public List<String> tags;
}
