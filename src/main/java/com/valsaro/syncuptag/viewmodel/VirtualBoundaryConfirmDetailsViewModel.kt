/*
 * Sends SAVE when the save control is clicked, through a PublishSubject that reaches only
 * observers subscribed at that moment.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import io.reactivex.Observable

class VirtualBoundaryConfirmDetailsViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    private val navigationSubject = PublishSubject.create<NavigationCommand>()
    val navigationCommands: Observable<NavigationCommand>
        get() = navigationSubject

    /**
     * The View argument is unused, and each click emits one SAVE.
     */
    fun onSaveClicked(_view: View) {
        navigationSubject.onNext(NavigationCommand.SAVE)
    }

    enum class NavigationCommand {
        SAVE
    }
}
