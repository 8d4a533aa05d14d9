/*
 * Supplies the map screen layout and turns the map contract's visibility and title callbacks into
 * calls on two views in it. Most callbacks go to the HomeFloatViewWrapper. Location visibility and
 * the subtitle go to the ResumeNaviBar. No view references are cached: each call looks its view up
 * by id again. So these methods work only after the layout has been inflated.
 */
package com.solnorix.phantom.plugin.amap.main

import com.mb.lib.nav.biz.home.widget.HomeFloatViewWrapper
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.frame.base.BaseMapActivityV2
import com.mb.lib.nav.lib.common.widget.home.ResumeNaviBar
import com.solnorix.phantom.plugin.amap.R
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract

abstract class MapControllerViewActivity : BaseMapActivityV2(), MainMapContract.MapLayoutListener {

    /**
     * The returned layout must contain the views with ids home_float_view_wrapper and
     * cl_resume_bar, because every setter below looks one of them up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_map_main
    }

    override fun setHeaderVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setBRZoomVisible(visible)
    }

    override fun setFooterVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setBMNavVisible(visible)
    }

    override fun setBottomVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setBLLocationVisible(visible)
    }

    override fun setLocationVisible(visible: Boolean) {
        findViewById<ResumeNaviBar>(R.id.cl_resume_bar).setVisibleOrInvisible(visible)
    }

    override fun setTopVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setBottomRootVisible(visible)
    }

    /**
     * The methods ending in 2 override nothing in the contract. They forward directly to the
     * wrapper's restricted-area and truck-type setters for callers that hold this activity.
     */
    fun setTRRestrictedAreaVisible2(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTRRestrictedAreaVisible(visible)
    }

    fun setTRRestrictedAreaRedDotVisible2(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTRRestrictedAreaRedDotVisible(visible)
    }

    fun setTRRestrictedAreaSelected2(selected: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTRRestrictedAreaSelected(selected)
    }

    override fun setSearchVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTRReportVisible(visible)
    }

    fun setTLTruckType2(tlTruckType: Int) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTLTruckType(tlTruckType)
    }

    /**
     * The main title is written as the wrapper's truck number, and null is passed through
     * unchanged.
     */
    override fun setMainTitle(title: String?) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTLTruckNumber(title)
    }

    /**
     * The subtitle becomes the resume bar's destination text.
     */
    override fun setSubTitle(title: String?) {
        findViewById<ResumeNaviBar>(R.id.cl_resume_bar).setDestination(title)
    }

    override fun setMarkerVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTLAdvertVisible(visible)
    }

    override fun setRouteVisible(visible: Boolean) {
        findViewById<HomeFloatViewWrapper>(R.id.home_float_view_wrapper).setTopRootVisible(visible)
    }
}
