package com.mb.lib.shortdistance.nav.base

import android.app.Dialog
import android.content.Context

abstract class BaseNavDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Does nothing by default; subclasses override it to restyle themselves.
     */
    open fun onStyleChanged(style: Int) {}
}
