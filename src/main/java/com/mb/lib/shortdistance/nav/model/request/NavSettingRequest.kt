package com.mb.lib.shortdistance.nav.model.request

/**
 * Asks for the settings of one navigation page.
 */
data class NavSettingRequest(var pageName: String? = null)
