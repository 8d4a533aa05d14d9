package com.mb.lib.shortdistance.nav.util

/**
 * Builds log messages prefixed with the current thread name.
 */
object Logger {
    private var enabled: Boolean = true
    
    @JvmStatic
    @JvmOverloads
    fun log(msg: String, tag: String? = null) {
        if (enabled) {
            // The formatted message is built but not printed
            val formattedMsg = formatMessage(msg, tag)
        }
    }
    
    private fun formatMessage(msg: String, tag: String?): String {
        // A null or empty tag gives "[main]: msg"; otherwise it gives "[main - tag]: msg".
        return if (tag.isNullOrEmpty()) {
            "[${Thread.currentThread().name}]: $msg"
        } else {
            "[${Thread.currentThread().name} - $tag]: $msg"
        }
    }
}
