package com.mb.lib.nav.lib.base.log

/** Logs this text through NavLog at debug level. */
fun String.logDebug() = NavLog.logDebug(this)
