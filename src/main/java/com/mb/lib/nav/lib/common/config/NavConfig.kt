/*
 * Reads navigation settings from the config center each time a member is called, so nothing is
 * cached and a remote change shows on the next call. getValue is the single source; intValue
 * parses its trimmed text and isOn tests for 1. The nested objects only group keys.
 */
package com.mb.lib.nav.lib.common.config

import com.google.gson.Gson
import com.lorvonix.biz.configcenter.service.MBConfigService
import com.lorvonix.lib.componentcore.ApiManager
import com.mb.lib.nav.lib.common.bean.config.GlobalBGNavConfig

/**
 * The navigation's remote settings, read from the config center (group "truckNavi") on every
 * call. A switch is on only when its value is "1"; without a config service or a value, each
 * member gives its default.
 */
object NavConfig {
    private const val GROUP = "truckNavi"

    /**
     * Falls back to the default both when no MBConfigService is registered and when it returns
     * null.
     */
    @JvmStatic
    fun getValue(key: String, default: String): String =
        ApiManager.getImpl(MBConfigService::class.java)?.getConfig(GROUP, key, default) ?: default

    /**
     * Text that isn't an integer after trimming gives the default: " 1 " reads 1 and "01" also
     * reads 1, while "true" or "1.0" read 0.
     */
    private fun intValue(key: String, default: Int = 0): Int =
        getValue(key, default.toString()).trim().toIntOrNull() ?: default

    /**
     * Any value other than 1, including a missing one, is off.
     */
    private fun isOn(key: String): Boolean = intValue(key) == 1

    @JvmStatic
    fun isDebugEnabled(): Boolean = isOn("nav_debug")

    object featureSwitch {
        /** Whether navigation with an order goes through the order navigation page. */
        @JvmStatic
        fun isEnabled(): Boolean = isOn("nav_order_navigation")
    }

    object OnlineConfig {
        @JvmStatic
        fun isCalculateRouteCargoEnabled(): Boolean = isOn("nav_calculate_route_cargo")

        @JvmStatic
        fun isCalculateRouteActivityUseTextureMapView(): Boolean = isOn("nav_calculate_texture_map_view")
    }

    object Switches {
        @JvmStatic
        fun isNativeMapEnabled(): Boolean = isOn("nav_native_map")

        /**
         * A property rather than a function, but still re-read from the config on every get.
         */
        @JvmStatic
        val isExitTraceEnabled: Boolean
            get() = isOn("nav_exit_trace")

        @JvmStatic
        fun shouldKeepNaviView(): Boolean = isOn("nav_keep_navi_view")

        @JvmStatic
        fun isBackgroundRunEnabled(): Boolean = isOn("nav_background_run")

        @JvmStatic
        fun isNavTaskCloseEnabled(): Boolean = isOn("nav_task_close")

        @JvmStatic
        fun isActivityHeightEnabled(): Boolean = isOn("nav_activity_height")

        @JvmStatic
        fun isOilCardEnabled(): Boolean = isOn("nav_oil_card")

        @JvmStatic
        fun isBizNameCheckDisabled(): Boolean = isOn("nav_biz_name_check_disabled")

        /** The exit dialog's texts as NavgationAlertConfig JSON, null when none is set. */
        @JvmStatic
        fun getExitAlertConfig(): String? = getValue("nav_exit_alert_config", "").ifEmpty { null }
    }

    /**
     * Both values are raw integers, 0 when unset or unreadable.
     */
    object ZoomConfig {
        @JvmStatic
        fun getZoomBtnVisible(): Int = intValue("nav_calculate_zoom_btn_visible")

        @JvmStatic
        fun getZoomBtnStyle(): Int = intValue("nav_calculate_zoom_btn_style")
    }

    object BgNaviSwitch {
        @JvmStatic
        fun value(): Int = intValue("nav_background_navi")
    }

    object Remote {
        /** The floating background-navigation button's settings, null when none or unreadable. */
        @JvmStatic
        fun globalBGNavConfig(): GlobalBGNavConfig? = try {
            // An unset value is empty text, which Gson turns into null. Malformed JSON throws and
            // is caught below, which also gives null. A new Gson is built on each call.
            Gson().fromJson(getValue("nav_global_bg_config", ""), GlobalBGNavConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reachable only through instance, a single shared object whose method still reads the config
     * on each call.
     */
    class HomeFloatConfig private constructor() {
        /** 1 shows the home float as a dynamic view, anything else as the native view. */
        fun floatViewMode(): Int = intValue("nav_home_float_view_mode")

        companion object {
            @JvmStatic
            val instance = HomeFloatConfig()
        }
    }

    /**
     * The inner getValue takes no arguments, so the two-argument call resolves to
     * NavConfig.getValue.
     */
    object strategyConfig {
        /** How often a navigation records and reports its location, as ReporterStrategy JSON. */
        @JvmStatic
        fun getValue(): String = getValue("nav_reporter_strategy", "")
    }

    /**
     * Returns empty text when unset; parsing is left to the caller.
     */
    object ConfigCenter {
        /** The vehicle to use when a cargo gives none, as GetVehicleByCargoIdContent JSON. */
        @JvmStatic
        fun getDefaultVehicleInfo(): String = getValue("nav_default_vehicle_info", "")
    }

    /**
     * ifEmpty turns only empty text into null; text made of whitespace is returned as it is.
     */
    object Settings {
        /** Source -> biz name table as JSON, null when none is set. */
        @JvmStatic
        fun getBizMapJson(): String? = getValue("nav_biz_map", "").ifEmpty { null }

        @JvmStatic
        fun getHomeWebUrl(): String = getValue("nav_report_home_url", "")

        @JvmStatic
        fun getImproveReportUrl(): String = getValue("nav_improve_report_url", "")
    }
}
