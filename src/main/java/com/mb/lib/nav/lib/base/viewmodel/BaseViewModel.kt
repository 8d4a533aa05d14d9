/*
 * Base ViewModel owning one CompositeDisposable that subclasses fill through getDisposables;
 * onCleared clears it, disposing every added subscription, before the framework's own cleanup
 * runs.
 */
package com.mb.lib.nav.lib.base.viewmodel

import androidx.lifecycle.ViewModel
import com.mb.lib.nav.lib.base.log.NavLog
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    private val className = this::class.java.name
    private val disposables = CompositeDisposable()

    protected fun getDisposables(): CompositeDisposable {
        return disposables
    }

    override fun onCleared() {
        NavLog.logVerbose("viewModelScope onclear")
        disposables.clear()
        super.onCleared()
    }
}
