/*
 * Holds one process-wide string that is never null; the order page's route sets it, and other code
 * reads it as text or as a parsed Uri.
 */
package com.mb.lib.shortdistance.nav.manager

import android.net.Uri

/**
 * The order navigation that runs now: the route URI its order page was opened with (it carries
 * the orderId). NavPageSchemeParser records it when it opens the order page.
 */
object NavOrderManager {

    private var currentNavUri: String = ""

    @JvmStatic
    fun setCurrentNavUri(uri: String?) {
        // Null resets it to the empty string.
        currentNavUri = uri ?: ""
    }

    /** The URI as text, "" before any order navigation. */
    @JvmStatic
    fun getCurrentNavUriString(): String = currentNavUri

    @JvmStatic
    fun getCurrentNavUri(): Uri = Uri.parse(currentNavUri)
}
