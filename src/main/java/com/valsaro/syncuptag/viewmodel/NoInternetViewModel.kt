/*
 * Steps a user through a list of terms documents and submits acceptance once the last one is
 * reached. Before the last index, acceptTerms posts navigation 0. At the last index it sets
 * loading and asks the repository to accept all documents, posting -1 on success, or 0 on failure
 * unless the message mentions no network. Skip and next go out as commands 16 and 15.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.model.error.ErrorDisplay
import app.data.UserRepository
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2
import app.geo.SingleLiveEvent
import javax.inject.Inject

class NoInternetViewModel @Inject constructor(
    private val app: Application,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()
    val commands = SingleLiveEvent<Int>()
    val busy = ObservableBoolean(false)
    val documents = ArrayList<TermsDocument>()
    var termIndex = 0

    /** Emits integer-constant-ID events */
    val navigation = MutableLiveData<Int>()

    val loading = ObservableBoolean(false)

    private fun onTermsAccepted() {
        loading.set(false)
        navigation.postValue(-1)
    }

    private fun onTermsError(throwable: Throwable) {
        Logger2.e(throwable)
        loading.set(false)
        // A null message makes the comparison false, so an error without a message still posts 0;
        // only a no-network message leaves navigation unchanged.
        if (throwable.message?.contains("No network available") != true) {
            navigation.postValue(0)
        }
    }

    fun acceptTerms() {
        // Example: with three documents, termIndex 0 or 1 posts 0 and only index 2 submits; with
        // an empty list the bound is -1, so index 0 submits at once.
        if (termIndex < (documents.size - 1)) {
            navigation.postValue(0)
        } else {
            loading.set(true)
            disposables.add(
                userRepository.acceptTerms(documents, app)
                    .subscribe(
                        this::onTermsAccepted,
                        this::onTermsError
                    )
            )
        }
    }

    /**
     * Error pairs an error display kind with a message; TrackerListViewModel sends it through its
     * messages event.
     */
    sealed class Result2 {
        class Error(val display: ErrorDisplay, val errorMessage: String) : Result2()
    }

    /** Emits a skip event */
    fun emitSkipEvent() {
        commands.setValue(16)
    }

    /** Emits a next event */
    fun emitNextEvent() {
        commands.setValue(15)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
