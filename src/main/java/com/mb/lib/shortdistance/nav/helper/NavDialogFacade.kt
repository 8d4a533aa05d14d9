/*
 * Static entry point that forwards each call unchanged to the internal NavDialogHelper, so Java
 * callers can reach dialog style refresh, orientation, the settings dialog, the navigation
 * fragment swap and the speed-limit lookup through @JvmStatic methods.
 */
package com.mb.lib.shortdistance.nav.helper

import com.mb.lib.shortdistance.nav.ui.NaviViewController
import com.mb.lib.shortdistance.nav.ui.ShortNavDetailActivity
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo

/**
 * 对话框统一门面（NavDialogHelper 的对外入口）
 */
object NavDialogFacade {

    @JvmStatic
    fun notifyDialogsChanged(activity: ShortNavDetailActivity, style: Int) {
        NavDialogHelper.notifyDialogsChanged(activity, style)
    }

    @JvmStatic
    fun setScreenOrientation(activity: ShortNavDetailActivity, orientation: Int) {
        NavDialogHelper.setScreenOrientation(activity, orientation)
    }

    @JvmStatic
    fun showSettingDialog(
        activity: ShortNavDetailActivity,
        portrait: Boolean,
        style: Int,
        submit: (MBNaviSettingData, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
    ) {
        NavDialogHelper.showSettingDialog(activity, portrait, style, submit)
    }

    @JvmStatic
    fun replaceFragmentView(activity: ShortNavDetailActivity, portrait: Boolean, listener: NaviViewController) {
        NavDialogHelper.replaceFragmentView(activity, portrait, listener)
    }

    /**
     * Yields 0 when infos is null or has no type-0 camera, otherwise the helper's reduced type-0
     * camera speed.
     */
    @JvmStatic
    fun getLimitSpeed(activity: ShortNavDetailActivity, infos: Array<MBAMapNaviCameraInfo>?): Int {
        return NavDialogHelper.getLimitSpeed(activity, infos)
    }
}
