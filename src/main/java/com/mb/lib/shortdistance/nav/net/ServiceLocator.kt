/*
 * Resolves a service of the given class from ShotDistanceNetworks' current network.
 */
package com.mb.lib.shortdistance.nav.net

object ServiceLocator {
    @JvmStatic
    fun <T> getService(clazz: Class<T>): T {
    return ShotDistanceNetworks.getNetwork().getService(clazz)
}
}
