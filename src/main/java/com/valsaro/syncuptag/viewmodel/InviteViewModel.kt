/*
 * Drives a step-by-step invite flow. First and last name text lives in LiveData that is mapped to
 * validity flags, and each screen change is sent as a one-shot Int navigation code. createInvite
 * sends the invite through the tracker repository, using the device held in deviceDetail. On
 * success the returned Invitation is stored and code 10 is emitted; on failure the platform error
 * code is mapped to 5, 6 or 7. The loading flag is set for the whole request, and every
 * subscription is held in a CompositeDisposable that onCleared empties.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.text.Editable

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.PlatformError

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import app.data.TrackerRepository
import app.geo.CodeUtils
import app.geo.SingleLiveEvent

import retrofit2.HttpException

import logging.Logger2

class InviteViewModel @Inject constructor(private val app: Application,
                                          private val thingRepository: TrackerRepository) : AndroidViewModel(app) {

    /**
     * Codes sent here are 8, 4 and 9 for the name steps, 10 when the invite is created, and 5, 6
     * or 7 when it fails.
     */
    private val navigationEvents = SingleLiveEvent<Int>()

    /**
     * Callers must fill this before createInvite; if it is empty or lacks an id or name,
     * createInvite returns without doing anything.
     */
    private val deviceDetail = ObservableField<TagDeviceDetail>()
    /**
     * Set only when an invite is created successfully, just before code 10 is emitted.
     */
    private val invitation = ObservableField<Invitation>()

    /**
     * Read by isValidFirstName. The mapping only reruns when firstName changes, so a new value
     * here takes effect on the next edit.
     */
    private var allowEmptyFirstName = true

    private val firstNameEnabled = MutableLiveData(true)
    private val lastNameEnabled = MutableLiveData(true)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Clearing disposes any request still in flight, so its callbacks no longer reach this view
     * model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Kept private so that only this class changes it; screens read it through the read-only
     * isLoading view.
     */
    private val loading = MutableLiveData(false)
    private val isLoading: LiveData<Boolean> = loading

    /**
     * A plain field rather than observable data, so views see a new value only when they call
     * getCurrentStep again.
     */
    private var currentStep: Int = 1

    /**
     * first name input field text.
     */
    private val firstName = MutableLiveData<String>()

    /**
     * last name input field text.
     */
    private val lastName = MutableLiveData<String>()

    /**
     * Indicates if [firstName] is valid or not.
     */
    private val isFirstNameValid: LiveData<Boolean> = Transformations.map(firstName) {
        // Mapped values are computed only while the result is observed. A blank name is always
        // invalid.
        name -> isValidFirstName(this, name)
    }

    /**
     * Indicates if [lastName] is valid or not.
     */
    private val isLastNameValid: LiveData<Boolean> = Transformations.map(lastName) {
        name -> isValidLastName(name)
    }


    /* Observables */

    fun getFirstName() = firstName
    fun getInvitation() = invitation
    fun getLastName() = lastName
    fun getNavigationEvents() = navigationEvents
    fun getCurrentStep() = currentStep
    fun getDeviceDetail() = deviceDetail
    fun getLastNameValid() = isLastNameValid
    fun getFirstNameValid() = isFirstNameValid
    fun getLoadingState() = isLoading
    fun getFirstNameEnabled() = firstNameEnabled
    fun getLastNameEnabled() = lastNameEnabled

    /* Setters */

    fun setAllowEmptyFirstName(allowEmptyFirstName: Boolean) {
        this.allowEmptyFirstName = allowEmptyFirstName
    }

    fun setFirstNameEnabled(isEnabled: Boolean) {
        this.firstNameEnabled.setValue(isEnabled)
    }

    fun setLastNameEnabled(isEnabled: Boolean) {
        this.lastNameEnabled.setValue(isEnabled)
    }

    fun setCurrentStep(currentStep: Int) {
        this.currentStep = currentStep
    }

    /* State Change */

    fun isValidName(text: Editable, isMinimumLengthRequired: Boolean): Boolean {
        // Trims the text, strips every character that is not an ASCII letter, and accepts the text
        // only if nothing was stripped. For example, "Al1" becomes "Al", and 2 ≠ 3 fails; " Al "
        // trims to "Al", which passes even with the minimum length of 2. An inner space, as in
        // "Mary Ann", fails. Empty text passes when the minimum is not required.
        if (isMinimumLengthRequired) {
            val inputtedString = text.trim()
            val lettersOnly = Regex("[^A-Za-z]").replace(inputtedString, "")
            return lettersOnly.length == inputtedString.length && inputtedString.length >= MIN_NAME_LENGTH
        } else {
            val inputtedString = text.trim()
            val lettersOnly = Regex("[^A-Za-z]").replace(inputtedString, "")
            return lettersOnly.length == inputtedString.length
        }
    }

    fun showFirstNameView() {
        navigationEvents.setValue(8)
    }

    fun showEnterLastNameState() {
        navigationEvents.setValue(4)
    }

    fun showLastNameView() {
        navigationEvents.setValue(9)
    }

    /**
     * Does nothing when the first name, device id or device name is null, and the loading flag
     * then stays false.
     */
    fun createInvite() {
        val shortCode = CodeUtils.generateCode(7)
        firstName.getValue()?.let { firstName ->
            deviceDetail.get()?.id?.let { deviceId ->
                deviceDetail.get()?.name?.let { deviceName ->
                    loading.setValue(true)
                    compositeDisposable.add(
                            thingRepository.sendInvite(
                                    firstName,
                                    deviceId,
                                    deviceName,
                                    shortCode,
                                    Thing.Type.TRACKER,
                                    null
                            ).subscribe({ invite ->
                                onInviteCreated(this, invite)
                            }, { error ->
                                onInviteError(this, error)
                            })
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Minimum length allowed for a name input.
         */
        private const val MIN_NAME_LENGTH = 2

        /**
         * Helper method to determine if the first name is valid or not.
         *
         * @param viewModel the view model that holds the first name settings.
         * @param firstName the first name input text.
         */
        private fun isValidFirstName(viewModel: InviteViewModel, firstName: String) = !firstName.isBlank() && if (viewModel.allowEmptyFirstName) firstName.isNotEmpty() else firstName.length >= MIN_NAME_LENGTH

        /**
         * Helper method to determine if the last name is valid or not.
         *
         * @param lastName the last name input text.
         */
        private fun isValidLastName(lastName: String) = !lastName.isBlank() && lastName.length >= MIN_NAME_LENGTH



        /**
         * Handles the SIU create invitation network call success event.
         *
         * @param invitation the SIU invite model.
         */
        private fun onInviteCreated(viewModel: InviteViewModel, invitation: Invitation) {
            // Loading is cleared and the invitation stored before code 10 is emitted, so an
            // observer reacting to 10 can already read the invitation.
            viewModel.loading.setValue(false)
            viewModel.invitation.set(invitation)
            viewModel.navigationEvents.setValue(10)
        }

        /**
         * Handles the SIU create invitation network call failure event.
         *
         * @param error the error from the network call.
         */
        private fun onInviteError(viewModel: InviteViewModel, error: Throwable) {
            viewModel.loading.setValue(false)
            // The error stays null for any error that is not an HttpException, or if the body
            // cannot be read or parsed; parse failures are reported.
            var platformError: PlatformError?
            try {
                platformError = (error as? HttpException)?.response()?.errorBody()?.let { errorBody ->
                    Gson().fromJson<PlatformError>(
                            errorBody.string(), PlatformError::class.java)
                }
            } catch (exception: Exception) {
                Logger2.report(exception)
                platformError = null
            }

            val errorKey = platformError?.errorCodeText?.toInt()
            // For example, an error code text of "5046" gives 5 and "5047" gives 6. A missing
            // error, including a network failure, falls to 7.
            when (errorKey) {
                5046 -> viewModel.navigationEvents.setValue(5)
                5047 -> viewModel.navigationEvents.setValue(6)
                else -> viewModel.navigationEvents.setValue(7)
            }
        }

    }
}

/** The naming-code sharing screens name this view model NamingCodeViewModel. */
typealias NamingCodeViewModel = InviteViewModel
