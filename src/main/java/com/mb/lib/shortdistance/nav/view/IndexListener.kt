/*
 * Callback interface through which a changed index is reported as an Int.
 */
package com.mb.lib.shortdistance.nav.view

interface IndexListener {
    // 定义监听接口的方法
    fun onIndexChanged(index: Int)
}
