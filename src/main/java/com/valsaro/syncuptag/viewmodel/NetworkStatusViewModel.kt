/*
 * Drives a network status banner from one BehaviorSubject of statuses. showFailure pushes a
 * failing status, and emitStatus starts a timer that, after the display's duration, posts that
 * display's next one with the same isOk. advanceToNext moves a failing status straight on to its
 * next display marked OK. The subject is de-duplicated, debounced and bridged to LiveData, and
 * display, visibility, color and progressBarVisibility all derive from it.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NetworkStatusViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    private var statusDisposable: Disposable? = null
    private val statusSubject = BehaviorSubject.create<Status>()
    /**
     * distinctUntilChanged uses Status data-class equality, debounce keeps only the last status of
     * a burst within one second, and LATEST keeps the newest when the observer lags.
     */
    private val status: LiveData<Status> = LiveDataReactiveStreams.fromPublisher(
        statusSubject.distinctUntilChanged()
            .debounce(1, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
    )

    val display = MediatorLiveData<NetworkStatusDisplay>().apply {
        // Statuses with no display are skipped, so display keeps its last value while visibility
        // switches to GONE.
        addSource(status) { status ->
            status.display?.let { setValue(it) }
        }
    }

    val visibility = Transformations.map(status) { status ->

        if (status.display != null) View.VISIBLE else View.GONE

    }

    val color = Transformations.map(status) { status ->

        status.display?.color ?: R.color.white
    }

    val progressBarVisibility = Transformations.map(status) { status ->

        if (status.display != null) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    }

    fun showFailure(display: NetworkStatusDisplay) = postStatus(
        isOk = false,
        display = display
    )

    fun advanceToNext() {
        statusSubject.value?.let { current ->
            if (!current.isOk) {
                postStatus(true, display = current.display?.next)
            }
        }
    }

    private fun postStatus(isOk: Boolean, display: NetworkStatusDisplay?) =
        emitStatus(Status(isOk, display))

    private fun emitStatus(status: Status?) {
        // Disposing first leaves at most one timer alive, so an older timer cannot overwrite a
        // newer status.
        statusDisposable?.dispose()
        when (status) {
            null -> statusSubject.onNext(Status(isOk = true))
            else -> {
                statusSubject.onNext(status)
                // Move on to the next display once this one's duration has elapsed
                status.display?.duration?.let { duration ->
                    statusDisposable = Completable.timer(duration.millis,
                        TimeUnit.MILLISECONDS).subscribe {
                        onStatusTimeout(status)
                    }
                }
            }
        }
    }

    /**
     * Chains through next links: display A lasting 3000 ms with next B posts B after 3 s; a null
     * next posts an empty status, hiding the banner.
     */
    private fun onStatusTimeout(status: Status) =
        postStatus(status.isOk, status.display?.next)

    override fun onCleared() {
        super.onCleared()
        statusDisposable?.dispose()
        // Completes the subject so the bridged stream ends with the view model.
        statusSubject.onComplete()
    }

    private data class Status(
        val isOk: Boolean,
        val display: NetworkStatusDisplay? = null
    )

}
