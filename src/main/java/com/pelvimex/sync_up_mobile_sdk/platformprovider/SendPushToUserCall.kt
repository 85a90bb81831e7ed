/*
 * Packages one notification content and a target user id so a later invoke can push it with a
 * chosen cache mode. Invoke assembles ApiCallOptions from that mode and the optional retry
 * override, then returns the Completable from the service's notifyUser.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.operation.AppCenterNotificationContent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import io.reactivex.Completable
import syncup.api.SyncUpApi
import callback.IntegerCallback

class SendPushToUserCall(private val overrides:RequestOverrides?,
                         private val serviceHolder: ServiceHolder<SyncUpApi>,
                         content:AppCenterNotificationContent,
                         userId:String)
    :IntegerCallback<CacheMode, Completable> {

    private val content = content
    private val userId=userId

    override fun invoke(cacheMode: CacheMode): Completable {
        val retryOptions = overrides?.retryOptions
        // timeout options are read but not passed on
        overrides?.timeoutOptions
        val options = ApiCallOptions(cacheMode,
            retryOptions, null)
        // The service is read from the holder on every invoke, so a service swapped into the
        // holder is picked up by later calls.
        return serviceHolder.service.notifyUser(content, userId, options)
    }
}
