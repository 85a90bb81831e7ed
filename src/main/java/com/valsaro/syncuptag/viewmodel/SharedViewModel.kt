/*
 * Runs the onboarding flow: it reads an access code and IMEI from a Firebase dynamic link, signs
 * the user in, loads pending terms, and then redeems an invitation, onboards a tracker by IMEI, or
 * moves to the next screen. Every RxJava subscription that is added to disposables is disposed
 * together in onCleared. Results reach the UI in three ways: as ViewCommand values on commands, as
 * dialog data written through TrackerPrefs, and as the companion's shared success, error and
 * mismatch flags. The Screen chain picks the next command by walking from a start screen to the
 * first available one, and navigate ends most flows.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import apioptions.CacheModeResponseStrategy
import apioptions.RequestOverrides
import apioptions.RetryOptions
import apptentive.com.android.feedback.Apptentive
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AcceptedLocationConsent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.NoNetworkException
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.RequestCanceledException
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException.UnSupportedSprintUserException
import com.valsaro.syncuptag.MainApplication
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.util.Platform
import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.calculateAgeGroup
import app.geo.AppUpdateManager
import app.geo.PairCombiner
import app.geo.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject
import logging.Logger2
import app.prefs.TrackerPrefs
import retrofit2.HttpException
import app.sync.TrackerDetailMapper

class SharedViewModel @Inject
constructor(
    private val application: Application,
    private val userRepository: UserRepository,
    private val thingRepository: TrackerRepository,
    private val geofenceRepository: GeofenceRepository,
    private val tagDeviceDetailMapper: TrackerDetailMapper,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(application) {

    // These LiveData flags live in the companion, so every SharedViewModel instance shares them
    // and they outlive any one instance. The private setter only fixes which object each property
    // holds; any code can still post new values.
    companion object {
        /**
         * Starts as false, so TrackerScreen.isAvailable can read it with !!. redeemInvitation sets
         * it true after a successful redemption, and while it is true TrackerScreen is skipped.
         */
        var success = MutableLiveData<Boolean>(false)
            private set
        var error = MutableLiveData<Boolean>(false)
            private set
        /**
         * Posted true by handleAccessCodeResult when the access code's age group or birth date
         * does not match the cached user.
         */
        var mismatch = MutableLiveData<Boolean>(false)
            private set
        var notice = MutableLiveData<Boolean>(false)
            private set
    }

    // Holds every subscription that this view model adds. They are all cancelled together in
    // onCleared.
    private val disposables = CompositeDisposable()

    // Carries one UI instruction at a time. Background code uses postValue, while
    // loadTrackerByImei sets the value directly.
    val commands = MutableLiveData<ViewCommand?>()

    val refreshSubject = PublishSubject.create<Unit>()

    val loading = ObservableBoolean(false)
    var isEnabled = true
    // Set to View.GONE once the app version check succeeds.
    var visibility = SingleLiveEvent<Int>()
        private set

    private var dynamicDetails = ""
    // Filled from the dynamic link's ac query parameter, or empty when the parameter is absent.
    // refreshUser passes it to checkAccessCode.
    var accessCode = ""
        private set
    // Filled from the dynamic link's imei query parameter. When it is non-empty, checkTerms
    // onboards the tracker it names.
    var imei = ""
        private set

    // Only handleDynamicLink sets this, and only to true, when the link carries a non-empty access
    // code. checkTerms reads it with !!, which works because it starts as false.
    var accessCodeAvailable = MutableLiveData(false)
        private set
    var isFlagged: Boolean = false

    // Holds the mapped detail of the tracker onboarded by loadTrackerByImei.
    val tagDetail = ObservableField<TagDeviceDetail?>()

    // Works out the next command from the given screen, posts it, and then fetches and caches the
    // user. Screen availability checks can hit the repository, so the chain is subscribed on the
    // io scheduler. Failures are only logged, and no command is posted.
    fun navigate(from: Screen = Screen.WelcomeScreen) {
        val disposable = from.observeCommand(this)
            .subscribeOn(Schedulers.io())
            .subscribe({
                commands.postValue(it)
                fetchUser()
            }, {
                Logger2.e(it)
            })
        disposables.add(disposable)
    }

    // Accepts the invitation for the code. On success it stores dialog data for the added tracker
    // and sets success true and error false. Because success is now true, the following navigate
    // skips TrackerScreen. On failure it shows an error dialog and flips both flags.
    private fun redeemInvitation(code: String) {
        disposables.add(userRepository.acceptInvitation(code).subscribe({
            Apptentive.engage(ApptentiveKeys.INVITE_REDEMPTION_SUCCESS.eventType)
            storeInvitationDetails(it)
            success.postValue(true)
            error.postValue(false)
            navigate(Screen.WelcomeScreen)
        }, {
            // Only an HttpException body is parsed into a PlatformError. If parsing fails the
            // exception is swallowed, platformError stays null, and the generic SomethingWrong
            // display is used.
            var platformError: PlatformError? = null
            if (it is HttpException) {
                try {
                    platformError =
                        Gson().fromJson(
                            it.response()?.errorBody()?.charStream(),
                            PlatformError::class.java
                        )
                } catch (e: java.lang.Exception) {
                }
            }
            val errorDisplay =
                platformError?.let { platformError -> ErrorDisplay.fromPlatformError(platformError) }
                    ?: ErrorDisplay.SomethingWrong
            showError(errorDisplay)
            success.postValue(false)
            error.postValue(true)
            navigate(Screen.WelcomeScreen)
        }))
    }

    private fun storeInvitationDetails(invitation: Invitation) {
        // Saves the owner's name and the first entity's type in preferences, keyed for the
        // universal tracker-added dialog.
        val hashMap = HashMap<String, Any>()
        hashMap.put("SHOW_DIALOG_SUCCESS_UNIVERSAL", true)
        hashMap["TRACKER_OWNER_NAME_UNIVERSAL"] =
            "${invitation.owner?.firstName} ${invitation.owner?.lastName}"
        hashMap["TRACKER_TYPE_UNIVERSAL"] =
            invitation.accessPermissions?.entities?.get(0)?.type.toString()

        preferenceUtil.setUniversalTrackerAddedDialogData(hashMap)
    }

    private fun showError(errorDisplay: ErrorDisplay) {
        // Resolves the title and description string resources now and saves the text, not the
        // resource ids, so the dialog can be shown later from preferences.
        val hashMap = HashMap<String, Any>()
        hashMap["SHOW_DIALOG_UNIVERSAL"] = true
        hashMap["TITLE_ERROR_UNIVERSAL"] = application.getString(errorDisplay.title)
        hashMap["DESCRIPTION_ERROR_UNIVERSAL"] = application.getString(errorDisplay.description)

        preferenceUtil.setTrackerErrorDialogData(hashMap)
    }

    private fun setPendingLinkFlag(pendingLink: Boolean) {
        preferenceUtil.setImeiUniversalLinkError(pendingLink)
    }

    // Refreshes the cached user after navigation. Errors are logged and dropped.
    private fun fetchUser() {
        val disposable = userRepository.getUser().subscribe({
            userRepository.saveUser(it)
            Logger2.d(it.toString())
        }, {
            Logger2.e(it)
        })
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    // Like fetchUser, but once the user is saved it re-runs checkAccessCode with the stored access
    // code. The empty userType it passes sends handleAccessCodeResult down the existing-user
    // branch, which compares against the user just cached.
    private fun refreshUser() {
        val disposable = userRepository.getUser().subscribe({
            userRepository.saveUser(it)
            checkAccessCode(accessCode)
            Logger2.d(it.toString())
        }, {
            Logger2.e(it)
        })
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    // The invitation is redeemed only when the age group of the access code matches the user's one
    private fun handleAccessCodeResult(
        accessCode: String,
        ageGroup: Int,
        userType: String,
        dob: String?
    ) {
        // A new user is checked only on the age group. Group 13 redeems the code, and every other
        // group goes straight to navigate without setting mismatch.
        if (userType == "KEY_NEW_USER") {
            if (ageGroup == 13) {
                redeemInvitation(accessCode)
            } else {
                navigate()
            }
        } else {
            // For an existing user, the cached profile's mob is compared with the access code
            // data.
            val user = userRepository.getCachedUser()
            val profile = user?.applicationProfile
            val birthDate = profile?.mob
            val noBirthDate = birthDate.isNullOrEmpty()
            // With no birth date on the profile, only age group 13 redeems. Any other group posts
            // mismatch.
            if (noBirthDate && ageGroup == 13) {
                redeemInvitation(accessCode)
            } else if (!noBirthDate) {
                // Reads mob as month/year. For example, "04/2010" gives calculateAgeGroup(4,
                // 2010), and the code is redeemed only if that returns ageGroup and the passed dob
                // is also exactly "04/2010". For group 13, dob is null, so a user who has a birth
                // date always gets mismatch here.
                val dobStr = birthDate!!.split("/")
                val monthOfBirth = dobStr[0].toInt()
                val yearOfBirth = dobStr[1].toInt()
                val localDobCategory =
                    calculateAgeGroup(monthOfBirth, yearOfBirth)
                if (localDobCategory == ageGroup && birthDate == dob)
                    (redeemInvitation(accessCode))
                else {
                    mismatch.postValue(true)
                    navigate()
                }
            } else {
                mismatch.postValue(true)
                navigate()
            }
        }
    }

    // Loads the COPPA data attached to the access code and reduces it to an age group for
    // handleAccessCodeResult.
    fun checkAccessCode(
        accessCode: String,
        userType: String = ""
    ) {
        disposables.add(userRepository.getCoppaHead(accessCode)
            .subscribe({
                if (it != null) {
                    // Group 13 is used when trackerCoppa is missing or all four of its fields are
                    // null, and no dob is passed.
                    if ((it.trackerCoppa == null) || (it.trackerCoppa?.mob == null && it.trackerCoppa?.icnVersion == null && it.trackerCoppa?.coppaVersion == null
                                && it.trackerCoppa?.termsVersion == null)
                    ) {
                        handleAccessCodeResult(
                            accessCode,
                            13,
                            userType,
                            null
                        )
                    } else {
                        // Otherwise group 12 is used when coppaVersion is null and group 11 when
                        // it is set. The dob passed is mob's string form. For example, mob
                        // "04/2010" and termsVersion set with no coppaVersion gives group 12 and
                        // dob "04/2010".
                        if (it.trackerCoppa?.coppaVersion == null) {
                            handleAccessCodeResult(
                                accessCode,
                                12,
                                userType,
                                it.trackerCoppa?.mob.toString()
                            )
                        } else {
                            handleAccessCodeResult(
                                accessCode,
                                11,
                                userType,
                                it.trackerCoppa?.mob.toString()
                            )
                        }
                    }
                } else {
                    handleAccessCodeResult(
                        accessCode,
                        13,
                        userType,
                        null
                    )
                }
            }, {
                Logger2.e(it)
                // With no network, a no-network command is posted. Any other failure stores a
                // generic error dialog and sets success false and error true. In both cases the
                // flow then navigates from WelcomeScreen.
                if (it is NoNetworkException) {
                    commands.postValue(ViewCommand.ShowNoNetwork)
                } else {
                    showError(ErrorDisplay.SomethingWrongUniversal)
                    success.postValue(false)
                    error.postValue(true)
                }

                navigate(Screen.WelcomeScreen)

            }))
    }

    // Sends the current app version to the version check. Both outcomes clear
    // MainApplication.appInBackground, and a failure posts the error dialog command.
    fun loadAppVersion() {
        val currentAppVersion = AppUpdateManager.buildCurrentAppVersion(
            application.applicationContext
        )

        val disposable = userRepository.checkAppVersion(currentAppVersion)
            .subscribe({
                MainApplication.appInBackground = false
                handleVersionCheck(response = it)
            }, {
                MainApplication.appInBackground = false
                showDefaultError()
            })
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    // Only hides the view through visibility. The response's content does not change what is
    // shown.
    private fun handleVersionCheck(response: AppVersionCheckResponse) {
        response.applicationVersion
        visibility.value = View.GONE
    }

    // The listeners are registered against the activity, so the Tasks API removes them when that
    // activity stops. A missing link or missing query parameters leave accessCode and imei empty.
    // A link with no access code never sets accessCodeAvailable.
    fun handleDynamicLink(intent: Intent, activity: Activity) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(activity, OnSuccessListener { pendingDynamicLinkData ->
            if (pendingDynamicLinkData != null) {
                Logger2.d("Onboard Universal link - pendingDynamicLinkData not null")
                val deepLink = pendingDynamicLinkData.link
                Logger2.d("Onboard Universal link - DeepLink:=> $deepLink")
                accessCode = deepLink?.getQueryParameter("ac") ?: ""
                imei = deepLink?.getQueryParameter("imei") ?: ""
                dynamicDetails =
                    "${activity.getString(R.string.message_your_deeplink_access_code)} $accessCode"
                Logger2.d("Onboard Universal link - dynamicDetails=> $dynamicDetails")
                // accessCodeAvailable becomes true only for a non-empty code. For example, a link
                // ending ?ac=&imei=123 fills imei but leaves the flag unchanged.
                if ((accessCode?.length ?: 0) > 0) {
                    accessCodeAvailable.value = true
                }
            } else {
                Logger2.d("Onboard Universal link - pendingDynamicLinkData null")
            }
        }).addOnFailureListener(activity, OnFailureListener { e ->
            Logger2.w("Failed getDynamicLink:onFailure=> $e")
        })
    }

    // Reads tag devices from the cache only, and stores the collected list in preferences through
    // its own subscription. The same stream is returned, and the caller subscribes to it
    // separately. TrackerScreen counts its items.
    fun observeTagDetails(): Observable<TagDeviceDetail> {
        val tagDevices = thingRepository.getTagDevices(
            RequestOverrides(
                responseStrategy = CacheModeResponseStrategy(CacheMode.ONLY)
            )
        )
        tagDevices.ambWith {
        }.toList()
            .doFinally {

            }
            .subscribe({
                preferenceUtil.setTagList(it)
            }, {
                // An empty cache answers 404; the caller's stream handles that.
                Logger2.e(it)
            })
        return tagDevices
    }

    // Returns null when no location consent is stored. Otherwise the stored type and version are
    // stamped with the current time, the Android platform type and a fixed application version
    // string.
    private fun buildAcceptedLocationConsent(): AcceptedLocationConsent? {
        val consent = preferenceUtil.locationConsent
        val locationConsent = consent?.let {
            AcceptedLocationConsent(
                source = consent.type,
                version = consent.version,
                modifiedDateTime = Date(),
                platform = Platform.ANDROID.type,
                applicationVersion = "223096"
            )
        }
        return locationConsent
    }

    // A failure is treated as no network when it is a NoNetworkException or its message contains
    // the host_not_found text, compared ignoring case. Every other failure is reported to Instabug
    // as a non-fatal and shows the default error dialog.
    private fun handleError(it: Throwable) {
        Logger2.e(it)
        if (it is NoNetworkException ||
            it.localizedMessage
                ?.contains(
                    application.getString(R.string.host_not_found),
                    true
                ) == true
        ) {
            showNoNetwork()
        } else {
            CrashReporting.report(IBGNonFatalException.Builder(it).build())
            showDefaultError()
        }
    }

    private fun showDefaultError() {
        commands.postValue(ViewCommand.ShowErrorDialog)
    }

    private fun showNoNetwork() {
        commands.postValue(ViewCommand.ShowNoNetwork)
    }


    // Refreshes the login, then loads pending terms. loading is cleared in doFinally, whether the
    // chain succeeds or fails.
    fun checkTerms() {
        val disposable = loadTermsDocuments(userRepository.refreshLogin())
            .doFinally { loading.set(false) }

            .subscribe({
                // Pending terms are shown first. With none, an access code from a link takes
                // priority over an IMEI, and with neither the flow navigates from WelcomeScreen.
                if (it.isNotEmpty()) {
                    commands.postValue(ViewCommand.ShowTerms(it.toTypedArray()))
                } else {
                    if (accessCodeAvailable.value!!) {
                        refreshUser()
                    } else if (imei.isNotEmpty()) {
                        loadTrackerByImei(imei)
                    } else {
                        navigate(Screen.WelcomeScreen)
                    }
                }
            }, {
                // A RequestCanceledException whose code is "102" posts ShowCancelled, and an
                // unsupported Sprint user posts ShowUnsupportedUser. Anything else goes to
                // handleError.
                if (it is RequestCanceledException && it.code == "102") {
                    commands.postValue(ViewCommand.ShowCancelled)
                } else if (it is UnSupportedSprintUserException) {
                    commands.postValue(ViewCommand.ShowUnsupportedUser)
                } else {
                    handleError(it)
                }
            })
        disposables.add(disposable)
    }


    // Signs in as the demo tracker user. Success posts NavigateOnSuccess, and failures are handled
    // the same way as cancelled logins in checkTerms.
    fun logoutUser() {
        val disposable = userRepository.loginAsDemoTracker().subscribe({
            commands.postValue(
                ViewCommand.NavigateOnSuccess
            )
        }, {

            if (it is RequestCanceledException && it.code == "102") {
                commands.postValue(ViewCommand.ShowCancelled)
            } else {
                handleError(it)
            }
        })
        disposables.add(disposable)
    }

    // Clears the login before loading pending terms. With no terms it navigates from
    // WelcomeScreen.
    fun loadTerms() {
        val disposable = loadTermsDocuments(userRepository.clearLogin())

            .subscribe({
                // loading is reset here on success and in the error handler below.
                loading.set(false)
                if (it.isNotEmpty()) {
                    commands.postValue(ViewCommand.ShowTerms(it.toTypedArray()))
                } else {
                    navigate()
                }
            }, {
                loading.set(false)
                if (it is RequestCanceledException && it.code == "102") {
                    commands.postValue(ViewCommand.ShowCancelled)
                } else {
                    // The message is compared by exact string with the tmoid_ui_error text. A
                    // match posts ShowUiError instead of the generic handling.
                    if (it.localizedMessage == application.getString(R.string.tmoid_ui_error)) {
                        commands.postValue(ViewCommand.ShowUiError)
                    } else {
                        handleError(it)
                    }
                }
            })
        disposables.add(disposable)
    }

    // The given completable must finish before anything else runs. defer delays setting loading
    // and building the tracker request until then. The tracker list is fetched with no retries and
    // a cache refresh, and its items are ignored, so only its completion matters. Then the pending
    // terms are collected into one list. A failure at any step fails the Single.
    private fun loadTermsDocuments(completable: Completable): Single<List<TermsDocument>> {
        val termsDocuments = completable.andThen(Observable.defer {
            loading.set(true)
            thingRepository.getAllTrackers(
                RequestOverrides(
                    retryOptions = RetryOptions(0),
                    responseStrategy = CacheModeResponseStrategy(CacheMode.REFRESH)
                )
            ).ignoreElements().andThen(userRepository.getPendingTerms())
        }).toList()

        return termsDocuments
    }

    fun loadTrackerByImei(imei: String) {

        // Onboards the tracker and reads the light-sensor setting in parallel, applies that
        // setting to the new tracker, loads geofences preferring the cache, and maps the result to
        // one TagDeviceDetail. Each singleOrError fails the chain if its stream does not emit
        // exactly one item.
        val disposable = Single.zip(
            thingRepository
                .onboardTracker(application.applicationContext, imei, null, buildAcceptedLocationConsent())
                .singleOrError(),
            thingRepository.getLightSensorEnabled().singleOrError(),
            PairCombiner()
        ).flatMap { (tracker, enabled) ->
            Single.zip(
                thingRepository.updateTrackerState(
                    tracker,
                    enabled
                ).singleOrError(),
                geofenceRepository.getGeofences(RequestOverrides(responseStrategy = CacheModeResponseStrategy(CacheMode.PREFER))).singleOrError(),
                PairCombiner()
            )
        }.flatMap { (tracker, geofences) ->
            tagDeviceDetailMapper.mapTrackers(
                listOf(
                    tracker
                ), geofences, emptyMap()
            ).firstOrError()
        }
            .doFinally {

            }
            .subscribe({
                Logger2.log(
                    "Onboard Universal link success",
                    "Onboard Universal link - $it"
                )
                // On success, the detail is stored and Success is set, and the pending-link flag
                // is cleared in preferences.
                tagDetail.set(it)
                commands.value = ViewCommand.Success
                setPendingLinkFlag(false)
            }, {
                Logger2.e(it)
                Logger2.log(
                    "Onboard Universal link error",
                    "Onboard Universal link error"
                )
                // On failure, the pending-link flag stays set in preferences. navigate then posts
                // its own command afterwards, which replaces ShowOnboardError as the latest value.
                commands.value = ViewCommand.ShowOnboardError
                setPendingLinkFlag(true)
                navigate(Screen.WelcomeScreen)
            })
        disposables.add(disposable)
    }

    // Cancels every subscription still held, so no callback posts to commands after the view model
    // is gone.
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // Reports the repository's isTagSyncing value.
    fun hasTrackers(): Boolean {
        return thingRepository.isTagSyncing()
    }

    // The set of instructions posted on commands for the UI to act on.
    sealed class ViewCommand {
        object Idle : ViewCommand()
        class ShowTerms(val terms: Array<TermsDocument>) : ViewCommand()
        class ShowTermsWithImei(val terms: Array<TermsDocument>, private val imei: String = "") :
            ViewCommand()

        object ShowErrorDialog : ViewCommand()
        object ShowNoNetwork : ViewCommand()
        object ShowUnsupportedUser : ViewCommand()
        object ShowAlert : ViewCommand()
        object Retry : ViewCommand()
        object ShowUiError : ViewCommand()
        object CheckTrackers : ViewCommand()
        object NavigateOnSuccess : ViewCommand()
        object ShowCancelled : ViewCommand()
        class ShowCode protected constructor() : ViewCommand() {

            var code: String? = null
                private set
        }

        object ShowPending : ViewCommand()
        object ShowOnboardError : ViewCommand()
        object Success : ViewCommand()
    }

    // A singly linked chain of onboarding steps. Each screen names its successor in next and the
    // command to post when it is chosen.
    sealed class Screen : Iterable<Screen> {
        abstract val next: Screen?

        // Iterates over the screens that follow this one
        override fun iterator(): Iterator<Screen> = ScreenIterator(this)

        /**
         * Screens after this one are checked in order, and the first available one supplies the
         * command. If none is available, or this is the last screen, this screen's own command is
         * used. From WelcomeScreen the result is CheckTrackers when TrackerScreen is available,
         * else ShowPending when TourScreen is, otherwise NavigateOnSuccess from FinalScreen, which
         * is always available.
         */
        fun observeCommand(viewModel: SharedViewModel): Single<ViewCommand> = Observable
            .fromIterable(this)
            .concatMapMaybe { screen ->
                screen.isAvailable(viewModel)
                    .filter { it }
                    .map { screen }
            }
            .map { it.command }
            .first(command)

        abstract val command: ViewCommand

        /**
         * Screens are available by default, and FinalScreen relies on this default.
         */
        open fun isAvailable(viewModel: SharedViewModel): Single<Boolean>  =
            Single.just(true)

        private class ScreenIterator(private var currentScreen: Screen) : Iterator<Screen> {
            override fun next(): Screen {
                // Iteration never yields the starting screen: each call moves to and returns the
                // following one, so WelcomeScreen iterates TrackerScreen, TourScreen, then FinalScreen.
                val screen = currentScreen.next!!
                currentScreen = screen
                return screen
            }

            // Iteration stops at the screen whose next is null, which is FinalScreen.
            override fun hasNext(): Boolean = currentScreen.next != null
        }

        /**
         * The usual starting point. It is never checked itself, and its own command is used only
         * if no later screen is available.
         */
        object WelcomeScreen : Screen() {
            override val command = ViewCommand.NavigateOnSuccess
            override val next = TrackerScreen
        }

        /**
         * Chosen only when no invitation has just succeeded and the cached tag list is empty. For
         * example, zero cached devices gives count 0, so this screen is available and
         * CheckTrackers is posted. A cache error also counts as available.
         */
        object TrackerScreen : Screen() {
            override val command = ViewCommand.CheckTrackers
            override val next = TourScreen

            override fun isAvailable(viewModel: SharedViewModel): Single<Boolean> =
                if (success.value!!) {
                    val available = Single.just(false)
                    available
                } else {
                    val available = viewModel.observeTagDetails()
                        .count()
                        .map { it == 0L }
                        .onErrorReturnItem(true)
                    available
                }
            }

        /** The quick tour, until it has been seen (the tour marks the user onboarded, which hasPendingTerms reads). */
        object TourScreen : Screen() {
            /**
             * Available when the repository reports no pending terms, which then posts
             * ShowPending.
             */
            override val command = ViewCommand.ShowPending
            override val next = FinalScreen

            override fun isAvailable(viewModel: SharedViewModel): Single<Boolean> =
                Single.fromCallable { !viewModel.userRepository.hasPendingTerms() }
        }

        /**
         * Ends the chain. Because it is always available, observeCommand returns NavigateOnSuccess
         * whenever both earlier screens are unavailable.
         */
        object FinalScreen : Screen() {
            override val command = ViewCommand.NavigateOnSuccess
            override val next: Screen? = null
        }
    }
}
