/*
 * A serializable holder for a gas station's extra fields as the server sends them. Prices and star
 * level stay strings, and the tags shown under the station come through resource.blockList.
 */
package com.solnorix.phantom.plugin.amap.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 加油站: the extra of a gas-station POI from the business server.
 */
public class GasStation implements Serializable {

    /**
     * 1 = partner station, whose row may open jumpUrl.
     */
    public int source;

    public String jumpUrl;

    public List<String> sortTagList;

    public String starLevel;

    public String salePrice;

    public String discountPrice;

    public String fetures;

    public Resource resource;

    public static class Resource implements Serializable {
        public List<Block> blockList;
    }

    /**
     * A tag shown under the station: its title in colour rgb (hex without '#').
     */
    public static class Block implements Serializable {
        /**
         * Unlike JybdProperty's colours, this value lacks the '#', so Color.parseColor needs one
         * prefixed.
         */
        public String rgb;
        public String title;
    }
}
