/*
 * Runs a tracker setup flow: terms acceptance, then either sharing the tracker with an alternate
 * user or sending an invitation for it. Network actions subscribe to Rx calls and keep the
 * subscriptions in disposables until onCleared. Results go through private handlers that post a
 * ViewState on navigationEvents or an error on messageEvents, clearing isLoading where a request
 * set it. onNextClicked is the branch point: outside the terms step it saves terms, and inside it
 * it pages by termsIndex or submits the tracker. fetchRegistrationCredentials registers the
 * messaging token and then calls loadUser.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.AlternateUser
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppa
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AlternateUserType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.util.extension.addToContainer
import kotlin.properties.Delegates
import extensions.toSingle
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import app.data.SharingRepository
import app.data.TrackerRepository
import app.data.UserRepository
import retrofit2.HttpException
import io.reactivex.Single
import io.reactivex.CompletableObserver
import app.geo.AgeLimits
import app.geo.CodeUtils
import app.geo.SingleLiveEvent
import app.geo.PairCombiner
import app.geo.getErrorText

class TrackerSetupViewModel @Inject constructor(
    private val app: Application,
    private val userRepository: UserRepository,
    private val thingRepository: TrackerRepository,
    private val deviceSharingRepository: SharingRepository
) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()
    val isSetupVisible = MutableLiveData(false)
    val isCodeEntryVisible = MutableLiveData(true)
    val isSubmitEnabled = MutableLiveData(false)
    val isTermsAccepted = MutableLiveData(false)
    val isNextEnabled = MutableLiveData(false)

    private val isBusy = MutableLiveData(false)
    val busyState: LiveData<Boolean> = isBusy
    /**
     * Throws IllegalStateException if read before its first assignment, for example through
     * resetTermsIndex; currentTerm and onNextClicked both read it.
     */
    var termsIndex: Int by Delegates.notNull()

    val isTermsStep = ObservableBoolean(false)
    var accountToken = ""
    var birthYear = ""
    var birthMonth = ""
    val isDetailsVisible = ObservableBoolean(false)

    /**
     * Must be assigned before currentTerm, acceptTerms, onNextClicked or sendTrackerInvitation
     * read it, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var termsList: List<TermsDocument>

    val currentTerm: TermsDocument
        get() = termsList[termsIndex]

    val navigationEvents = SingleLiveEvent<ViewState>()
    val messageEvents = SingleLiveEvent<NoInternetViewModel.Result2>()

    val isLoading = ObservableBoolean(false)

    val selectedDevice = ObservableField<TagDeviceDetail>()

    val invitation = ObservableField<Invitation>()
    val isKidsAccount = ObservableBoolean(false)

    /**
     * Posts UserLoaded before clearing the user repository cache; postValue lets this run from
     * whatever thread the Rx chain calls back on.
     */
    private fun onUserLoaded(viewModel: TrackerSetupViewModel) {
        viewModel.navigationEvents.postValue(ViewState.UserLoaded)
        viewModel.clearSession()
    }

    private fun onUserLoadFailed(viewModel: TrackerSetupViewModel, it: Throwable) {
        viewModel.navigationEvents.postValue(ViewState.UserLoadFailed)
    }

    private fun onTermsSaveFinished(viewModel: TrackerSetupViewModel) {
        viewModel.isBusy.postValue(false)
        viewModel.isLoading.set(false)
    }

    private fun onTermsSaved(viewModel: TrackerSetupViewModel) {
        viewModel.navigationEvents.postValue(ViewState.TermsSaved)
    }

    /**
     * isBusy is reset by doFinally in acceptTerms, so this only handles loading and the outcome: a
     * NoNetworkException navigates to NoNetwork, and anything else becomes a SomethingWrong
     * message with text from getErrorText.
     */
    private fun onTermsSaveFailed(viewModel: TrackerSetupViewModel, it: Throwable) {
        Logger.error(it)
        viewModel.isLoading.set(false)

        if (it is CustomException.NoNetworkException) {
            viewModel.navigationEvents.postValue(ViewState.NoNetwork)
        } else {
            val error = getErrorText(viewModel.app.applicationContext, it)
            viewModel.messageEvents.postValue(
                NoInternetViewModel.Result2.Error(ErrorDisplay.SomethingWrong, error)
            )
        }
    }

    /**
     * Copies the alternate user and COPPA data returned for the tracker onto the selected device,
     * if one is set, before posting TrackerPaired.
     */
    private fun onTrackerPaired(viewModel: TrackerSetupViewModel, tracker: Tracker) {
        Log.e("Tracker Success", tracker.toString())
        viewModel.isLoading.set(false)
        viewModel.selectedDevice.get()?.alternateUser = tracker.alternateUser
        viewModel.selectedDevice.get()?.trackerCoppa = tracker.trackerCoppa
        viewModel.navigationEvents.postValue(ViewState.TrackerPaired)
    }

    private fun onTrackerPairFailed(viewModel: TrackerSetupViewModel, it: Throwable) {
        viewModel.isLoading.set(false)
        viewModel.navigationEvents.postValue(ViewState.TrackerSaveFailed)
    }


    /**
     * Empty handlers: registration outcomes and errors are dropped without logging.
     */
    private fun onComplete() {}
    private fun ignoreError(it: Throwable) {}

    private fun clearSession() {
        userRepository.clearCache()
    }

    sealed class ViewState {
        object Idle : ViewState()
        object TermsSaved : ViewState()
        object PairingLimitReached : ViewState()
        object PairingAlreadyExists : ViewState()
        object TrackerSaveFailed : ViewState()
        object PairingFailed : ViewState()
        object TrackerPaired : ViewState()
        object UserLoaded : ViewState()
        object UserLoadFailed : ViewState()
        object NoNetwork : ViewState()
        class PageChanged(val index: Int) : ViewState()
    }

    /**
     * Subscribes to userRepository.logoutSession(); success posts UserLoaded and clears the cache,
     * and failure posts UserLoadFailed.
     */
    fun loadUser() {
        val disposable = userRepository.logoutSession()
            .subscribe({ onUserLoaded(this) },
                { onUserLoadFailed(this, it) })
        disposables.add(disposable)
    }

    fun acceptTerms() {
        // setValue must run on the main thread, so acceptTerms must be called from there;
        // doFinally below clears both flags after success or failure.
        isBusy.setValue(true)
        isLoading.set(true)
        val disposable = userRepository.acceptTerms(termsList, app)
            .doFinally { onTermsSaveFinished(this) }
            .subscribe({ onTermsSaved(this) },
                { onTermsSaveFailed(this, it) })
        disposables.add(disposable)
    }

    /**
     * Outside the terms step this saves terms. Inside it, an age within the AgeLimits range on
     * page 0 only advances to page 1; every other case submits, sharing the tracker for a kids
     * account and sending an invitation otherwise.
     */
    fun onNextClicked() {
        if (isTermsStep.get()) {
            val ageGate = AgeLimits.current()
            val minAge = ageGate.minAge
            val maxAge = ageGate.maxAge
            // birthYear and birthMonth must hold integer text here, or toInt throws
            // NumberFormatException. If the age lies in minAge..maxAge and termsIndex is 0,
            // termsIndex becomes 1 and PageChanged(1) is posted; the same age on page 1 falls
            // through to submission.
            if (CodeUtils.calculateAge(birthYear.toInt(), birthMonth.toInt()) in minAge..maxAge && termsIndex == 0) {
                termsIndex++
                navigationEvents.postValue(ViewState.PageChanged(termsIndex))
            } else {
                if (isKidsAccount.get()) {
                    val ageGate = AgeLimits.current()
                    val minAge = ageGate.minAge
                    val maxAge = ageGate.maxAge
                    // Ages inside the AgeLimits range are sent as KID and all others as TEEN.
                    val userType =
                        if (CodeUtils.calculateAge(birthYear.toInt(), birthMonth.toInt()) in minAge..maxAge) {
                            AlternateUserType.KID
                        } else {
                            AlternateUserType.TEEN
                        }
                    val sharingUser = AlternateUser("", accountToken, userType)
                    val trackerCoppa: TrackerCoppa?
                    val icnVersion: Int =
                        termsList.lastOrNull { it.type == "ICN" }?.version ?: 0
                    val coppaVersion: Int? =
                        termsList.lastOrNull { it.type == "COPPA" }?.version
                    val termsVersion: Int =
                        termsList.lastOrNull { it.type == "TERMS" }?.version ?: 0

                    // This path sends no birth date (mob is null), unlike sendTrackerInvitation.
                    trackerCoppa = TrackerCoppa(
                        mob = null,
                        icnVersion = icnVersion,
                        coppaVersion = coppaVersion,
                        termsVersion = termsVersion
                    )

                    // With no selected device the id becomes the string "null", because toString
                    // is called on the nullable id.
                    val senderTracker = PersonTrackerSharing(
                        sharingUser,
                        selectedDevice.get()?.id.toString(),
                        trackerCoppa
                    )
                    isLoading.set(true)
                    deviceSharingRepository.shareTracker(senderTracker)
                        .subscribe(
                            { onTrackerPaired(this, it) },
                            { onTrackerPairFailed(this, it) })
                        .addToContainer(disposables)
                } else {
                    sendTrackerInvitation()
                }
            }
        } else {
            acceptTerms()
        }
    }

    fun resetTermsIndex() {
        termsIndex = 0
        navigationEvents.postValue(ViewState.PageChanged(termsIndex))
    }

    fun updateNextEnabled() {
        // isSubmitEnabled starts false, so the !! fails only if null is posted to it later;
        // isTermsAccepted is compared with true, so null counts as not accepted.
        isNextEnabled.setValue(isSubmitEnabled.value!! && isTermsAccepted.value == true)
    }

    /**
     * Disposes every subscription added to disposables, so their handlers stop updating this view
     * model once it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun sendTrackerInvitation() {
        val code = CodeUtils.generateCode(7)
        // Loading is shown only when all three values the request needs exist; if any is missing,
        // no request is made, loading stays off and no ViewState is posted.
        this.isLoading.set(accountToken.isNotEmpty() && selectedDevice.get()?.id != null && selectedDevice.get()?.name != null)
        // For birthYear "2012" and birthMonth "5" this gives "2012/5", which is sent as mob.
        val userDOB = "$birthYear/$birthMonth"
        val trackerCoppa: TrackerCoppa?
        val icnVersion: Int =
            termsList.lastOrNull { it.type == "ICN" }?.version ?: 0
        val coppaVersion: Int? =
            termsList.lastOrNull { it.type == "COPPA" }?.version
        val termsVersion: Int =
            termsList.lastOrNull { it.type == "TERMS" }?.version ?: 0

        trackerCoppa = TrackerCoppa(
            mob = userDOB,
            icnVersion = icnVersion,
            coppaVersion = coppaVersion,
            termsVersion = termsVersion
        )
        if (accountToken.isNotEmpty()) {
            selectedDevice.get()?.id?.let { deviceId ->
                selectedDevice.get()?.name?.let { deviceName ->
                    val disposable =
                        thingRepository.sendInvite(
                            accountToken, deviceId, deviceName,
                            code,
                            Thing.Type.TRACKER,
                            trackerCoppa
                        )
                            .subscribe(
                                { onInvitationSent(this@TrackerSetupViewModel, it) },
                                { onInvitationFailed(this@TrackerSetupViewModel, it) })
                    disposables.add(disposable)
                }
            }
        }
    }

    /**
     * Stores the returned invitation for binding and reports success with the same TrackerPaired
     * state that the sharing path uses.
     */
    private fun onInvitationSent(viewModel: TrackerSetupViewModel, invitation: Invitation) {
        viewModel.isLoading.set(false)
        viewModel.invitation.set(invitation)
        viewModel.navigationEvents.postValue(ViewState.TrackerPaired)
    }

    private fun onInvitationFailed(viewModel: TrackerSetupViewModel, it: Throwable) {
        viewModel.isLoading.set(false)

        // Only HTTP errors carry a body to parse; a body that fails to parse is logged and then
        // treated like any other failure.
        val platformError = if (it is HttpException) {
            try {
                val body = it.response()?.errorBody()?.string()
                Gson().fromJson(body, PlatformError::class.java)

            } catch (e: Exception) {
                Logger.w(e, null)
                null
            }
        } else {
            null
        }

        // The parsed error code selects the event: 5046 posts PairingAlreadyExists, 5047 posts
        // PairingLimitReached, and any other value or a missing code posts PairingFailed.
        val statusCode = platformError?.errorCodeText?.toInt()
        if (statusCode == 5046) {
            viewModel.navigationEvents.postValue(ViewState.PairingAlreadyExists)

        } else if (statusCode == 5047) {
            viewModel.navigationEvents.postValue(ViewState.PairingLimitReached)
        } else {
            viewModel.navigationEvents.postValue(ViewState.PairingFailed)
        }
    }

    fun fetchRegistrationCredentials() {
        // Both Firebase tasks become Singles and are zipped, so registration waits for both, and a
        // failure of either goes to ignoreError.
        val token = FirebaseMessaging.getInstance().token.toSingle()
        val id = FirebaseInstallations.getInstance().id
            .toSingle()
        val disposable = Single
            .zip(
                token,
                id,
                PairCombiner()
            )
            .subscribe({
                Logger.debug("Token Available")
                // Only the first value of the combined pair, the messaging token, is registered;
                // after that, onTermsRegistered calls loadUser.
                userRepository.registerPushToken(it.first)
                    .andThen { onTermsRegistered(this, it) }
                    .subscribe({ onComplete() }, { ignoreError(it) })
                    .addToContainer(disposables)
            }, { ignoreError(it) })
        disposable.addToContainer(disposables)
    }

    private fun onTermsRegistered(viewModel: TrackerSetupViewModel, completion: CompletableObserver) {
        viewModel.loadUser()
    }

    companion object

    /** Whether the terms flow was opened from creating an invite: the invite's terms step, which onNextClicked reads. */
    val isFromCreateInvite: ObservableBoolean
        get() = isTermsStep
}
