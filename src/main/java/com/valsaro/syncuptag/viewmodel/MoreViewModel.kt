package com.valsaro.syncuptag.viewmodel

import android.app.Application
import app.data.TrackerRepository
import app.data.UserRepository
import javax.inject.Inject

/**
 * The More screen's view model: the tag sync view model under the name MoreFragment, its
 * factory (MoreViewModel_Factory) and the Dagger map use.
 */
class MoreViewModel @Inject constructor(
    application: Application,
    userRepository: UserRepository,
    thingRepository: TrackerRepository
) : TagSyncViewModel(application, userRepository, thingRepository) {

    /** MoreFragment routes its map-error callback here; code 8 opens the web page entry. */
    fun handleMapError() = emitState8()
}
