/*
 * Drives device push registration as a chain of Rx steps, each started by the previous step's
 * success. refreshDevices refreshes user data. requestPushToken then fetches the Firebase
 * messaging token and the installation id together, and the messaging token is registered with the
 * repository. registerDevice ends the chain by ending the session, clearing the user cache and
 * posting state 1. A failed refresh, token fetch or registration stores a localized message and
 * posts state 4. All subscriptions go into one CompositeDisposable, which onCleared clears.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.UserRepository
import app.geo.PairCombiner
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.valsaro.syncuptag.util.extension.addToContainer
import extensions.toSingle
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2
import io.reactivex.Single
import io.reactivex.CompletableObserver

class FcmRegistrationViewModel @Inject constructor(
    private val application: Application, private val userRepository: UserRepository
) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()

    val stateEvents = SingleLiveEvent<Int>()
    private var errorMessage: String = ""

    /**
     * Last link of the chain, but it can also be called on its own; then it only ends the session
     * and clears the cache, without touching the push token.
     */
    fun registerDevice() {
        val vm = this
        // Errors are passed to onRegisterError, so a failed session call emits code 4.
        disposables.add((userRepository.logoutSession().subscribe({ onRegisterFinally(vm) }, { t -> onRegisterError(t) })))
    }

    private fun onRegisterError(t: Throwable) {
        onRefreshError(this, t)
    }

    private fun onRegisterFinally(vm: FcmRegistrationViewModel) {
        vm.clearUserCache()
        vm.stateEvents.postValue(1)
    }

    private fun clearUserCache() {
        userRepository.clearCache()
    }

    fun refreshDevices() {
        val vm = this
        disposables.add((userRepository.refreshUserData().subscribe({ onRefreshSuccess(vm) }, { e -> onRefreshError(vm, e) })))
    }

    private fun onRefreshSuccess(vm: FcmRegistrationViewModel) {
        vm.requestPushToken()
    }

    /**
     * Every failing step funnels into this method. errorMessage is written before 4 is posted, so
     * the stored text always belongs to the latest failure.
     */
    private fun onRefreshError(vm: FcmRegistrationViewModel, e: Throwable) {
        errorMessage = getErrorText(vm.application.applicationContext, e)
        vm.stateEvents.postValue(4)
    }

    fun requestPushToken() {
        // Both Firebase tasks run together and zip waits for both; if either one fails, the
        // combined Single fails and onRefreshError posts 4.
        val tokenTask = FirebaseMessaging.getInstance().token.toSingle<String>()
        val idTask = FirebaseInstallations.getInstance().id.toSingle()
        val vm = this
        val call = Single
            .zip(tokenTask, idTask, PairCombiner())
            .subscribe({ onTokenZipped(vm, it) }, { e -> onRefreshError(vm, e) })
        call.addToContainer(disposables)
    }

    private fun onTokenZipped(vm: FcmRegistrationViewModel, pair: Pair<String, String>) {
        val (pushToken, providerToken) = pair
        Logger2.log("Token Available")
        val c = userRepository
        // andThen subscribes onTokenRegistered only after registerPushToken completes, and
        // onTokenRegistered completes at once; success then moves on to registerDevice.
        c.registerPushToken(pushToken)
            .andThen({ onTokenRegistered(vm, it) })
            .subscribe({ onTokenSuccess(vm) }, { t: Throwable -> this.onTokenFailure(t) })
            .addToContainer(disposables)
    }

    private fun onTokenRegistered(vm: FcmRegistrationViewModel, observer: CompletableObserver) {
        Completable.complete().subscribe(observer)
    }

    private fun onTokenSuccess(vm: FcmRegistrationViewModel) {
        vm.registerDevice()
    }

    private fun onTokenFailure(t: Throwable?) {
        // A registration failure is logged and reported to the UI with code 4.
        Logger2.logError(t, "Token Exception")
        // A null throwable is only logged, so no state 4 is posted in that case.
        t?.let { onRefreshError(this, it) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object {
    }
}
