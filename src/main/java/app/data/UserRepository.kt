/*
 * Gathers account work into one injected singleton: remote calls go to the platform API, session
 * calls go to the login provider, and local flags and cached values go to the tracker preferences.
 * Many methods simply pass through and return RxJava streams, so nothing runs until the caller
 * subscribes. Terms are handled in two steps. getPendingTerms compares the newest server documents
 * with the versions on the user's application profile, and acceptTerms writes the accepted
 * versions back, creating the user record when the existing one cannot be patched. Expiry checks
 * read a stored date that updateLastCheckTime writes and that daysUntilDate turns into whole days.
 */
package app.data

import android.app.Application
import android.content.Context
import apptentive.com.android.feedback.Apptentive
import app.geo.CodeUtils
import app.geo.PairCombiner
import app.prefs.TrackerPrefs
import app.util.LocaleHelper
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.loginprovider.model.TmoUserProfile
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Locale
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.AppVersionCheckResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.CurrentAppVersion
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.InvitationRedemptionRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.RedemptionType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppaHead
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.ApplicationProfile
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.Preferences
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.Terms
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserProfile
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import di.SessionComponent
import login.LoginProvider
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import analytics.AnalyticsHolder

/**
 * The class holds no fields of its own, so all of its state lives in the injected providers and
 * preferences that this single instance shares with every caller.
 */
@Singleton
class UserRepository @Inject constructor(
    private val platformProvider: PlatformApi, private val loginProvider: LoginProvider
    , private val serviceProvider: SessionComponent
    , private val preferenceUtil: TrackerPrefs
) {


fun registerPushToken(token: String): Completable {
  return platformProvider.deregisterPush(token)
}

/**
 * Only the first TERMS entry and the first ICN entry in termsList are used, not the highest
 * versions. Either can be null, in which case updateTerms leaves that part out of the patch and
 * the new user gets null for it. mob and coppa reach only the created user; the patch path never
 * reads them.
 */
fun acceptTerms(termsList: Iterable<TermsDocument>, app: Application, mob: String? = null, coppa: Terms? = null): Completable {
  val terms = termsList.firstOrNull { it.type == "TERMS" }
  val icnTerms = termsList.firstOrNull { it.type == "ICN" }
  // Patch the terms of an existing user; if that fails, create the user from the login profile
  return getUser().ignoreElements().andThen(Completable.defer { updateTerms(terms, icnTerms).ignoreElements() }).onErrorResumeNext {
    // Each !! read throws if the login profile lacks an id, name or email, and that error ends the
    // returned Completable. The new user starts with SMS and email notifications off, the device
    // locale from LocaleHelper, dates set to now and product TRACKER.
    getUserProfile().flatMapCompletable { user ->
      val newUser = User(
              UserProfile(user.userId!!, user.firstname!!, user.lastname!!, user.email!!, emptyList(), countryCode = null, demoUser = false, createdDateTime = Date(), modifiedDateTime = null, avatarUrl = null, inviteId = null, groupId = null ),
              ApplicationProfile(user.userId!!, Preferences(smsNotificationsEnabled = false, emailNotificationsEnabled = false), null
                      , terms?.let { Terms(it.type, it.version) }, icnTerms?.let { Terms(it.type, it.version) }, coppa, notificationPreferences = null, deviceRegistrationId = null,
                      mob, null,
                      Locale(LocaleHelper.getLanguageCode(app), LocaleHelper.getCountryCode(app), LocaleHelper.getUnitPreference(app), LocaleHelper.getTimeZoneId()), null, purchases = emptyList(),
                      modifiedDate = Date(), OLPairId = null, product = Product.TRACKER)
      )
      // The first-time flag is cleared only once the new user has been saved.
      updateUser(newUser).ignoreElements().doOnComplete { markTermsNotPending() }
    }
  }
}

/**
 * Maps a preference key to JSON Patch REPLACE operations on the application profile and sends them
 * in a single patchUser call, whose user result is returned. A key that is not listed leaves both
 * lists empty, so an empty patch is sent.
 */
fun updatePushNotificationPreference(context: Context,pushNotification: String,isEnable: Boolean) : Observable<User>{
  var userpatch= UserPatch(emptyList(), emptyList())
  when(pushNotification){
    "isPushNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/pushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isAppUpdatePushNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/appUpdatePushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isFirmwareUpdatePushNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/firmwareUpdatePushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isBatteryLevelPushNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/batteryLevelPushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isLightSensorPushNotificationEnableDisable"-> {
      // Both light sensor directions are set to the same value.
      var jsonPatchList = listOf(
          JsonPatch( JsonPatch.Op.REPLACE,"/preferences/lightSensorLightToDarkPushNotificationsEnabled",isEnable)
          ,JsonPatch( JsonPatch.Op.REPLACE,"/preferences/lightSensorDarkToLightPushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isLightToDarkLightSensorPushNotificationEnable"-> {
      // The two directions are made exclusive. With isEnable true, light-to-dark becomes true and
      // dark-to-light false; with false, the reverse happens.
      var jsonPatchList = listOf(
          JsonPatch( JsonPatch.Op.REPLACE,"/preferences/lightSensorLightToDarkPushNotificationsEnabled",isEnable)
          ,JsonPatch( JsonPatch.Op.REPLACE,"/preferences/lightSensorDarkToLightPushNotificationsEnabled",!isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isDarkToLightLightSensorPushNotificationEnable"-> {
      // This is the mirror of the light-to-dark case, with the two paths swapped.
      var jsonPatchList = listOf(
          JsonPatch( JsonPatch.Op.REPLACE,"/preferences/lightSensorDarkToLightPushNotificationsEnabled",isEnable)
          ,JsonPatch( JsonPatch.Op.REPLACE,"/preferences/lightSensorLightToDarkPushNotificationsEnabled",!isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isDeviceOfflinePushNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/deviceOfflinePushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isSmsNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/smsNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isEmailNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/emailNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
    "isSafeZonePushNotificationEnable"-> {
      var jsonPatchList = listOf(JsonPatch( JsonPatch.Op.REPLACE,"/preferences/safeZonePushNotificationsEnabled",isEnable))
      userpatch = UserPatch(emptyList(), applicationProfile = jsonPatchList)
    }
  }
 return  platformProvider.patchUser(userpatch)
}

fun getCoppaHead(
    accessCode: String,
    overrides: RequestOverrides? = null
): Observable<TrackerCoppaHead> {
  return platformProvider.retrieveTrackerCOPPA(accessCode, overrides)
}

fun getPendingTerms(): Observable<TermsDocument> {
  // A failed user fetch becomes an empty Optional instead of an error, so the stored versions are
  // read as null and every newest document counts as pending. zip pairs the terms list with the
  // user before the flatMap runs.
  return Observable.zip(getTerms(), getUser().map {  Optional.of(it) }.onErrorReturnItem(Optional.empty()), PairCombiner()).flatMap { (terms, user) ->
    val termsVersion = user.orElse(null)?.applicationProfile?.terms?.version
    val icnVersion = user.orElse(null)?.applicationProfile?.icn?.version
    val coppaVersion = user.orElse(null)?.applicationProfile?.coppa?.version
    Observable.create<TermsDocument> { subscribe ->
      val aTerm = terms.filter { it.type == "TERMS" }.maxByOrNull { it.version }
      val icnTerm = terms.filter { it.type == "ICN" }.maxByOrNull { it.version }
      val locationTerm = terms.filter { it.type == "LOCATION" }.maxByOrNull { it.version }
      // The newest LOCATION and TERMS documents are saved to preferences whether or not they are
      // pending. LOCATION is stored only and never emitted.
      if(locationTerm != null) {
        preferenceUtil.setLocationConsent(locationTerm)
      }
      if (aTerm != null) {
        preferenceUtil.setTrackerTerms(aTerm)
      }
      // A document is emitted when no version is stored or it is strictly newer. For example,
      // stored "2" against server version 3 emits it, and stored "3" does not. A stored value that
      // is not an integer makes toInt throw, and create routes that to onError.
      if (aTerm != null && (termsVersion == null || aTerm.version > termsVersion.toInt())) {
        subscribe.onNext(aTerm)
      }
      if (icnTerm != null && (icnVersion == null || icnTerm.version > icnVersion.toInt())) {
        subscribe.onNext(icnTerm)
      }

      // At most two documents are emitted, TERMS before ICN, and then the stream completes.
      subscribe.onComplete()
    }
  }
}

fun getTerms(overrides: RequestOverrides? = null): Observable<List<TermsDocument>> {
  return platformProvider.getTerms(overrides)
}

/**
 * Called only from acceptTerms, after the new user has been saved.
 */
private fun markTermsNotPending() {
  preferenceUtil.setFirstTimeUser(false)
}

fun markFeatureEnabled() {
  preferenceUtil.setOnBoarded(true)
}

@Throws(ASDKException::class)
private fun getUserProfile(): Single<TmoUserProfile> = loginProvider.getUserProfile2()

fun isLoggedIn(): Boolean {
  return loginProvider.isLoggedIn()
}

fun isOnboardingComplete(): Boolean {
  return preferenceUtil.isFirstTimeUser()
}

/**
 * Every emitted user tags Apptentive person data and the shared analytics properties with its
 * userId, so those hold the id of the last fetched user.
 */
fun getUser(): Observable<User> {
  return platformProvider.getUsers().doOnNext {
    Apptentive.addCustomPersonData("userId", it.userProfile.userId)
    AnalyticsHolder.instance.getProperties().put("userId", it.userProfile.userId)
  }
}

/**
 * Returns whatever the preferences hold, which is null when no user has been stored.
 */
fun getCachedUser(): User? {
  return preferenceUtil.userDetails
}

fun markLocationPermissionDenied() {
  preferenceUtil.setLocationPermissionDenied(true)
}

fun clearCache() {
  preferenceUtil.clearAll()
}

/**
 * Redeems the invite as ACCEPT by access code, leaving the other two request fields null.
 */
fun acceptInvitation(accessCode: String): Observable<Invitation> = platformProvider.redeemInviteAccessCode("ACCEPT", InvitationRedemptionRequest(RedemptionType.ACCESSCODE, null, null, accessCode))

fun refreshLogin(): Completable {
  return loginProvider.refreshLogin()
}

fun setRememberMe(enabled: Boolean): Completable = loginProvider.setRememberMe(enabled)

/**
 * Parses the stored date as UTC and divides the remaining milliseconds down to days, truncating
 * toward zero. For example, 36 hours ahead gives 129,600,000 ms, which is 1.5 days and returns 1,
 * and a date already passed gives zero or a negative number.
 */
private fun daysUntilDate(): Long {
  val expiresAt = CodeUtils.dateParser.parse(preferenceUtil.currentDateTime, timeZone = "UTC")
  val now = Date().time
  // If the parser returns null, !! throws NullPointerException to the caller.
  return (expiresAt!!.time - now) / 1000 / 60 / 60 / 24
}

fun setFlagEnabled() {
    preferenceUtil.setExtendingBatteryTipsClicked(true)
}
fun setAltFlagEnabled() {
    preferenceUtil.setNewFeaturePillClicked(true)
}
fun setOtherFlagEnabled() {
    preferenceUtil.setNewShakeToReportClicked(true)
}

fun setFlagValue(flagValue: Boolean) {
    preferenceUtil.setMoreSettingsClicked(flagValue)
}

fun clearLogin(): Completable {
 return loginProvider.clearLogin()
}

fun logoutSession(): Completable {
  return loginProvider.logoutSession(false)
}

/**
 * A null argument is ignored, so an earlier cached user stays in place.
 */
fun saveUser(userDetails: User?) {
  userDetails?.let { preferenceUtil.setUserDetails(it) }
}

fun isTermsExpiringSoon(): Boolean {

  val diff = daysUntilDate()

  // Past dates also count, since their difference is zero or negative. Seven days ahead is still
  // inside the threshold.
  val bool = diff <= 7
  return bool
}

/**
 * This is the value daysUntilDate parses, so it must be in a format CodeUtils.dateParser accepts.
 */
fun updateLastCheckTime(dateAndTime: String) {
  preferenceUtil.setCurrentDateTime(dateAndTime)
}


fun hasAcceptedTerms(): Boolean {
  return preferenceUtil.isExtendingBatteryTipsClicked
}
fun hasPendingTerms(): Boolean {
  return preferenceUtil.isOnBoarded
}
fun isFlagOn(): Boolean {
    return preferenceUtil.isMoreSettingsClicked
}
fun isOtherFlagOn(): Boolean {
    return preferenceUtil.isNewFeaturePillClicked
}

fun loginAsDemoTracker(): Completable {
  return serviceProvider.getComponent().auth("demo.account@tracker.example", "DEMO_PASSWORD")
}

  fun checkAppVersion(currentAppVersion: CurrentAppVersion, overrides: RequestOverrides? = null): Observable<AppVersionCheckResponse> = platformProvider.checkAppVersion(currentAppVersion, overrides)

  fun refreshUserData() = platformProvider.deleteAccount()

  /**
   * Builds REPLACE operations only for the documents that are present. For example, a TERMS
   * document at version 4 alone gives two operations, /terms/type and /terms/version, and no /icn
   * entries. With both documents null, an empty patch is sent.
   */
  private fun updateTerms(aTerm: TermsDocument?, icnTerm: TermsDocument?): Observable<User> {

    val patchList = mutableListOf<JsonPatch>()

    if (aTerm != null) {
      patchList.add(JsonPatch(JsonPatch.Op.REPLACE, "/terms/type", "TERMS"))
      patchList.add(JsonPatch(JsonPatch.Op.REPLACE, "/terms/version", aTerm.version))
    }
    if (icnTerm != null) {
      patchList.add(JsonPatch(JsonPatch.Op.REPLACE, "/icn/type", "ICN"))
      patchList.add(JsonPatch(JsonPatch.Op.REPLACE, "/icn/version", icnTerm.version))
    }

    // The empty first list leaves the user profile untouched; only the application profile is
    // patched.
    val userRequest = UserPatch(emptyList(), applicationProfile = patchList)

    return platformProvider.patchUser(userRequest)
  }

  /**
   * Sends the whole User object to saveUsers, unlike the patch methods, which send only the
   * changed paths.
   */
  private fun updateUser(user: User): Observable<User> = platformProvider.saveUsers(user)

  fun getTimeZone(): String {
    return preferenceUtil.currentDateTime!!
  }

}
