/*
 * Loads terms documents from the user repository and keeps the newest TERMS and ICN documents. It
 * also exposes the app version, a loading flag and a one-shot step event for a five-step flow.
 * terms stays null until loadDocuments succeeds, and the subscription is released in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.data.UserRepository
import app.geo.SingleLiveEvent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2

class TermsViewModel @Inject constructor(
    app: Application,
    private val repository: UserRepository
) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()

    /**
     * Read from the package manager at construction; the !! throws if versionName is null.
     */
    val version: String = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!

    val step = SingleLiveEvent<Int>()
    var loading = ObservableBoolean(true)
    var terms: TermsDocument? = null
        private set
    private var icnDocument: TermsDocument? = null

    fun loadDocuments() {
        val disposable = repository.getTerms()
            .subscribe(this::onDocumentsLoaded, this::logError)
        // The handle is only kept if subscribe returns one, so that onCleared can dispose it.
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    // Keeps the highest version of each document type
    private fun onDocumentsLoaded(documents: List<TermsDocument>?) {
        // A null list or no matching type leaves the field null. With TERMS versions 2 and 5,
        // version 5 wins; on a tie, maxByOrNull keeps the first in list order.
        terms = documents?.filter { it.type == "TERMS" }
            ?.maxByOrNull { it.version }

        icnDocument = documents?.filter { it.type == "ICN" }
            ?.maxByOrNull { it.version }
    }

    /**
     * Errors are only logged, so terms keeps its previous value.
     */
    private fun logError(t: Throwable) {
        Logger2.e(t)
    }

    /**
     * Each show method posts its fixed step number, from 1 to 5, to step.
     */
    fun showStep1() {
        step.setValue(1)
    }

    fun showStep2() {
        step.setValue(2)
    }

    fun showStep3() {
        step.setValue(3)
    }

    fun showStep4() {
        step.setValue(4)
    }

    fun showStep5() {
        step.setValue(5)
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }
}
