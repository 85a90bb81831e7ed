package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.SingleLiveEvent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2

class AddDeviceViewModel @Inject constructor(
    app: Application,
    private val repository: TrackerRepository,
    private val userRepository: UserRepository
) : AndroidViewModel(app) {

    companion object {
        /**
         * Held in the companion object, so every instance shares this one flag, unlike the
         * per-instance loading below.
         */
        val sharedLoading = ObservableBoolean(false)

        /** The same shared flag, as ActivationSuccessViewModel reads it. */
        @JvmStatic
        fun getStatusFlag(): ObservableBoolean = sharedLoading

        /** Raised by LoginActivity when the sign-in link carried an access code. */
        @JvmField
        val the_accessCodeAvailable = ObservableBoolean(false)

        /** Set by TrackerListViewModel: the consent prompt shows while the user has no trackers. */
        @JvmField
        val consentVisible = ObservableBoolean(false)

        /** Raised by DeviceSettingFragment when a tracker was removed and others remain. */
        @JvmField
        val tagListChanged = ObservableBoolean(false)
    }

    val navigator = SingleLiveEvent<Int>()
    val loading = ObservableBoolean(false)
    var termsDocument: TermsDocument? = null
    var icnDocument: TermsDocument? = null
    var accepted: Boolean = false
    /** The terms link was tapped before the documents arrived: the terms page opens when they do. */
    var termsRequested = false
    private val disposables = CompositeDisposable()

    fun openFirstStep() = navigator.setValue(1)

    fun openSecondStep() = navigator.setValue(2)

    fun openThirdStep() = navigator.setValue(3)

    fun loadDocuments() {
        loading.set(true)

        userRepository.getTerms()
            .subscribe({
                // Keep the highest version of each document type
                termsDocument = it?.filter { it.type == "TERMS" }?.maxByOrNull { it.version }
                // maxByOrNull yields null on an empty match, so a list without an ICN entry, or a
                // null list, clears any earlier icnDocument.
                icnDocument = it?.filter { it.type == "ICN" }?.maxByOrNull { it.version }
                loading.set(false)
                if (termsRequested) navigator.setValue(4)
            }, {
                // Cleared on both paths so a failed request never leaves loading set.
                loading.set(false)
                Logger2.e(it)
            })
            ?.let { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
