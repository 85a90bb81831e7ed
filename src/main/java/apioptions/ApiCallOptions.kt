package apioptions

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

/**
 * cacheMode is required; retry and timeout options may be null when unset.
 */
data class ApiCallOptions(
    val cacheMode: CacheMode,
    val retryOptions: RetryOptions?,
    val timeoutOptions: TimeoutOptions?,
)
