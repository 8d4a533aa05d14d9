/*
 * Holds one mutable flag, isLandScape, which defaults to false when omitted.
 */
package com.mb.lib.nav.biz.nav

data class InitData(var isLandScape: Boolean = false)
