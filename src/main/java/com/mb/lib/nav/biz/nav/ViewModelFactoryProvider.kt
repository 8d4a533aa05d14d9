/*
 * Function object that supplies a ViewModelProvider.Factory when invoked. Each invoke reads the
 * activity's defaultViewModelProviderFactory at that moment, and this class keeps no copy of the
 * factory.
 */
package com.mb.lib.nav.biz.nav

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.matrix.trace.core.AppMethodBeat

internal class ViewModelFactoryProvider(private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        AppMethodBeat.i(513869)
        val factory = createFactory()
        AppMethodBeat.o(513869)
        return factory
    }

    private fun createFactory(): ViewModelProvider.Factory {
        AppMethodBeat.i(513870)
        val factory = activity.defaultViewModelProviderFactory
        AppMethodBeat.o(513870)
        return factory
    }
}
