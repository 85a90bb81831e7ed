/*
 * Turns the confirm-details click into a one-shot navigation command that the screen receives by
 * subscribing to navigationCommand.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import io.reactivex.Observable

class VirtualBoundaryCreateViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    /**
     * A PublishSubject does not replay, so a click emitted before anyone subscribes is lost.
     */
    private val commandSubject = PublishSubject.create<NavigationCommand>()
    val navigationCommand: Observable<NavigationCommand> = commandSubject

    fun onConfirmDetailsClick(_view: View) {
        commandSubject.onNext(NavigationCommand.CONFIRM_DETAILS)
    }

    enum class NavigationCommand {
        CONFIRM_DETAILS
    }
}
