/*
 * Turns a scanned or typed invite code into a redeemed tracker invitation and reports each outcome
 * through the one-shot `state` event. `onScanResult` either splits a scan into IMEI and ICCID and
 * checks the IMEI length, or, when `scanMode` holds 19, treats the whole alphanumeric scan as an
 * access code and calls `submitAccessCode`. `submitAccessCode` fetches the code's disclosure data,
 * fills the terms lists, `coppaTerms` and `birthDate`, and then calls `checkTermsAndRedeem`. That
 * step either redeems at once, asks the UI for terms through `termsRequired`, or accepts terms,
 * reloads the user and only then redeems. The terms lists, `coppaTerms` and `birthDate` are shared
 * between these steps, so `submitAccessCode` has to run before any acceptance.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import analytics.ScopeActionBus
import app.data.SharingRepository
import app.data.UserRepository
import app.geo.calculateAgeGroup
import app.geo.DeviceUtils
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import app.prefs.TrackerPrefs
import apptentive.com.android.feedback.Apptentive
import com.google.gson.Gson
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.Terms
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.NoNetworkException
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.fragment.BaseFragment
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import io.reactivex.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import logging.Logger2
import retrofit2.HttpException

class InviteCodeViewModel @Inject constructor(
        private val application: Application,
        private val deviceSharingRepository: SharingRepository,
        private val userRepository: UserRepository,
        private val preferenceUtil: TrackerPrefs) : AndroidViewModel(application) {
    /**
     * Holds the code-lookup and terms-acceptance requests, and is cleared in `onCleared`.
     */
    private val disposables = CompositeDisposable()

    val state = SingleLiveEvent<InviteCodeState>()
    val imei = ObservableField<String>()
    val iccid = ObservableField<String>()
    val loading = ObservableBoolean(false)
    /**
     * Chooses how `onScanResult` reads a scan: the value 19 takes the whole scan as an access
     * code, and any other value splits it into IMEI and ICCID.
     */
    val scanMode = ObservableField(0)

    /**
     * Rebuilt on every disclosure response from its TERMS and ICN versions, and cleared first so
     * versions from an earlier code are not carried over.
     */
    private var termsDocuments: MutableList<TermsDocument> = ArrayList()
    /**
     * A copy of `termsDocuments`. It is passed to `acceptTerms` and returned by
     * `getTermsDocuments`.
     */
    private val displayedTermsDocuments: MutableList<TermsDocument> = ArrayList()
    /**
     * Set from the disclosure's mob in two branches of `submitAccessCode`. When there is no cached
     * user, a non-empty value lets terms be accepted without asking the UI.
     */
    var birthDate: String = ""
    val termsRequired = SingleLiveEvent<Boolean>()
    /**
     * Kept apart from `disposables` and used for the user reload and the redeem request.
     */
    private val redeemDisposables = CompositeDisposable()

    val verifying = ObservableBoolean(false)
    var termsAccepted: Boolean = false

    /**
     * Clears both containers so that pending requests cannot post to `state` after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        redeemDisposables.clear()
        super.onCleared()
    }

    private fun validateImei() {
        // A null IMEI becomes the four-character text "null" through `toString`, so it is invalid.
        // A 15-character value is valid, and a 14-character value is not.
        if (imei.get().toString().length == 15) {
            state.setValue(InviteCodeState.ValidCodeState)
        } else {
            state.setValue(InviteCodeState.InvalidCodeState)
        }
    }

    private fun saveInvitationPreferences(invitation: Invitation) {
        val dataModel = HashMap<String, Any>()
        dataModel += "SHOW_DIALOG" to true
        // Owner parts that are missing are interpolated as the literal text null.
        dataModel += "TRACKER_OWNER_NAME" to "${invitation.owner?.firstName} ${invitation.owner?.lastName}"
        dataModel += "TRACKER_TYPE" to "${invitation.accessPermissions?.entities?.get(0)?.name}"

        preferenceUtil.setTrackerAddedDialogData(dataModel)

    }

    /**
     * Redeem runs only after the user has been reloaded and saved. If that reload fails the error
     * is logged and an error state is posted.
     */
    private fun fetchUserAndRedeem(accessCode: String) {
        redeemDisposables.add(userRepository.getUser()
                .subscribe({
                    // The user is saved before `redeemInvitation` is called within the same
                    // callback.
                    userRepository.saveUser(it)
                    Logger2.d("$it")
                    redeemInvitation(accessCode)
                }, ::postRequestError))
    }

    /** A failed request of the redeem steps: the no-network state, or its error text. */
    private fun postRequestError(error: Throwable) {
        Logger2.e(error)
        // Uses `postValue` because this runs inside request callbacks, and `postValue` may be
        // called from any thread.
        if (error is NoNetworkException) {
            state.postValue(InviteCodeState.NoNetworkState)
        } else {
            val errorText = getErrorText(application.applicationContext, error)
            state.postValue(InviteCodeState.ErrorMessageState(ErrorDisplay.SomethingWrong, errorText))
        }
    }

    private fun postParseFailed() {
        state.setValue(InviteCodeState.ParseFailedState)
    }

    private fun redeemInvitation(accessCode: String) {
        // The analytics event is emitted before the request, so it is also sent when the redeem
        // later fails.
        ScopeActionBus.subject.onNext(Scope.App2.Item.ItemClick(
            itemId = "inviteCodeTab_scan_success",
            itemType = "button",
            pageName = "InviteCodeScanFragment",
            pageCategory = BaseFragment.pageCategory()
        ))
        // On success, the dialog data is stored, the feedback event is engaged and `RedeemedState`
        // is set. Any failure goes to `postPlatformError`.
        redeemDisposables.add(deviceSharingRepository.acceptInvite(accessCode)
                .subscribe({ invitation ->
                    saveInvitationPreferences(invitation)
                    Apptentive.engage(ApptentiveKeys.INVITE_REDEMPTION_SUCCESS.eventType)
                    state.setValue(InviteCodeState.RedeemedState)
                }, ::postPlatformError))
    }

    /** The platform's refusal of a code, read from its error body: the error screen for its code. */
    private fun postPlatformError(t: Throwable) {
        var platformError: PlatformError? = null

        Logger2.d("Scan Invite Code error $t")

        if (t is HttpException) {

            try {
                // Reads the error body. If the body is null, Gson returns null and the generic
                // display is used.
                val msg = t.response()?.errorBody()?.string()
                platformError = Gson().fromJson(msg, PlatformError::class.java)
            } catch (e: Exception) {
                Logger2.w(e, null)
            }
        }

        val errorDisplay: ErrorDisplay = if (platformError == null) {
            ErrorDisplay.SomethingWrong
        } else {
            ErrorDisplay.fromPlatformError(platformError) ?: ErrorDisplay.SomethingWrong
        }
        Logger2.d("Scan Invite Code error $errorDisplay")

        // Uses `setValue`, so this must run on the main thread.
        state.setValue(InviteCodeState.PlatformErrorState(errorDisplay, platformError))
    }

    /**
     * `eligibleAge` is 13, 12 or 11 depending on the `submitAccessCode` branch. When there is no
     * cached user, a non-empty `birthDate` leads to accepting terms, and otherwise terms are
     * requested. When a cached user has no mob, only 13 redeems directly.
     */
    private fun checkTermsAndRedeem(accessCode: String, eligibleAge: Int, coppaTermsVersion: String?) {
        val currentUser: User? = userRepository.getCachedUser()

        if (currentUser == null) {
            if (birthDate.isNotEmpty()) acceptTermsAndRedeem(accessCode) else termsRequired.setValue(true)
            return
        }

        val mob = currentUser.applicationProfile.mob

        if ((mob.isNullOrEmpty()) && eligibleAge == 13) {
            redeemInvitation(accessCode)
            return
        } else if (mob.isNullOrEmpty()) {
            termsRequired.setValue(true)
            return
        }

        //getting age based on birth date, month, year
        val split = mob.split("/")
        // The first two "/" parts are read as ints. For example, "3/12" calls
        // `calculateAgeGroup(3, 12)`. A mob without "/" or with non-numeric parts throws here.
        val age = calculateAgeGroup(split[0].toInt(), split[1].toInt())

        // Both values must match. With `eligibleAge` 13, `coppaTermsVersion` is null, so any user
        // who has a mob is asked for terms.
        if (age != eligibleAge || mob != coppaTermsVersion) {
            termsRequired.setValue(true)
        } else {

            redeemInvitation(accessCode)
        }
    }

    private fun acceptTermsAndRedeem(accessCode: String) {
        // Sends the documents, `birthDate` and `coppaTerms` that the latest `submitAccessCode`
        // response left in place.
        val disposable = userRepository.acceptTerms(displayedTermsDocuments, application, birthDate, coppaTerms)
                .doOnComplete { }
                .subscribe({
                    // After the terms are accepted, the user is reloaded and saved, and only then
                    // is the code redeemed.
                    fetchUserAndRedeem(accessCode)
                }, ::postRequestError)
        disposables.add(disposable)
    }

    fun submitAccessCode(accessCode: String) {
        disposables.add(deviceSharingRepository.getCoppaHead(accessCode)
                .subscribe({ trackerDisclosures ->
                    verifying.set(false)
                    trackerDisclosures?.let {
                        termsDocuments.clear()
                        it.trackerCoppa?.termsVersion?.let {
                            // Each version string is parsed with `toInt` into a document with an
                            // empty first field.
                            termsDocuments.add(TermsDocument("", "TERMS", it.toInt()))
                        }
                        it.trackerCoppa?.icnVersion?.let {
                            termsDocuments.add(TermsDocument("", "ICN", it.toInt()))
                        }
                        displayedTermsDocuments.clear()
                        displayedTermsDocuments.addAll(termsDocuments)

                        // Stays null when the disclosure has no COPPA version.
                        coppaTerms = it.trackerCoppa?.coppaVersion?.let { Terms("COPPA", it.toInt()) }

                        // Three branches. A missing `trackerCoppa`, or one whose four fields are
                        // all null, passes 13 and no version. A missing `coppaVersion` with other
                        // fields present passes 12 and mob. A present `coppaVersion` passes 11 and
                        // mob.
                        if ((((it.trackerCoppa != null) && (it.trackerCoppa?.mob == null && it.trackerCoppa?.icnVersion == null && it.trackerCoppa?.coppaVersion == null && it.trackerCoppa?.termsVersion == null)) || it.trackerCoppa == null)) {
                            checkTermsAndRedeem(accessCode, 13, null)

                        } else if (it.trackerCoppa?.coppaVersion == null) {
                            birthDate = it.trackerCoppa?.mob?.toString() ?: ""
                            checkTermsAndRedeem(accessCode, 12, birthDate)
                        } else {
                            birthDate = it.trackerCoppa?.mob?.toString() ?: ""
                            checkTermsAndRedeem(accessCode, 11, birthDate)
                        }

                    } ?: checkTermsAndRedeem(accessCode, 13, null)
                }, { error ->
                    Logger2.e(error)
                    // HTTP refusals go to `postPlatformError`, which uses `setValue`. The other
                    // two branches use `postValue`.
                    if (error is NoNetworkException) {
                        state.postValue(InviteCodeState.NoNetworkState)
                    } else if (error is HttpException) {
                        // The platform refused the code (unknown, used, expired): its own screen.
                        postPlatformError(error)
                    } else {
                        val errorText = getErrorText(application.applicationContext, error)
                        // Uses `ErrorDisplayState`, while `postRequestError` uses
                        // `ErrorMessageState` for the same fallback.
                        state.postValue(InviteCodeState.ErrorDisplayState(ErrorDisplay.SomethingWrong, errorText))
                    }

                }))
    }

    fun getTermsDocuments(): MutableList<TermsDocument> {
        // Returns the live list and not a copy, so a later `submitAccessCode` changes what the
        // caller holds.
        return displayedTermsDocuments
    }

    fun onScanResult(rawResult: String) {

        if (scanMode.get() != 19) {
            try {
                // A plain scan with no separator gives a single element. For example, "12345"
                // gives ["12345"], so `parts[1]` throws and `ParseFailedState` is set.
                val parts = parse2(rawResult)
                val imeiValue = parts[0]
                val iccidValue = parts[1]

                imei.set(imeiValue)
                // A present ICCID is passed through `extractSegment`, and a null one stays null.
                iccid.set(iccidValue?.let { DeviceUtils.extractSegment(it) })



                validateImei()
            } catch (e: Exception) {
                postParseFailed()
                Logger2.exception(e)
            }
        } else {
            // A scan that is not alphanumeric is rejected without any request.
            if (DeviceUtils.isAlphanumeric(rawResult)) {
                imei.set(rawResult)
                submitAccessCode(rawResult)
            } else {
                state.setValue(InviteCodeState.InvalidCodeState)
            }
        }

        // Reset after both branches. The request started by `submitAccessCode` does not touch
        // `loading`.
        loading.set(false)
    }

    sealed class InviteCodeState {
        object ValidCodeState : InviteCodeState()
        object InvalidCodeState : InviteCodeState()
        object RedeemedState : InviteCodeState()
        object NoNetworkState : InviteCodeState()
        class ErrorMessageState(private val display: ErrorDisplay, val errorMessage: String) : InviteCodeState()
        class ErrorDisplayState(private val display: ErrorDisplay, private val errorMessage: String?) : InviteCodeState()
        object ParseFailedState : InviteCodeState()
        class PlatformErrorState(val display: ErrorDisplay, val error: PlatformError?) : InviteCodeState()
    }

    private var coppaTerms: Terms? = null

    companion object {
        /**
         * Checked in order, and the first separator found in the scan is used. The first entry is
         * curly quotes around a space.
         */
        private val separators = arrayOf("\u201C \u201D", "+", ":")

        @Throws(UnsupportedEncodingException::class)
        fun parse2(result: String): List<String?> {
            // Any text containing "http" is read as a URI. For example, "…?imei=123&iccid=456"
            // gives ["123", "456"], and a missing parameter becomes null.
            if (result.contains("http")) {
                val uri = Uri.parse(result)

                val imeiValue = if (uri.getQueryParameter("imei") != null) URLDecoder.decode(uri.getQueryParameter("imei"), "UTF-8") else null
                val iccidValue = if (uri.getQueryParameter("iccid") != null) URLDecoder.decode(uri.getQueryParameter("iccid"), "UTF-8") else null

                return listOf(imeiValue, iccidValue)
            }
            // For example, "123+456" gives ["123", "456"], and "a:b:c" gives three parts.
            separators.forEach { separator ->
                if (result.contains(separator)) {
                    return result.split(separator)
                }
            }
            return listOf<String>(result)
        }
    }
}
