/*
 * Request body holding a nullable page name, null by default.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.ui

data class BridgeReqAdCodeByPageName(var pageName:String?=null)
