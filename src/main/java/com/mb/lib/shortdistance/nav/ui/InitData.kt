/*
 * Holds initial display settings: a mutable landscape flag that defaults to false.
 */
package com.mb.lib.shortdistance.nav.ui

data class InitData(
    var isLandScape: Boolean = false,
)
