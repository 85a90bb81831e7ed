/*
 * Runs a two-stage logout and reports it through stateLiveData codes. logout calls
 * refreshUserData, whose success calls fetchUser; fetchUser calls logoutSession, and that success
 * clears the cached user and posts LOGOUT. A refreshUserData failure stores errorMessage and sets
 * ERROR, a logoutSession failure posts 1, and notifyRetry posts 2.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.data.UserRepository
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import app.prefs.TrackerPrefs

class UserProfileViewModel @Inject constructor(
    app: Application,
    userRepository: UserRepository,
    preferenceUtil: TrackerPrefs
) :
    AndroidViewModel(app) {
    private val app: Application = app
    private val userRepository: UserRepository = userRepository
    /**
     * Read from preferences once, when the view model is built.
     */
    val user: User? = preferenceUtil.userDetails
    var errorMessage: String = ""
        private set

    private val disposables = CompositeDisposable()
    val stateLiveData = SingleLiveEvent<Int>()

    companion object {
        const val ERROR = 4
        const val LOGOUT = 5
    }


    /**
     * Clear session.
     */
    private fun clearSession() {
        userRepository.clearCache()
    }

    private fun startLogout() {
        val disposable = userRepository.refreshUserData().subscribe(
                { onLogoutComplete() })
        { error -> onLogoutError(error) }
            disposables.add(disposable)
    }

    private fun onLogoutComplete() {
        fetchUser()
    }

    private fun onLogoutError(error: Throwable) {
        // errorMessage is set before the state so that an observer reacting to ERROR reads the new
        // text.
        errorMessage = getErrorText(app.applicationContext, error)
        stateLiveData.value = ERROR
    }


    private fun onRefreshFailed() {
        // A failed logoutSession emits 1, without a message. logoutSession ends off the main thread.
        stateLiveData.postValue(1)
    }

    /**
     * Public, so the screen can also start the session logout directly and skip refreshUserData.
     */
    fun fetchUser() {
        val disposable =
            userRepository.logoutSession().subscribe(
                { onUserFetched() })
            { error -> onUserFetchFailed(error) }
                disposables.add(disposable)
    }
    private fun onUserFetched() {
        clearSession()
        stateLiveData.postValue(LOGOUT)
    }
    private fun onUserFetchFailed(error: Throwable) {
        onRefreshFailed()
    }


    fun logout() {
        startLogout()
    }

    fun notifyRetry() {
        stateLiveData.postValue(2)
    }

    override fun onCleared() {
        // Disposes pending refresh and logout streams so their handlers no longer run.
        disposables.clear()
        super.onCleared()
    }

}
