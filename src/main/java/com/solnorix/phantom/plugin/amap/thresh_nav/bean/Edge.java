/*
 * Shared by the add-line, route-path, switch and show-tags events as their margins.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

/** Margins (dp) kept around the lines that a camera fit shows. */
public class Edge {
    public float left;
    public float right;
    public float top;
    public float bottom;
}
