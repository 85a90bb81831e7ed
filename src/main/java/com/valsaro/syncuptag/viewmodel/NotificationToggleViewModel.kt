/*
 * Backs a notification switch bound through ObservableBooleans. refreshNotificationsState seeds
 * the switch from the repository's logged-in check. toggleNotifications writes the remember-me
 * setting based on the switch's current value and then sets the switch. Errors from those writes
 * are only logged, and emitState1 posts state 1 on request.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.data.UserRepository
import app.geo.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2

class NotificationToggleViewModel @Inject constructor(
    application: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(application) {

    val notificationsEnabled = ObservableBoolean(true)
    val pending = ObservableBoolean(true)

    private val disposables = CompositeDisposable()

    val stateEvents = SingleLiveEvent<Int>()

    fun emitState1() {
        stateEvents.setValue(1)
    }

    fun refreshNotificationsState() {
        notificationsEnabled.set(userRepository.isLoggedIn())
    }

    /**
     * The branch reads the switch before changing it. When it is off, remember-me is written false
     * and the switch stays off. When it is on, the switch stays on and remember-me is written
     * true.
     */
    fun toggleNotifications() {
        if (!notificationsEnabled.get()) {
            disposables.add((userRepository.setRememberMe(false).subscribe({ this.onToggleOnSuccess() }, { t -> this.logToggleError(t) })))
            notificationsEnabled.set(false)
        } else {
            notificationsEnabled.set(true)
            disposables.add((userRepository.setRememberMe(true).subscribe({ this.onToggleOffSuccess() }, { t -> this.logToggleError2(t) })))
        }
    }

    private fun onToggleOnSuccess() {
    }

    private fun logToggleError(t: Throwable) {
        Logger2.logError(t)
    }

    private fun onToggleOffSuccess() {
    }

    private fun logToggleError2(t: Throwable) {
        Logger2.logError(t)
    }

    companion object {
    }
}
