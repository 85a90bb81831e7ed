/*
 * Redeems a device-sharing invite by access code, gated by an age check. checkAccessCode fetches
 * the invite's COPPA head, and onCoppaHeadReceived picks an age group (11, 12 or 13) from the
 * fields the head carries. validateAccessCode then compares that group with the one derived from a
 * "/"-joined code. A guest with no cached user first accepts terms and loads the user, while a
 * cached user redeems directly. Results leave through uiEvents, errorSignal and the loading flag.
 * A separate registerDevice path registers the push token and, on subscription, logs the session
 * out, reporting step 6 or 7 on stepEvents.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import apptentive.com.android.feedback.Apptentive
import app.data.SharingRepository
import app.data.UserRepository
import app.geo.calculateAgeGroup
import app.geo.PairCombiner
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import app.prefs.TrackerPrefs
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.Terms
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.util.extension.addToContainer
import extensions.toSingle
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2
import retrofit2.HttpException
import io.reactivex.Single
import javax.inject.Inject

class InviteRedemptionViewModel @Inject constructor(
    private val app: Application,
    private val deviceSharingRepository: SharingRepository,
    private val userRepository: UserRepository,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(app) {
    companion object
    var stepNumber         = 0
    var currentAccessCode  = ""
    /**
     * Holds the head's mob value as text, or "" when it is absent. When non-empty it must be two
     * integers joined by "/", which validateAccessCode splits and passes to calculateAgeGroup.
     */
    var coppaCode          = ""
    var isAccepted         = false
    var tagName            = ""
    var displayText        = ""
    var deviceId           = ""
    val intEvents        = SingleLiveEvent<Int>()
    val stepEvents       = SingleLiveEvent<Int>()
    val buttonEnabled    = ObservableBoolean(false)
    /**
     * Set only when the head carries a coppaVersion, as a "COPPA" Terms with that version, and
     * then passed to acceptTerms. It is otherwise null, and a null head leaves any earlier value
     * in place.
     */
    private var terms: Terms? = null
    /**
     * Handed as is to acceptTerms; this class never adds to it, so callers fill it before
     * checkAccessCode.
     */
    val termsDocuments: MutableList<TermsDocument> = mutableListOf()
    var stepNumber0 = 0
    val inviteVisible    = ObservableBoolean(false)
    val loading          = ObservableBoolean(false)
    /**
     * disposable holds the access-code chain (head lookup, terms and redemption). disposable2
     * holds the user fetch, session logout and push registration. Both are disposed in onCleared.
     */
    private val disposable = CompositeDisposable()
    private val disposable2 = CompositeDisposable()
    val errorSignal      = SingleLiveEvent<Boolean>()

    // UI events
    sealed class UiEvent {
        object SuccessEvent: UiEvent()
        class ErrorEvent(
            val display: ErrorDisplay,
            val error: PlatformError?
        ) : UiEvent()

        object NoNetworkEvent : UiEvent()
        class ServerErrorEvent(private val display: ErrorDisplay, val errorMessage: String) : UiEvent()
        class GenericErrorEvent(private val display: ErrorDisplay, val errorMessage: String) : UiEvent()
    }

    /**
     * Starts the redemption chain. loading turns on here and is turned off by the error, mismatch,
     * terms or redemption handler that ends the chain.
     */
    fun checkAccessCode(accessCode: String) {
        loading.set(true)
        deviceSharingRepository.getCoppaHead(accessCode).subscribe(
            { onCoppaHeadReceived(accessCode, it) },
            { onCoppaError(it) }
        ).addToContainer(disposable)
    }

    private fun emitStepSeven() {
        stepEvents.postValue(7)
    }

    private fun onCoppaHeadReceived(
        accessCode: String,
        head: TrackerCoppaHead?
    ) {
        // A missing head means there is no COPPA data, so coppaCode is cleared and age group 13 is
        // checked with no expected code.
        if (head == null) {
            coppaCode = ""
            validateAccessCode(accessCode, 13, null)
            return
        }

        terms = head.trackerCoppa?.coppaVersion?.let {
            Terms("COPPA", it.toInt())
        }
        coppaCode = head.trackerCoppa?.mob?.toString() ?: ""

        val coppa = head.trackerCoppa
        val hasMob    = coppa?.mob         != null
        val hasIcn    = coppa?.icnVersion  != null
        val hasCoppaV = coppa?.coppaVersion != null
        val hasTerm   = coppa?.termsVersion!= null

        when {
            // coppa!! cannot throw here, because every has-flag is false when coppa is null. For
            // example, a head carrying only icnVersion gives age group 12 with coppaCode "", while
            // any head that has a coppaVersion gives 11.
            hasMob || hasIcn || hasCoppaV || hasTerm -> {
                // At least one COPPA field is present
                if (coppa!!.coppaVersion == null)
                    validateAccessCode(accessCode, 12, coppaCode)
                else
                    validateAccessCode(accessCode, 11, coppaCode)
            }
            else -> {
                // none? default to 13
                validateAccessCode(accessCode, 13, null)
            }
        }

    }

    /**
     * A failed head lookup ends the chain. A NoNetworkException becomes NoNetworkEvent, and
     * anything else becomes a GenericErrorEvent with text from getErrorText. postValue lets this
     * run off the main thread.
     */
    private fun onCoppaError(e: Throwable) {
        Logger2.e(e)
        loading.set(false)
        if (e is CustomException.NoNetworkException) {
            uiEvents.postValue(UiEvent.NoNetworkEvent)
        } else {
            val appCtx = app.applicationContext
            val message = getErrorText(appCtx, e)
            uiEvents.postValue(UiEvent.GenericErrorEvent(ErrorDisplay.SomethingWrong, message))
        }
    }

    fun emitIntEvent(eventCode: Int) {
        intEvents.setValue(eventCode)
    }

    fun emitStepFour() {
        stepEvents.setValue( 4)
    }

    fun emitStepFive() {
        stepEvents.setValue( 5)
    }

    fun resetSession() {
        val sessionSubscription = userRepository.logoutSession().subscribe(
            { onRegistrationDone() },
            { onRegistrationError(it) }
        )
        disposable2.add(sessionSubscription)
    }

    /**
     * Declared after the methods that use it, but initialized with the other properties during
     * construction, before any of them can run.
     */
    val uiEvents = SingleLiveEvent<UiEvent>()

    private fun redeemInvitation(accessCode: String) {
        deviceSharingRepository.acceptInvite(accessCode).subscribe(
            { onInvitationRedeemed(it) },
            { onRedeemError(it) }
        ).addToContainer(disposable)
    }

    private fun onInvitationRedeemed(invitation: Invitation) {
        storeInviteDetails(invitation)
        Apptentive.engage(ApptentiveKeys.INVITE_REDEMPTION_SUCCESS.eventType)
        uiEvents.setValue(UiEvent.SuccessEvent)
        loading.set(false)
    }

    private fun onRedeemError(e: Throwable) {
        // Only an HttpException's error body is parsed as a PlatformError. A missing body,
        // unparsable JSON or any other exception leaves error null, which gives SomethingWrong, as
        // does an error that fromPlatformError does not map.
        var error: PlatformError? = null
        if (e is HttpException) {
            try {
                val body = e.response()?.errorBody()?.string()
                error = com.google.gson.Gson()
                    .fromJson(body, PlatformError::class.java)
            } catch (_: Exception) {
                // Error body could not be parsed
            }
        }

        val display = if (error == null) {
            ErrorDisplay.SomethingWrong
        } else {
            ErrorDisplay.fromPlatformError(error) ?: ErrorDisplay.SomethingWrong
        }
        uiEvents.setValue(UiEvent.ErrorEvent(display, error))
        loading.set(false)
    }

    private fun storeInviteDetails(invitation: Invitation) {
        val params = HashMap<String, Any>().apply {
            put(
                "SHOW_DIALOG",
                (true)
            )
            // If owner or either name is null, the concatenation writes "null" in its place, for
            // example "null null".
            put(
                "TRACKER_OWNER_NAME",
                invitation.owner?.firstName + " " + invitation.owner?.lastName
            )
            // get(0) throws if entities is an empty list. A null list gives the text "null". The
            // tracker is named by its entity's name (its type is the platform's THING).
            put(
                "TRACKER_TYPE",
                invitation.accessPermissions?.entities?.get(0)?.name.toString()
            )
        }
        preferenceUtil.setTrackerAddedDialogData(params)
    }

    /**
     * Runs after terms are accepted. The fetched user is saved before redemption, and a fetch
     * error is only logged, so neither a uiEvent nor errorSignal follows it.
     */
    private fun fetchUserThenRedeem(accessCode: String) {
        val getUserSubscription = userRepository.getUser().subscribe(
            { onUserFetched(accessCode, it) },
            { onUserFetchError(it) }
        )
        getUserSubscription?.let { disposable2.add(it) }
    }

    private fun onUserFetched(accessCode: String, user: User?) {
        userRepository.saveUser(user)
        Logger2.d(user.toString())
        redeemInvitation(accessCode)
    }

    private fun onUserFetchError(e: Throwable) {
        Logger2.e(e)
    }

    /**
     * Decides whether the code may be redeemed. With no cached user, a non-empty coppaCode must
     * give the same group as ageGroup before terms are accepted, and an empty one goes straight to
     * terms. With a cached user, the profile's mob decides: an empty value allows only group 13,
     * while a non-empty one must match both ageGroup and the head's code. Each refusal clears
     * loading and sets errorSignal.
     */
    private fun validateAccessCode(accessCode: String, ageGroup: Int, coppaversion: String?) {
        val cachedUser = userRepository.getCachedUser()

        if (cachedUser == null) {
            // If coppaCode is not empty, check age from coppaCode
            if (coppaCode.isNotEmpty()) {
                // toInt throws NumberFormatException for a part that is not an integer, and a code
                // without "/" has no codeSplit[1].
                val codeSplit = coppaCode.split("/")
                val group = calculateAgeGroup(codeSplit[0].toInt(), codeSplit[1].toInt())

                if (group == ageGroup) {
                    submitTermsCheck(accessCode)
                } else {
                    loading.set(false)
                    errorSignal.setValue(true)
                }
            } else {
                submitTermsCheck(accessCode)
            }
            return
        }

        // user available (registered user)
        val securityCode = cachedUser.applicationProfile.mob

        // without a stored code only age group 13 may redeem
        if (securityCode.isNullOrEmpty() && ageGroup == 13) {
            // A registered user without a stored code skips terms acceptance and redeems at once.
            redeemInvitation(accessCode)
            return
        }

        // if it contain security code and match with age group
        if (!securityCode.isNullOrEmpty()) {
            val codeSplit = securityCode.split("/")
            val group = calculateAgeGroup(codeSplit[0].toInt(), codeSplit[1].toInt())

            // Only redeem if both group and code match
            if (group == ageGroup && securityCode == coppaversion) {
                // Both checks must hold, so a matching group paired with a code string that
                // differs from the head's still fails.
                redeemInvitation(accessCode)
            } else {
                loading.set(false)
                errorSignal.setValue(true)
            }
            return
        }

        // Reached when the user has no stored code and ageGroup is 11 or 12, meaning the head
        // carried COPPA fields.
        loading.set(false)
        errorSignal.setValue(true)
    }

    private fun clearUserCache() {
        userRepository.clearCache()
    }

    private fun submitTermsCheck(accessCode: String) {
        // terms is null when the head had no coppaVersion. doFinally clears loading once terms
        // finish, while the user fetch and redemption that follow are still running.
        val checkTerms = userRepository.acceptTerms(termsDocuments,app, coppaCode,terms)
            .doFinally { onTermsFinally() }
            .subscribe(
                { onTermsAccepted(accessCode) },
                { onTermsError(it) }
            )
        disposable.add(checkTerms)
    }

    private fun onTermsFinally() {
        loading.set(false)
    }

    private fun onTermsAccepted(accessCode: String) {
        fetchUserThenRedeem(accessCode)
    }

    /**
     * A failure other than a missing network is reported as ServerErrorEvent here, not as
     * GenericErrorEvent as in onCoppaError.
     */
    private fun onTermsError(e: Throwable) {
        Logger2.e(e)
        if (e is CustomException.NoNetworkException) {
            uiEvents.postValue(UiEvent.NoNetworkEvent)
        } else {
            val appCtx = app.applicationContext
            val message = getErrorText(appCtx, e)
            uiEvents.postValue(UiEvent.ServerErrorEvent(ErrorDisplay.SomethingWrong, message))
        }
    }


    /**
     * A successful logout reports step 6 and clears the cached user. A failed logout reports step
     * 7 instead, and its error is dropped.
     */
    private fun onRegistrationDone() {
        stepEvents.postValue(6)
        clearUserCache()
    }

    private fun onRegistrationError(e: Throwable) {
        emitStepSeven()
    }

    /**
     * Called from doOnSubscribe in onTokenPairReceived, so every push-token registration first
     * starts a session logout.
     */
    private fun onTermsRequested() {
        resetSession()
    }

    private fun hideLoading() {
        loading.set(false)
    }

    private fun hideLoadingOnDone() {
        loading.set(false)
    }

    private fun hideLoadingOnError(e: Throwable) {
        loading.set(false)
    }

    /**
     * Looks up the messaging token and the installation ID together. zip emits once both succeed,
     * and a failure of either one only clears loading.
     */
    fun registerDevice() {
        val firebaseTokenSingle = FirebaseMessaging
            .getInstance()
            .token
            .toSingle()

        val firebaseUuidSingle = FirebaseInstallations
            .getInstance()
            .id
            .toSingle()

        loading.set(true)

        val tokenCombined = Single.zip(
            firebaseTokenSingle,
            firebaseUuidSingle,
            PairCombiner()
        )

        val subscription = tokenCombined.subscribe({ onTokenPairReceived(it) }, { hideLoadingOnError(it) })
        subscription.addToContainer(disposable2)
    }

    private fun onTokenPairReceived(pair: Pair<String, String>) {
        // Destructuring takes only the pair's first value, which is the one passed to
        // registerPushToken.
        val (token) = pair
        Logger2.info("Token Available")

        // doOnSubscribe starts resetSession before the registration request goes out. loading is
        // cleared by doFinally and also by the success or error handler.
        userRepository.registerPushToken(token)
            .doOnSubscribe { onTermsRequested() }
            .doFinally { hideLoading() }
            .subscribe({ hideLoadingOnDone() }, { hideLoadingOnError(it) })
            .addToContainer(disposable2)
    }

    /**
     * Disposing both containers stops pending callbacks from reaching this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        disposable2.dispose()
        super.onCleared()
    }

    /** The invite access code handed to the age check, redeemed once the age is accepted. */
    var inputAccessCode = ""
}
