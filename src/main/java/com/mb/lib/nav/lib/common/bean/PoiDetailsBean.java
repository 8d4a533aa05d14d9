/*
 * Display data for one point of interest. distance is already text, and images are lists of
 * strings under string keys.
 */
package com.mb.lib.nav.lib.common.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The details of a point of interest as its page shows them. */
public class PoiDetailsBean implements Serializable {
    public String name;
    public String address;
    public String distance;
    public String typeDesc;
    public String description;
    public List<String> bizTags;
    public List<String> tels;
    public Map<String, List<String>> images;
}
