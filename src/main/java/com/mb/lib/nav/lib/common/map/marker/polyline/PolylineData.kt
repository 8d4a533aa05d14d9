/*
 * Empty abstract base for data attached to a map polyline.
 */
package com.mb.lib.nav.lib.common.map.marker.polyline

abstract class PolylineData {

}
