/*
 * Relays the adjust and delete clicks of the boundary edit screen as navigation commands through
 * one PublishSubject, exposed read-only as navigationCommand.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import io.reactivex.Observable

class VirtualBoundaryEditViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Commands are not replayed; only observers subscribed at the moment of a click receive it.
     */
    private val commandSubject = PublishSubject.create<NavigationCommand>()
    val navigationCommand: Observable<NavigationCommand> = commandSubject

    fun onAdjustClick(_view: View) {
        commandSubject.onNext(NavigationCommand.ADJUST_VB)
    }

    fun onDeleteClick(_view: View) {
        commandSubject.onNext(NavigationCommand.DELETE_VB)
    }

    enum class NavigationCommand {
        ADJUST_VB,
        DELETE_VB
    }
}
