/*
 * Acts as an RxJava Consumer of User: only when the build config flag isTmoIdEnabled is true does
 * it copy the profile's userId into analytics and saved preferences.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import io.reactivex.functions.Consumer

/**
 * Stores the user's account ID in analytics and preferences when enabled.
 */
internal class TmoIdUpdater<T>(private val provider: PlatformDataProvider) : Consumer<User> {
    override fun accept(user: User) {
        if (provider.buildConfig.isTmoIdEnabled) {
            val tmoId = user.userProfile.userId
            provider.analytics.setTmoId(tmoId)
            // Saved under the fixed key "tmoId".
            provider.preferenceSettingsManager.putObject("tmoId", tmoId)
        }
    }
}
