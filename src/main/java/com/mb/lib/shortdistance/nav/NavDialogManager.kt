/*
 * Keeps navigation dialogs in a list of weak references, so they can be told about a style change
 * without being kept in memory, and puts the portrait or landscape navigation fragment into an
 * activity. Both register and notifyDialogs drop cleared references as they walk the list, so dead
 * entries do not pile up. The list is a plain ArrayList with no locking.
 */
package com.mb.lib.shortdistance.nav

import com.mb.lib.shortdistance.nav.base.BaseNavDialog
import com.mb.lib.shortdistance.nav.ui.ControllerAware
import com.mb.lib.shortdistance.nav.ui.InitData
import com.mb.lib.shortdistance.nav.ui.LandscapeNavFragment
import com.mb.lib.shortdistance.nav.ui.NaviViewController
import com.mb.lib.shortdistance.nav.ui.PortraitNavFragment
import java.lang.ref.WeakReference

object NavDialogManager {
    private val dialogs: MutableList<WeakReference<BaseNavDialog>> = ArrayList()

    @JvmStatic
    fun register(dialog: BaseNavDialog?) {
        addDialog(dialog)
    }

    /**
     * A null dialog still triggers the pruning pass but adds nothing.
     */
    private fun addDialog(dialog: BaseNavDialog?) {
        val iterator = dialogs.iterator()
        while (iterator.hasNext()){
            if(iterator.next().get()==null){
                iterator.remove()
            }
        }
        dialog?.apply {
            dialogs.add(WeakReference(dialog))
        }
    }

    @JvmStatic
    fun notifyDialogs(activity: CommonNavigationActivity, style: Int) {
        val iterator = dialogs.iterator()
        while (iterator.hasNext()){
            val next = iterator.next().get()
            if(next==null){
                iterator.remove()
                continue
            }
            // Dialogs that are alive but hidden stay registered and are skipped, so they do not
            // receive this style.
            if(next.isShowing){
                next.onStyleChanged(style)
            }
        }
    }

    @JvmStatic
    fun showNavFragment(activity: CommonNavigationActivity, portrait:Boolean, listener: NaviViewController) {
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = if (portrait) {
            PortraitNavFragment.create(activity,InitData(true))
        } else {
           LandscapeNavFragment.newInstance(activity,InitData(true))
        }

        (fragment as? ControllerAware)?.apply {
            setController(listener)
        }

        transaction.setCustomAnimations(R.anim.nav_comm_slide_left_in, R.anim.nav_comm_slide_left_out)
        // replace removes whatever fragment is in nav_view_container, and commitAllowingStateLoss
        // lets the commit run even after the activity state is saved, but the change can then be
        // lost on restore.
        transaction.replace(R.id.nav_view_container, fragment, "NavigationFragment")
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun setScreenOrientation(activity: CommonNavigationActivity, screenOrientation: Int) {

    }
}
