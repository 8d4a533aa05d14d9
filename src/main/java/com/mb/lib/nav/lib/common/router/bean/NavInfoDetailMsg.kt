/*
 * Mutable data holder for a navigation detail message; every property is nullable.
 */
package com.mb.lib.nav.lib.common.router.bean

data class NavInfoDetailMsg @JvmOverloads constructor(
    var title: String? = null, var content: String? = null, var linkTitle: String? = null,
    var messageType: Int? = 2, var createTime: String? = null, var head: String? = null,
)
