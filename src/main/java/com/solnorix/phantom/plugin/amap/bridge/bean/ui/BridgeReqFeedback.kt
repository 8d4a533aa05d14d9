/*
 * Request body holding a nullable scene name, null by default.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.ui

data class BridgeReqFeedback(var sceneName:String?=null)
