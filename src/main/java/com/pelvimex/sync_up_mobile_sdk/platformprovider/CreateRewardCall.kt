/*
 * Creates a reward through the SyncUp service from a CreateRewardRequest and emits the Reward that
 * it returns.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions as CacheRequest
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward.CreateRewardRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward.Reward
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import syncup.api.SyncUpApi
import io.reactivex.Single

/**
 * The function type lets a caller pass this object wherever a (CacheMode) -> Single<Reward> is
 * expected and invoke it directly with a cache mode.
 */
class CreateRewardCall (private val overrides: RequestOverrides?,
                                 private val serviceHolder: ServiceHolder<SyncUpApi>, private val request: CreateRewardRequest)
    : (CacheMode) -> Single<Reward> {
    override fun invoke(cacheMode: CacheMode): Single<Reward> {
        val retryOptions = overrides?.retryOptions
        overrides?.timeoutOptions
        val cacheRequest = CacheRequest(cacheMode, retryOptions, null)

        return serviceHolder.service.createReward(request, cacheRequest)
    }
}
