/*
 * Subclasses fill in five hooks and get a fixed creation sequence, plus a toast helper that
 * ignores empty text.
 */
package com.mb.lib.shortdistance.nav.base

import android.os.Bundle
import android.content.Intent
import com.lorvonix.lib.commonbusiness.ymmbase.YmmCompatActivity
import com.solnorix.widget.toast.ToastUtil

/**
 * Base of an MVP page: sets the layout, hands it the intent, then lets it build its views,
 * listeners and data, in that order; messages for the user are toasts.
 */
abstract class AbsMvpBaseActivity : YmmCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Runs after setContentView and before initView, so views can already be found in the
        // layout and the intent's values are in place when the views are built.
        handleIntent(intent)
        initView()
        initListener()
        initData()
    }

    abstract fun getLayoutId(): Int

    abstract fun handleIntent(intent: Intent?)

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    fun toastMessage(msg: String?) {
        // Null or empty text shows nothing at all.
        if (!msg.isNullOrEmpty()) {
            ToastUtil.showToast(this, msg)
        }
    }

    fun toastErrorMessage(msg: String?, errorCode: Int) {
        toastMessage(msg)
    }
}
