/*
 * Application-aware view model, created by injection with an OkHttpClient. It keeps a private
 * one-shot Int event holder and a loading flag that starts false, exposed only through a read-only
 * LiveData view. Its CompositeDisposable is cleared in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import okhttp3.OkHttpClient

import app.geo.SingleLiveEvent

class LoadingViewModel @Inject constructor(private val app: Application, private val httpClient: OkHttpClient) : AndroidViewModel(app) {

    private val events = SingleLiveEvent<Int>()

    private val loadingState = MutableLiveData(false)
    private val isLoading: LiveData<Boolean> = loadingState

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object
}
