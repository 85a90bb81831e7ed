/*
 * Holds the form state for sharing a tag device with an alternate user and runs the share request.
 * Layout bindings read the name fields, loading flag and switch state through the getters.
 * shareWithAlternateUser sends the selected device and the entered names through
 * SharingRepository. The result comes back as an integer on resultSignal: 1 on start, 3 once terms
 * are loaded, 2 on success and 4 on failure. The one stored subscription is disposed in onCleared.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.SharingRepository
import app.geo.SingleLiveEvent
import app.geo.isValidEmail
import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.AlternateUser
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AlternateUserType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.Logger

class TagShareViewModel @Inject constructor(app: Application, private val preferenceUtil: TrackerPrefs, private val deviceSharingRepository: SharingRepository) : AndroidViewModel(app) {

    /**
     * Null until loadTerms copies it from preferences, so getTermsDocument returns null before
     * that call.
     */
    private var termsDocument: TermsDocument? = null
    private var shareSubscription: Disposable? = null

    /**
     * Carries the integer result codes from the companion constants to the observing screen.
     */
    private val resultSignal = SingleLiveEvent<Int>()
    /**
     * The device to share; the success handler writes the alternate user and COPPA data back into
     * this same object.
     */
    private var selectedDevice = ObservableField<TagDeviceDetail>()

    private val lastName: ObservableField<String>
    private val firstName: ObservableField<String>

    private val loading: ObservableBoolean
    /**
     * Starts true, is set true again on every text edit, and is set false only when the email
     * check in shareWithAlternateUser fails.
     */
    private val formInvalid: MutableLiveData<Boolean>
    private val shareEnabled: MutableLiveData<Boolean>

    fun getFirstName(): ObservableField<String> {
        return firstName
    }

    fun getLastName(): ObservableField<String> {
        return lastName
    }

    fun getResultSignal(): SingleLiveEvent<Int> {
        return resultSignal
    }

    /**
     * Returns a new watcher on each call; only onTextChanged acts, so every keystroke in any field
     * it is attached to resets formInvalid to true.
     */
    fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formInvalid.value = true
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        }
    }

    fun getSelectedDevice(): ObservableField<TagDeviceDetail> {
        return selectedDevice
    }

    fun getTermsDocument(): TermsDocument? {
        return termsDocument
    }

    fun getLoading(): ObservableBoolean {
        return loading
    }

    fun getShareEnabled(): MutableLiveData<Boolean> {
        return shareEnabled
    }

    fun getFormInvalid(): MutableLiveData<Boolean> {
        return formInvalid
    }

    /**
     * Runs after the field declarations, so the non-null vals are assigned before any getter can
     * be reached.
     */
    init {
        loading = ObservableBoolean(false)
        lastName = ObservableField()
        firstName = ObservableField()
        this.formInvalid = MutableLiveData(true)
        this.shareEnabled = MutableLiveData(false)
    }

    fun notifyStart() {
        resultSignal.value = VALUE_ONE
    }

    /**
     * Reads the stored terms synchronously and then emits 3, so an observer reacting to 3 can call
     * getTermsDocument and see the loaded value.
     */
    fun loadTerms() {
        termsDocument = preferenceUtil.trackerTerms
        resultSignal.value = VALUE_THREE
    }

    /**
     * Has the signature of a CompoundButton checked-change callback, so it can be bound directly;
     * the button argument is ignored.
     */
    fun onShareChecked(button: CompoundButton, checked: Boolean) {
        shareEnabled.value = checked
    }

    /**
     * The email check is applied to the first-name field, and the same value is passed as the
     * first constructor argument of AlternateUser. If the check fails, no request is made and
     * formInvalid becomes false.
     */
    fun shareWithAlternateUser() {
        if (isValidEmail(firstName.get().toString())) {
            val user = AlternateUser(firstName.get().toString(), lastName.get().toString(), AlternateUserType.ADULT)
            val shareObj = PersonTrackerSharing(user, selectedDevice.get()?.id.toString(), null)
            // Set before subscribing; both result handlers clear it, so the flag stays true for
            // exactly the time the request is pending.
            loading.set(true)
            // The Disposable is kept so onCleared can cancel the request if the view model goes
            // away first.
            shareSubscription = deviceSharingRepository.shareTracker(shareObj).subscribe({ trackerShare: Tracker -> onShareSuccess(trackerShare) }, { throwable: Throwable -> onShareError(throwable) })
        } else {
            formInvalid.value = false
        }
    }

    private fun onShareSuccess(trackerShare: Tracker) {
        loading.set(false)
        // Safe calls mean a device cleared while the request was pending is skipped, but code 2 is
        // still emitted.
        selectedDevice.get()?.alternateUser = trackerShare.alternateUser
        selectedDevice.get()?.trackerCoppa = trackerShare.trackerCoppa
        resultSignal.value = VALUE_TWO
    }

    /**
     * Logs the error, clears loading and emits 4; the form fields are left as entered.
     */
    private fun onShareError(throwable: Throwable) {
        Logger.e(throwable)
        loading.set(false)
        resultSignal.value = VALUE_FOUR
    }

    override fun onCleared() {
        shareSubscription?.dispose()
        super.onCleared()
    }

    companion object {
        private const val VALUE_ONE = 1
        private const val VALUE_TWO = 2
        private const val VALUE_THREE = 3
        private const val VALUE_FOUR = 4
    }
}
