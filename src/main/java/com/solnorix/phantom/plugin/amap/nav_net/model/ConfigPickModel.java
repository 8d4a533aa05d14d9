/*
 * Plain data holder; each list gives one column's choices as display strings.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import java.util.List;

/**
 * The two columns of a number picker: whole part and decimal part.
 */
public class ConfigPickModel {
    public List<String> firstLine;
    public List<String> secondLine;
}
