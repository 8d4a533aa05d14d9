/*
 * Tracks shown navigation dialogs through weak references, so a style change reaches those still
 * showing while collected dialogs drop out of the list. showSettingDialog builds a SettingsDialog,
 * passes its change callback to the caller only when setting data is present, then shows and
 * registers the dialog. replaceFragmentView puts the portrait or landscape navigation fragment
 * into the container. getLimitSpeed reduces camera info to one speed value.
 */
package com.mb.lib.shortdistance.nav.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseNavDialog
import com.mb.lib.shortdistance.nav.ui.ControllerAware
import com.mb.lib.shortdistance.nav.ui.DriveNavFragment
import com.mb.lib.shortdistance.nav.ui.InitData
import com.mb.lib.shortdistance.nav.ui.NavigationPortraitFragment
import com.mb.lib.shortdistance.nav.ui.NaviViewController
import com.mb.lib.shortdistance.nav.ui.SettingsDialog
import com.mb.lib.shortdistance.nav.ui.ShortNavDetailActivity
import com.mb.lib.shortdistance.nav.util.Logger
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import java.lang.ref.WeakReference

/**
 * 导航对话框与界面辅助：
 * - 统一管理全局对话框
 * - 设置弹窗的创建与回调
 * - 导航页面替换（竖屏/横屏 Fragment）
 * - 限速查询与工具方法
 */
internal object NavDialogHelper {

    /**
     * Weak references mean no unregister call is needed; dead entries are pruned on every register
     * and notify pass.
     */
    private val dialogRefs: MutableList<WeakReference<BaseNavDialog>> = mutableListOf()

    /**
     * 以弱引用登记对话框，同时清理已回收的引用
     */
    fun registerDialog(dialog: BaseNavDialog?) {
        addDialogRef(dialog)
    }

    fun setScreenOrientation(activity: ShortNavDetailActivity, orientation: Int) {
        // 空实现
    }

    fun showSettingDialog(
        activity: ShortNavDetailActivity,
        portrait: Boolean,
        style: Int,
        submit: (MBNaviSettingData, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
    ) {
        val dialog = SettingsDialog(activity, portrait, style)
        dialog.setListener(object : SettingsDialog.SettingsListener {
            override fun onSettingsChanged(
                settingData: MBNaviSettingData?,
                folderModeChanged: Boolean,
                naviModeChanged: Boolean,
                broadcastChanged: Boolean,
                mapModeChanged: Boolean,
                dirScreenChanged: Boolean
            ) {
                Logger.log("settingData = ${JsonUtil2.toJson(settingData)} , preChanged = $folderModeChanged , " +
                    "naviModeChanged = $naviModeChanged , broadcastModeChanged = $broadcastChanged , " +
                    "mapModeChanged = $mapModeChanged , orientationChanged = $dirScreenChanged")
                // A null settingData is logged but not forwarded, so submit only ever receives
                // non-null data.
                settingData?.let {
                    submit(it, folderModeChanged, naviModeChanged, broadcastChanged, mapModeChanged, dirScreenChanged)
                }
            }
        })
        dialog.show()
        // Registered after show, so a later notifyDialogsChanged finds it showing and pushes the
        // new style to it.
        registerDialog(dialog)

    }

    fun replaceFragmentView(activity: ShortNavDetailActivity, portrait: Boolean, listener: NaviViewController) {
        val fm = activity.supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        val fragment = if (portrait) {
            NavigationPortraitFragment.newInstance(activity, InitData(true))
        } else {
            DriveNavFragment.newInstance(activity, InitData(true))
        }
        (fragment as? ControllerAware)?.setController(listener)
        ft.setCustomAnimations(
            R.anim.nav_comm_slide_left_in,
            R.anim.nav_comm_slide_left_out
        )
        // replace removes whatever fragment occupies the container; the fixed tag stays the same
        // for both orientations.
        ft.replace(R.id.nav_view_container, fragment as Fragment, "NavigationFragment")
        // Allows the swap even after the activity has saved its state, though the change may then
        // be lost if that state is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * For each camera, type 0 updates cameraSpeed and seeds limitSpeed if it is still 0, then
     * limitSpeed drops to cameraSpeed if higher. For example, [type 0 at 60, type 0 at 40, type 5
     * at 90] gives 60, then 40, and the type-5 entry compares against the retained 40, so the
     * result is 40. Cameras before any type-0 entry leave it at 0.
     */
    fun getLimitSpeed(activity: ShortNavDetailActivity, infos: Array<MBAMapNaviCameraInfo>?): Int {
        var limitSpeed = 0
        var cameraSpeed = 0
        if (infos != null) {
            for (x in infos) {
                when (x.cameraType) {
                    0 -> {
                        cameraSpeed = x.cameraSpeed
                        if (limitSpeed == 0) limitSpeed = cameraSpeed
                    }
                }
                if (limitSpeed > cameraSpeed) limitSpeed = cameraSpeed
            }
        }
        return limitSpeed
    }

    /**
     * Prunes collected references while iterating; dialogs that are not showing keep their old
     * style.
     */
    fun notifyDialogsChanged(activity: ShortNavDetailActivity, style: Int) {
        val iterator = dialogRefs.iterator()
        while (iterator.hasNext()) {
            val dialog = iterator.next().get()
            if (dialog == null) { iterator.remove(); continue }
            if (dialog.isShowing) dialog.onStyleChanged(style)
        }
    }

    /**
     * Prunes before adding, so the list does not keep dead entries; a null dialog only triggers
     * pruning. Registering the same dialog twice adds two entries, so it receives onStyleChanged
     * twice.
     */
    private fun addDialogRef(newDialog: BaseNavDialog?) {
        val iterator = dialogRefs.iterator()
        while (iterator.hasNext()) {
            val dialog = iterator.next().get()
            if (dialog == null) { iterator.remove(); continue }
        }
        if (newDialog != null) dialogRefs.add(WeakReference(newDialog))
    }
}
