package com.mb.lib.shortdistance.nav.base.viewmodel

import androidx.lifecycle.ViewModel

import com.mb.lib.shortdistance.util.NavLog

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    private val TAG = this.javaClass.name
    private val disposables: CompositeDisposable = CompositeDisposable()
    override fun onCleared() {
        NavLog.verbose("viewModelScope onclear")
        // clear() disposes every held subscription when the ViewModel is discarded, so none
        // outlives its owner.
        disposables.clear()
        super.onCleared()
    }
}
