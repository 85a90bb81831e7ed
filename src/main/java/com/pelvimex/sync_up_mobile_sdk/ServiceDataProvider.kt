/*
 * Holds the five injected service providers and exposes the login provider as the session
 * component. Dagger fills the lateinit fields right after calling the empty constructor, and
 * reading any field before that throws UninitializedPropertyAccessException.
 */
package com.pelvimex.sync_up_mobile_sdk

import com.pelvimex.sync_up_mobile_sdk.coreprovider.CoreServiceProvider
import com.pelvimex.sync_up_mobile_sdk.phonelocationprovider.PhoneLocationProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.trackerprovider.TrackerDataSource
import di.SessionComponent
import login.LoginProvider
import javax.inject.Inject

class ServiceDataProvider @Inject constructor() : SessionComponent {
    @Inject
    lateinit var coreServiceProvider: CoreServiceProvider

    @Inject
    lateinit var loginServiceProvider: LoginProvider

    @Inject
    lateinit var phoneLocationServiceProvider: PhoneLocationProvider

    @Inject
    lateinit var platformServiceProvider: PlatformApi

    @Inject
    lateinit var trackerServiceProvider: TrackerDataSource

    /**
     * Only the login provider is reachable through SessionComponent; the others are read from the
     * public fields.
     */
    override fun getComponent(): LoginProvider {
        return loginServiceProvider
    }
}
