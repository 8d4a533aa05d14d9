/*
 * Holds a single eager instance. getService() asks the module named "nav" for its network on every
 * call and returns whatever that network gives for the interface.
 */
package com.mb.lib.nav.lib.base.locator

import com.mb.framework.MBModule

/**
 * Hands out the nav module's API interfaces (ApiComm ...), made by the module's network once per
 * interface.
 */
class NavServiceHolder private constructor() {

    fun <T> getService(clazz: Class<T>): T = MBModule.of("nav").network().getService(clazz)

    companion object {
        private val INSTANCE = NavServiceHolder()

        @JvmStatic
        fun getInstance(): NavServiceHolder = INSTANCE
    }
}
