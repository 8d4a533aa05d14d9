package com.mb.lib.nav.lib.base.log

/** Logs this text through NavLog at debug level. */
fun String.logDebug() = NavLog.logDebug(this)

/** Logs a message through NavLog at debug level. */
fun logMessage(msg: String) = NavLog.logDebug(msg)

/** Logs one field of an object, tagged with the object's class name. */
fun logField(owner: Any, name: String, value: String?) = NavLog.logDebug("$name = $value", owner.javaClass.simpleName)
