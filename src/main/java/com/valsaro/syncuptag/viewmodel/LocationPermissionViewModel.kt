/*
 * Backs the location permission screen with two one-shot streams: navigateBack sends Close on
 * events, and showErrorDialog posts 12 on navigator. clearSession only records the denial through
 * the user repository.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.UserRepository
import app.geo.SingleLiveEvent
import javax.inject.Inject

class LocationPermissionViewModel @Inject constructor(
    app: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {

    companion object

    val navigator = SingleLiveEvent<Int>()
    val events = SingleLiveEvent<NavigationEvent>()

    fun navigateBack() {
        events.setValue(NavigationEvent.Close)
    }

    fun showErrorDialog() {

        navigator.setValue(12)
    }

    fun clearSession() {
        userRepository.markLocationPermissionDenied()
    }

    /**
     * Close is the only event type, so observers can match it exhaustively.
     */
    sealed class NavigationEvent {
        object Close : NavigationEvent()
    }
}
