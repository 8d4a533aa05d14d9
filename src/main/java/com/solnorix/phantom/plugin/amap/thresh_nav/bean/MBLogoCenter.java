/*
 * Argument of MapFeaturesContract.setLogoCenter; it holds one double.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

/** Bottom margin of the map logo. */
public class MBLogoCenter {
    public double bottomMargin;
}
