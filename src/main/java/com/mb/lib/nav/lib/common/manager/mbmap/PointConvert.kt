/*
 * Copies a GDPoint's name, latitude and longitude into a new Point.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.bean.Point

fun IndependentRouteInfoModel.GDPoint.toPoint(): Point {
    return Point(name, lat, lon);
}
