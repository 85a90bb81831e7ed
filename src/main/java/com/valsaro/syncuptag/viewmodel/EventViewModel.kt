/*
 * Application-aware view model, created by injection, that keeps a private one-shot Int event
 * holder and no other state.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import javax.inject.Inject

import app.geo.SingleLiveEvent

class EventViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    private val events = SingleLiveEvent<Int>()

    companion object
}
