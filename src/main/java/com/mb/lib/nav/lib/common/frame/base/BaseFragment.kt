/*
 * Base Fragment that inflates its root view only once and returns the same view from later
 * onCreateView calls, so subclass view objects survive view re-creation; after each view creation
 * it calls initView and then initData.
 */
package com.mb.lib.nav.lib.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/*
  描述:  Fragment基类，复用已创建的根布局
 */
abstract class BaseFragment : Fragment() {

    /**
     * Cached root view; null until the first onCreateView.
     */
    protected var mRootView: View? = null

    protected abstract fun getLayout(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun initData(savedInstanceState: Bundle?)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A reused root is first detached from its old parent, because a view can have only one
        // parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), container, false)
        } else {
            (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        }
        return mRootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
