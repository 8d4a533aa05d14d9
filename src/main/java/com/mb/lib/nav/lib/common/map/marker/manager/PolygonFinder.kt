/*
 * Interface for looking up the wrapped polygon a map point falls in, nullable when none, plus
 * clearing.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

interface PolygonFinder : Clearable  {

    /**
     * 通过点位置,判断所在的多边形信息
     * @param point 点位置
     */
    fun findPolygon(point: MBLatLng): PolygonManager.PolygonWrapper?

}
