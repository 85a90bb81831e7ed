/*
 * Keeps a numeric level and an enabled flag set by the screen, and turns calls into integer event
 * codes posted on actionEvents for an observer. The level codes 28 and 29 come from the stored
 * level, while the alert codes 25 to 27 are sent directly by their own methods.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class AlertLevelViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        const val EVENT_LEVEL_ONE_ALERT = 25
        const val EVENT_LEVEL_TWO_ALERT = 26
        const val EVENT_LEVEL_THREE_ALERT = 27
        const val EVENT_LEVEL_ONE = 28
        const val EVENT_LEVEL_TWO =29
    }

    /**
     * A MutableLiveData keeps its last value, so an observer that attaches later still receives
     * the most recent code.
     */
    val actionEvents = MutableLiveData<Int>()

    private var level = 0
    var isEnabled = false
        private set

    fun setLevel (c: Int){
        level = c
    }

/**
 * Only a level of 4 yields EVENT_LEVEL_TWO (29). Level 1, the initial 0 and any other value all
 * yield EVENT_LEVEL_ONE (28), so setLevel(4) must run first for level two to be sent.
 */
fun emitLevelResult(){
    when(level) {
        1 -> {
            actionEvents.setValue(EVENT_LEVEL_ONE)
        }
        4 -> {
            actionEvents.setValue(EVENT_LEVEL_TWO)
        }
        else -> {
            actionEvents.setValue(EVENT_LEVEL_ONE)
        }
    }
}

    fun setEnabled (d: Boolean){
        isEnabled = d
    }

    /**
     * Sends 27, the level-three alert code: the dialog is dismissed.
     */
    fun emitTwentySeven() {
        actionEvents.setValue(EVENT_LEVEL_THREE_ALERT)
    }

    fun emitTwentyFive() {
        actionEvents.setValue(EVENT_LEVEL_ONE_ALERT)
    }

    fun emitTwentySix() {
        actionEvents.setValue(EVENT_LEVEL_TWO_ALERT)
    }

}
