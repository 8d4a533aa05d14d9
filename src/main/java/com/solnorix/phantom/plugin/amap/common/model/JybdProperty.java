/*
 * A serializable holder for a tire-service POI's tags, kept in two lists under tag. Each entry is
 * a name with a colour string.
 */
package com.solnorix.phantom.plugin.amap.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 轮胎服务: the extra of a tire-service POI, its marketing and service tags.
 */
public class JybdProperty implements Serializable {

    public Tag tag;

    public static class Tag implements Serializable {
        public List<TagDef> marketing_class;
        public List<TagDef> service_class;
    }

    /**
     * color carries its '#'.
     */
    public static class TagDef implements Serializable {
        public String name;
        /**
         * Already '#'-prefixed, so Color.parseColor takes it as it is, unlike
         * GasStation.Block.rgb.
         */
        public String color;
    }
}
