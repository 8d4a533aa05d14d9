/*
 * Holds one shared source label, fixed at "unknow", that the router's URI builders read.
 */
package com.mb.lib.shortdistance.router

/**
 * 路由全局 source
 */
object RouterSource {
    private var source: String = "unknow"

    fun getSource(): String {
        return source
    }

}
