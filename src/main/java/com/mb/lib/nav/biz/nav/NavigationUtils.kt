/*
 * Helper functions for the navigation screen: a weak registry of dialogs that are resized when the
 * panel mode changes, a swap between the portrait and landscape navigation fragments, opening the
 * end page with a trip summary, orientation requests, building vehicle info, and exit tracking.
 * Most are extensions on NavigationActivity. Their only shared file-level state is dialogRefs, and
 * the rest goes through singletons such as MbMapManager and VehicleConfig. A dialog is resized by
 * changedDialog only if it was passed to registerDialog first. traceTime takes its start time from
 * its argument and then zeroes the stored start time.
 */
package com.mb.lib.nav.biz.nav

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.helper.NavActivityManager
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.storage.NavStorage
import com.mb.lib.nav.lib.base.track.NavTracker
import com.solnorix.utils.io.PreferenceStore as PreferenceUtil
import com.mb.lib.nav.lib.common.bridge.BridgeApp
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.dialog.nav.BaseDialog2
import com.mb.lib.nav.lib.common.manager.ActivityStackManager
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.nav.lib.common.manager.mbmap.NavSettingHelper
import com.mb.lib.nav.lib.common.router.bean.JumpNavEnd
import com.mb.lib.nav.lib.common.router.bean.JumpNavEndBean
import com.mb.lib.nav.lib.common.router.NavRouter.NavPageRouter
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.utils.AppContext as AppContextHelper
import com.solnorix.utils.io.PreferenceStore
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Holds dialogs weakly, so the registry does not keep a released dialog alive. Dead entries are
 * pruned on each registration and on each changedDialog pass.
 */
private val dialogRefs: MutableList<WeakReference<BaseDialog2>> = mutableListOf()

fun registerDialog(dialog: BaseDialog2?) {
    addDialogRef(dialog)
}

private fun addDialogRef(dialog: BaseDialog2?) {
    // Removes collected references before adding, so the list does not fill with dead entries. A
    // null dialog only triggers this pruning. Registering the same dialog twice stores two
    // references.
    val iterator = dialogRefs.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().get() == null) {
            iterator.remove()
        }
    }
    if (dialog != null) {
        dialogRefs.add(WeakReference(dialog))
    }
}

/**
 * Updates the layout of every registered dialog that is showing.
 */
fun NavigationActivity.changedDialog(isSinglePanel: Boolean) {
    // Iterating with an explicit iterator lets dead references be removed during the loop without
    // a concurrent modification error.
    val iterator = dialogRefs.iterator()
    while (iterator.hasNext()) {
        val ref = iterator.next()
        val dialog = ref.get()
        if (dialog == null) {
            iterator.remove()
        } else {
            // Only dialogs that are showing are resized. A hidden dialog keeps its old width until
            // a later call finds it showing.
            if (dialog.isShowing) {
                dialog.setFullWidth(isSinglePanel)
            }
        }
    }
}

/**
 * Replaces the navigation fragment with the portrait or landscape one.
 */
fun NavigationActivity.replaceFragmentView(isIsolated: Boolean, listener: INavigationFragmentListener) {
    val fm = supportFragmentManager
    val transaction = fm.beginTransaction()

    // An isolated layout gets the portrait fragment, and anything else gets the landscape one.
    // Both start from InitData(true).
    val fragment: Fragment = if (isIsolated) {
        NavigationPortraitFragment.newInstance(this, InitData(true))
    } else {
        NavigationLandscapeFragment.newInstance3(this, InitData(true))
    }

    (fragment as? NavigationListenerRegistrar)?.registerListener(listener)

    // The animations are set before replace, so they apply to this replacement.
    transaction.setCustomAnimations(
        R.anim.nav_comm_slide_left_in,
        R.anim.nav_comm_slide_left_out
    )
    transaction.replace(R.id.nav_view_container, fragment, "NavigationFragment")
    // Allowing state loss lets the swap run even after the activity saved its state, but such a
    // change may be missing if the activity is later restored.
    transaction.commitAllowingStateLoss()
}

/**
 * Opens the navigation end page with the trip summary.
 */
fun NavigationActivity.jumpNavEndFinish() {
    // Recording is stopped before the form source is aggregated, so the summary is built after
    // recording ends.
    MbMapManager.finishRecording()
    val formSource = MbMapManager.getNavFormSource()
    val record = formSource?.aggregate()
    val driverName = VehicleConfig.getDriverName()
    val driverPhone = VehicleConfig.getDriverPhone()
    val startAddress = MbMapManager.getNaviInfo().startLocation?.formatAddress ?: ""
    val endAddress = MbMapManager.getNaviInfo().endLocation?.formatAddress ?: ""
    // With no record, both duration and mileage fall back to zero. The addresses fall back to
    // empty strings.
    val duration = record?.duration() ?: 0L
    val mileage = record?.mileage?.toFloat() ?: 0f
    val traceId = MbMapManager.getNaviInfo().trackId

    val bean = JumpNavEndBean(
        startAddress,
        endAddress,
        mileage,
        duration,
        trackId = traceId
    )
    val jumpNavEnd = JumpNavEnd(jumpNavEndBean = bean)
    // The bundle activities tagged "nav" are finished only when debug is enabled.
    if (NavConfig.isDebugEnabled()) {
        NavActivityManager.finishBundleActivities("nav")
    }
    // Other map activities are closed before the end page opens, leaving the navigation activity
    // as the caller of the route.
    ActivityStackManager.getInstance().finishAmapActivitiesExceptNavigation()
    NavPageRouter.openNavEnd(this, jumpNavEnd)
}

/**
 * Shows the route preference toast when a preference is set.
 */
fun NavigationActivity.toastPreferenceMsg() {
    val strategy = NavSettingHelper.getSettingDescription()
    if (!TextUtils.isEmpty(strategy)) {
        Toast.makeText(
            this,
            getString(R.string.nav_comm_toast_map_sdk_preference, strategy),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Sets the requested screen orientation from a configuration orientation.
 */
fun NavigationActivity.setScreenOrientation(orientation: Int) {
    // On API 26 alone the request is skipped, and the activity keeps its current orientation.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        return
    }
    // Converts a Configuration value to an ActivityInfo value. ORIENTATION_UNDEFINED, or any other
    // value, falls to SCREEN_ORIENTATION_SENSOR.
    val requestedOrientation = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
    this.requestedOrientation = requestedOrientation
}

/**
 * Build MBVehicleInfo from current vehicle config.
 */
fun buildVehicleInfo(mVehicleLoadSwitch: Boolean, isRestriction: Boolean): MBVehicleInfo {
    val vehicleInfo = VehicleConfig.getVehicleInfo()
    return MBVehicleInfo().apply {
        // With no vehicle info the result is a default MBVehicleInfo, and the two flag arguments
        // are not applied either.
        if (vehicleInfo != null) {
            carType = "1"
            plateNumber = vehicleInfo.plateNumber
            totalWeight = vehicleInfo.totalWeight
            vehicleLength = vehicleInfo.vehicleLength
            vehicleWidth = vehicleInfo.vehicleWidth
            vehicleHeight = vehicleInfo.vehicleHeight
            this.mVehicleLoadSwitch = mVehicleLoadSwitch
            this.isRestriction = isRestriction
            truckType = vehicleInfo.truckType
            load = vehicleInfo.load
            vehicleAxis = vehicleInfo.vehicleAxis
        }
    }
}

// ---- Tracking methods ----

/**
 * Tracks navigation duration and exit type. The start time is the "startTime" of the given track
 * params, as the session may already be cleared.
 */
fun NavigationActivity.traceTime(lastPageTrackParam: Map<String, Any?>) {
    val parames = HashMap<String, Any?>()
    // Precondition: the map must hold a Long under "startTime", otherwise this cast throws.
    val startTime = lastPageTrackParam["startTime"] as Long
    parames["startTime"] = startTime
    val endTime = System.currentTimeMillis()
    parames["endTime"] = endTime

    // This map takes a second clock reading, so its value can differ slightly from endTime.
    val endTimeMap = HashMap<String, Any>()
    endTimeMap["endTime"] = System.currentTimeMillis()

    NavLog.logDebug("startTime:${parames["startTime"]}   endTime:${endTime}")
    // The same end-time JSON is written to preferences and to in-memory storage under the same
    // key.
    PreferenceUtil.putValue(
        AppContextHelper.getContext(),
        "map_sp_endnav",
        "map_sp_nav_time",
        JsonUtils.toJson(endTimeMap)
    )

    BridgeApp.Storage.saveInMemory(
        MapContextUtil.getContext(),
        "map_sp_nav_time",
        JsonUtils.toJson(endTimeMap)
    )

    // Example: a startTime of 1000 and an endTime of 61000 give a duration of 60000 ms.
    parames["duration"] = endTime - startTime
    // The exit counts as "arrive" only if MbMapManager reports arrival. Every other exit is
    // recorded as "user_handle".
    if (MbMapManager.isArrived()) {
        parames["exitType"] = "arrive"
    } else {
        parames["exitType"] = "user_handle"
    }
    parames["source"] = MbMapManager.getNaviInfo().source
    parames["is_olddriver"] = false
    val vehicle = VehicleConfig.getVehicle()
    // True only when a vehicle exists and reports itself as a small car.
    parames["is_car"] = vehicle != null && vehicle.isSmallCar()
    parames["is_curr_location"] = lastPageTrackParam["is_curr_location"]
    parames["is_modify_address"] = lastPageTrackParam["is_modify_address"]
    parames["is_to_load_address"] = lastPageTrackParam["is_to_load_address"]
    parames["is_to_unload_address"] = lastPageTrackParam["is_to_unload_address"]
    EventTracker.trackEvent(
        "navigation_shishidaohang",
        "exit_navi_dirve",
        parames
    )
    // Resets the stored start time to 0 after the event is sent.
    PreferenceStore.getInstance(
        AppContextHelper.getContext(),
        "nav_durition_sp"
    ).putLong("startTime", 0L)
}

/**
 * Upload navigation exit reason.
 */
fun NavigationActivity.uploadExitReason(paramsMap: Map<String, Any?>?, reason: String?) {
    if (paramsMap == null) return
    // Tracks when the reason is null or non-empty, so only an empty string skips the event.
    if (reason == null || reason.isNotEmpty()) {
        val parames = HashMap<String, Any?>()
        parames["origin_name"] = paramsMap["origin_name"]
        // A non-null targetName takes precedence over destination_name as the destination.
        if (paramsMap["targetName"] != null) {
            parames["destination_name"] = paramsMap["targetName"]
        } else {
            parames["destination_name"] = paramsMap["destination_name"]
        }
        parames["origin_location"] = MbMapManager.getNaviInfo().startPoint
        parames["destination_location"] = MbMapManager.getNaviInfo().endPoint
        parames["preference_label"] =
            NavSettingHelper.getSettingDescription()
        parames["exit_reason"] = reason
        EventTracker.trackEvent(
            "navigation_shishidaohang",
            "exit_reason_submit",
            parames
        )
    }
}

/**
 * Track orientation change.
 */
fun NavigationActivity.traceOrientation(isPortrait: Boolean) {
    // Sends "portrait" or "landscape" as the value of the orientation event.
    NavTracker.trackEvent(
        "pv_nav_drive_orientation",
        if (isPortrait) "portrait" else "landscape"
    )
}

/**
 * Track manual exit timestamp.
 */
fun NavigationActivity.manualExitFinal(exitReason: String? = null) {
    // Stores the current epoch milliseconds as a string under "nav_manual_exit_time".
    NavStorage.putString(key = "nav_manual_exit_time", value = "${System.currentTimeMillis()}")
}
