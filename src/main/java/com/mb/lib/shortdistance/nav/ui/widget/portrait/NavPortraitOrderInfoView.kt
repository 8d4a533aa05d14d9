/*
 * Renders the portrait navigation panel with the unload address and two buttons: a call button,
 * and a second button that either opens the order or switches to background navigation. Callers
 * fill it through setUnloadAddress and then setOrderContent or setNavTextContent, and clicks go to
 * the OrderActionListener given to setListener. Both content setters record orderFlag.
 * onIndexChanged later reads that flag to choose the second button's icon while it recolors the
 * panel, so the icon only matches the button's role if a content setter has run first. Every child
 * lookup goes through findCachedView, which runs findViewById once per id.
 */
package com.mb.lib.shortdistance.nav.ui.widget.portrait

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.api.rsp.PublicNavTextContent
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse
import com.mb.lib.shortdistance.nav.util.ext.ViewHelper as ViewExtensions
import com.mb.lib.shortdistance.nav.view.IndexListener
import com.mb.lib.shortdistance.nav.view.NavMapOperationView

//竖屏导航订单信息视图
class NavPortraitOrderInfoView : RelativeLayout, IndexListener {
    /**
     * Day and dark panel backgrounds. The constructor applies whiteBgRes, and onIndexChanged
     * switches between the two.
     */
    private val whiteBgRes: Int =
        R.drawable.short_nav_white_bg_6
    private val blackBgRes: Int = R.drawable.short_nav_black_bg_6
    private val sizeSpan = AbsoluteSizeSpan(20, true)
    /**
     * Flag from the last content setter. "1" means the second button acts as background
     * navigation; any other value, null included, means view-order. onIndexChanged reads it to
     * pick that button's icon.
     */
    private var orderFlag: String? = null
    /**
     * Created on the first findCachedView call. Maps a view id to the child found for it.
     */
    private var viewCache: HashMap<Int, View>? = null


    fun setUnloadAddress(unloadAddress: String?, unloadDetailAddress: String?) {
        // A null address part becomes empty text, so text from an earlier call is cleared rather
        // than kept.
        findCachedView<TextView>(R.id.tv_unload_address).text = unloadAddress ?: ""
        findCachedView<TextView>(R.id.tv_unload_detail_address).text = unloadDetailAddress ?: ""
    }

    fun setOrderContent(
        content: QueryShotDistanceNavResponse.Content?,
        orderFlag: String?,
        mode: Int
    ) {
        // Stored before any branch, so a later onIndexChanged sees the same flag this call used.
        this.orderFlag = orderFlag
        // With a callTelephoneDTO, its text becomes the call button's title; without one, the
        // fixed "致电用户" title is used.
        if (null != content?.callTelephoneDTO) {
            findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom).setIconTitle(
                content.callTelephoneDTO?.text
            )
        } else {
            findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom).setIconTitle("致电用户")
        }
        // The listener is read when the click happens, so a listener set after this call still
        // receives it. With no listener set, the click does nothing.
        findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom).setOnClickListener {
            listener?.onCallClick()
        }

        // With flag "1" the second button becomes background navigation. It gets the night icon
        // when mode is 3 and the day icon for any other mode.
        if ("1" == orderFlag) {
            findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIconTitle("后台导航")
            if (mode == 3) {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(R.drawable.short_nav_background_nav_night)
            } else {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(R.drawable.short_nav_background_nav)
            }
        } else {
            // Other flags set only the title: the checkOrderDTO text, or "查看订单" when that DTO is
            // absent. The icon stays as onIndexChanged or the layout left it.
            if (null != (content?.checkOrderDTO)) {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIconTitle(
                    content?.checkOrderDTO?.text ?: ""
                )
            } else {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIconTitle("查看订单")
            }
        }
        findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setOnClickListener {
            listener?.onLookOrderClick()
        }
    }

    fun setNavTextContent(content: PublicNavTextContent?, mode: Int) {
        // Forces the background-navigation role, so later onIndexChanged calls keep the
        // background-nav icons.
        this.orderFlag = "1"
        val callTelephoneDTO = content?.callTelephoneDTO
        // The call button and the divider both receive callTelephoneDTO != null, so they always
        // share the same setVisible value.
        ViewExtensions.setVisible(findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom), callTelephoneDTO != null)
        ViewExtensions.setVisible(findCachedView<View>(R.id.line), callTelephoneDTO != null)
        // The title falls back to "致电用户" when either the DTO or its text is null.
        findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom)
            .setIconTitle(callTelephoneDTO?.text ?: "致电用户")
        findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom)
            .setOnClickListener { listener?.onCallClick() }


        findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIconTitle("后台导航")
        // Same icon rule as the flag "1" branch of setOrderContent.
        if (mode == 3) {
            findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(R.drawable.short_nav_background_nav_night)
        } else {
            findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(R.drawable.short_nav_background_nav)
        }

        findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setOnClickListener {
            listener?.onLookOrderClick()
        }
    }


    /**
     * Index 3 applies the black background, light text colors and night drawables to every child;
     * any other index restores the white background, dark text and day drawables. Example: with
     * orderFlag "1" and index 3, the second button gets short_nav_background_nav_night; with
     * orderFlag null and index 3, it gets short_nav_look_order_night.
     */
    override fun onIndexChanged(index: Int) {
        if (index == 3) {
            this.setBackgroundResource(blackBgRes)
            findCachedView<TextView>(
                R.id.tv_unload_address
            ).setTextColor(resources.getColor(R.color.short_nav_comm_navi_E5E5E5))
            findCachedView<TextView>(
                R.id.tv_unload_detail_address
            ).setTextColor(resources.getColor(R.color.short_nav_7c7d7e))
            findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom).setBackgroundResource(
                R.drawable.short_nav_shape_voice_bg_night
            )
            findCachedView<NavMapOperationView>(
                R.id.nav_operation_call_custom
            ).setIconTitleColor(resources.getColor(R.color.short_nav_comm_navi_E5E5E5))
            findCachedView<NavMapOperationView>(
                R.id.nav_operation_call_custom
            ).setIcon(R.drawable.short_nav_call_custom_night)
            findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setBackgroundResource(
                R.drawable.short_nav_shape_voice_bg_night
            )
            findCachedView<NavMapOperationView>(
                R.id.nav_operation_look_order
            ).setIconTitleColor(resources.getColor(R.color.short_nav_comm_navi_E5E5E5))
            // The icon follows the flag recorded by the last content setter, so a theme change
            // does not swap the button's apparent role.
            if ("1" == orderFlag) {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(
                    R.drawable.short_nav_background_nav_night
                )
            } else {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(
                    R.drawable.short_nav_look_order_night
                )
            }
            findCachedView<View>(R.id.line).setBackgroundResource(
                R.color.short_nav_comm_navi_1AE5E5E5
            )
        } else {
            // Every index other than 3, including negative ones, takes this day branch.
            this.setBackgroundResource(whiteBgRes)
            findCachedView<TextView>(R.id.tv_unload_address).setTextColor(
                resources.getColor(
                    R.color.text_333333
                )
            )
            findCachedView<TextView>(R.id.tv_unload_detail_address).setTextColor(
                resources.getColor(
                    R.color.text_999999
                )
            )
            findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom).setBackgroundResource(
                R.drawable.short_nav_shape_voice_bg_day
            )
            findCachedView<NavMapOperationView>(
                R.id.nav_operation_call_custom
            ).setIconTitleColor(resources.getColor(R.color.text_333333))
            findCachedView<NavMapOperationView>(R.id.nav_operation_call_custom).setIcon(
                R.drawable.short_nav_call_custom
            )

            findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setBackgroundResource(
                R.drawable.short_nav_shape_voice_bg_day
            )
            findCachedView<NavMapOperationView>(
                R.id.nav_operation_look_order
            ).setIconTitleColor(resources.getColor(R.color.text_333333))
            if ("1" == orderFlag) {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(
                    R.drawable.short_nav_background_nav
                )
            } else {
                findCachedView<NavMapOperationView>(R.id.nav_operation_look_order).setIcon(
                    R.drawable.short_nav_look_order
                )
            }
            findCachedView<View>(R.id.line).setBackgroundResource(
                R.color.short_nav_1a000000
            )
        }
    }

    /**
     * Null until setListener is called. Both click handlers call it null-safely.
     */
    private var listener: OrderActionListener? = null

    fun setListener(listener: OrderActionListener?) {
        this.listener = listener
    }

    /**
     * Inflates the layout with this view as parent and starts on the white background before any
     * index is applied. The view is made clickable so taps on empty parts of the panel are
     * consumed here and do not reach views behind it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.include_short_nav_order_inf, this)
        this.setBackgroundResource(whiteBgRes)
        this.isClickable = true
    }



    /**
     * Callbacks for the two buttons. onLookOrderClick fires for both roles of the second button,
     * so the receiver must tell view-order and background navigation apart itself.
     */
    interface OrderActionListener {
        /**
         * 打电话
         */
        fun onCallClick()

        /**
         * 查看订单 / 后台导航
         */
        fun onLookOrderClick()
    }
    /**
     * The first request for an id calls findViewById and stores the result; later requests return
     * the stored view without searching. This relies on the children inflated in the constructor
     * never being replaced.
     */
    private inline fun <reified T : View> findCachedView(viewId: Int): T {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache.getOrPut(viewId) { findViewById<T>(viewId) } as T
    }

}
