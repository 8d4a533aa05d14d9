/*
 * Writes each ReqJumpCostCalculate field into the given URL as a query parameter through
 * appendExt.
 */
package com.mb.lib.nav.lib.common.router.bean.trade.req

import android.net.Uri

import com.mb.lib.nav.lib.base.util.ext.appendExt

fun ReqJumpCostCalculate.formatUri(url: String): String {
  return try {
    val builder = Uri.parse(url).buildUpon().apply {
      // Keys are the property names, in declaration order.
      appendExt("position", position)
      appendExt("content", content)
      appendExt("startPoi", startPoi)
      appendExt("wayPois", wayPois)
      appendExt("endPoi", endPoi)
      appendExt("strategy", strategy)
      appendExt("isETARestriction", isETARestriction)
      appendExt("isLoadIgnore", isLoadIgnore)
      appendExt("cargoId", cargoId)
    }
    builder.build().toString()
  } catch (e: Exception) {
    e.printStackTrace()
    // If parsing or appending throws, the caller gets back the original url.
    url
  }
}
