/*
 * Shows a navigation settings dialog that loads the current navigation settings, lets the user
 * change them, and hands the result back through SettingsListener. show() copies the fields of
 * NavController.getNaviSetting() into the private mode fields. Each option's click handler changes
 * one or more of those fields and calls refreshTheme(), which redraws every option from the fields
 * in the dark or light style. The finish button compares the fields with the loaded settings
 * object, writes them into it, and reports which groups changed. onStyleChanged() switches between
 * the two styles while the dialog is open.
 */
package com.mb.lib.shortdistance.nav.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.framework.MBModule
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseNavDialog
import com.mb.lib.shortdistance.nav.bean.VehicleInfo
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtil
import com.mb.lib.shortdistance.nav.util.ext.setTextColor
import com.mb.lib.shortdistance.nav.util.ext.setTextStyle
import com.mb.lib.shortdistance.router.ShortDistanceRouter
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.utils.display.DensityUtils
import java.net.URLEncoder

/**
 * 导航设置弹窗，mapType 为 3 时使用深色样式
 */
@Suppress("TooManyFunctions", "ExperimentalApiUsage")
internal class SettingsDialog(
    mContext: Context,
    private var portrait: Boolean,
    private var mapType: Int,
) : BaseNavDialog(mContext, R.style.DialogTheme) {

    /**
     * The constructor's context, kept for the Activity check in initScreenSize and for resource
     * colours. Some other calls use Dialog.getContext() instead.
     */
    private val context: Context = mContext
    /**
     * Each route preference uses 0 for off and one fixed nonzero value for on, as the click
     * handlers and applyRecommendStyle check. These are 1 for congestion, 2 for charges, 4 for no
     * highway and 8 for highway.
     */
    private var avoidCongestionMode = 0.toByte()

    // 0：不规避收费路段
    private var avoidChargeMode = 0.toByte()

    /**
     * Is 4 when "no highway" is chosen, otherwise 0. Choosing highway resets it to 0.
     */
    private var noHighwayMode = 0.toByte()
    /**
     * Is 8 when highway is chosen, otherwise 0. Choosing avoid charges or no highway resets it to
     * 0.
     */
    private var highwayMode = 0.toByte()

    // 0:车头朝上，1:正北朝上
    private var naviMode = 0

    // 0:关闭播报，1:简洁播报，2:详细播报
    private var broadcastMode = 0

    // 日夜模式
    private var dayNightMode: MBNaviSettingData.MapMode? = null

    // 屏幕方向
    private var screenOrientation = 0

    // 车辆类型 0:常规车辆 1:货车
    private var carType = 0

    // 导航下的语音控制
    private var navVoiceControl = 0

    /**
     * This holds a copy of NavController's settings, loaded in show(). tv_finish writes the user's
     * choices into it, so the listener can compare it with the settings in force.
     */
    private var settings: MBNaviSettingData? = null

    /**
     * When this is null, the finish button still writes into settings and then dismisses.
     */
    private var listener: SettingsListener? = null
    /**
     * Both dimensions stay 0 unless the constructor's context is an Activity, so the portrait
     * window would then be sized 0 by 0.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Built in show() from NavController.navigationData.carInfo, and sent as JSON when the car row
     * is tapped.
     */
    private var vehicleInfo: VehicleInfo? = null

    // 分隔线视图，随主题切换颜色
    private val lineViews by lazy {
        arrayOf<View?>(
            findViewById(R.id.line1),
            findViewById(R.id.line2),
            findViewById(R.id.line3),
            findViewById(R.id.line4),
            findViewById(R.id.line5),
            findViewById(R.id.line6),
            findViewById(R.id.line7),
            findViewById(R.id.line8),
            findViewById(R.id.line9),
            findViewById(R.id.line10),
            findViewById(R.id.line11)
        )
    }

    /** Reports that the settings were shown. */
    fun exposure() {
        MBModule.of("shortdistance").tracker().exposure("ShortGeneral_NaviPage", "Navi_setting").track()
    }

    /**
     * Must be set before the finish button is tapped, or the changes are written into settings
     * without anyone being told.
     */
    fun setListener(listener: SettingsListener?) {
        this.listener = listener
    }

    /**
     * The layout must be set before initListeners(), because every findViewById in
     * bindClickListeners depends on it. This is not where the dialog is styled or filled with
     * values. show() does that after super.show() has run this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.short_nav_comm_nav_setting)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // If there is no window, the method returns before sizing and before binding the
        // listeners, so no option will respond.
        val window = this.window ?: return
        initScreenSize(context)
        // In portrait, the dialog is full width at the bottom and 80% of the screen height. For
        // example, 1080×1920 gives 1080×1536. In landscape, it is 340dp wide, anchored
        // bottom-start, and 90% of the height. For example, 1920 × 0.9 gives 1728.
        if (portrait) {
            window.setGravity(Gravity.BOTTOM)
            val params = window.attributes
            params.width = screenWidth
            params.height = (screenHeight * 0.8).toInt()
            window.attributes = params
        } else {
            window.setGravity(Gravity.START or Gravity.BOTTOM)
            val params = window.attributes
            params.width = DensityUtils.dip2px(context, 340)
            params.height = (screenHeight * 0.9).toInt()
            window.attributes = params
        }
        initListeners()
    }

    /**
     * Called with a new style value while the dialog is open. Storing it in mapType before
     * refreshTheme() makes every apply* method use the new style.
     */
    override fun onStyleChanged(style: Int) {
        mapType = style
        refreshTheme()
    }

    private fun initScreenSize(context: Context) {
        if (context is Activity) {
            val windowManager = context.windowManager
            // Reads the whole display size through the deprecated Display width and height
            // getters. This is the size the window is then scaled from.
            val display: Display = windowManager.defaultDisplay
            screenWidth = display.width
            screenHeight = display.height
        }
    }

    private fun initListeners() {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Clears all four route preferences. The redraw then shows the recommended option as
        // selected, because applyRecommendStyle finds none of them set.
        findViewById<LinearLayout>(R.id.ll_recommend).setOnClickListener {
            avoidCongestionMode = 0
            avoidChargeMode = 0
            noHighwayMode = 0
            highwayMode = 0
            refreshTheme()
        }

        // Toggles between 0 and 1 independently of the other preferences.
        findViewById<TextView>(R.id.tv_avoid_congestion).setOnClickListener {
            avoidCongestionMode = (if (avoidCongestionMode == 1.toByte()) 0 else 1).toByte()
            refreshTheme()
        }

        // Turning avoid charges on also clears highway, so the two are never on together. Turning
        // it off leaves the others as they are.
        findViewById<TextView>(R.id.tv_avoid_charges).setOnClickListener {
            if (avoidChargeMode == 2.toByte()) {
                avoidChargeMode = 0
            } else {
                avoidChargeMode = 2
                highwayMode = 0
            }
            refreshTheme()
        }

        // Turning no highway on clears highway. Together with the highway handler, this keeps the
        // two exclusive.
        findViewById<TextView>(R.id.tv_no_highway).setOnClickListener {
            if (noHighwayMode == 4.toByte()) {
                noHighwayMode = 0
            } else {
                noHighwayMode = 4
                highwayMode = 0
            }
            refreshTheme()
        }

        // Turning highway on clears both no highway and avoid charges. Avoid congestion is left as
        // it is.
        findViewById<TextView>(R.id.tv_highway).setOnClickListener {
            if (highwayMode == 8.toByte()) {
                highwayMode = 0
            } else {
                highwayMode = 8
                noHighwayMode = 0
                avoidChargeMode = 0
            }
            refreshTheme()
        }

        findViewById<RelativeLayout>(R.id.ll_car_num).setOnClickListener {
            // Appends the vehicle info to the query as URL-encoded JSON. If encoding throws, the
            // exception is printed and the page opens without the vehicleInfo parameter.
            var url = "https://devstatic.example/microweb/#/mw-uc-driver/myCar?"
            val vehicleInfoJsonStr = JsonUtil.toJson(vehicleInfo)
            try {
                url = url.plus("vehicleInfo=").plus(URLEncoder.encode(vehicleInfoJsonStr, "utf-8"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ShortDistanceRouter.startUri(getContext(), url)
        }

        // The car type, north-up, day/night, screen, broadcast and voice control handlers only
        // pick one value per group. Nothing is saved until tv_finish is tapped.
        findViewById<TextView>(R.id.tv_type_truck).setOnClickListener {
            carType = 1
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_type_car).setOnClickListener {
            carType = 0
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_car_head).setOnClickListener {
            naviMode = 0
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_north_up).setOnClickListener {
            naviMode = 1
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_auto_mode).setOnClickListener {
            dayNightMode = MBNaviSettingData.MapMode.AUTO
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_day_mode).setOnClickListener {
            dayNightMode = MBNaviSettingData.MapMode.DAY
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_night_mode).setOnClickListener {
            dayNightMode = MBNaviSettingData.MapMode.NIGHT
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_auto_screen).setOnClickListener {
            screenOrientation = 0
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_portrait_screen).setOnClickListener {
            screenOrientation = 1
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_landscape_screen).setOnClickListener {
            screenOrientation = 2
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_voice_broadcast_detail).setOnClickListener {
            broadcastMode = 2
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_voice_broadcast_concise).setOnClickListener {
            broadcastMode = 1
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_voice_broadcast_off).setOnClickListener {
            broadcastMode = 0
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_voice_down).setOnClickListener {
            navVoiceControl = 0
            refreshTheme()
        }

        findViewById<TextView>(R.id.tv_voice_pause).setOnClickListener {
            navVoiceControl = 1
            refreshTheme()
        }

        findViewById<RelativeLayout>(R.id.ll_road_rescue_info).setOnClickListener {
            ShortDistanceRouter.NavRouter.startRescueList(getContext())
        }

        // Dismissing here skips the finish handler, so settings and the listener are untouched.
        findViewById<ImageView>(R.id.iv_close_setting_dialog).setOnClickListener {
            dismiss()
        }

        // Only changes the hint text. The checkbox state itself is read later by the finish
        // handler.
        findViewById<CheckBox>(R.id.cb_avoid_restriction).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_car_tips).text =
                    "常用车辆，已开启限行避让"
            } else {
                findViewById<TextView>(R.id.tv_car_tips).text =
                    "常用车辆，未开启限行避让"
            }
        }

        // All of the changed flags are computed before any field of settings is overwritten.
        // Reordering would compare the new values with themselves and report no change.
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            // When settings is null, each comparison is null against a value, so this comes out
            // true.
            val isPreferenceChanged: Boolean = (settings?.mAvoidCongestionPre != avoidCongestionMode)
                    || (settings?.mAvoidChargePre != avoidChargeMode)
                    || settings?.mHighWayPre != highwayMode
                    || settings?.mNoHighWayPre != noHighwayMode
                    || settings?.mSetVehicleLoadSwitch != (findViewById<CheckBox>(R.id.cb_avoid_weight))?.isChecked
                    || settings?.mAvoidRestriction != (findViewById<CheckBox>(R.id.cb_avoid_restriction))?.isChecked

            // A null settings counts as a change for navi mode, broadcast mode and screen
            // orientation.
            val isNaviModeChanged: Boolean = settings == null || (settings?.mNaviMode != naviMode)
            val isBroadcastModeChanged: Boolean =
                settings == null || (settings?.mBroadcastMode != broadcastMode)
            // Has no null check. With settings null and dayNightMode still null, null != null
            // gives false, so the day/night group reports no change.
            val isDayNightModeChanged: Boolean = settings?.mDayNightMode != dayNightMode
            val isScreenPortraitChanged: Boolean =
                settings == null || (settings?.mScreenOrientation != screenOrientation)

            // Writes the checkbox states and then every edited field back into the same settings
            // object. If settings is null, each of these safe calls does nothing, but the listener
            // is still called with null.
            settings?.mSetVehicleLoadSwitch = (findViewById<CheckBox>(R.id.cb_avoid_weight))?.isChecked!!
            settings?.mAvoidRestriction = (findViewById<CheckBox>(R.id.cb_avoid_restriction))?.isChecked!!
            settings?.mAvoidChargePre = avoidChargeMode
            settings?.mAvoidCongestionPre = avoidCongestionMode
            settings?.mHighWayPre = highwayMode
            settings?.mNoHighWayPre = noHighwayMode
            settings?.mNaviMode = naviMode
            settings?.mBroadcastMode = broadcastMode
            settings?.mDayNightMode = dayNightMode
            settings?.mScreenOrientation = screenOrientation
            settings?.navVoiceControl = navVoiceControl
            settings?.carType = carType
            listener?.onSettingsChanged(
                settings,
                isPreferenceChanged,
                isNaviModeChanged,
                isBroadcastModeChanged,
                isDayNightModeChanged,
                isScreenPortraitChanged
            )
            dismiss()
        }
    }

    /**
     * Redraws the whole dialog from the current fields. It first sets the root, close icon and
     * bottom bar backgrounds for the dark style (mapType 3) or the light style, then calls the
     * apply* steps. applySelectionStates must run before the per-group style methods. It resets
     * every option and the recommend item, and the later methods then re-mark the current choice.
     * Swapping the order would wipe out the selection.
     */
    private fun refreshTheme() {
        if (mapType == 3) {
            // 深色
            findViewById<RelativeLayout>(R.id.view_root)?.run {
                setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_nav_setting_night)
            }
            findViewById<ImageView>(R.id.iv_close_setting_dialog)?.run {
                setBackgroundResource(R.drawable.short_nav_icon_setting_close_night)
            }
            findViewById<RelativeLayout>(R.id.ll_bottom)?.setBackgroundColor(
                getContext().resources.getColor(R.color.short_nav_141518)
            )
        } else {
            findViewById<RelativeLayout>(R.id.view_root)?.run {
                setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_nav_setting)
            }
            findViewById<ImageView>(R.id.iv_close_setting_dialog)?.run {
                setBackgroundResource(R.drawable.short_nav_icon_setting_close)
            }
            findViewById<RelativeLayout>(R.id.ll_bottom)?.setBackgroundColor(
                getContext().resources.getColor(R.color.white)
            )
        }
        // Here and in the apply* methods, the first argument to setTextColor/setTextStyle is false
        // only in the dark style. The second argument is true only for the option currently
        // chosen.
        findViewById<TextView>(R.id.tv_title).setTextColor(mapType != 3, false)
        applyLineColors()
        applySelectionStates()
        applyRecommendStyle()
        applyCarNumStyle()
        applyCarChoiceStyle()
        applyCarRestrictionStyle()
        applyNaviStyle()
        applyVoiceStyle()
        applyMapTypeStyle()
        applyScreenStyle()
        applyVoiceControlStyle()
        applyOtherStyle()
    }

    private fun applyLineColors() {
        if (mapType != 3) {
            lineViews.forEach { view ->
                view?.setBackgroundColor(
                    getContext().resources.getColor(R.color.short_nav_1a141518)
                )
            }
        } else {
            lineViews.forEach { view ->
                view?.setBackgroundColor(
                    getContext().resources.getColor(R.color.short_nav_1a000000)
                )
            }
        }
    }

    /**
     * Marks each route preference that is on. If any is on, it turns the recommend item back to
     * its default look, undoing the selected look that applyCongestionSelection gave it just
     * before. For example, avoidChargeMode 2 marks "avoid charges" and unselects recommend. All
     * four at 0 leave recommend selected.
     */
    private fun applyRecommendStyle() {
        findViewById<TextView>(R.id.tv_nav_route_title).setTextColor(
            mapType != 3,
            false
        )

        var isUnselected = true

        if (avoidCongestionMode == 1.toByte()) {
            findViewById<TextView>(R.id.tv_avoid_congestion).setTextStyle(
                mapType != 3,
                true
            )
            isUnselected = false
        }
        if (avoidChargeMode == 2.toByte()) {
            findViewById<TextView>(R.id.tv_avoid_charges).setTextStyle(
                mapType != 3,
                true
            )
            isUnselected = false
        }
        if (noHighwayMode == 4.toByte()) {
            findViewById<TextView>(R.id.tv_no_highway).setTextStyle(
                mapType != 3,
                true
            )
            isUnselected = false
        }
        if (highwayMode == 8.toByte()) {
            findViewById<TextView>(R.id.tv_highway).setTextStyle(
                mapType != 3,
                true
            )
            isUnselected = false
        }

        // 选中任一路线偏好时，推荐项恢复为未选中样式
        if (!isUnselected) {
            if (mapType == 3) {
                findViewById<LinearLayout>(R.id.ll_recommend)?.run {
                    setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_default_night)
                }
                findViewById<ImageView>(R.id.iv_recommend)?.run {
                    setImageResource(R.drawable.short_nav_comm_map_sdk_icon_recommed_default_night)
                }
                findViewById<TextView>(R.id.tv_recommend)?.setTextColor(
                    context.resources.getColor(R.color.short_nav_comm_navi_E5E5E5)
                )
            } else {
                findViewById<LinearLayout>(R.id.ll_recommend)?.run {
                    setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_default)
                }
                findViewById<ImageView>(R.id.iv_recommend)?.run {
                    setImageResource(R.drawable.short_nav_comm_map_sdk_icon_recommed_default)
                }
                findViewById<TextView>(R.id.tv_recommend)?.setTextColor(
                    context.resources.getColor(R.color.text_333333)
                )
            }
        }
    }

    private fun applyCarNumStyle() {
        findViewById<TextView>(R.id.tv_car_num)?.setTextColor(
            mapType != 3,
            false
        )

        findViewById<TextView>(R.id.tv_car_tips)?.setTextColor(
            mapType != 3,
            true
        )
    }

    private fun applyCarChoiceStyle() {
        findViewById<TextView>(R.id.tv_car_choice).setTextStyle(
            mapType != 3,
        )
        findViewById<TextView>(R.id.tv_car_choice_tip).setTextColor(
            mapType != 3,
            true
        )

        // A carType other than 0 or 1 marks neither option. The same goes for values outside the
        // listed cases in the navi, screen, broadcast and voice control groups, and for a null
        // dayNightMode.
        when (carType) {
            0 -> {
                findViewById<TextView>(R.id.tv_type_car)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            1 -> {
                findViewById<TextView>(R.id.tv_type_truck)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }
        }
    }

    private fun applyCarRestrictionStyle() {
        findViewById<TextView>(R.id.tv_car_restriction)?.setTextStyle(
            mapType != 3
        )
        findViewById<TextView>(R.id.tv_car_restriction_tip)?.setTextColor(
            mapType != 3,
            true
        )
        findViewById<TextView>(R.id.tv_car_weight)?.setTextStyle(
            mapType != 3
        )
        findViewById<TextView>(R.id.tv_car_weight_tip)?.setTextColor(
            mapType != 3,
            true
        )
    }

    private fun applyNaviStyle() {
        findViewById<TextView>(R.id.tv_navi_title)?.setTextStyle(
            mapType != 3,
        )
        findViewById<TextView>(R.id.tv_navi_mode_title)?.setTextStyle(
            mapType != 3
        )
        when (naviMode) {
            0 -> {
                findViewById<TextView>(R.id.tv_car_head)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            1 -> {
                findViewById<TextView>(R.id.tv_north_up)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }
        }
    }

    private fun applyMapTypeStyle() {
        findViewById<TextView>(R.id.tv_map_type).setTextStyle(
            mapType != 3,
        )
        when (dayNightMode) {
            MBNaviSettingData.MapMode.AUTO -> {
                findViewById<TextView>(R.id.tv_auto_mode)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            MBNaviSettingData.MapMode.DAY -> {
                findViewById<TextView>(R.id.tv_day_mode)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            MBNaviSettingData.MapMode.NIGHT -> {
                findViewById<TextView>(R.id.tv_night_mode)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            else -> {}
        }
    }

    private fun applyScreenStyle() {
        findViewById<TextView>(R.id.tv_screen_title).setTextStyle(
            mapType != 3,
        )
        when (screenOrientation) {
            0 -> {
                findViewById<TextView>(R.id.tv_auto_screen)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            1 -> {
                findViewById<TextView>(R.id.tv_portrait_screen)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            2 -> {
                findViewById<TextView>(R.id.tv_landscape_screen)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }
        }
    }

    private fun applyVoiceStyle() {
        findViewById<TextView>(R.id.tv_navi_voice_title)?.setTextStyle(
            mapType != 3,
        )
        findViewById<TextView>(R.id.tv_navi_voice_mode_title)?.setTextStyle(
            mapType != 3,
        )
        when (broadcastMode) {
            0 -> {
                findViewById<TextView>(R.id.tv_voice_broadcast_off)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            1 -> {
                findViewById<TextView>(R.id.tv_voice_broadcast_concise)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            2 -> {
                findViewById<TextView>(R.id.tv_voice_broadcast_detail)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }
        }
    }

    private fun applyVoiceControlStyle() {
        findViewById<TextView>(R.id.tv_navi_voice_control_title)?.setTextStyle(
            mapType != 3,
        )
        when (navVoiceControl) {
            0 -> {
                findViewById<TextView>(R.id.tv_voice_down)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }

            1 -> {
                findViewById<TextView>(R.id.tv_voice_pause)?.setTextStyle(
                    mapType != 3,
                    true
                )
            }
        }
    }

    private fun applyOtherStyle() {
        findViewById<TextView>(R.id.tv_other_title)?.setTextStyle(
            mapType != 3,
        )
        findViewById<TextView>(R.id.tv_road_rescue_info)?.setTextStyle(
            mapType != 3,
        )
    }

    /**
     * Resets every option in every group to the unselected style, and sets the recommend item to
     * its selected look. The methods that follow mark only the current choice in each group.
     */
    private fun applySelectionStates() {
        applyCongestionSelection()
        applyCarTypeSelection()
        applyHeadSelection()
        applyVoiceBroadcastSelection()
        applyMapModeSelection()
        applyScreenSelection()
        applyVoiceSelection()
    }

    private fun applyCongestionSelection() {
        findViewById<TextView>(R.id.tv_avoid_congestion)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_avoid_charges)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_no_highway)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_highway)?.setTextStyle(
            mapType != 3,
            false
        )
        if (mapType == 3) {
            findViewById<LinearLayout>(R.id.ll_recommend)?.run {
                setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_selected_night)
            }
            // In the dark style, this uses the same selected icon as the light style.
            findViewById<ImageView>(R.id.iv_recommend).setImageResource(R.drawable.short_nav_comm_map_sdk_icon_recommed_selected)
            findViewById<TextView>(R.id.tv_recommend)?.setTextColor(
                context.resources.getColor(R.color.short_nav_comm_navi_0154FE)
            )
        } else {
            findViewById<LinearLayout>(R.id.ll_recommend)?.run {
                setBackgroundResource(R.drawable.short_nav_comm_map_sdk_bg_preference_selected)
            }
            findViewById<ImageView>(R.id.iv_recommend)?.run {
                setImageResource(R.drawable.short_nav_comm_map_sdk_icon_recommed_selected)
            }
            findViewById<TextView>(R.id.tv_recommend)?.setTextColor(
                context.resources.getColor(R.color.short_nav_comm_navi_0154FE)
            )
        }
    }

    private fun applyCarTypeSelection() {
        findViewById<TextView>(R.id.tv_type_car)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_type_truck).setTextStyle(
            mapType != 3,
            false
        )
    }

    private fun applyHeadSelection() {
        findViewById<TextView>(R.id.tv_car_head)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_north_up)?.setTextStyle(
            mapType != 3,
            false
        )
    }

    private fun applyVoiceBroadcastSelection() {
        findViewById<TextView>(R.id.tv_voice_broadcast_detail)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_voice_broadcast_concise)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_voice_broadcast_off)?.setTextStyle(
            mapType != 3,
            false
        )
    }

    private fun applyMapModeSelection() {
        findViewById<TextView>(R.id.tv_auto_mode)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_day_mode)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_night_mode)?.setTextStyle(
            mapType != 3,
            false
        )
    }

    private fun applyScreenSelection() {
        findViewById<TextView>(R.id.tv_auto_screen)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_portrait_screen)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_landscape_screen)?.setTextStyle(
            mapType != 3,
            false
        )
    }

    private fun applyVoiceSelection() {
        findViewById<TextView>(R.id.tv_voice_down)?.setTextStyle(
            mapType != 3,
            false
        )
        findViewById<TextView>(R.id.tv_voice_pause)?.setTextStyle(
            mapType != 3,
            false
        )
    }

    /**
     * super.show() comes first because it runs onCreate the first time. That sets the layout and
     * listeners that the findViewById calls below depend on. If getNaviSetting() returns null,
     * nothing is loaded and refreshTheme() is not called. The fields then keep their earlier
     * values and the views keep their layout styling.
     */
    override fun show() {
        super.show()
        settings = NavController.getNaviSetting()
        settings?.let {
            avoidCongestionMode = it.mAvoidCongestionPre
            avoidChargeMode = it.mAvoidChargePre
            noHighwayMode = it.mNoHighWayPre
            highwayMode = it.mHighWayPre
            naviMode = it.mNaviMode
            broadcastMode = it.mBroadcastMode
            dayNightMode = it.mDayNightMode
            screenOrientation = it.mScreenOrientation
            carType = it.carType
            navVoiceControl = it.navVoiceControl
            // Each checkbox falls back to checked when its stored value is null.
            findViewById<CheckBox>(R.id.cb_avoid_weight)?.run {
                isChecked = settings?.mSetVehicleLoadSwitch?:true
            }
            findViewById<CheckBox>(R.id.cb_avoid_restriction)?.run {
                isChecked = settings?.mAvoidRestriction?:true
            }
            // Sets the hint directly, because setting isChecked to the value it already has fires
            // no change callback, and the hint would otherwise stay stale.
            findViewById<TextView>(R.id.tv_car_tips).text =
                if (findViewById<CheckBox>(R.id.cb_avoid_restriction)?.isChecked == true) {
                    "常用车辆，已开启限行避让"
                } else {
                    "常用车辆，未开启限行避让"
                }
            // Missing car info fields become empty strings and zeros in VehicleInfo, so the car
            // row link always carries a full object.
            val navCarInfo = NavController.navigationData.carInfo
            vehicleInfo = VehicleInfo(
                navCarInfo?.plateNumberStr?:"",
                navCarInfo?.plateNumberType?:"",
                navCarInfo?.truckTypeName?:"",
                navCarInfo?.axleCount?:0,
                navCarInfo?.width?:0f,
                navCarInfo?.height?:0f,
                navCarInfo?.length?:0f,
                navCarInfo?.weight?:0f,
                navCarInfo?.load?:0f,
            )
            findViewById<TextView>(R.id.tv_car_num)?.run {
                text = navCarInfo?.plateNumberStr?:""
            }
            refreshTheme()
        }
    }

    /**
     * Receives the settings object after the edits have been written into it, which may be null.
     * The flags are computed from the values before the write. preChanged covers the four route
     * preferences and both checkboxes.
     */
    interface SettingsListener {
        fun onSettingsChanged(
            settings: MBNaviSettingData?,
            preChanged: Boolean,
            naviModeChanged: Boolean,
            broadcastModeChanged: Boolean,
            dayNightModeChanged: Boolean,
            screenPortraitChanged: Boolean
        )
    }

    companion object
}
