/*
 * Applies JSON patches to one reward and yields the updated Reward, as a function from CacheMode
 * to a Single. The id and patch list are fixed at construction; each invoke builds ApiCallOptions
 * from its cache mode and any retry options from overrides, then passes id, patches and options to
 * updateReward.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import apioptions.ApiCallOptions
import apioptions.RequestOverrides
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward.Reward
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.ServiceHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.JsonPatch
import syncup.api.SyncUpApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import io.reactivex.Single

class UpdateRewardCall(
    private val overrides: RequestOverrides?,
    private val serviceHolder: ServiceHolder<SyncUpApi>,
    private val rewardId: String,
    private val patches: List<JsonPatch>
) : Function1<CacheMode, Single<Reward>> {
    override fun invoke(cacheMode: CacheMode): Single<Reward> {
        // Null when overrides is null.
        val retryOptions = overrides?.retryOptions
        // Read but not passed on; the third option stays unset
        overrides?.timeoutOptions
        val opts = ApiCallOptions(
            cacheMode,
            retryOptions,
            null
        )
        return serviceHolder.service.updateReward(rewardId, patches, opts)
    }
}
