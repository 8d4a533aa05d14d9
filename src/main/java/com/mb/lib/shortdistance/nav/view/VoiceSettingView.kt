/*
 * Renders a voice-level selector whose whole look is rebuilt by refreshViews from three pieces of
 * state: nightMode, which onIndexChanged sets, plus the private expanded flag and selectIndex.
 * refreshViews reaches every child through findCachedView, which looks up each id once with
 * findViewById and keeps the result in viewCache. The ids must therefore already be in this view's
 * hierarchy before the first refresh, because the non-null casts in refreshViews fail on a missing
 * view. A change to selectIndex shows only after refreshViews runs again.
 */
package com.mb.lib.shortdistance.nav.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.ext.ViewHelper as ViewExtensions
import com.mb.lib.shortdistance.nav.util.ext.dp2pxInt
import com.mb.lib.shortdistance.util.DensityUtil2
import com.tencent.matrix.trace.core.AppMethodBeat

import java.util.HashMap

/**
 * Description: 语音设置相关逻辑
 */
class VoiceSettingView protected constructor() : FrameLayout(null), IndexListener {
    /**
     * When true, refreshViews only swaps the background to the night drawable. Width, button
     * visibility, icons and text colors are left exactly as the last day-mode refresh set them.
     */
    private var nightMode: Boolean = false

    /**
     * Chooses the layout: true shows all three buttons at full width with the selected one
     * highlighted, and false shows only the selected button at a fixed 63 dp width.
     */
    private var expanded: Boolean = false
    /**
     * The selected level: 0 is mute, 1 concise and 2 detail, going by the views each branch
     * highlights. Any other value skips both when blocks. When expanded, that leaves all three
     * buttons visible with their old icons; when collapsed, it leaves visibility unchanged.
     */
    var selectIndex = 0

    /**
     * Passed with context to DensityUtil2.getColor for the labels of unselected buttons, and in
     * collapsed mode also for the one visible label.
     */
    private var normalColor = 0
    /**
     * Passed to DensityUtil2.getColor only for the selected button's label, and only in expanded
     * mode.
     */
    private var selectedColor = 0

    /**
     * Created lazily on the first findCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var clickListener: (voiceLevel: Int) -> Unit = {}


    /**
     * Receives a new index from the IndexListener source and recomputes nightMode, then redraws at
     * once so the background follows the mode change.
     */
    override fun onIndexChanged(index: Int) {
        AppMethodBeat.i(502664);
        // index 3 is the night mode
        nightMode = index == 3

        refreshViews()
        AppMethodBeat.o(502664);

    }

    fun refreshViews() {
        AppMethodBeat.i(502665);

        // Night mode takes this branch alone and returns without touching width, visibility or
        // selection styling.
        if (nightMode) {
            (findCachedView(R.id.view_root) as LinearLayout).setBackgroundResource(R.drawable.short_nav_shape_voice_bg_night)
        } else {
            (findCachedView(R.id.view_root) as LinearLayout).setBackgroundResource(R.drawable.short_nav_comm_bg_map_function_shap_shadow)

            if (expanded) {
                (findCachedView(R.id.view_root) as LinearLayout).apply {
                    // The width is changed on the existing params object and then assigned back,
                    // because setLayoutParams is what asks for a new layout; only mutating the
                    // object would not resize the view.
                    layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }.let {
                        layoutParams = it
                    }
                }
                // Every button is shown in expanded mode, so the when block below only has to
                // restyle icons and label colors.
                ViewExtensions.setVisible(findCachedView(R.id.btn_mute) as LinearLayout, true)
                ViewExtensions.setVisible(findCachedView(R.id.btn_concise) as LinearLayout, true)
                ViewExtensions.setVisible(findCachedView(R.id.btn_detail) as LinearLayout, true)
                // For example, selectIndex 1 gives concise its select icon and selectedColor
                // label, while mute gets short_nav_no_voice_setting and detail its normal icon,
                // both with normalColor labels.
                when (selectIndex) {
                    0 -> {
                        (findCachedView(R.id.iv_mute) as ImageView).setImageResource(R.drawable.icon_voice_mute_select)
                        (findCachedView(R.id.iv_concise) as ImageView).setImageResource(R.drawable.icon_voice_concise_normal)
                        (findCachedView(R.id.iv_detail) as ImageView).setImageResource(R.drawable.icon_voice_detail_normal)
                        (findCachedView(R.id.tv_mute) as TextView).setTextColor(
                            DensityUtil2.getColor(context, selectedColor)
                        )
                        (findCachedView(R.id.tv_concise) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )
                        (findCachedView(R.id.tv_detail) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )
                    }
                    1 -> {
                        (findCachedView(R.id.iv_mute) as ImageView).setImageResource(R.drawable.short_nav_no_voice_setting)
                        (findCachedView(R.id.iv_concise) as ImageView).setImageResource(R.drawable.icon_voice_concise_select)
                        (findCachedView(R.id.iv_detail) as ImageView).setImageResource(R.drawable.icon_voice_detail_normal)
                        (findCachedView(R.id.tv_mute) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )
                        (findCachedView(R.id.tv_concise) as TextView).setTextColor(
                            DensityUtil2.getColor(context, selectedColor)
                        )
                        (findCachedView(R.id.tv_detail) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )
                    }
                    2 -> {
                        (findCachedView(R.id.iv_mute) as ImageView).setImageResource(R.drawable.short_nav_no_voice_setting)
                        (findCachedView(R.id.iv_concise) as ImageView).setImageResource(R.drawable.icon_voice_concise_normal)
                        (findCachedView(R.id.iv_detail) as ImageView).setImageResource(R.drawable.icon_voice_detail_select)
                        (findCachedView(R.id.tv_mute) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )
                        (findCachedView(R.id.tv_concise) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )
                        (findCachedView(R.id.tv_detail) as TextView).setTextColor(
                            DensityUtil2.getColor(context, selectedColor)
                        )
                    }

                    else -> {

                    }
                }

            } else {
                (findCachedView(R.id.view_root) as LinearLayout).apply {
                    // The collapsed width is 63 dp converted by dp2pxInt on this view, and it is
                    // written back through setLayoutParams as in the expanded branch.
                    layoutParams.apply { width = this@VoiceSettingView.dp2pxInt(63f) }.let {
                        layoutParams = it
                    }
                }

                // Only the selected button stays visible. It is drawn with a non-select icon and
                // normalColor, so collapsed mode shows the current level without highlighting it.
                when (selectIndex) {
                    0 -> {
                        ViewExtensions.setVisible(findCachedView(R.id.btn_mute) as LinearLayout, true)
                        ViewExtensions.setVisible(findCachedView(R.id.btn_concise) as LinearLayout, false)
                        ViewExtensions.setVisible(findCachedView(R.id.btn_detail) as LinearLayout, false)
                        (findCachedView(R.id.iv_mute) as ImageView).setImageResource(R.drawable.icon_voice_mute_normal)
                        (findCachedView(R.id.tv_mute) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )

                    }
                    1 -> {
                        ViewExtensions.setVisible(findCachedView(R.id.btn_mute) as LinearLayout, false)
                        ViewExtensions.setVisible(findCachedView(R.id.btn_concise) as LinearLayout, true)
                        ViewExtensions.setVisible(findCachedView(R.id.btn_detail) as LinearLayout, false)
                        (findCachedView(R.id.iv_concise) as ImageView).setImageResource(R.drawable.icon_voice_concise_normal)
                        (findCachedView(R.id.tv_concise) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )

                    }
                    2 -> {
                        ViewExtensions.setVisible(findCachedView(R.id.btn_mute) as LinearLayout, false)
                        ViewExtensions.setVisible(findCachedView(R.id.btn_concise) as LinearLayout, false)
                        // Collapsed detail uses short_nav_voice_setting, not
                        // icon_voice_detail_normal, unlike the expanded branch.
                        ViewExtensions.setVisible(findCachedView(R.id.btn_detail) as LinearLayout, true)
                        (findCachedView(R.id.iv_detail) as ImageView).setImageResource(R.drawable.short_nav_voice_setting)
                        (findCachedView(R.id.tv_detail) as TextView).setTextColor(
                            DensityUtil2.getColor(context, normalColor)
                        )

                    }
                    else -> {
                    }
                }
            }
        }
        AppMethodBeat.o(502665);

    }

    /**
     * On a cache miss it calls findViewById and stores the result even when it is null. Because a
     * stored null reads back as a miss, an absent id is looked up again on every call.
     */
    open fun findCachedView(id: Int): View? {
        AppMethodBeat.i(502666);

        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        AppMethodBeat.o(502666);

        return view
    }


}
