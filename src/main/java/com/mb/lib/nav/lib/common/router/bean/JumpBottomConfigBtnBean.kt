/*
 * Mutable data holder for a button's name and jump URL, both nullable, defaulting empty.
 */
package com.mb.lib.nav.lib.common.router.bean

data class JumpBottomConfigBtnBean(
        var name: String? = "",
        var jumpUrl: String? = ""
)
