/*
 * Inflates a layout resource using this ViewGroup as the parent but without attaching it, wrapped
 * in AppMethodBeat enter and exit trace calls.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.inflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.matrix.trace.core.AppMethodBeat

internal fun ViewGroup.inflateItemView(layoutResId: Int): View {
    AppMethodBeat.i(501457)
    val view =
        LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    AppMethodBeat.o(501457)
    return view
}
