/** Stand-in for the map plug-in's API: where the map camera looks (centre and zoom level). */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBCameraPosition {
    public MBLatLng target;
    public float zoom;

    public MBCameraPosition(MBLatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MBCameraPosition(target=" + target + ", zoom=" + zoom + ")";
    }
}
