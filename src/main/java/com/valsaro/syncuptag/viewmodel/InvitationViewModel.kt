/*
 * Holds a two-step invitation flow: an observable invitation for binding, and a one-shot step
 * event that each show method sets to its step constant for observers.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import javax.inject.Inject

class InvitationViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {

    /**
     * These are the only values posted to step, by showStep1 and showStep2 respectively.
     */
    internal companion object {

        internal const val INVITATION_MESSAGE_STEP = 1

        internal const val INVITATION_ACCEPTANCE_STEP = 2
    }

    val step = SingleLiveEvent<Int>()
    val invitation = ObservableField<Invitation>()

    fun showStep1() {
        step.setValue(INVITATION_MESSAGE_STEP)
    }

    fun showStep2() {
        step.setValue(INVITATION_ACCEPTANCE_STEP)
    }
}
