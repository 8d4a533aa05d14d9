/*
 * Closes the live activities that belong to a given bundle, or to a bundle and page. Both methods
 * take the non-null activities from ActivityStack and keep those whose component class name
 * contains "MBThreshActivityProxy" and whose class inherits from a class named with
 * "BaseMBDynamicActivity". They then read each activity's bundle name, and in the page variant its
 * page name, through reflection and call finish on exact matches. A null bundleName skips the
 * search, so nothing is finished.
 */
package com.mb.lib.nav.biz.helper

import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.commonbusiness.ymmbase.util.ActivityStack

internal object NavActivityManager {

    fun finishBundleActivities(bundleName: String?) {
        AppMethodBeat.i(513983)
        if (bundleName != null) {
            val activities = ActivityStack.getInstance().allAliveActivities.filterNotNull()
            val threshActivities =
                activities.filter { it.componentName?.className?.contains("MBThreshActivityProxy") == true }
            val bundleThreshActivities =
                threshActivities.filter {
                    // walks up the whole superclass chain looking for the dynamic base activity
                    var clazz: Class<*>? = it.javaClass
                    var isDynamic = false
                    while (clazz != null) {
                        // The superclass is taken before the check, so only ancestors are tested,
                        // never the activity's own class. The loop ends once the chain passes
                        // Object and reaches null.
                        clazz = clazz.superclass
                        if (clazz?.name?.contains("BaseMBDynamicActivity") == true) {
                            isDynamic = true
                            break
                        }
                    }
                    isDynamic
                }
            bundleThreshActivities.forEach { activity ->
                val getBundleName = activity.javaClass.getMethod("getBundleName")
                val activityBundleName = getBundleName.invoke(activity)
                // The result is compared as a string, so a null from getBundleName never matches
                // the non-null bundleName.
                if (activityBundleName?.toString() == bundleName) {
                    activity.finish()
                }
            }
        }
        AppMethodBeat.o(513983)
    }

    fun finishPageActivities(bundleName: String?, pageName: String?) {
        AppMethodBeat.i(513984)
        if (bundleName != null) {
            val activities = ActivityStack.getInstance().allAliveActivities.filterNotNull()
            val threshActivities =
                activities.filter { it.componentName?.className?.contains("MBThreshActivityProxy") == true }
            val bundleThreshActivities =
                threshActivities.filter {
                    // walks up the whole superclass chain looking for the dynamic base activity
                    var clazz: Class<*>? = it.javaClass
                    var isDynamic = false
                    while (clazz != null) {
                        clazz = clazz.superclass
                        if (clazz?.name?.contains("BaseMBDynamicActivity") == true) {
                            isDynamic = true
                            break
                        }
                    }
                    isDynamic
                }
            bundleThreshActivities.forEach { activity ->
                val getBundleName = activity.javaClass.getMethod("getBundleName")
                val getPageName = activity.javaClass.getMethod("getPageName")
                val activityBundleNameStr = getBundleName.invoke(activity)?.toString()
                val activityPageNameStr = getPageName.invoke(activity)?.toString()
                // Both names must match. A null pageName matches only activities whose getPageName
                // returns null, while "home" matches only a page whose name renders as "home".
                if (activityBundleNameStr == bundleName && activityPageNameStr == pageName) {
                    activity.finish()
                }
            }
        }
        AppMethodBeat.o(513984)
    }
}
