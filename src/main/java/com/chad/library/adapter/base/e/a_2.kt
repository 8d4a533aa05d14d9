/*
 * Inflates a layout resource sized by the receiving ViewGroup without attaching it, wrapped in
 * paired AppMethodBeat trace calls.
 */
@file:JvmName("a_2")

package com.chad.library.adapter.base.e

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.matrix.trace.core.AppMethodBeat

public fun ViewGroup.getItemView(layoutResId: Int): View {
    AppMethodBeat.i(508344)
    val view = LayoutInflater.from(context).inflate(layoutResId, this, false)
    AppMethodBeat.o(508344)
    return view
}
