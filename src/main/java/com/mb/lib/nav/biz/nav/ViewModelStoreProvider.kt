/*
 * Function object that returns the activity's viewModelStore on each invoke. It keeps no reference
 * to the store, so view models obtained through it live in the activity's own store.
 */
package com.mb.lib.nav.biz.nav

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import com.tencent.matrix.trace.core.AppMethodBeat

internal class ViewModelStoreProvider(private val activity: ComponentActivity)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        AppMethodBeat.i(514859)
        val store = createStore()
        AppMethodBeat.o(514859)
        return store
    }

    private fun createStore(): ViewModelStore {
        AppMethodBeat.i(514860)
        val store = activity.viewModelStore
        AppMethodBeat.o(514860)
        return store
    }
}
