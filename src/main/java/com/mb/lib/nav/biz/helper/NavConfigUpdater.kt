/*
 * Sends the user's navigation preferences to the server as a fire-and-forget RxJava request and
 * logs the response. The request body is built right away. The call itself runs on the io
 * scheduler, only after a session check, so the method returns before any network result arrives.
 */
package com.mb.lib.nav.biz.helper

import com.mb.lib.nav.lib.base.locator.NavServiceLocator
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.ReqUpdateNavConfig
import com.mb.lib.network.core.SilentObserver
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.lorvonix.lib.log.statistics.Ymmlog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal object NavConfigUpdater {
    fun updateNavConfig(strategy: Int, avoidRestrict: Boolean, avoidWeightLimit: Boolean, carType: Int) {
        AppMethodBeat.i(514003)
        val reqBody = ReqUpdateNavConfig(navRouteStrategy = strategy).apply {
            // The booleans are sent as 1 or 0, so avoidRestrict = true gives navCarTrafficLimit =
            // 1.
            navCarTrafficLimit = if (avoidRestrict) 1 else 0
            navCarHeavyLimit = if (avoidWeightLimit) 1 else 0
            navCarType = carType
        }

        // The session is checked when the method is called, not on subscription. If it is false,
        // filter drops the value and no request is made.
        Observable.just(UserSession.hasValidSession())
            .filter { it }
            .flatMap {
                NavServiceLocator.getService(ApiComm::class.java).updateNavConfigureInfo(reqBody)
            }
            .map {
                val msg = "updateNavConfigureInfo strategy = $strategy, avoidRestrict = $avoidRestrict, " +
                        "avoidWeightLimit = $avoidWeightLimit, result = ${JsonUtils.toJson(it)}"
                Ymmlog.d("mb_nav", "[${Thread.currentThread().name}]: $msg")
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                //事件被订阅时执行
            }
            .subscribe(SilentObserver())
        AppMethodBeat.o(514003)
    }
}
