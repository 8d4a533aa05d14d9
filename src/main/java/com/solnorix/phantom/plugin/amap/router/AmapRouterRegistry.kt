/*
 * Registers the plugin's screens with the host, then hands the nav module's routing to
 * AmapPluginRouter. Each routeTo call sends a single-entry JSON object that maps a route name to a
 * component string: the plugin package, a slash, then the fully qualified activity class. All ten
 * calls run in sequence before the delegation.
 */
package com.solnorix.phantom.plugin.amap.router

import com.mb.framework.MBModule
import com.solnorix.phantom.plugin.amap.base.osgi.HostServiceBridge

object AmapRouterRegistry {

    @JvmStatic
    fun registerPluginActivities() {
        HostServiceBridge.routeTo(
            """{"truck_navigation_amap":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.activity.TruckNavigationActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"truck_map_main":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.main.MapActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"calculate_route":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"truck_map_search":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.search.SearchNearbyActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"nav_poi_detail":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.poidetails.activity.PoiDetailsActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"nav_truck_setting":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.entrance.TruckSettingActivityNew"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"nav_finish":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.finish.NavigationFinishActivity"}""",
            null
        )
        // The class here sits outside the plugin's own Kotlin package, but the part before the
        // slash is still the plugin package.
        HostServiceBridge.routeTo(
            """{"nav_select_location":"com.solnorix.phantom.plugin.amap/com.amap.select.select.AmapSelectLocationActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"nav_view_location":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.viewlocation.ViewLocationActivity"}""",
            null
        )
        HostServiceBridge.routeTo(
            """{"nav_search_address":"com.solnorix.phantom.plugin.amap/com.solnorix.phantom.plugin.amap.citysearch.CitySearchActivity"}""",
            null
        )

        // A new AmapPluginRouter is built on every call, so its filters, bindings and parsers are
        // created again each time this method runs.
        MBModule.of("nav").router().delegateTo(AmapPluginRouter())
    }
}
