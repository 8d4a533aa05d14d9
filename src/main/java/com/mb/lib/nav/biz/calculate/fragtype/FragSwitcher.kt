/*
 * Shows one calculate fragment at a time in a single container, chosen by a FragType. showFragment
 * finds an existing fragment by the type's tag and passes it the new data, or has the type create
 * one. It then attaches that type's callback and replaces the container content. Register
 * callbacks before showing a type, because they are only read at show time.
 */
package com.mb.lib.nav.biz.calculate.fragtype

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment

class FragSwitcher(private val context: Context, private val containerId: Int) {

    /**
     * Holds one callback per type; a type with no entry gets null.
     */
    private val callbacks = HashMap<FragType, BaseCalculateFragment.CalculateCallback?>();

    private var currentTag = "";

    public fun getCurrentTag(): String {
        return currentTag
    }

    @JvmOverloads
    fun showFragment(type: FragType, data: Any? = null) {
        // Without a FragmentActivity there is no fragment manager, so the call does nothing and
        // currentTag keeps its old value.
        if (context !is FragmentActivity) {
            return;
        }
        NavLog.logDebug("addFrag curShowFragType = $currentTag, new type = ${type.tag()}")
        currentTag = type.tag()
        // Reuse a fragment already added under this tag, otherwise create a new one
        var fragment = context.supportFragmentManager.findFragmentByTag(currentTag);
        NavLog.logDebug("addFrag fragment = $fragment")
        if (fragment is BaseCalculateFragment) {
            fragment.setData(data)
        } else {
            fragment = type.create(context, data) as Fragment;
        }

        (fragment as BaseCalculateFragment).setCallback(callbacks[type])
        context.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, currentTag)
            .commitAllowingStateLoss();
    }

    public fun setCallbacks(callbacks: Map<FragType, BaseCalculateFragment.CalculateCallback?>) {
        this.callbacks.clear()
        this.callbacks.putAll(callbacks)
    }

    public fun addCallbacks(callbacks: Map<FragType, BaseCalculateFragment.CalculateCallback?>) {
        this.callbacks.putAll(callbacks)
    }
}
