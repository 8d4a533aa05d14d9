/*
 * Template fragment that inflates its layout only once and reuses that root view when the view is
 * recreated. After creation it calls initView and then initData, and subclasses supply the layout
 * ID and both steps.
 */
package com.mb.lib.shortdistance.nav.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseNavFragment : Fragment() {
    /**
     * Cached across view recreation, so view state held in it survives while the fragment instance
     * lives.
     */
    private var rootView: View? = null

    protected fun getRootView(): View? {
        return rootView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        } else {
            // 复用已有根布局前先从原父布局移除
            val parent = rootView?.parent
            // A view can have only one parent, so a reused root still attached to the old
            // container must be detached before it is returned.
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the cached root is reused, so initView must
        // tolerate being called again on views it has already set up.
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * onViewCreated中回调
     * @param savedInstanceState bundle参数
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 页面布局资源ID
     */
    protected abstract fun getLayoutId(): Int

    /**
     * onViewCreated中在initView之后回调
     */
    protected abstract fun initData(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
