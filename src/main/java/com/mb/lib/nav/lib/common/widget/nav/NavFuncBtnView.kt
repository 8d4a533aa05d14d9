/*
 * A toggle button showing an icon, a label and a red dot, whose look depends on whether it is
 * selected and whether night mode is on. XML attributes set the starting selection, icons, texts
 * and dot in the constructor. A click flips `isSelected`, hands the new state to `clickListener`,
 * then redraws through `updateViewState`. `setThemeMode` switches between day and night styles.
 * Icon ids use -1 to mean "not given", and the drawing code falls back to other icons when one is
 * missing.
 */
package com.mb.lib.nav.lib.common.widget.nav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R

class NavFuncBtnView : FrameLayout, ThemeChangeListener {

    private var selectedText: String?=null
    private var unselectedText: String?=null
    /**
     * Kept so every redraw in `updateViewState` shows the dot as last set, not as the layout
     * default.
     */
    private var redDotShown: Boolean =false
    private var nightMode: Boolean=false
    /**
     * Default does nothing; it receives the button and its selection state after the toggle.
     */
    var clickListener: ((NavFuncBtnView, Boolean) -> Unit) = { _: NavFuncBtnView, _: Boolean -> }

    /**
     * Color resource ids, not color values; they are resolved each time the text color is set.
     */
    private val dayTextColor: Int
    private val nightTextColor: Int
    /**
     * -1 stands for "no icon given"; the constructor and `applyAttributes` keep that value when an
     * attribute is absent.
     */
    private var selectIconRes: Int
    private var unselectIconRes: Int
    private var selectIconNightRes: Int
    private var unselectIconNightRes: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.nav_comm_view_nav_func_btn, this)
        dayTextColor = R.color.text_333333
        nightTextColor = R.color.text_cccccc
        selectIconRes = -1
        unselectIconRes = -1
        selectIconNightRes = -1
        unselectIconNightRes = -1
        // Toggles first, so the listener sees the new state; the redraw runs after the listener,
        // so any state it changes is also drawn.
        setOnClickListener {
            isSelected = !isSelected
            clickListener.invoke(it as NavFuncBtnView, isSelected)
            updateViewState()
        }
        // Runs after inflation because it looks up the inflated child views.
        applyAttributes(attrs)
    }

    /**
     * Changes only the dot view, without a full redraw.
     */
    fun setRedDotVisible(visible: Boolean) {
        redDotShown = visible
        (findViewById<View>(R.id.red_func) as ImageView).setVisibleOrInvisible(redDotShown)
    }

    /**
     * With null attrs nothing is applied, and the view keeps the inflated layout's look. This
     * always draws the day colors; night mode only takes effect through `setThemeMode`.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavFuncBtnView)
            // Selection defaults to true when the attribute is missing.
            val selected = typedArray.getBoolean(R.styleable.NavFuncBtnView_nav_func_selected, true)
            selectIconRes = typedArray.getResourceId(R.styleable.NavFuncBtnView_nav_func_icon_select, -1)
            unselectIconRes = typedArray.getResourceId(R.styleable.NavFuncBtnView_nav_func_icon_unselect, -1)
            selectIconNightRes = typedArray.getResourceId(R.styleable.NavFuncBtnView_nav_func_icon_select_night, -1)
            unselectIconNightRes = typedArray.getResourceId(R.styleable.NavFuncBtnView_nav_func_icon_unselect_night, -1)
            selectedText = typedArray.getString(R.styleable.NavFuncBtnView_nav_func_text_select)
            unselectedText = typedArray.getString(R.styleable.NavFuncBtnView_nav_func_text_unselect)
            redDotShown = typedArray.getBoolean(R.styleable.NavFuncBtnView_nav_func_red_dot_show, false)
            typedArray.recycle()
            isSelected = selected
            // Example: unselected with an unselect icon shows that icon; unselected without one,
            // or selected, shows the select icon.
            if (!isSelected && unselectIconRes != -1) {
                (findViewById<View>(R.id.img_func) as ImageView).setImageResource(unselectIconRes)
            } else {
                (findViewById<View>(R.id.img_func) as ImageView).setImageResource(selectIconRes)
            }

            (findViewById<View>(R.id.tv_func) as TextView).setTextColor(context.resources.getColor(dayTextColor))
            if (!isSelected) {
                // A null or empty unselected text falls back to the selected text, so the label
                // doesn't go blank.
                if (!unselectedText.isNullOrEmpty()) {
                    (findViewById<View>(R.id.tv_func) as TextView).text = unselectedText
                } else {
                    (findViewById<View>(R.id.tv_func) as TextView).text = selectedText
                }
            } else {
                (findViewById<View>(R.id.tv_func) as TextView).text = selectedText
            }

            (findViewById<View>(R.id.red_func) as ImageView).setVisibleOrInvisible(redDotShown)
        }
    }

    override fun setThemeMode(mode: Int) {
        // mode 3 switches the button to its night style
        nightMode = (mode == 3)
        // Any mode other than 3 returns to the day style, and the view is redrawn at once.
        updateViewState()
    }

    /**
     * Rebuilds the background, icon, text color, label and red dot from the stored fields, so it
     * can be called again at any time to resync the view.
     */
    fun updateViewState() {
        if (nightMode) {
            (findViewById<View>(R.id.view_root) as LinearLayout).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_night)
            if (isSelected) {
                // A selected button without a night icon reuses the day select icon.
                if (selectIconNightRes != -1) {
                    (findViewById<View>(R.id.img_func) as ImageView).setImageResource(selectIconNightRes)
                } else {
                    (findViewById<View>(R.id.img_func) as ImageView).setImageResource(selectIconRes)
                }
            } else {
                // Fallback order for an unselected night icon: night unselect, then day unselect,
                // then day select.
                if (unselectIconNightRes != -1) {
                    (findViewById<View>(R.id.img_func) as ImageView).setImageResource(unselectIconNightRes)
                } else if (unselectIconRes != -1) {
                    (findViewById<View>(R.id.img_func) as ImageView).setImageResource(unselectIconRes)
                } else {
                    (findViewById<View>(R.id.img_func) as ImageView).setImageResource(selectIconRes)
                }
            }

            (findViewById<View>(R.id.tv_func) as TextView).setTextColor(ResUtils.getColor(nightTextColor))
            if (!isSelected) {
                if (!unselectedText.isNullOrEmpty()) {
                    (findViewById<View>(R.id.tv_func) as TextView).text = unselectedText
                } else {
                    (findViewById<View>(R.id.tv_func) as TextView).text = selectedText
                }
            } else {
                (findViewById<View>(R.id.tv_func) as TextView).text = selectedText
            }
        } else {
            (findViewById<View>(R.id.view_root) as LinearLayout).setBackgroundResource(R.drawable.nav_comm_nav_btn_bg_day)
            // Same rule as in `applyAttributes`: the unselect icon is shown only when unselected
            // and set.
            if (!isSelected && unselectIconRes != -1) {
                (findViewById<View>(R.id.img_func) as ImageView).setImageResource(unselectIconRes)
            } else {
                (findViewById<View>(R.id.img_func) as ImageView).setImageResource(selectIconRes)
            }

            (findViewById<View>(R.id.tv_func) as TextView).setTextColor(ResUtils.getColor(dayTextColor))
            if (!isSelected) {
                if (!unselectedText.isNullOrEmpty()) {
                    (findViewById<View>(R.id.tv_func) as TextView).text = unselectedText
                } else {
                    (findViewById<View>(R.id.tv_func) as TextView).text = selectedText
                }
            } else {
                (findViewById<View>(R.id.tv_func) as TextView).text = selectedText
            }
        }

        (findViewById<View>(R.id.red_func) as ImageView).setVisibleOrInvisible(redDotShown)
    }
}
