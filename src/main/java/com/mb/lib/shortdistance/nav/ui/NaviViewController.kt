/*
 * The controls a custom navigation UI exposes: a show call and a boolean setter for each panel,
 * plus reset and destroy.
 */
package com.mb.lib.shortdistance.nav.ui

/**
 * 自定义界面上层控制器
 *
 */
interface NaviViewController {
    fun showLoading()
    fun setLoading(loading: Boolean)

    fun showTraffic()
    fun setTraffic(traffic: Boolean)

    fun showCamera()
    fun setCamera(camera: Boolean)

    fun showLane()
    fun setLane(lane: Boolean)

    fun showCross()
    fun setCross(cross: Boolean)

    fun resetView()
    fun destroyView()
}
