/*
 * Groups navigation settings. Route values come from A/B tests, and upload values come from the
 * truckNavi config group. Every getter is computed on each access with no caching, so each read of
 * a route value sends another A/B tracking event.
 */
package com.mb.lib.shortdistance.nav.config

import com.lorvonix.biz.configcenter.service.MBConfigService
import com.lorvonix.lib.componentcore.ApiManager

object NavConfig {
    class RouteConfig {
        companion object {
            @JvmStatic
            val multipleRouteValue: Int
                get() {
                    return AbTestConfig.AbTestPref.getAbTestValue("short_nav_multiple_route_android_value")
                }

            @JvmStatic
            val useNewValue: Int
                get () {
                    return AbTestConfig.AbTestPref.getAbTestValue("shortdistacnetmUseNew_useNew")
                }
        }
    }

    class UploadConfig {
        companion object {
            /**
             * 导航过程中上报位置的时间间隔，默认10
             */
            val uploadLocationTimeInterval: Int
                get() {
                    val str = getConfigOrDefault("navi_upload_location_time_interval")
                    // Empty or non-numeric config falls back to 10. For example "15" gives 15, and
                    // "" or "abc" gives 10.
                    return str.toIntOrNull() ?: 10
                }

            @JvmStatic
            private fun getConfigOrDefault(configName: String, defaultVal: String = ""): String {
                // A missing service, a cast failure or a null result all give defaultVal.
                return (ApiManager.getImpl(MBConfigService::class.java) as? MBConfigService)?.getConfig(
                    "truckNavi", configName, defaultVal
                ) ?: defaultVal
            }
        }
    }
}
