/*
 * Sets up the router that the nav module delegates to. On construction it installs five filters,
 * binds five route names straight to plugin activities, and registers six route names to scheme
 * parsers that build the launch intent from the incoming URI. The four parsers from this plugin
 * extend PluginSchemeParser, so the intents they return are re-pointed at the plugin package.
 */
package com.solnorix.phantom.plugin.amap.router

import com.manbang.biz.router.habit.HcbPluginModuleRouter
import com.mb.lib.shortdistance.nav.router.scheme.NavPageSchemeParser
import com.mb.lib.shortdistance.nav.scheme.NavSchemeParser
import com.solnorix.phantom.plugin.amap.activity.TruckNavigationActivity
import com.solnorix.phantom.plugin.amap.main.MapActivity
import com.solnorix.phantom.plugin.amap.navigation.CalcualteAskActivity
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity
import com.solnorix.phantom.plugin.amap.navigation.FloatSlideActivity
import com.solnorix.phantom.plugin.amap.router.filter.BizNameCheckFilter
import com.solnorix.phantom.plugin.amap.router.filter.NavPageRedirectFilter
import com.solnorix.phantom.plugin.amap.router.filter.ParamDefaultsFilter
import com.solnorix.phantom.plugin.amap.router.filter.RouterLogFilter
import com.solnorix.phantom.plugin.amap.router.filter.SearchPageRedirectFilter
import com.solnorix.phantom.plugin.amap.router.scheme.CitySearchSchemeParser
import com.solnorix.phantom.plugin.amap.router.scheme.FloatSlideSchemeParser
import com.solnorix.phantom.plugin.amap.router.scheme.NavigationSchemeParser
import com.solnorix.phantom.plugin.amap.router.scheme.StartNavSchemeParser

class AmapPluginRouter : HcbPluginModuleRouter() {

    init {
        addFilter(SearchPageRedirectFilter())
        addFilter(RouterLogFilter())
        addFilter(ParamDefaultsFilter())
        addFilter(NavPageRedirectFilter())
        addFilter(BizNameCheckFilter())

        // Names bound here resolve to an activity class with no URI parsing. AmapRouterRegistry
        // also sends the first three names to the host with an explicit component.
        bindActivity("truck_navigation_amap", TruckNavigationActivity::class.java)
        bindActivity("calculate_route", CalculateRouteActivity::class.java)
        bindActivity("truck_map_main", MapActivity::class.java)
        bindActivity("choose_route", CalcualteAskActivity::class.java)
        bindActivity("float_side", FloatSlideActivity::class.java)

        register("start_nav", StartNavSchemeParser())
        register("start_navigation", NavigationSchemeParser())
        register("poi_search_result_list", FloatSlideSchemeParser())
        register("nav_search_address", CitySearchSchemeParser())

        register("nav", NavPageSchemeParser())
        register("base_nav", NavSchemeParser())
    }

    /**
     * Must match the package hardcoded in PluginSchemeParser.applyPluginComponent and in the
     * registry's component strings.
     */
    override fun getPluginPackage(): String = "com.solnorix.phantom.plugin.amap"
}
