/*
 * Toggle button that inflates an icon, a label and a red dot, and draws them from its selected
 * flag, a day or night mode, and icons and texts read from XML. A click flips the selection,
 * passes the new state to the listener and then redraws through refreshState. onIndexChanged
 * switches night mode and also redraws. applyAttributes runs once in the constructor after
 * inflation, and every child lookup goes through getChildView, which caches views by id.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.ext.ViewHelper.setVisible
import com.mb.lib.shortdistance.util.DensityUtil2
import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.HashMap

/**
 * desc   : 导航切换按钮
 */

class NavFuncBtnView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    IndexListener {

    /**
     * Color resource ids, which are resolved to actual colors only at draw time.
     */
    private val dayTextColor = R.color.text_333333
    private val nightTextColor = R.color.text_cccccc

    /**
     * A value of -1 marks an icon not given in XML, and refreshState falls back to another icon in
     * that case.
     */
    private var iconSelectRes = -1
    private var iconUnselectRes = -1
    private var iconSelectNightRes = -1
    private var iconUnselectNightRes = -1
    private var nightMode = false
    private var selectText: String? = null
    private var unselectText: String? = null
    private var redDotShown = false

    /**
     * Defaults to a no-op, so clicks before setClickListener only toggle and redraw.
     */
    private var clickListener: (view: NavFuncBtnView, isSelected: Boolean) -> Unit = { _, _ -> }

    fun setClickListener(listener: (view: NavFuncBtnView, isSelected: Boolean) -> Unit) {
        clickListener = listener
    }

    /**
     * Created on the first getChildView call.
     */
    private var viewCache: HashMap<Int, View>? = null


    /**
     * Inflation must come first, because applyAttributes and the click handler look up children in
     * the inflated layout.
     */
    init {
        AppMethodBeat.i(502356)
        inflate(context, R.layout.short_nav_comm_view_nav_func_btn, this)
        //点击事件
        setOnClickListener {
            AppMethodBeat.i(502214)
            // The selection flips before the listener runs, so the listener receives the new
            // state; redrawing afterwards also shows any changes the listener made through this
            // view's setters.
            isSelected = !isSelected
            clickListener(it as NavFuncBtnView, isSelected)
            refreshState()
            AppMethodBeat.o(502214)
        }
        applyAttributes(attrs)
        AppMethodBeat.o(502356)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        AppMethodBeat.i(502352)
        // Without attributes the fields keep their defaults and nothing is drawn until
        // refreshState; the trace is closed before returning so entry and exit stay paired.
        if (attrs == null) {
            AppMethodBeat.o(502352)
            return
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShortNavFuncBtnView)
        // Unlike the View default, a button with no selected attribute starts selected.
        val isSelected = a.getBoolean(
            R.styleable.ShortNavFuncBtnView_short_nav_func_selected, true
        )
        iconSelectRes =
            a.getResourceId(R.styleable.ShortNavFuncBtnView_short_nav_func_icon_select, -1)
        iconUnselectRes =
            a.getResourceId(R.styleable.ShortNavFuncBtnView_short_nav_func_icon_unselect, -1)
        iconSelectNightRes =
            a.getResourceId(R.styleable.ShortNavFuncBtnView_short_nav_func_icon_select_night, -1)
        iconUnselectNightRes =
            a.getResourceId(R.styleable.ShortNavFuncBtnView_short_nav_func_icon_unselect_night, -1)
        selectText = a.getString(R.styleable.ShortNavFuncBtnView_short_nav_func_text_select)
        unselectText = a.getString(R.styleable.ShortNavFuncBtnView_short_nav_func_text_unselect)
        redDotShown =
            a.getBoolean(R.styleable.ShortNavFuncBtnView_short_nav_func_red_dot_show, false)
        // All values are read before the TypedArray is recycled, since it can't be used
        // afterwards.
        a.recycle()
        // The first drawing below uses day colors and leaves the root background unset, because
        // nightMode is still false here; refreshState draws the full state.
        this.isSelected = isSelected
        //刷新
        if (!this.isSelected && iconUnselectRes != -1) {
            (getChildView(R.id.img_func) as ImageView).setImageResource(iconUnselectRes)
        } else {
            (getChildView(R.id.img_func) as ImageView).setImageResource(iconSelectRes)
        }
        (getChildView(R.id.tv_func) as TextView).setTextColor(
            context.resources.getColor(
                dayTextColor
            )
        )
        // An unselected button shows unselectText, falling back to selectText when that is null or
        // empty; refreshState applies the same rule.
        if (!this.isSelected) {
            if (unselectText.isNullOrEmpty()) {
                (getChildView(R.id.tv_func) as TextView).text = selectText
            } else {
                (getChildView(R.id.tv_func) as TextView).text = unselectText
            }
        } else {
            (getChildView(R.id.tv_func) as TextView).text = selectText
        }
        setVisible(getChildView(R.id.red_func) as ImageView, redDotShown)
        AppMethodBeat.o(502352)
    }

    override fun onIndexChanged(index: Int) {
        AppMethodBeat.i(502353)
        // Only index 3 turns night mode on, and any other index switches back to day.
        nightMode = index == 3
        refreshState()
        AppMethodBeat.o(502353)
    }

    /**
     * Changes only the red dot and leaves the icon and text as they are.
     */
    fun setRedDotVisible(visible: Boolean) {
        AppMethodBeat.i(502354)
        redDotShown = visible
        setVisible(getChildView(R.id.red_func) as ImageView, redDotShown)
        AppMethodBeat.o(502354)
    }

    /**
     * Redraws background, icon, text color, text and red dot from isSelected, nightMode and the
     * XML fields; call it after changing any of them.
     */
    fun refreshState() {
        //刷新
        AppMethodBeat.i(502355)
        if (nightMode) {
            (getChildView(R.id.view_root) as RelativeLayout).setBackgroundResource(R.drawable.short_nav_comm_nav_btn_bg_night)
            if (isSelected) {
                // A selected button at night falls back to the day selected icon.
                if (iconSelectNightRes != -1) {
                    (getChildView(R.id.img_func) as ImageView).setImageResource(iconSelectNightRes)
                } else {
                    (getChildView(R.id.img_func) as ImageView).setImageResource(iconSelectRes)
                }
            } else {
                // An unselected button at night tries the night unselected icon, then the day
                // unselected icon, then the selected icon; for example, with only the two day
                // icons set, it shows the day unselected icon.
                if (iconUnselectNightRes != -1) {
                    (getChildView(R.id.img_func) as ImageView).setImageResource(iconUnselectNightRes)
                } else if (iconUnselectRes != -1) {
                    (getChildView(R.id.img_func) as ImageView).setImageResource(iconUnselectRes)
                } else {
                    (getChildView(R.id.img_func) as ImageView).setImageResource(iconSelectRes)
                }
            }
            (getChildView(R.id.tv_func) as TextView).setTextColor(
                DensityUtil2.getColor(
                    context,
                    nightTextColor
                )
            )
            if (!isSelected) {
                if (unselectText.isNullOrEmpty()) {
                    (getChildView(R.id.tv_func) as TextView).text = selectText
                } else {
                    (getChildView(R.id.tv_func) as TextView).text = unselectText
                }
            } else {
                (getChildView(R.id.tv_func) as TextView).text = selectText
            }
        } else {
            (getChildView(R.id.view_root) as RelativeLayout).setBackgroundResource(R.drawable.short_nav_comm_nav_btn_bg_day)
            // By day, an unselected button with no icon of its own keeps the selected icon.
            if (!isSelected && iconUnselectRes != -1) {
                (getChildView(R.id.img_func) as ImageView).setImageResource(iconUnselectRes)
            } else {
                (getChildView(R.id.img_func) as ImageView).setImageResource(iconSelectRes)
            }
            (getChildView(R.id.tv_func) as TextView).setTextColor(
                DensityUtil2.getColor(
                    context,
                    dayTextColor
                )
            )
            if (!isSelected) {
                if (unselectText.isNullOrEmpty()) {
                    (getChildView(R.id.tv_func) as TextView).text = selectText
                } else {
                    (getChildView(R.id.tv_func) as TextView).text = unselectText
                }
            } else {
                (getChildView(R.id.tv_func) as TextView).text = selectText
            }
        }
        // The red dot is redrawn in both modes from the stored flag.
        setVisible(getChildView(R.id.red_func) as ImageView, redDotShown)
        AppMethodBeat.o(502355)
    }

    /**
     * Returns the child with this id, searching the view tree only on the first request for each
     * id.
     */
    fun getChildView(viewId: Int): View? {
        AppMethodBeat.i(502357)
        // Copying the property into a local lets the null check smart-cast it.
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
            this.viewCache = viewCache
        }
        var item = viewCache[viewId]
        if (item == null) {
            item = findViewById(viewId)
            viewCache[viewId] = item
        }
        AppMethodBeat.o(502357)
        return item
    }
}
