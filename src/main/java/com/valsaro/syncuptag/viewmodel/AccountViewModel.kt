/*
 * Drives an account screen through integer commands. refresh, and retry through it, asks the user
 * repository to refresh user data. On success the repository cache is cleared and command 3 is
 * posted; on failure the error text is stored and command 4 is posted. notifyConfirmed posts
 * command 2 directly, and pending subscriptions are cleared with the view model.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.UserRepository
import io.reactivex.disposables.CompositeDisposable
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val app: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {

    val commands = SingleLiveEvent<Int>()
    private val disposables = CompositeDisposable()
    var error: String = ""
        private set

    private fun signOut() {
        userRepository.clearCache()
    }

    private fun loadData() {
        userRepository.refreshUserData()
            .subscribe(
                { onDataLoaded() },
                { throwable: Throwable ->
                    onDataError(
                        throwable
                    )
                })
            .apply { disposables.add(this) }
    }

    private fun onDataLoaded() {
        signOut()
        commands.postValue(3)
    }

    private fun onDataError(throwable: Throwable) {
        // error is assigned before command 4 is posted, so an observer that reacts to 4 reads the
        // text for this failure.
        error = getErrorText(app.applicationContext, throwable)
        commands.postValue(4)
    }

    fun refresh() {
        loadData()
    }

    fun retry() {
        refresh()
    }

    fun notifyConfirmed() {
        commands.postValue(2)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
