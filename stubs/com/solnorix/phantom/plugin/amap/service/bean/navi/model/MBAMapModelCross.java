/** Stand-in for the map plug-in's API: the data of a 3D junction view, rendered by {@code IMBAMapModeCrossOverlay}. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapModelCross {
    private final byte[] picBuf;

    public MBAMapModelCross(byte[] picBuf) {
        this.picBuf = picBuf;
    }

    public byte[] getPicBuf() {
        return picBuf;
    }
}
