/*
 * Holds one photo's title and URL, both nullable and unset by default.
 */
package com.mb.lib.shortdistance.nav.bean

data class Photo (

    var title: String? = null,

    var url: String? = null
    )
