/*
 * Sends a UserPatch to the service's patchCurrentUser and returns its untyped Single<Any>. The
 * patch is fixed at construction, so each invoke resends the same patch with that invoke's cache
 * mode and any retry options from the overrides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user.UserPatch
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import callback.IntegerCallback
import io.reactivex.Single

internal class PatchFamilyUserCall(private val overrides: RequestOverrides?, private val serviceHolder: ServiceHolder<SyncUpApi>, private val patch: UserPatch) : IntegerCallback<CacheMode, Single<Any>> {
    override fun invoke(cacheMode: CacheMode): Single<Any> {
        val retryOptions = if (overrides == null) null else overrides.retryOptions
        val timeoutOptions = if (overrides == null) null else overrides.timeoutOptions
        // Null overrides mean null retry options.
        val options = ApiCallOptions(cacheMode, retryOptions, null)
        return serviceHolder.service.patchCurrentUser(patch, options)
    }
}
