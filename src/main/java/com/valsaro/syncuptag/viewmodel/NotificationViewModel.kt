/*
 * Loads the user's notification inbox in pages from NotificationRepository and exposes it as
 * newest-first lists plus bound flags for the loading, error, empty and more-pages states.
 * notificationCursor holds the continuation token from the last page, and canRequestPage uses it
 * together with loaded and refreshing to decide whether a fetch may go out. loadNextPage snapshots
 * the shown list into selectedNotifications so that appendNotifications adds the new page after
 * it. loadFirstPage clears the snapshot so the page replaces the list, and handleError turns
 * failures into refreshEvents codes.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.NotificationRepository
import app.data.TrackerRepository
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import extensions.hasErrorCode11
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class NotificationViewModel @Inject constructor(
    application: Application,
    private val notificationRepository: NotificationRepository,
    private val mainViewModel: TrackerListViewModel,
    private val thingRepository: TrackerRepository
) : AndroidViewModel(application) {

    companion object {
        const val REFRESH_NETWORK = 1
        const val REFRESH_ERROR = 2
        const val REFRESH_RETRY = 3
        const val REFRESH_DONE = 4

        const val maxSize = 20
    }

    private val application = application
    val notificationsLiveData = MutableLiveData<List<Notification>>()
    val selectedNotifications = MutableLiveData<List<Notification>>()
    val refreshEvents = MutableLiveData<Int>()
    var devices: ArrayList<TagDeviceDetail> = arrayListOf()
        private set
    val loaded = ObservableBoolean(false)
    val hasMore = ObservableBoolean(false)
    val errorVisible = ObservableBoolean(false)
    val loadingVisible = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)
    val emptyVisible = ObservableBoolean(false)
    private var notificationCursor: String? = null
    private val disposables = CompositeDisposable()


    /**
     * Allows a fetch before the first load, or whenever the cursor is not the empty string,
     * including when it is null. Once loaded with an empty cursor, only a refresh is allowed.
     */
    private fun canRequestPage(): Boolean {
        if (!loaded.get() || notificationCursor != "")
            return true
        if (refreshing.get()) {
            notificationCursor = ""
            return true
        }
        return false
    }

    private fun appendNotifications(notification: UserNotification) {
        // The next request resumes from this token.
        this.notificationCursor = notification.continuationTokenUrlEncoded
        // Both comparators put the newest createdDateTime first, so the result is the snapshot
        // followed by the new page sorted on its own; the snapshot itself is not re-sorted.
        val localTagList =
            if (selectedNotifications.value != null) selectedNotifications.value!!.plus(notification.notifications.sortedWith(
                NotificationMergeComparator()
            ))else notification.notifications.sortedWith(
                NotificationSortComparator()
            )
        notificationsLiveData.postValue(localTagList)
        // A page of fewer than maxSize items sets hasMore true; a full page of 20 sets it false.
        if (notification.notifications.size < maxSize) {
            hasMore.set(true)
        } else {
            hasMore.set(false)
        }

        refreshEvents.postValue(REFRESH_DONE)
    }

    /**
     * Runs when the inbox is left; it is kept out of [disposables], which the leaving clears at once.
     */
    private fun deleteNotifications(ids: List<String>) {
        notificationRepository.dismissNotifications(ids)
            .subscribe({
                Timber.d("Success")
            }) {
                handleError(it)
                Timber.e(it)
            }
    }
    fun deleteSelected() {
        // Collects the ids of notifications whose read flag is false. A null flag does not match,
        // and when nothing matches no request is sent.
        val selectedNotifications = notificationsLiveData.value?.filter { it.read == false }
        val notificationIdList =
            selectedNotifications?.map { notification -> notification.id }
        if (!notificationIdList.isNullOrEmpty()) {
            deleteNotifications(notificationIdList)
        }
    }

    private fun handleError(throwable: Throwable) {
        // A NoNetworkException, or a message containing the host-not-found string matched
        // case-insensitively, posts REFRESH_NETWORK. Any other error posts REFRESH_ERROR unless
        // hasErrorCode11 holds, in which case nothing is posted.
        if (throwable is CustomException.NoNetworkException) {
            showNoInternet()
        } else if (throwable.localizedMessage != null && throwable.localizedMessage!!.contains(
                application.getString(R.string.host_not_found), true
            )
        ) {
            showNoInternet()
        } else if (!throwable.hasErrorCode11()) {
            showServerError()
        }
    }

    private fun loadDevices() {
        // Replaces devices with the repository's tag details each time a non-empty page arrives.
        devices = thingRepository.getTagDetails()
    }

    private fun showServerError() {
        refreshEvents.postValue(REFRESH_ERROR)
    }


    private fun showNoInternet() {
        refreshEvents.postValue(REFRESH_NETWORK)
    }

    fun setCursor(cursor: String?) {
        notificationCursor = cursor
    }

    /**
     * Resetting the cursor first means a reload is allowed only before the first load or during a
     * refresh; otherwise the flags are reset and nothing is fetched.
     */
    fun loadFirstPage() {

        notificationCursor = ""
        if (!canRequestPage()) {
            loadingVisible.set(false)
            hasMore.set(true)
            refreshing.set(false)
            return
        }
        // No snapshot is kept, so the fetched page replaces the current list.
        selectedNotifications.setValue(null)
        emptyVisible.set(false)
        val subscription = notificationRepository.getNotifications(this.notificationCursor)
            .subscribe(
                { notification ->
                    if (notification.notifications.isNotEmpty()) {
                        if (notification.notifications.size < maxSize) {
                            hasMore.set(true)
                        } else {
                            hasMore.set(false)
                        }
                        loaded.set(true)
                        mainViewModel.flag = false
                        loadDevices()
                        appendNotifications(notification)
                    } else {
                        // An empty page shows the empty state and ends the refresh, leaving the
                        // list and cursor unchanged.
                        emptyVisible.set(true)
                        loaded.set(true)
                        refreshing.set(false)
                    }
                },
                { throwable ->
                    loadingVisible.set(false)
                    refreshing.set(false)
                    // A failed load still counts as loaded, so with an empty cursor later
                    // non-refresh requests are refused by canRequestPage.
                    loaded.set(true)
                    errorVisible.set(true)
                    handleError(throwable)
                })
        subscription?.let { disposables.add(it) }
    }

    /**
     * Only hides the error and posts REFRESH_RETRY; no fetch starts here.
     */
    fun retryLoading() {
        errorVisible.set(false)
        refreshEvents.postValue(REFRESH_RETRY)
    }

    fun loadNextPage() {
        // Outside a refresh, the spinner is shown and the current list is snapshotted so the next
        // page is appended to it.
        if (!refreshing.get()) {
            loadingVisible.set(true)

            selectedNotifications.setValue(notificationsLiveData.value)
        }
        if (!canRequestPage()) {
            loadingVisible.set(false)
            hasMore.set(true)
            refreshing.set(false)
            return
        }
        selectedNotifications.setValue(notificationsLiveData.value)

        emptyVisible.set(false)
        val subscription = notificationRepository.getNotifications(this.notificationCursor)
            .subscribe(
                { notification ->
                if (notification.notifications.isNotEmpty()) {
                    loaded.set(true)
                    mainViewModel.flag = false
                    loadDevices()
                    appendNotifications(notification)
                } else {
                    emptyVisible.set(true)
                    loaded.set(true)
                    refreshing.set(false)
                }
                }
            ,
                { throwable ->
                loadingVisible.set(false)
                refreshing.set(false)
                errorVisible.set(true)
                loaded.set(true)
                handleError(throwable)
                }
            ){
                // Runs as the completion callback and hides the spinner unless a refresh is in
                // progress.
                if (!refreshing.get()) {
                    loadingVisible.set(false)
                    refreshing.set(false)
                }
            }
        subscription?.let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Both comparators order newest first, and compareValues places a null createdDateTime after
     * any set date.
     */
    class NotificationMergeComparator : Comparator<Notification> {
        override fun compare(notification1: Notification, notification2: Notification): Int {
            return compareValues(notification2.createdDateTime, notification1.createdDateTime)
        }
    }

    class NotificationSortComparator : Comparator<Notification> {
        override fun compare(notification1: Notification, notification2: Notification): Int {
            return compareValues(notification2.createdDateTime, notification1.createdDateTime)
        }
    }
}
