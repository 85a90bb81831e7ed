/*
 * Factory that builds a DisplayLogsViewModel around the SyncUpLogger it was given.
 */
package com.pelvimex.sync_up_logger_sdk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger

@Suppress("UNCHECKED_CAST")
class DisplayLogsViewModelFactory (private val syncUpLogger: SyncUpLogger) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked: every request gets a DisplayLogsViewModel, cast unchecked
        // to T.
        return DisplayLogsViewModel(syncUpLogger) as T
    }
}
