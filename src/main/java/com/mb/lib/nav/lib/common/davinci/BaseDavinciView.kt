/*
 * Keeps a JSON state of component properties and copies each key onto the component with that id
 * in the bound view model. Subclasses supply the default state. setProperty stores a value and
 * shows it at once. refreshView replays every key, for example after a model is bound later.
 */
package com.mb.lib.nav.lib.common.davinci

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mb.lib.nav.lib.base.log.NavLog
import io.manbang.davinci.service.engine.IViewModel

/**
 * A view rendered by the dynamic-view engine, driven by a state of named properties: a component
 * whose id is the key is shown or hidden ("visible"/"gone"), checked (true/false) or given its
 * text. The state starts from the default state and is shown on the bound view model.
 */
abstract class BaseDavinciView {
    private var viewModel: IViewModel? = null
    /**
     * Built on first use, so the subclass's getDefaultState runs after construction. The deep copy
     * keeps later edits out of the default object.
     */
    private val state: JsonObject by lazy { getDefaultState().deepCopy() }

    abstract fun getDefaultState(): JsonObject

    fun bindViewModel(model: IViewModel?) {
        viewModel = model
    }

    /** Shows the whole state on the bound view. */
    fun refreshView() {
        state.keySet().forEach { show(it) }
    }

    fun setProperty(key: String, value: Any?) {
        // Gson turns the value into a JSON tree: a Boolean becomes a boolean primitive and a
        // String a string primitive. A null becomes a JSON null, which show then skips.
        state.add(key, Gson().toJsonTree(value))
        show(key)
    }

    fun setVisible(key: String, visible: Boolean) {
        setProperty(key, if (visible) "visible" else "gone")
    }

    fun getBooleanProperty(key: String): Boolean {
        val value = state.get(key)
        return value != null && value.isJsonPrimitive && value.asJsonPrimitive.isBoolean && value.asBoolean
    }

    fun log(msg: String) {
        NavLog.logDebug(msg, "davinci")
    }

    private fun show(key: String) {
        // Nothing happens while no model is bound or no component has this id. The value stays in
        // the state for a later refreshView.
        val view = viewModel?.findViewByComponentId(key) ?: return
        val value = state.get(key)
        if (value == null || !value.isJsonPrimitive) {
            return
        }
        when {
            // Booleans set the selected state. Strings are matched against the two visibility
            // words before the TextView case, so the text "visible" or "gone" is never shown as
            // text, and a number such as 5 is shown as "5".
            value.asJsonPrimitive.isBoolean -> view.isSelected = value.asBoolean
            value.asString == "visible" -> view.visibility = View.VISIBLE
            value.asString == "gone" -> view.visibility = View.GONE
            view is TextView -> view.text = value.asString
        }
    }
}
