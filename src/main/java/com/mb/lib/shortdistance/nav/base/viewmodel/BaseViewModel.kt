/*
 * Shared ViewModel base for navigation screens that reads orientation from the application context
 * and disposes its RxJava subscriptions when cleared.
 */
package com.mb.lib.shortdistance.nav.base.viewmodel

import android.content.res.Configuration
import androidx.lifecycle.ViewModel

import com.mb.lib.shortdistance.util.NavLog
import com.solnorix.utils.AppContext

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    private val TAG = this.javaClass.name
    private val disposables: CompositeDisposable = CompositeDisposable()

    /** Whether the screen is upright now: the page then shows the portrait navigation panel. */
    fun isPortrait() = AppContext.getContext().resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    /**
     * Disposing before super.onCleared stops pending Rx callbacks from reaching a ViewModel that
     * is being torn down.
     */
    override fun onCleared() {
        NavLog.verbose("viewModelScope onclear")
        disposables.clear()
        super.onCleared()
    }
}
