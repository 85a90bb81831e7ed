/*
 * Fetches the Firebase messaging token and the installation id together, then registers the first
 * element of the combined pair as the push token. When that registration is subscribed, a session
 * logout also starts; its outcome posts SUCCESS, and clears the user cache, or posts FAILURE.
 * loading is set true before the fetch and set false when the fetch fails or the registration
 * ends. All subscriptions are disposed in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.util.extension.addToContainer
import app.geo.SingleLiveEvent
import app.geo.PairCombiner
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.data.UserRepository
import extensions.toSingle
import javax.inject.Inject

class TermsRegistrationViewModel @Inject constructor(
    app: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {


    /**
     * This is lateinit and not assigned here, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var termsList: List<TermsDocument>
    var token = ""
    val events = SingleLiveEvent<Int>()
    private val disposables = CompositeDisposable()
    val loading = ObservableBoolean(false)

    private fun refreshUser() {
        userRepository.clearCache()
    }
    /**
     * Only the first element of the pair is sent; the second is not used.
     */
    private fun onTokenAvailable(pair: Pair<String, String>) {
        val token = pair.first
        Logger.d("Token Available")
        userRepository.registerPushToken(token)
            .doOnSubscribe { onRegistrationStarted(it) }
            .doFinally { onRegistrationTerminated() }
            .subscribe(
                { onRegistrationComplete() },
                { onRegistrationError(it) }
            ).addToContainer(disposables)
    }

    /**
     * Because this runs in doOnSubscribe, the logout in registerUser starts at the same time as
     * the token registration rather than after it succeeds.
     */
    private fun onRegistrationStarted(it : Disposable) {
        registerUser()
    }

    /**
     * doFinally runs after completion, error or disposal, so loading is cleared even when the
     * subscription is disposed.
     */
    private fun onRegistrationTerminated() {
        loading.set(false)
    }

    private fun onRegistrationComplete() {
        loading.set(false)
    }

    private fun onRegistrationError(e : Throwable) {
        loading.set(false)
    }

    private fun emitFailure() {
        events.postValue(Events.FAILURE)
    }

    // success
    private fun onRegisterUserSuccess() {
        // The event is set before the user cache is cleared. The sign-out completes off the main
        // thread, so the event is posted.
        events.postValue(Events.SUCCESS)
        refreshUser()
    }

    // error
    private fun onRegisterUserError(e: Throwable) {
        emitFailure()
    }

    /**
     * Single.zip waits for both Firebase results. If either fails, only loading is cleared; no
     * event is posted and no registration is attempted.
     */
    fun requestRegistrationToken(){
        val token = FirebaseMessaging.getInstance().token
            .toSingle()
        val id = FirebaseInstallations.getInstance().id
            .toSingle()
        loading.set(true)
        // use to subscribe to multiple sources at one time
        Single.zip(
            token,
            id, PairCombiner()
        ).subscribe({
            onTokenAvailable(it)
        }, {
            loading.set(false)
        }).addToContainer(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * This is also public, so a caller can start the logout without a token.
     */
    fun registerUser() {
         val disposable = userRepository.logoutSession()
             .subscribe(
                 { onRegisterUserSuccess() },
                 { onRegisterUserError(it) }
             )
         disposables.add(disposable)
     }

    fun emitStepTwo() {
        events.postValue(Events.TWO)
    }
    fun emitStepOne() {
        events.postValue(Events.ONE)
    }
    
    /**
     * ONE and TWO are posted only by emitStepOne and emitStepTwo; FAILURE and SUCCESS come from
     * the logout result.
     */
    internal companion object Events {
        const val ONE = 1
        const val TWO = 2
        const val FAILURE = 3
        const val SUCCESS = 4

    }
}
