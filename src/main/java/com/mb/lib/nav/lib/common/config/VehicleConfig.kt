/*
 * Stores the user's vehicle as JSON in NavStorage and turns its car or truck record into a
 * VehicleInfo on read. Every getter parses the stored text anew, so saveVehicle takes effect on
 * the next read. It also supplies fallback vehicles, a completeness check, driver profile data and
 * a few stored page values.
 */
package com.mb.lib.nav.lib.common.config

import com.mb.lib.nav.lib.base.storage.NavStorage
import com.mb.lib.nav.lib.common.bean.Vehicle
import com.mb.lib.nav.lib.common.bean.VehicleInfo
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession

/**
 * The user's vehicle as last saved (its car and truck records, carType "0" small car, else
 * truck), the built-in default vehicles and the values the pages hand on to later pages.
 */
object VehicleConfig {
    private const val GROUP = "vehicle"
    private const val KEY_VEHICLE = "vehicle"

    @JvmStatic
    fun saveVehicle(vehicle: Vehicle?) {
        // A null vehicle stores empty text instead of removing the key.
        NavStorage.putString(GROUP, KEY_VEHICLE, if (vehicle == null) "" else JsonUtil2.toJson(vehicle))
    }

    /** The saved vehicle, null when none is saved. */
    @JvmStatic
    fun getVehicle(): Vehicle? =
        JsonUtil2.fromJson(NavStorage.getOrDefault(GROUP, KEY_VEHICLE, ""), Vehicle::class.java)

    /** The saved vehicle's record of the car type ("0" car, else truck), null when none. */
    @JvmStatic
    fun getVehicleInfo(carType: String): VehicleInfo? = getVehicle()?.let { infoOf(it, carType) }

    /** The record of the saved vehicle's own car type. */
    @JvmStatic
    fun getVehicleInfo(): VehicleInfo? = getVehicle()?.let { infoOf(it, if (it.isSmallCar) "0" else "1") }

    /**
     * Any carType other than "0" selects the truck record, and the result's carType is then set to
     * "0" or "1", so "2" comes back as "1". A missing record gives null.
     */
    private fun infoOf(vehicle: Vehicle, carType: String): VehicleInfo? {
        val small = carType == "0"
        return if (small) {
            vehicle.car?.let { toInfo(it.id, it.plateNumber, it.plateNumberType, it.gaodeType, it.axis, it.load, it.height, it.width, it.weight, it.length, it.selCarType) }
        } else {
            vehicle.truck?.let { toInfo(it.id, it.plateNumber, it.plateNumberType, it.gaodeType, it.axis, it.load, it.height, it.width, it.weight, it.length, it.selCarType) }
        }?.apply { this.carType = if (small) "0" else "1" }
    }

    /** The built-in vehicle of the car type: a plain car, or a 13 m six-axle heavy truck. */
    @JvmStatic
    fun getDefaultVehicleInfo(carType: String): VehicleInfo = VehicleInfo().apply {
        // Any value but "0", including empty text, gives the truck defaults with carType "1". A
        // car keeps VehicleInfo's own defaults for its other fields.
        this.carType = if (carType == "0") "0" else "1"
        if (carType != "0") {
            vehicleLength = "13.0"
            vehicleWidth = "2.5"
            vehicleHeight = "4.0"
            totalWeight = "49.0"
            load = "32.0"
            vehicleAxis = 6
            truckType = 4
        }
    }

    /** A truck record lacks one of its sizes (length, width, height, total weight). */
    @JvmStatic
    fun isIncomplete(info: VehicleInfo?): Boolean {
        // No record counts as incomplete.
        info ?: return true
        // Each size must parse to more than 0: "13.0", "2.5", "0", "49.0" is incomplete because
        // the height is 0, and so is a null or "abc" size. Load and axis are not checked.
        return listOf(info.vehicleLength, info.vehicleWidth, info.vehicleHeight, info.totalWeight)
            .any { (it?.toDoubleOrNull() ?: 0.0) <= 0.0 }
    }

    /**
     * Null when there is no user profile.
     */
    @JvmStatic
    fun getDriverName(): String? = UserSession.getUserProfile()?.name

    @JvmStatic
    fun getDriverPhone(): String? = UserSession.getUserProfile()?.phone

    /** Milliseconds the route page waits for loading, as remote config text. */
    @JvmStatic
    fun getLoadTimeConfig(): String = NavConfig.getValue("nav_calculate_load_time", "")

    /**
     * These setters write under the same group as the vehicle, each under its own key.
     */
    @JvmStatic
    fun setExitUrl(url: String?) {
        NavStorage.putString(GROUP, "exit_url", url)
    }

    @JvmStatic
    fun setEndNaviJumpUrl(url: String?) {
        NavStorage.putString(GROUP, "end_navi_jump_url", url)
    }

    @JvmStatic
    fun setEndNaviButtonTitle(title: String?) {
        NavStorage.putString(GROUP, "end_navi_button_title", title)
    }

    @JvmStatic
    fun setLastPromptTime(time: String?) {
        NavStorage.putString(GROUP, "last_prompt_time", time)
    }

    /**
     * Float sizes become text through toString, so a length of 13f becomes "13.0" and 4.2f becomes
     * "4.2"; the int gaodeType is stored as truckType.
     */
    private fun toInfo(id: String?, plate: String?, plateType: String?, weightClass: Int, axis: Int, load: Float,
                       height: Float, width: Float, weight: Float, length: Float, selCarType: String?) = VehicleInfo().apply {
        this.id = id
        plateNumber = plate
        plateNumberType = plateType
        truckType = weightClass
        vehicleAxis = axis
        this.load = load.toString()
        vehicleHeight = height.toString()
        vehicleWidth = width.toString()
        totalWeight = weight.toString()
        vehicleLength = length.toString()
        this.selCarType = selCarType
    }
}
