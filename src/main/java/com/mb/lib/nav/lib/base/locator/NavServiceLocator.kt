/*
 * Forwards each service lookup by class to NavServiceHolder's shared instance.
 */
package com.mb.lib.nav.lib.base.locator

object NavServiceLocator {

    @JvmStatic
    fun <T : Any> getService(clazz: Class<T>): T {
        return NavServiceHolder.getInstance().getService(clazz)
    }
}
