package apioptions

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

/**
 * cacheMode is required; retry and timeout options may be null when unset.
 */
data class ApiCallOptions(
    val cacheMode: CacheMode,
    val retryOptions: RetryOptions?,
    val timeoutOptions: TimeoutOptions?,
) {
    /**
     * Called before each attempt (RetryResetInterceptor). The options are immutable and hold no
     * per-attempt state, so there is nothing to clear.
     */
    fun reset() = Unit
}
