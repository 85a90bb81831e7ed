/*
 * Checks a birth month and year against region-dependent age limits and, when they pass, loads the
 * terms documents and builds the list to show. validateAndFetch runs the check, which sets
 * birthDateError, and only on success calls fetchTerms. The result goes to onTermsLoaded, which
 * keeps the newest document of each type and hands off to updateDocuments to fill documents and
 * post navigation event 1. loading stays true from the request until success or error. The
 * subscription is held in disposables until onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import app.data.UserRepository
import app.geo.AgeLimits
import app.geo.CodeUtils
import app.geo.SingleLiveEvent

class BirthDateViewModel @Inject constructor(app: Application, private val userRepository: UserRepository): AndroidViewModel(app) {

    companion object {

    }

    private val disposables = CompositeDisposable()

    var birthMonth = 0
    var birthYear = ""
    var regionCode = ""
    // 1 or 2, selects the age limits checked in validateBirthDate
    var regionType = 1
    var locale = ""
    var documents: ArrayList<TermsDocument> = arrayListOf()
    val navigationEvent = SingleLiveEvent<Int>()
    val tagDetail = ObservableField<TagDeviceDetail>()
    var birthDateError = ObservableBoolean(false)
    var termsLoading = ObservableBoolean(false)
    var birthDateValid = ObservableBoolean(false)
    var loading = ObservableBoolean(false)

    private var termsDocument: TermsDocument? = null

    private var coppaDocument: TermsDocument? = null

    /**
     * Rebuilds documents in a fixed order: COPPA (age permitting), then TERMS, then ICN, skipping
     * any type that has no document. It posts 1 even when the list ends empty. birthYear must hold
     * digits, or toInt throws.
     */
    private fun updateDocuments() {
        documents.clear()
        val age = CodeUtils.calculateAge(birthYear.toInt(), birthMonth)
        // The COPPA document is only shown below the age of 16
        if(age < 16){
            coppaDocument?.let {
                documents.add(it)
            }
        }
        termsDocument?.let {
            documents.add(it)
        }
        icnDocument?.let {
            documents.add(it)
        }
        navigationEvent.postValue(1)
    }

    fun fetchTerms() {
        loading.set(true)
        val disposable =
            userRepository
                .getTerms()
                .subscribe(::onTermsLoaded){ throwable ->
                    onTermsError(throwable)
                }
        disposable?.let(disposables::add)
    }


    private var icnDocument: TermsDocument? = null

    /**
     * Each type is filtered, then reduced with maxByOrNull on version; for example, TERMS versions
     * 2 and 5 keep version 5. A null or empty list leaves all three fields null.
     */
    private fun onTermsLoaded(documents: List<TermsDocument>?) {
        termsDocument = documents?.filter {
            it.type == "TERMS"
        }?.maxByOrNull { it -> it.version }
        icnDocument = documents?.filter {
            it.type == "ICN"
        }?.maxByOrNull { it -> it.version }
        coppaDocument = documents?.filter {
            it.type == "COPPA"
        }?.maxByOrNull { it -> it.version }
        // loading is reset before updateDocuments, so the navigation event is posted after loading
        // is false.
        loading.set(false)
        updateDocuments()
    }

    private fun onTermsError(throwable: Throwable){
        loading.set(false)
        Logger.logError(throwable)
    }

    fun validateAndFetch(){
        if (validateBirthDate()) {
            fetchTerms()
        }
    }

    /**
     * Both bounds are inclusive. For example, if the region's limits were 13 and 17, an age of 13
     * or 17 passes and 18 fails. Any regionType other than 1 or 2 skips both checks and always
     * ends as an error.
     */
    private fun validateBirthDate(): Boolean {
        val age = CodeUtils.calculateAge(birthYear.toInt(), birthMonth)
        if(regionType == 1){
            val limits = AgeLimits.forRegionOne()
            if(age <= limits.max && age >= limits.min){
                birthDateError.set(false)
                return true
            }
        }
        if(regionType == 2){
            val limits = AgeLimits.forRegionTwo()
            if(age <= limits.max && age >= limits.min){
                birthDateError.set(false)
                return true
            }
        }

        birthDateError.set(true)
        return false
    }

    fun onPrivacyClicked() {
        navigationEvent.postValue(2)
    }

    /**
     * Clearing disposes the pending terms request, so its callbacks no longer reach this
     * ViewModel.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
