package com.valsaro.syncuptag.viewmodel

import analytics.ScopeActionBus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvimex.sync_up_analytics_sdk.Scope

/**
 * The migration notice's state: its continue button's clicks and the screen's analytics, which go on the app's
 * analytics bus.
 */
class DownloadTLifeViewModel : ViewModel() {

    /** Set to true on each tap of the continue button. */
    val installClicked = MutableLiveData<Boolean>()

    fun onInstallClicked() {
        installClicked.value = true
    }

    fun trackScreenView(screenName: String) {
        ScopeActionBus.subject.onNext(Scope.App.Navigate.NavigateEnter(screenName, null, null))
    }

    fun trackEvent(id: String, type: String, pageName: String, properties: Map<String, String>) {
        ScopeActionBus.subject.onNext(Scope.App.Item.ItemClick(id, type, pageName, additionalProperties = properties))
    }
}
