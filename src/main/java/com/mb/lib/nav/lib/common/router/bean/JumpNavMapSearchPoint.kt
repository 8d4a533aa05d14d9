/*
 * A longitude and latitude point with a type string, used as a chosen search point.
 */
package com.mb.lib.nav.lib.common.router.bean

data class JumpNavMapSearchPoint(var longitude: Double, var latitude: Double, var type: String)
