/*
 * Drives the button bar of an onboarding flow. setStep and setAllowSkip turn the current step and
 * skip permission into LiveData labels, enabled and visibility flags for the view to observe.
 * skipSetup and markCompleted write the outcome to the user repository and tracker preferences.
 * setStep reads the allowSkip value left by the last setAllowSkip call.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs
import com.valsaro.syncuptag.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    private val app: Application,
    private val repository: TrackerRepository,
    private val userRepository: UserRepository,
    private val preferenceUtil: TrackerPrefs
) :
    AndroidViewModel(app) {

    internal companion object {

        internal const val TRACKER_SYNC_COMPLETE_STEP = 7
    }

    private val step = SingleLiveEvent<Int>()

    val stepLiveData: SingleLiveEvent<Int>
        get() {
            return step
        }

    /**
     * Both labels are resolved from resources once, at construction.
     */
    val doItLaterText = MutableLiveData(app.getString(R.string.button_do_it_later))

    val nextText = MutableLiveData(app.getString(R.string.next_text))

    val nextEnabled = MutableLiveData(true)

    val doneVisible = MutableLiveData(false)

    val progressVisible = MutableLiveData(false)

    private var allowSkip = false

    val isTermsAccepted: Boolean
        get() {
            return repository.isTagSyncing()
        }

    private val disposables = CompositeDisposable()


    /**
     * Step 7 shows a disabled Done state; any other step restores Next, enabled only when skipping
     * is off. Progress is visible for every step but 0, so step 7 shows both done and progress.
     */
    fun setStep(newStep: Int) {
        if (newStep == TRACKER_SYNC_COMPLETE_STEP) {
            nextEnabled.setValue(false)
            doneVisible.setValue(true)
            nextText.setValue(app.getString(R.string.done_text))
        } else {
            doneVisible.setValue(false)
            nextEnabled.setValue(!allowSkip)
            nextText.setValue(app.getString(R.string.next_text))
        }

        progressVisible.setValue(newStep != 0)
    }

    fun setAllowSkip(allowSkip: Boolean) {
        this.allowSkip = allowSkip
        // Takes effect at once: calling setAllowSkip(false) after step 7 re-enables the button
        // that setStep had disabled.
        this.nextEnabled.setValue(!allowSkip)
    }

    fun skipSetup() {
        userRepository.markFeatureEnabled()
    }

    fun markCompleted() {
        preferenceUtil.setQuickTourViewed(true)
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }
}
