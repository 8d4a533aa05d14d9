/** Stand-in for the map plug-in's API: options of a location request (one fix only, cached fix allowed). */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBLocationOption {
    public boolean onceLocation;
    public boolean cacheEnable = true;

    public static MBLocationOption build() {
        return new MBLocationOption();
    }

    public MBLocationOption onceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public MBLocationOption cacheEnable(boolean enable) {
        this.cacheEnable = enable;
        return this;
    }
}
