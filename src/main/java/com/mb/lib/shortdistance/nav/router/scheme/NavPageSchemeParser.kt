/*
 * Maps one route URI to an intent in two passes, chosen by the isDirect query value. A missing
 * value, or any value but 1, goes to the transit page with the whole URI; 1 goes to the order page
 * with five query values. Both intents go through IntentAdapter, so the host starts the plug-in's
 * component.
 */
package com.mb.lib.shortdistance.nav.router.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorvonix.lib.scheme.SchemeParser
import com.mb.lib.shortdistance.nav.manager.NavOrderManager
import com.mb.lib.shortdistance.nav.scheme.IntentAdapter
import com.mb.lib.shortdistance.nav.ui.ShortNavDetailActivity
import com.mb.lib.shortdistance.nav.ui.ShortNavTransActivity

/**
 * Route nav/nav, an order's navigation: at first the transit page, which checks for a navigation
 * already running and opens the URI again with isDirect=1; that one opens the order navigation
 * page, and its URI becomes the order navigation that runs now.
 */
class NavPageSchemeParser : SchemeParser {
    override fun parse(context: Context, uri: Uri): Intent {
        val orderId = uri.getQueryParameter("orderId")
        // Only the exact text 1 counts; isDirect=true or a missing parameter takes the transit
        // path.
        if (uri.getQueryParameter("isDirect") != "1") {
            return IntentAdapter.replacePackageName(ShortNavTransActivity.createIntent(context, orderId, uri.toString()))
        }
        // Recorded only on the direct pass, before its intent is built.
        NavOrderManager.setCurrentNavUri(uri.toString())
        return IntentAdapter.replacePackageName(
            ShortNavDetailActivity.createIntent(
                context, orderId, uri.getQueryParameter("is_resume"), uri.getQueryParameter("isDiffOrder"),
                uri.getQueryParameter("routeGroupTag"), uri.getQueryParameter("routeUID")
            )
        )
    }
}
