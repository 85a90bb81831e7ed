/*
 * Redeems an invite access code in stages. submitAccessCode fetches the tracker's coppa head, and
 * onTrackerHeadLoaded rebuilds termsDocuments, terms and mob from it and passes routeRedeem a
 * permission value of 11, 12 or 13. routeRedeem then redeems at once or shows the dialog. With no
 * cached user it instead accepts terms, refetches and saves the user, and only then redeems.
 * Because acceptTerms reads the fields the head handler wrote, a head must be loaded before that
 * path runs, and every outcome ends in redeemState, dialogVisible and the loading flag.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import apptentive.com.android.feedback.Apptentive
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.Terms
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.NoNetworkException
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import app.data.SharingRepository
import app.data.UserRepository
import app.geo.SingleLiveEvent
import app.geo.calculateAgeGroup
import app.geo.getErrorText
import io.reactivex.disposables.CompositeDisposable
import app.prefs.TrackerPrefs
import logging.Logger2
import javax.inject.Inject
import retrofit2.HttpException

/**
 * View model for redeeming a tracker invite and reporting errors.
 */
class RedeemInviteViewModel @Inject constructor(
    app: Application,
    deviceSharingRepository: SharingRepository,
    userRepository: UserRepository,
    preferenceUtil: TrackerPrefs,
) :
    AndroidViewModel(app) {

    var displayState : Int = 0
    private val app: Application = app
    private val sharingRepository: SharingRepository = deviceSharingRepository
    private val userRepository: UserRepository = userRepository
    private val preferenceUtil: TrackerPrefs = preferenceUtil
    /**
     * This and redeemDisposables are both cleared in onCleared, which disposes their pending
     * streams so later results no longer reach this view model's handlers.
     */
    private val disposables = CompositeDisposable()
    val redeemState = SingleLiveEvent<RedeemState>()
    val statusText = ObservableField<String>()
    val loading = ObservableBoolean(false)
    /**
     * Written only on the paths that pass 11 or 12 to routeRedeem; routeRedeem's no-user branch
     * and acceptTerms read it.
     */
    var mob : String = ""
    private val redeemDisposables = CompositeDisposable()
    private var termsDocuments: MutableList<TermsDocument> = mutableListOf()
    val dialogVisible = SingleLiveEvent<Boolean>()
    val processing = ObservableBoolean(false)
    /**
     * COPPA terms built from the head's coppaVersion, or null when it has none; acceptTerms sends
     * it along with termsDocuments.
     */
    private var terms : Terms? = null

    /**
     * Submits the access code and loads the tracker's coppa details.
     */
    fun submitAccessCode(accessCode: String) {
        loading.set(true)
        // The head result goes to onTrackerHeadLoaded and any failure to onRedeemError; loading
        // stays true until a later step clears it.
        disposables.add(sharingRepository.getCoppaHead(accessCode).subscribe({ tracker ->
            onTrackerHeadLoaded(accessCode, tracker)
        }) { err -> onRedeemError(err) })
    }

    /**
     * Look for coppa head fields on invite accept, for navigation.
     */
    private fun onTrackerHeadLoaded(accessCode: String, tracker: TrackerCoppaHead?) {
        processing.set(false)
        tracker?.let { head ->
            termsDocuments.clear()
            head.trackerCoppa?.termsVersion?.let {
                // A termsVersion of 3 adds TermsDocument("", "TERMS", 3); icnVersion does the same
                // with type ICN.
                termsDocuments.add(TermsDocument("","TERMS", it.toInt()))
            }
            head.trackerCoppa?.icnVersion?.let {
                termsDocuments.add(TermsDocument("","ICN", it.toInt()))
            }
            terms = head.trackerCoppa?.coppaVersion?.run {
                Terms(type = "COPPA", version = toInt())
            }
            // True when trackerCoppa exists and any of its four fields is set. For example, with
            // only termsVersion set this is true, and since coppaVersion is null the 12 branch
            // runs.
            if (head.trackerCoppa != null && !(head.trackerCoppa?.mob == null && head.trackerCoppa?.icnVersion == null && head.trackerCoppa?.coppaVersion == null && head.trackerCoppa?.termsVersion == null)) {
                if (head.trackerCoppa?.coppaVersion == null) {
                    // A null mob becomes an empty string, so mob may be empty on this path.
                    mob = head.trackerCoppa?.mob ?: ""
                    routeRedeem(accessCode, 12, mob)
                } else {
                    mob = head.trackerCoppa?.mob ?: ""
                    routeRedeem(accessCode, 11, mob)
                }
            } else {
                // No coppa data: permission 13, with no mob value to compare.
                routeRedeem(accessCode,13,null)
            }
        } ?: run {
            // A null head takes the same 13 route.
            routeRedeem(accessCode,13,null)
        }
    }

    /**
     * Handles a failed coppa head lookup. A missing network gets its own state, the platform's
     * refusal of the code (unknown, used, expired) the error screen for its code, and any other
     * error the generic display with readable text.
     */
    private fun onRedeemError(err: Throwable) {
        Logger2.error(err)
        loading.set(false)
        if (err is NoNetworkException) {
            redeemState.value = RedeemState.NoNetworkState
        }
        else if (err is HttpException) {
            onRedeemHttpError(err)
        }
        else {
            redeemState.value = RedeemState.DisplayErrorState(
                ErrorDisplay.SomethingWrong,
                getErrorText(app.applicationContext, err)
            )
        }
    }


    /**
     * Saves what the tracker-added dialog needs. A null owner name appears as "null" in the text;
     * the tracker is named by its entity's name (its type is the platform's THING).
     */
    private fun trackInvitation(invitation: Invitation) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["SHOW_DIALOG"] = true
        hashMap["TRACKER_OWNER_NAME"] = "${invitation.owner?.firstName} ${invitation.owner?.lastName}"
        // Only the first entity is used; a null entity list or name becomes the text "null".
        hashMap["TRACKER_TYPE"] = "${invitation.accessPermissions?.entities?.get(0)?.name}"
        preferenceUtil.setTrackerAddedDialogData(hashMap)
    }

    private fun fetchUserAndRedeem(accessCode: String) {
        // The fresh user is saved before the redeem starts. If the fetch fails, an error state is
        // posted and no redeem happens.
        val disposable = userRepository.getUser()
            .subscribe({ userData ->
                onUserFetched(accessCode, userData)
            })
            { error -> onUserFetchError(error) }
        disposable?.let {
            redeemDisposables.add(it)
        }
    }

    private fun onUserFetched(accessCode: String, userData: User) {
        userRepository.saveUser(userData)
        Logger2.debug(userData.toString())
        redeemInvite(accessCode)
    }

    private fun onUserFetchError(error: Throwable) {
        // A failed user fetch is reported like a failed terms acceptance: NoNetworkState, or a
        // MessageErrorState with readable text.
        onAcceptTermsError(error)
    }
    /**
     * With a cached user, an empty mob redeems only on permission 13. A set mob redeems only when
     * calculateAgeGroup of its first two parts equals headMobPermission and the mob matches
     * headMobValue exactly, and every other case stops loading and shows the dialog. With no
     * cached user, a non-empty mob field sends the flow through acceptTerms instead.
     */
    private fun routeRedeem(accessCode: String, headMobPermission : Int, headMobValue: String?) {
        userRepository.getCachedUser()?.let {
            val birthDate = it.applicationProfile.mob
            if(birthDate.isNullOrEmpty() && headMobPermission == 13) redeemInvite(accessCode)
            else if (!birthDate.isNullOrEmpty()){
                // Example: "05/2010" splits into "05" and "2010", so calculateAgeGroup(5, 2010) is
                // compared with the permission value.
                val birthdate = birthDate.split("/")
                if (calculateAgeGroup(
                        birthdate[0].toInt(),
                        birthdate[1].toInt()
                    ) == headMobPermission && birthDate == headMobValue)
                {
                    redeemInvite(accessCode)
                }
                else{
                    loading.set(false)
                    dialogVisible.postValue(true)
                }
            } else{
                loading.set(false)
                dialogVisible.postValue(true)
            }
        } ?: run {
            // mob here is the field last set from a head, not the cached user's value.
            if(mob.isNotEmpty()){
                acceptTerms(accessCode)
            }
            else {
                loading.set(false)
                dialogVisible.postValue(true)
            }
        }
    }

    /**
     * doFinally clears loading on success or error, after the subscriber's handler has run, so
     * loading is already false while retryRedeem's fetch and the redeem go on. A terms failure
     * goes to onAcceptTermsError.
     */
    private fun acceptTerms(accessCode: String) {
        // Updating user profile after accepting terms
        val acceptDisposable = userRepository.acceptTerms(
            termsDocuments,
            app,
            mob,
            terms
        ).doFinally { hideLoading() }
            .subscribe({
                retryRedeem(accessCode)
            }, {
                onAcceptTermsError(it)
            })

        disposables.add(acceptDisposable)
    }

    private fun onAcceptTermsError(error: Throwable) {
        Logger2.error(error)
        if (error is NoNetworkException) {
            redeemState.value = RedeemState.NoNetworkState
        }
        else {
            redeemState.value = RedeemState.MessageErrorState(
                ErrorDisplay.SomethingWrong,
                getErrorText(app.applicationContext, error)
            )
        }
    }
    private fun hideLoading() {
        loading.set(false)
    }
    private fun retryRedeem(accessCode: String) {
        fetchUserAndRedeem(accessCode)
    }
    private fun redeemInvite(accessCode: String) {
        // Any failure, HTTP or not, goes to onRedeemHttpError, which falls back to SomethingWrong
        // when no platform error can be read.
        disposables.add(sharingRepository.acceptInvite(accessCode)
            .subscribe({ invitation ->
                onRedeemSuccess(invitation)
            })
            {
                onRedeemHttpError(it)
            })
    }

    private fun onRedeemSuccess(invitation: Invitation) {
        trackInvitation(invitation)
        Apptentive.engage(ApptentiveKeys.INVITE_REDEMPTION_SUCCESS.eventType)
        redeemState.postValue(RedeemState.SuccessState)
        loading.set(false)
    }
    private fun onRedeemHttpError(throwable: Throwable)
    {
        var error: PlatformError? = null
        // The error body is read as JSON into PlatformError. A throwable that is not an HTTP
        // error, a missing body, or a parse exception caught below all leave error null.
        try {
            if(throwable is HttpException) {
                error =
                    Gson().fromJson(
                        throwable.response()?.errorBody()?.string(),
                        PlatformError::class.java
                    )
            }
        }
        catch (ex: Exception) {
        }

        // A parsed error picks its display through fromPlatformError; otherwise SomethingWrong is
        // posted with a null error.
        val display = error?.let {
            ErrorDisplay.fromPlatformError(it)
        } ?: ErrorDisplay.SomethingWrong
        redeemState.postValue(RedeemState.PlatformErrorState(display, error))
        loading.set(false)
    }

    /**
     * The list is kept by reference, so the clear in onTrackerHeadLoaded also empties the caller's
     * list.
     */
    fun setTermsDocuments(mTermsDocuments: MutableList<TermsDocument>) {
        termsDocuments = mTermsDocuments
    }
    override fun onCleared() {
        super.onCleared()
        redeemDisposables.clear()
        disposables.clear()
    }

    /**
     * States of the redeem flow.
     */
    sealed class RedeemState {
        object SuccessState : RedeemState()
        /**
         * error is null when the response body could not be read as a PlatformError.
         */
        class PlatformErrorState(val display: ErrorDisplay, val error: PlatformError?) : RedeemState()
        /**
         * Posted for terms-acceptance and user-fetch failures.
         */
        class MessageErrorState(val display: ErrorDisplay, val errorMessage: String) : RedeemState()

        /**
         * Posted for head-lookup failures other than network and HTTP errors.
         */
        class DisplayErrorState(val display: ErrorDisplay, val errorMessage: String?) : RedeemState()
        object NoNetworkState : RedeemState()
    }

}
