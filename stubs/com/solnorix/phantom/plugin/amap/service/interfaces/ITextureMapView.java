/** Stand-in for the map plug-in's API: a map view drawn into a texture (for use inside scrolling layouts); same API as {@link IMapView}. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

public interface ITextureMapView extends IMapView {
}
