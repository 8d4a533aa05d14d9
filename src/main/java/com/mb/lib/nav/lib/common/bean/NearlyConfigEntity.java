/*
 * One entry of a nearby-place search: what to look for and in which region, how its item is drawn,
 * and the coordinates searched around, which default to 0.
 */
package com.mb.lib.nav.lib.common.bean;

import java.io.Serializable;

/**
 * A nearby-search entry: what to search (type, its text desc, region gdAdcode), how it shows
 * (icon, badge, detail image, local icon) and the point searched around (lat, lng).
 */
public class NearlyConfigEntity implements Serializable {
    public String type;
    public String desc;
    public String icon;
    public String badge;
    public String poiDetailImage;
    public String gdAdcode;
    public int localIcon;
    public double lat;
    public double lng;
}
