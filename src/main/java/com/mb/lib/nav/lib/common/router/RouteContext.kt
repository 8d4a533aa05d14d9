/*
 * Process-wide mutable source and module values, reachable from Java through the RouteContext
 * class.
 */
@file:JvmName("RouteContext")

package com.mb.lib.nav.lib.common.router

var source: String = "unknow"
var module: String = ""
