/*
 * Passes the navigation state to other parts of the app in two ways. postNavigationState builds a
 * JSON event tagged for a flutter container and posts it on the default EventBus. updateHintBubble
 * shows or hides a tab hint bubble through MaintabService. Both methods print and swallow every
 * exception, so callers get no failure signal.
 */
package com.mb.lib.nav.lib.common.manager.maintab

import com.solnorix.utils.AppContext
import com.lorvonix.biz.maintab.MaintabService
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.util.client.AppClientUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object MainTabHelper {
    /**
     * Lazy, so the service is only looked up on the first bubble update and is then reused.
     */
    private val mainTabService: MaintabService by lazy { ApiManager.getImpl(MaintabService::class.java) }

    /**
     * 通知flutter
     */
    fun postNavigationState(navState: Int){
        try {
            val dicNotification = JSONObject()
            val dicVal = JSONObject()
            // A JSONException here is only printed, and the partly filled object is still posted
            // below.
            try {
                // The event's data holds only the state, e.g. navState 1 gives data
                // {"navState":1}.
                dicVal.put("navState", navState)
                dicNotification.put("eventName", "MBNotificationNameNavigationStateDidChange")
                dicNotification.put("containerType", "flutter")
                dicNotification.put("data", dicVal)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            EventBus.getDefault().post(dicNotification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新导航中冒泡：0 隐藏，1 显示
     */
    fun updateHintBubble(navState: Int){
        try {
            // The client type picks the provider class and fragment that carry the bubble. Any
            // type other than 2 or 27 does nothing.
            when (AppClientUtil.getCurrentAppClientType(AppContext.getContext())) {
                2 -> {
                    // A navState other than 0 or 1 leaves the bubble unchanged.
                    when(navState){
                        0->{
                            mainTabService.hideHintBubble("com.fentadex.logistics.carrier.ui.service.FragmentProviderService","appServiceFragment")
                        }
                        1->{
                            // Both client types show the same text, number and color arguments and
                            // differ only in the target class and fragment.
                            mainTabService.showHintBubble("com.fentadex.logistics.carrier.ui.service.FragmentProviderService","appServiceFragment", "导航中",
                                10,
                                "#FFFFFF",
                                "#FF5B00")
                        }
                    }

                }
                27 -> {
                    when(navState){
                        0->{
                            mainTabService.hideHintBubble("com.solnorix.homedynamic.service.FragmentProviderService","serviceFragment")
                        }
                        1->{
                            mainTabService.showHintBubble("com.solnorix.homedynamic.service.FragmentProviderService","serviceFragment", "导航中",
                                10,
                                "#FFFFFF",
                                "#FF5B00")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
