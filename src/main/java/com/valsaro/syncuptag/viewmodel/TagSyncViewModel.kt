/*
 * Coordinates a tag screen's startup token registration, device sync and its many UI state codes.
 * onStartCheck posts 13 when offline. Otherwise it fetches the Firebase token and installation id,
 * registers the token, then runs refreshUserState, which ends the session and posts 1 on success
 * or 7 on failure. A separate sync path refreshes user data, also ends in refreshUserState, and
 * posts 23 with errorMessage on failure. The other methods post fixed codes, some after setting
 * repository flags, and two gates combine app version and terms state.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.AppUpdateManager
import app.geo.PairCombiner
import app.geo.SingleLiveEvent
import app.geo.getErrorText
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.util.extension.addToContainer
import extensions.toSingle
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger2
import app.geo.DeviceUtils
import io.reactivex.Single
import io.reactivex.CompletableObserver

open class TagSyncViewModel @Inject constructor(
    private val application: Application,
    private val userRepository: UserRepository,
    private val thingRepository: TrackerRepository
) : AndroidViewModel(application) {

    val stateEvents = SingleLiveEvent<Int>()

    private val disposables = CompositeDisposable()
    /**
     * Written only by syncDevices failures, before 23 is posted, so an observer handling 23 can
     * read it.
     */
    var errorMessage: String = ""
        private set
    val loading = ObservableBoolean(false)
    /**
     * True from the token request until registration ends either way. It is cleared by the
     * success, failure and doFinally callbacks, and also when the zip itself fails.
     */
    val tokenLoading = ObservableBoolean(false)

    /**
     * Both repository flags are set before 25 is posted, so they are already in place when the
     * observer handles it.
     */
    fun resetAndEmitState25() {
        clearTagCache()
        resetUserCache()
        stateEvents.postValue(25)
    }

    private fun refreshUser() {
        userRepository.clearCache()
    }

    private fun notifyFailure() {
        stateEvents.postValue(7)
    }

    private fun onRefreshSuccess(vm: TagSyncViewModel) {
        vm.stateEvents.postValue(1)
        vm.refreshUser()
    }

    private fun onRefreshError(vm: TagSyncViewModel, e: Throwable?) {
        vm.notifyFailure()
    }

    private fun resetUserCache() {
        userRepository.setFlagEnabled()
    }

    private fun clearTagCache() {
        userRepository.setAltFlagEnabled()
    }

    private fun clearDeviceCache() {
        userRepository.setOtherFlagEnabled()
    }

    fun onStartCheck() {
        if (!DeviceUtils.isNetworkConnected(application)) {
            stateEvents.postValue(13)
        } else {
            requestPushToken()
        }
    }

    private fun syncDevices() {
        val vm = this
        // Unlike the token path, this never touches tokenLoading. On success it runs
        // refreshUserState, so a sync ends with state 1 or 7.
        val call = (userRepository.refreshUserData().subscribe({ onSyncComplete(vm) }, { e -> onSyncError(vm, e) }))
        disposables.add(call)
    }

    private fun onSyncComplete(vm: TagSyncViewModel) {
        vm.refreshUserState()
    }

    private fun onSyncError(vm: TagSyncViewModel, e: Throwable) {
        errorMessage = getErrorText(vm.application.applicationContext, e)
        vm.stateEvents.postValue(23)
    }

    private fun requestPushToken() {
        val tokenTask = FirebaseMessaging.getInstance().token.toSingle()
        val idTask = FirebaseInstallations.getInstance().id.toSingle()
        // Set before subscribing, so progress shows even if both tasks answer immediately.
        tokenLoading.set(true)
        val vm = this
        val call = Single.zip(tokenTask, idTask, PairCombiner())
            .subscribe({ onTokenZipped(vm, it) }, { e -> onTokenFailure(vm, e) })
        call.addToContainer(disposables)
    }

    private fun onTokenZipped(vm: TagSyncViewModel, pair: Pair<String, String>) {
        val (pushToken) = pair
        Logger2.log("Token Available")
        val c = userRepository
        // registerPushToken completes first. onTokenRegistered then starts refreshUserState as a
        // separate subscription and completes at once, so success here does not wait for the
        // session call. doFinally sits upstream of subscribe, so it also clears tokenLoading when
        // onCleared disposes the chain.
        c.registerPushToken(pushToken)
            .andThen({ onTokenRegistered(vm, it) })
            .doFinally { onTokenRegisterFinally(vm) }
            .subscribe({ onTokenSuccess(vm) }, { e -> onTokenFailure(vm, e) })
            .addToContainer(disposables)
    }

    private fun onTokenRegistered(vm: TagSyncViewModel, observer: CompletableObserver) {
        vm.refreshUserState()
        Completable.complete().subscribe(observer)
    }

    private fun onTokenRegisterFinally(vm: TagSyncViewModel) {
        vm.tokenLoading.set(false)
    }

    private fun onTokenSuccess(vm: TagSyncViewModel) {
        vm.tokenLoading.set(false)
    }

    /**
     * Token errors only clear the flag; no state is posted and errorMessage is not set.
     */
    private fun onTokenFailure(vm: TagSyncViewModel, e: Throwable?) {
        vm.tokenLoading.set(false)
    }

    /**
     * Replaced, not merged, on every updateHasTags call.
     */
    private var devices = ArrayList<TagDeviceDetail>()

    // True when at least one tag is not a shared tracker
    fun updateHasTags() {
        devices = thingRepository.getTagDetails()
        // any on an empty list is false, so having no tags gives false. For example, two shared
        // trackers give false, while one shared tracker plus one other tag gives true.
        hasTags.set(devices.any { !it.isSharedTracker })
    }

    val hasTags = ObservableBoolean(false)

    /**
     * Reports the tracker repository's location-tracking setting, not a count of devices.
     */
    fun hasDevices(): Boolean {
        return thingRepository.isLocationTrackingEnabled()
    }

    /**
     * Reached from token registration, from device sync, or directly from the UI; each call starts
     * a new logoutSession subscription.
     */
    fun refreshUserState() {
        val vm = this
        val call = (userRepository.logoutSession().subscribe({ onRefreshSuccess(vm) }, { e -> onRefreshError(vm, e) }))
        disposables.add(call)
    }

    fun emitState6() {
        stateEvents.postValue(6)
    }

    fun emitState14() {
        stateEvents.postValue(14)
    }

    fun emitState4() {
        stateEvents.postValue(4)
    }

    fun emitState3() {
        stateEvents.postValue(3)
    }

    fun onSyncRequested() {
        syncDevices()
    }

    fun emitState15() {
        stateEvents.postValue(15)
    }

    fun emitState5() {
        stateEvents.postValue(5)
    }

    /**
     * The postState methods call setValue, while the emitState methods call postValue; that call
     * is the only difference between the two groups.
     */
    fun postState17() {
        stateEvents.setValue(17)
    }

    fun postState18() {
        stateEvents.setValue(18)
    }

    fun clearDeviceAndEmit24() {
        this.clearDeviceCache()
        this.stateEvents.postValue(24)
    }

    fun emitState16() {
        stateEvents.postValue(16)
    }

    fun postState19() {
        stateEvents.setValue(19)
    }

    fun postState20() {
        stateEvents.setValue(20)
    }

    fun postState21() {
        stateEvents.setValue(21)
    }

    fun postState22() {
        stateEvents.setValue(22)
    }

    fun emitState2() {
        stateEvents.postValue(2)
    }

    fun clearTagAndEmit26() {
        this.clearTagCache()
        this.stateEvents.postValue(26)
    }

    fun emitState8() {
        stateEvents.postValue(8)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Returns hasAcceptedTerms only when the app is a legacy version, the terms expire soon and
     * onboarding is complete. Every other combination returns true; for example, legacy plus
     * expiring with onboarding not complete returns true.
     */
    fun canProceedWithTags(): Boolean {
        val isLegacy = AppUpdateManager.isLegacyVersion(this.application.applicationContext)
        return if (isLegacy && userRepository.isTermsExpiringSoon()) {
            if (userRepository.isOnboardingComplete()) {
                return userRepository.hasAcceptedTerms()
            }
            return true
        } else {
            return true
        }
    }

    /**
     * Same gate as canProceedWithTags, but in the fully gated case the answer comes from
     * isOtherFlagOn.
     */
    fun canProceed(): Boolean {
        val isLegacy = AppUpdateManager.isLegacyVersion(this.application.applicationContext)
        return if (isLegacy && userRepository.isTermsExpiringSoon()) {
            if (userRepository.isOnboardingComplete()) {
                userRepository.isOtherFlagOn()
            } else {
                return true
            }
        } else {
            return true
        }
    }

    companion object {
    }
}
